/*
 * Sends one SMS through the SOAP service obtained from WmgwLocator and reports its delivery
 * status. Each call makes a new locator and submits the message to get a message id. It then
 * fetches a batch of status reports and returns the status field of the report whose id matches,
 * or null when none matches or any call fails.
 */
package com.gallavio.util;

import java.io.UnsupportedEncodingException;

import javax.xml.rpc.ServiceException;

public class SendMessage {
	/**
	 * 发送短信，返回本条短信的状态报告中的状态
	 * 
	 * @param phone
	 * @param str
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NumberFormatException
	 * @throws ServiceException
	 */
	public static String sendMessage(String phone, String str)
			throws UnsupportedEncodingException, NumberFormatException,
			ServiceException {

		WmgwLocator locator = new WmgwLocator();
		// 接口编号，密码，手机号，短信内容，短信优先级，拓展号
		String infoData[] = new String[10];
		infoData[0] = "SMS_ACCOUNT_ID";
		infoData[1] = "SMS_PASSWORD";
		infoData[2] = phone;
		infoData[3] = str;
		infoData[4] = "1";
		infoData[5] = "*";

		String infor = null;
		// Any exception from the service calls is caught and printed here, so callers get null
		// rather than an exception for these steps.
		try {

			// 信息编号；发送被拒时为负数错误码，不会有同编号的状态报告
			String msgId = locator.getwmgwSoap().mongateCsSpSendSmsNew(infoData[0],
					infoData[1], phone, str, Integer.parseInt(infoData[4]),
					infoData[5]);
			String[] st = locator.getwmgwSoap().mongateCsGetStatusReportExEx(
					infoData[0], infoData[1]);

			// 取本条短信（信息编号相同）的状态报告
			for (int i = 0; st != null && i < st.length; i++) {

				// Each report is a comma-separated line, with the id in the third field and the
				// status in the fifth. The length check skips lines with fewer than five fields.
				// For the line a,b,42,c,DELIVRD and msgId 42, infor becomes DELIVRD. If several
				// lines match, the last one wins.
				String s1 = st[i];
				String[] status = new String[5];

				status = s1.split(",");
				if (status.length > 4 && status[2].equals(msgId)) {
					infor = status[4];
				}

			}

			return infor;
		} catch (Exception e) {

			e.printStackTrace();

		}
		return infor;
	}
	/**
	 * 发送短信，返回本条短信的状态报告中的状态
	 * @param phone
	 * @param str
	 * @param nu
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws NumberFormatException
	 * @throws ServiceException
	 */
	public static String sendMessages(String phone, String str,String nu)
			throws UnsupportedEncodingException, NumberFormatException,
			ServiceException {

		// Performs the same send-then-scan steps as sendMessage, with the same fixed account
		// fields, and returns the matched status or null.
		WmgwLocator locator = new WmgwLocator();
		// 接口编号，密码，手机号，短信内容，短信优先级，拓展号
		String infoData[] = new String[10];
		infoData[0] = "SMS_ACCOUNT_ID";
		infoData[1] = "SMS_PASSWORD";
		infoData[2] = phone;
		infoData[3] = str;
		infoData[4] = "1";
		infoData[5] = "*";

		String infor = null;
		try {

			// 信息编号；发送被拒时为负数错误码，不会有同编号的状态报告
			String msgId = locator.getwmgwSoap().mongateCsSpSendSmsNew(infoData[0],
					infoData[1], phone, str, Integer.parseInt(infoData[4]),
					infoData[5]);
			String[] st = locator.getwmgwSoap().mongateCsGetStatusReportExEx(
					infoData[0], infoData[1]);

			// 取本条短信（信息编号相同）的状态报告
			for (int i = 0; st != null && i < st.length; i++) {

				String s1 = st[i];
				String[] status = new String[5];

				status = s1.split(",");
				if (status.length > 4 && status[2].equals(msgId)) {
					infor = status[4];
				}

			}

			return infor;
		} catch (Exception e) {

			e.printStackTrace();

		}
		return infor;
	}

	public static void main(String[] args) throws NumberFormatException,
			UnsupportedEncodingException, ServiceException {
		// Sends a sample message and prints the matched status, or null when no report matched.
		String str = sendMessage("13800000000", "aaaa");
		System.out.println(str);
	}

}
