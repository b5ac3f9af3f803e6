/*
 * Parses an XML string with dom4j and walks it depth-first from the root, turning each element
 * with the given name into a map from field name to that element's trimmed child text, in document
 * order.
 */
package com.gallavio.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ParSingXml {

	/**
	 * 解析xml：取出所有名为elementName的节点，每个节点按fields取子节点的值放入Map
	 * 
	 * @param xml
	 * @param elementName
	 *            如 record
	 * @param fields
	 *            子节点名称
	 * @return List&lt;Map&lt;String,String&gt;&gt;
	 * @throws DocumentException
	 */
	public static List xmlElementsList(String xml, String elementName,
			String[] fields) throws DocumentException {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Document doc = DocumentHelper.parseText(xml);
		addElements(doc.getRootElement(), elementName, fields, list);
		return list;
	}

	private static void addElements(Element element, String elementName,
			String[] fields, List<Map<String, String>> list) {
		// A match ends the descent, so same-named elements nested inside a match are not
		// collected.
		if (element.getName().equals(elementName)) {
			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < fields.length; i++) {
				// A missing child element gives a null value under that key.
				map.put(fields[i], element.elementTextTrim(fields[i]));
			}
			list.add(map);
			return;
		}
		for (Iterator it = element.elementIterator(); it.hasNext();) {
			addElements((Element) it.next(), elementName, fields, list);
		}
	}
}
