/*
 * Serializes request or result data into XML strings with dom4j. Each method builds a fresh
 * Document whose root is RootNode, adds one level of record elements holding text-only children,
 * and returns the document's asXML() string. getAllcle12 writes one record per map in a list. The
 * other methods write a single ReCord element, filled from a map or from fixed parameters, and
 * getUpdateDataXml adds an extra applist level under it. The class holds no fields, so calls share
 * no state and can come in any order.
 */
package com.gallavio.util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CreateDoorqueryXml {
	
	/**
	 * Takes a list whose elements must be Maps, since the cast throws ClassCastException
	 * otherwise, and emits one record per element in list order. An empty list skips XML building
	 * and returns CreateXML.createCommonXml's result instead. A null list throws
	 * NullPointerException at size().
	 */
	public String getAllcle12(List list){
		if(list.size()>0){
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("RootNode");
			for(int i=0;i<list.size();i++){
				Map list_map=(Map) list.get(i);
				// The element name here is lowercase record, unlike the ReCord used by the other
				// methods. XML names are case-sensitive, so readers must match this exact
				// spelling.
				Element bill = root.addElement("record");
				// Appending the empty string turns every value into text, so a missing key or a
				// null value is written as the text null rather than as an empty element. For
				// example, a map without Hour yields <Hour>null</Hour>.
				bill.addElement("Hour").setText(list_map.get("Hour")+ "");;
				bill.addElement("LeftorRight").setText(list_map.get("LeftorRight")+ "");;
				bill.addElement("Type").setText(list_map.get("Type")+ "");;
				bill.addElement("Content").setText(list_map.get("Content")+ "");;
			}
		return doc.asXML();
		}else{
			return CreateXML.createCommonXml("没有记录!");	
		}
	}

	/**
	 * 根据map<String,String>不用填写每一个节点
	 * 
	 * @param map
	 * @return
	 */
	public String getCreateXml(Map<String, String> map)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		// Each entry becomes a child of ReCord named by its key, in the map's own iteration order,
		// so element order is only stable for maps that define one.
		Iterator<Map.Entry<String, String>> ith = map.entrySet().iterator();
		while (ith.hasNext())
		{
			Map.Entry<String, String> entry = ith.next();
			bill.addElement(entry.getKey()).setText(entry.getValue());
		}
		// 输出xml
		return doc.asXML();
	}

	/**
	 * 根据map<key,value>生成节点
	 * 
	 * @param map
	 * @return
	 */
	public String getDataXml(Map map)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");
		// Keys and values are cast to String, so a map holding any other type throws
		// ClassCastException partway through building.
		Set<String> key = map.keySet();
		for (Iterator it = key.iterator(); it.hasNext();)
		{
			String mapkey = (String) it.next();
			String mapvalue = (String) map.get(mapkey);
			bill.addElement(mapkey).setText(mapvalue);
		}
		// 输出xml
		return doc.asXML();
	}

	/**
	 * 根据map<key,value>生成节点 upload专用xml
	 * 
	 * @param map
	 * @return
	 */
	public String getUpdateDataXml(Map map)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");
		// 三级节点
		Element temp = bill.addElement("applist");

		// Same per-key loop as getDataXml, but the children land under ReCord/applist, one level
		// deeper.
		Set<String> key = map.keySet();
		for (Iterator it = key.iterator(); it.hasNext();)
		{
			String mapkey = (String) it.next();
			String mapvalue = (String) map.get(mapkey);
			temp.addElement(mapkey).setText(mapvalue);
		}
		// 输出xml
		return doc.asXML();
	}

	/**
	 * login专用xml
	 * 
	 * @param phone
	 * @param password
	 * @param type
	 * @return
	 */
	public String getLoginXml(String phone, String password, String type)

	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		// The three parameters are written verbatim as phone, password and type children, in that
		// order.
		bill.addElement("phone").setText(phone);
		bill.addElement("password").setText(password);
		bill.addElement("type").setText(type);
		// 输出xml
		return doc.asXML();
	}

	// 根据sigen 查询用户详情的xml
	public String getUserDetailXml(String sigen)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		bill.addElement("sigen").setText(sigen);
		// 输出xml
		return doc.asXML();
	}

	// 根据phone 发送密钥xml
	public String getUserPhoneXml(String phone, String key, String type)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		bill.addElement("phone").setText(phone);
		bill.addElement("key").setText(key);
		bill.addElement("type").setText("1");
		// 输出xml
		return doc.asXML();
	}

	// 根据phone 注册用户的xml
	public String getUserRegisterXml(String phone, String password, String type, String sigen)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		bill.addElement("phone").setText(phone);
		bill.addElement("password").setText(password);
		bill.addElement("type").setText("1");
		bill.addElement("sigen").setText(sigen);
		// 输出xml
		return doc.asXML();
	}

	// 注册用户详细信息的xml
	public String getUserRegisterDetailXml(String nickname, String sex, String portrait, String birthday, String email,
			String qq, String province, String city, String county, String location, String sigen)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		// Eleven fixed children are written in parameter order, each taking its parameter's text
		// unchanged.
		bill.addElement("nickname").setText(nickname);
		bill.addElement("sex").setText(sex);
		bill.addElement("portrait").setText(portrait);
		bill.addElement("birthday").setText(birthday);
		bill.addElement("email").setText(email);
		bill.addElement("qq").setText(qq);
		bill.addElement("province").setText(province);
		bill.addElement("city").setText(city);
		bill.addElement("county").setText(county);
		bill.addElement("location").setText(location);
		bill.addElement("sigen").setText(sigen);

		// 输出xml
		return doc.asXML();
	}

	// 根据sigen 查询积分xml
	public String getUserIntegerXml(String sigen)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		bill.addElement("sigen").setText(sigen);
		// 输出xml
		return doc.asXML();
	}

	// 根据sigen 扣减积分xml
	public String getReduceIntegerXml(String integer, String sigen)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("ReCord");

		// The amount arrives as a string and is written as text without parsing or range checking.
		bill.addElement("integer").setText(integer);
		bill.addElement("sigen").setText(sigen);
		// 输出xml
		return doc.asXML();
	}
}
