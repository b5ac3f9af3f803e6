/*
 * Rewrites relative image src attributes in an HTML fragment into absolute ones by prefixing a
 * base address. The static util field is shared by all instances and is read or written only
 * through the instance accessors.
 */
package com.gallavio.util;

import com.gallavio.web.util.ReferenceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringXmlUtil {
	private static ReferenceUtil util;
	public ReferenceUtil getUtil() {
		return util;
	}

	public void setUtil(ReferenceUtil util) {
		StringXmlUtil.util = util;
	}
	
	/**
	 * 匹配网页内的图片地址
	 * 
	 * @param http
	 * @param note
	 * @return
	 */
	public static String MatchingHtml(String http,String note) {
		String srcPattern = "src=\".*?\"";
		Pattern pattern = Pattern.compile(srcPattern, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(note);
		while(matcher.find()){
			String valuePattern = "\".*?\"";
			Pattern pattern1 = Pattern.compile(valuePattern, Pattern.CASE_INSENSITIVE);
			Matcher matcher1 = pattern1.matcher(matcher.group());
			while(matcher1.find()){
				if(!(matcher1.group().contains("http://")) && !(matcher1.group().contains("https://")) && matcher1.group().length() > 2){
					note=note.replace(matcher.group(), matcher.group().replace(matcher1.group(), "\""+http+matcher1.group().substring(1)));
				}
			}
		}
		return note;
	}
}
