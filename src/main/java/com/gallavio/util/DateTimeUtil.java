/*
 * Produces formatted date strings. The month-boundary and yesterday helpers are instance methods
 * built on getMonthFirst and getMonthEnd, while the static methods format the current time, add
 * seconds to a date, or count the days between two parsed strings. Each call creates its own
 * Calendar and SimpleDateFormat in the default time zone.
 */
package com.gallavio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	/**
	 * 上个月第一天 yyyy-MM-dd
	 */
	public String getPreviousMonthFirst() {
		return getMonthFirst(-1);
	}

	/**
	 * 上个月最后一天 yyyy-MM-dd
	 */
	public String getPreviousMonthEnd() {
		return getMonthEnd(-1);
	}

	/**
	 * 上上个月第一天 yyyy-MM-dd
	 */
	public String getPreviousMonthFirstBefore() {
		return getMonthFirst(-2);
	}

	/**
	 * 上上个月最后一天 yyyy-MM-dd
	 */
	public String getPreviousMonthEndBefore() {
		return getMonthEnd(-2);
	}

	/**
	 * 昨天 yyyy-MM-dd
	 */
	public String getYesToDay() {
		Calendar cal = Calendar.getInstance();
		// Calendar.add rolls over months and years, so on the first of a month this gives the last
		// day of the previous month.
		cal.add(Calendar.DATE, -1);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	/**
	 * 按格式取当前时间
	 * 
	 * @param pattern
	 *            如 yyyy-MM-dd
	 */
	public static String getNowTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 当前时间 yyyyMMddHHmmss（用于订单号）
	 */
	public static String getDateTime() {
		return getNowTime("yyyyMMddHHmmss");
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getDate() {
		return getNowTime("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 两个日期相差的天数（end - start）
	 * 
	 * @param start
	 * @param end
	 * @param format
	 *            日期格式
	 */
	public static long dateDiff(String start, String end, String format)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		long diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
		// Integer division drops partial days toward zero, so a difference of 36 hours gives 1 and
		// one of -36 hours gives -1.
		return diff / (1000L * 60 * 60 * 24);
	}

	/**
	 * 时间加减秒数，返回 yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @param second
	 *            秒数（负数为之前）
	 */
	public static String setDate(Date date, int second) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Added seconds carry into minutes and days, so 23:59:30 plus 45 seconds gives 00:00:15 on
		// the next day.
		cal.add(Calendar.SECOND, second);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
	}

	private String getMonthFirst(int month) {
		Calendar cal = Calendar.getInstance();
		// Moving to day 1 before shifting the month keeps the result on the first day of the month
		// whatever today's date is.
		cal.set(Calendar.DATE, 1);
		cal.add(Calendar.MONTH, month);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	private String getMonthEnd(int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		// The code goes to the first of the month after the target and then steps back one day to
		// land on the target month's last day: called in March with -1, it goes to 1 March, adds 0
		// months and returns the last day of February.
		cal.add(Calendar.MONTH, month + 1);
		cal.add(Calendar.DATE, -1);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}
}
