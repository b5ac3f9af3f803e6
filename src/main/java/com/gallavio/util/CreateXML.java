/*
 * Builds XML strings with dom4j under a root element named "document". Both createXml overloads
 * turn each Object[] row into an element named rootText[0], and each field into a child element
 * named by the following rootText entry. createRoot supplies a fresh root for the first overload,
 * which serializes that root's whole document. createCommonXml wraps a single string in a "result"
 * element.
 */
package com.gallavio.util;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 创建XML字符串
 */ 
public class CreateXML {
	public static Element createRoot(){
		Document doc = DocumentHelper.createDocument();
		return doc.addElement("document");
	}
	
	private static Element addElement(Element root,String object){
		
		return root.addElement(object);
		
	}
	private static Element addElementText(Element ele,String object,String text){
		Element e=addElement(ele, object);
		// Callers pass field + "", so a null field arrives as "null" and is written as empty text,
		// as is a real "null" string.
		if("null".equals(text)){
			e.setText("");
		}else{
			e.setText(text);
		}
			
		return e;
		
	}
	/**
	 * <p>返回字符串
	 * @param root Element 类型，根节点
	 * @param item List 类型，item到
	 * @param rootText String 类型，描述
	 * @return
	 * <pre>返回数据，String</pre>
	 */
	public static String createXml(Element root,List<Object[]> item,String... rootText) {
		for (Object[] strInfo : item) {
			Element bill =addElement(root, rootText[0]+ "");
			int j = 1;
			// rootText needs at least strInfo.length + 1 names, or the loop throws
			// ArrayIndexOutOfBoundsException. For example, row {7, "Tea"} with names "item", "id",
			// "name" yields <item><id>7</id><name>Tea</name></item>.
			for (int i = 0; i < strInfo.length; i++) {
				addElementText(bill, rootText[j]+ "", strInfo[i]+ "");
				j++;
			}
		}
		return root.getDocument().asXML();
	}
	/**
	 * <p>返回字符串
	 * @param item List 类型，item到
	 * @param rootText String 类型，描述
	 * @return
	 * <pre>返回数据，String</pre>
	 */
	public static String createXml(List<Object[]> item,String... rootText) {
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("document");
		// 创建二级节点
		for (Object[] strInfo : item) {
			Element bill =addElement(root, rootText[0]+ "");
			int j = 1;
			for (int i = 0; i < strInfo.length; i++) {
				addElementText(bill, rootText[j]+ "", strInfo[i]+ "");
				j++;
			}
		}
		return doc.asXML();
	}
	public static String createCommonXml(String result)
	{
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("document");
		// 创建二级节点
		Element bill =addElement(root, "result");
		bill.setText(result);
		return doc.asXML();
	}
}
