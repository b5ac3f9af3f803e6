/*
 * Static helpers for rounding numeric strings, blank checks and default-locale date-time text.
 */
package com.gallavio.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class StringUtil {

	/**
	 * 数字字符串保留两位小数（四舍五入）
	 * 
	 * @param str
	 * @return
	 */
	public static String formatDouble2str(String str) {
		// Exact decimal from the text, so "2.345" gives "2.35" and "1E+3" gives "1000.00";
		// non-numeric text throws NumberFormatException.
		return new BigDecimal(str).setScale(2, BigDecimal.ROUND_HALF_UP)
				.toPlainString();
	}

	/**
	 * 是否为null或空白
	 */
	public static boolean isNullOrBlank(String str) {
		// Whitespace-only text counts as blank.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 按DateFormat风格（SHORT、MEDIUM、LONG、FULL）格式化日期时间
	 */
	public static String dateToString(Date date, String style) {
		// Unknown or null style means MEDIUM, used for both date and time.
		int s = getStyle(style);
		return DateFormat.getDateTimeInstance(s, s).format(date);
	}

	/**
	 * 把MEDIUM风格的日期时间字符串转为日期，失败返回null
	 */
	public static Date getData(String str) {
		try {
			// Uses the JVM default locale, so the text must match that locale's MEDIUM pattern.
			return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
					DateFormat.MEDIUM).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	private static int getStyle(String style) {
		if ("SHORT".equals(style)) {
			return DateFormat.SHORT;
		} else if ("LONG".equals(style)) {
			return DateFormat.LONG;
		} else if ("FULL".equals(style)) {
			return DateFormat.FULL;
		}
		return DateFormat.MEDIUM;
	}
}
