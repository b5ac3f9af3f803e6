/*
 * Random long with a given number of decimal digits.
 */
package com.gallavio.util;

import java.util.Random;

public class RandomNumberUtil {

	private static final Random random = new Random();

	/**
	 * 生成指定位数的随机数
	 * 
	 * @param length
	 *            位数
	 * @return
	 */
	public static long randomLong(int length) {
		long min = 1;
		for (int i = 1; i < length; i++) {
			min = min * 10;
		}
		// length 3: min 100, result 100 + [0, 900), so 100..999.
		return min + (long) (random.nextDouble() * (min * 9));
	}
}
