/*
 * Writes usage records to the log as one-line XML. Each method builds a RootNode/param document
 * from its arguments and adds a datetime from DateTimeUtil.getDate(). getStartApp also writes the
 * fixed xhtml value "applogin.xhtml" and a fixed name. When info logging is enabled, the XML is
 * logged without line feeds, between "[tjix:<method>#" and "#tjix]" markers, so a reader can find
 * each record on a single line.
 */
package com.gallavio.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class LogGenerateUtil
{
	private static final Log logger = LogFactory.getLog(LogGenerateUtil.class);

	public static void getStartApp(String imei, String version, String channel, String type, String system, String ip,
			String useragent)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("param");

		// Concatenating with "" turns a null argument into the text "null" instead of passing null
		// to setText.
		bill.addElement("imei").setText("" + imei);
		bill.addElement("version").setText("" + version);
		bill.addElement("channel").setText("" + channel);
		bill.addElement("type").setText("" + type);
		bill.addElement("system").setText("" + system);
		bill.addElement("ip").setText("" + ip);
		bill.addElement("ua").setText("" + useragent);
		bill.addElement("xhtml").setText("applogin.xhtml");
		bill.addElement("name").setText("启动App客户端");
		bill.addElement("datetime").setText(DateTimeUtil.getDate());

		// The document is built either way; only the serialization and logging wait on this check.
		if (logger.isInfoEnabled())
		{
			// Removing "\n" keeps the XML declaration and the elements on one log line between the
			// markers.
			logger.info("[tjix:getStartApp#" + doc.asXML().replaceAll("\n", "") + "#tjix]");
		}

	}

	public static void getFunction(String imei, String xhtml, String name)
	{
		// 创建dom4j中的document
		Document doc = DocumentHelper.createDocument();
		// 创建根节点
		Element root = doc.addElement("RootNode");
		// 创建二级节点
		Element bill = root.addElement("param");

		bill.addElement("imei").setText("" + imei);
		bill.addElement("xhtml").setText("" + xhtml);
		bill.addElement("name").setText("" + name);
		bill.addElement("datetime").setText(DateTimeUtil.getDate());

		// Same guard and one-line format as in getStartApp, tagged getFunction.
		if (logger.isInfoEnabled())
		{
			logger.info("[tjix:getFunction#" + doc.asXML().replaceAll("\n", "") + "#tjix]");
		}

	}

}
