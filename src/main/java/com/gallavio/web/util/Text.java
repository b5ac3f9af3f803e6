/*
 * Runnable check that prints the current time as yyyyMMddhhmmss, where hh is the 12-hour clock. It
 * then prints a StringUtil "MEDIUM" date string and the result of passing that string to
 * StringUtil.getData.
 */
package com.gallavio.web.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Text {
	public static void main(String[] args){
		DateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
		String str = format.format(new Date());
		System.out.println(str);
		Date d  = new Date();
		System.out.println(com.gallavio.util.StringUtil.dateToString(new Date(), "MEDIUM"));
		System.out.println(com.gallavio.util.StringUtil.getData(com.gallavio.util.StringUtil.dateToString(new Date(), "MEDIUM")));
	}
}
