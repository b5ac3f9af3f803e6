package com.gallavio.util;

import java.io.UnsupportedEncodingException;

import javax.xml.rpc.ServiceException;

public class SendMessage {

	public static String sendMessage(String phone, String str)
			throws UnsupportedEncodingException, NumberFormatException,
			ServiceException {
		com.gallavio.util.WmgwLocator wmgwLocator = new com.gallavio.util.WmgwLocator();

		String[] strArgs = new String[10];

		strArgs[0] = "SMS_SERIAL_NO";// 序列号
		strArgs[1] = "SMS_PASSWORD";// 密码
		strArgs[2] = phone; // 手机号
		strArgs[3] = str; // 短信内容
		strArgs[4] = "1";
		strArgs[5] = "*";
		String infor = null;
		try {
			// 发短信
			wmgwLocator.getwmgwSoap().mongateCsSpSendSmsNew(
					strArgs[0], strArgs[1], phone, str, Integer
							.parseInt(strArgs[4]), strArgs[5]);

			// 获取状态报告，返回第一条的第五个字段
			String[] st = wmgwLocator.getwmgwSoap()
					.mongateCsGetStatusReportExEx(strArgs[0], strArgs[1]);
			if (st != null && st.length > 0) {
				String s1 = st[0];
				String[] status = new String[5];
				status = s1.split(",");
				infor = status[4];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return infor;
	}

	public static void main(String[] args) throws NumberFormatException,
			UnsupportedEncodingException, ServiceException {
		String str=SendMessage.sendMessage("13800000000", "aaaa");
		System.out.println(str);
	}
}
