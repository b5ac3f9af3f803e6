/*
 * Filters lists and splits long text for web pages. The search methods pass a value or column
 * array and a key to CollectionEqualContionUtil.filterRows, log any exception and then return an
 * empty list. The content-array methods cut text into pieces of about wordNum characters,
 * stretching a cut past nearby break characters or whole link and image tags. searchList downloads
 * a page and turns each result element into a map. No instance state is shared, so the methods can
 * be called in any order.
 */
package com.gallavio.web.util;

import com.gallavio.util.CollectionEqualContionUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SoftAopHelp {
	private final static Log logger = LogFactory.getLog(SoftAopHelp.class);
	
	/**
	 * seach by equal(==) condition
	 */
	public Collection searchNetSortByKeyEqual(List list, String searchKey, String selectValue) {
		logger.info("searchNetSortByKeyEqual begin");
		// If filterRows throws, coll is still this empty list, so callers get an empty collection
		// and never the exception.
		List coll = new ArrayList();
		// The single selectValue becomes a one-element column array, the form filterRows takes.
		String[] selectColumns = {selectValue};
		try {
			coll=(List) CollectionEqualContionUtil.filterRows(list, selectColumns, searchKey);
		} catch (Exception e) {
			logger.debug(e);
			logger.info("searchNetSortByKeyEqual error" + e.getMessage());
		}
		logger.info("searchNetSortByKeyEqual end");
		return coll;
	}
	
	/**
	 * Filters the same way as searchNetSortByKeyEqual but without the begin and end log lines.
	 */
	public Collection getByKeyEqual(List list, String searchKey, String selectValue) {
		List coll = new ArrayList();
		String[] selectColumns = {selectValue};
		try {
			coll=(List) CollectionEqualContionUtil.filterRows(list, selectColumns, searchKey);
			// Setting the parameter to null only drops this method's local reference; the caller's
			// list is untouched.
			list = null;
		} catch (Exception e) {
			logger.debug(e);
			logger.info("searchByKeyEqual error" + e.getMessage());
		}
		return coll;
	}
	
	/**
	 * seach by equal(==) condition
	 */
	public Collection searchByKeyEqual(List list, String searchKey, String selectValue) {
		List coll = new ArrayList();
		String[] selectColumns = {selectValue};
		try {
			coll=(List) CollectionEqualContionUtil.filterRows(list, selectColumns, searchKey);
			list = null;
		} catch (Exception e) {
			logger.debug(e);
			logger.info("searchByKeyEqual error" + e.getMessage());
		}
		return coll;
	}
	
	/**
	 * seach by key condition
	 */
	public Collection searchByKey(List topList, String searchKey, String[] selectColumns) {
		List coll = new ArrayList();
		try {
			// Unlike the equal variants, the caller passes the whole column array.
			coll=(List) CollectionEqualContionUtil.filterRows(topList, selectColumns, searchKey);
			topList = null;
		} catch (Exception e) {
			logger.debug(e);
			logger.info("searchByKey error" + e.getMessage());
		}
		return coll;
	}
	
	/**
	 * 待分割的内容
	 */
	public String[] searchContentArray(String content,int wordNum){
		int beginsize = 0;
		int endsize = wordNum;
		int index = 0;
		
		int contentLen = content.length();
		// The size is contentLen divided by wordNum, rounded up: 25 characters with wordNum 10
		// give 2 + 1 = 3 slots.
		int arrayLen = contentLen/wordNum +(contentLen%wordNum==0?0:1);
		String[] result = new String[arrayLen];
		// Each next piece starts at beginsize, which may lie past endsize after an extension
		// below.
		for(;endsize<contentLen;endsize=beginsize+wordNum){
			String tempContent = content.substring(beginsize,endsize);
			String targetContent = tempContent;
			
			// If "~" appears in the last 10 characters of the piece, the piece grows by its offset
			// plus one, capped at contentLen. With wordNum 20 and "~" at index 13, the offset in
			// the window 10..20 is 3, so the piece ends at 24.
			int tempInt = content.substring(endsize-10,endsize).indexOf("~");
			if(tempInt != -1){
				int tempendsize = endsize+tempInt+1;
				if(tempendsize>contentLen){
					tempendsize = contentLen;
				}
				tempContent = content.substring(endsize,tempendsize);
				targetContent = targetContent + tempContent;
				beginsize = tempendsize;
			}else{
				beginsize = endsize;
			}
			
			// Looks for "<" in the four characters before the new start and extends the same way.
			// Every piece except the last gets "..." appended.
			int tempInt2 = content.substring(beginsize-4,beginsize).indexOf("<");
			if(tempInt2!=-1){
				int tempendsize = beginsize+tempInt2+1;
				if(tempendsize>contentLen){
					tempendsize = contentLen;
				}
				tempContent = content.substring(beginsize,tempendsize);
				targetContent = targetContent + tempContent + "...";
				beginsize = tempendsize;
			}else{
				targetContent = targetContent + "...";
			}
			result[index++] = targetContent;
		}
		// The tail becomes the last element, without "...". copyOf trims the slots left empty when
		// extensions made fewer pieces than arrayLen.
		result[index] = content.substring(beginsize, contentLen);
		return Arrays.copyOf(result, index+1);
	}
	
	
	
	/**
	 * 待分割的内容
	 */
	public String[] searchYuLeContentArray(String content,int wordNum){
		int beginsize = 0;
		int endsize = wordNum;
		int index = 0;
		
		int k =0;
		int urllength=numberOfStr(content, "<a href");
		String url[]=new String[urllength];
		// Each link is cut out into url[k] and replaced by the marker $k$, so later cutting treats
		// it as one short token.
		while(content.indexOf("<a href")>-1){
			int start = content.indexOf("<a href");
			int end = content.indexOf("</a>")+4;
			String p_content = content.substring(0, start);
			String n_content = content.substring(end);
			url[k] = content.substring(start, end);
			content = p_content+"$"+k+"$"+n_content;
			k++;
		}
		
		int j = 0;
		int imglength=numberOfStr(content, "<img");
		String img[]=new String[imglength];
		// Image tags end at the first ">" after their start and are replaced by #j#.
		while(content.indexOf("<img")>-1){
			int start = content.indexOf("<img");
			int end = content.indexOf(">", start)+1;
			String p_content = content.substring(0, start);
			String n_content = content.substring(end);
			img[j] = content.substring(start, end);
			content = p_content+"#"+j+"#"+n_content;
			j++;
		}
		
		
		int contentLen = content.length();
		int arrayLen = contentLen/wordNum +(contentLen%wordNum==0?0:1);
		
		String[] result = new String[arrayLen];
		for(;endsize<contentLen;endsize+=wordNum){
			//不在链接、图片标记$k$、#j#中间截断
			Matcher marker = Pattern.compile("\\$\\d+\\$|#\\d+#").matcher(content);
			// A marker that starts before endsize but ends after it pushes endsize to its end.
			// With wordNum 10 and "$0$" at 8 to 11, the piece ends at 11.
			while(marker.find() && marker.start()<endsize){
				if(marker.end()>endsize){
					endsize = marker.end();
				}
			}
			String tempContent = content.substring(beginsize,endsize);
			String targetContent = tempContent;
			beginsize = endsize;
			result[index] = targetContent;
			index++;
		}
		result[index] = content.substring(beginsize, contentLen);
		arrayLen = index+1;
		result = Arrays.copyOf(result, arrayLen);
		// Putting the original tags back can make pieces much longer than wordNum.
		for(int i=0;i<arrayLen;i++){
			for(int h=0;h<k;h++){
				result[i] = result[i].replace("$"+h+"$", url[h]);
			}
			for(int h=0;h<j;h++){
				result[i] = result[i].replace("#"+h+"#", img[h]);
			}
			// The suffixes are checked in turn, so more than one fragment can be removed from the
			// end of a piece.
			String[] send = {"<br//","<br","<b","<"};
			for(int h=0;h<send.length;h++){
				if(result[i].endsWith(send[h])){
					result[i] = result[i].substring(0, result[i].length()-send[h].length());
				}
			}
	
			// Removes the closing remainder of a tag that was split into the previous piece.
			String[] sstart = {"br/>","r/>","/>",">"};
			for(int h=0;h<sstart.length;h++){
				if(result[i].startsWith(sstart[h])){
					result[i] = result[i].substring(sstart[h].length());
				}
			}
			
		}
		
		
		return result;
	}
	
	/**
	 * 待分割的内容
	 */
	public String[] searchContentSplit(String content,String split){
		// split is a regular expression, so characters such as "." or "|" need escaping.
		String[] result = content.split(split);
		return result;
	}
	
	/**
	 * 从指定地址抓取列表
	 * @param url
	 * @return
	 */
	public List searchList(String url){
		String content ="";
		List list = new ArrayList();
		try{
			URL url_serch =  new URL(url);
			BufferedReader in_serch = new BufferedReader(   
	                 new InputStreamReader(url_serch.openStream(),"utf-8"));  
	        // Lines are joined without separators, so the pattern below can match a result that
	        // spans lines.
	        String contentt = in_serch.readLine();  
	        content="";
	        while (contentt != null) {  
	        	content+=contentt;
	        	contentt = in_serch.readLine();  
	        }  
	        
	        String regex = "(<result>)(.*?)(</result>)";
	        Pattern pattern = Pattern.compile(regex);   
	        Matcher matcher = pattern.matcher(content);   
	        // Each result body is split by commas, and its first four fields become id, typeid,
	        // type and title. A failure at any point, including a body with fewer fields, ends
	        // parsing and returns the maps collected so far.
	        while (matcher.find()) {   
	            String s = matcher.group(2);
	            String[] result = s.split(",");
	            Map map = new HashMap();
	            map.put("id", result[0]);
	            map.put("typeid", result[1]);
	            map.put("type", result[2]);
	            map.put("title", result[3]);
	            list.add(map);
	        }
	        
	        if (in_serch != null) {  
	        	in_serch.close();
	        }  
		}catch(Exception e){
			
		}
		return list;
	}
	
	
	//main测试
	public static void main(String s[]){
		String url = "http://203.0.113.10:8080/main.do?method=imagecontent";
		// Fetches a fixed address and discards the list.
		new SoftAopHelp().searchList(url);
	}
	

	//计算指定字符串在字符串中出现的次数
	public static int numberOfStr(String str , String con){
	    // con is a regular expression: "x<imgy" splits into two parts, giving 1.
	    return str.split(con).length-1;
	}
}
