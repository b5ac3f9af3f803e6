/*
 * Returns a new random (type 4) UUID from UUID.randomUUID.
 */
package com.gallavio.util;

import java.util.UUID;

public class Uuid {

	/**
	 * 生成唯一标识（用作上传文件名）
	 * 
	 * @return
	 */
	public static UUID create() {
		return UUID.randomUUID();
	}
}
