package com.gallavio.util;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CreateDoorqueryXml {
	
	public String getAllcle12(List list){
		if(list.size()>0){
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("RootNode");
			for(int i=0;i<list.size();i++){
				Map list_map=(Map) list.get(i);
				Element bill = root.addElement("record");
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
	

}
