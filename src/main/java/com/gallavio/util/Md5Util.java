/*
 * MD5 of a string's UTF-8 bytes as 32 uppercase hex digits, two per digest byte.
 */
package com.gallavio.util;

import java.security.MessageDigest;

public class Md5Util {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * MD5摘要（UTF-8），返回32位大写十六进制字符串
	 * 
	 * @param s
	 * @return
	 */
	public static String MD5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(s.getBytes("UTF-8"));
			char[] str = new char[digest.length * 2];
			int k = 0;
			for (int i = 0; i < digest.length; i++) {
				// The shift runs before the mask, and the mask drops sign extension: byte 0xAB
				// (-85) gives 'A' here and 'B' below.
				str[k++] = HEX_DIGITS[digest[i] >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[digest[i] & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
			// A null s also ends here.
			return null;
		}
	}
}
