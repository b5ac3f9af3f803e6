/*
 * Sends one SMS through the gateway's SOAP port, then looks up that message's status. A null or
 * "-"-prefixed message id from the send counts as failure. Otherwise the status-report batch is
 * scanned for entries whose third comma-separated field equals the id, and the fifth field of the
 * last such entry is returned, or null if none matches.
 */
package com.gallavio.web.util;

import java.io.UnsupportedEncodingException;

import javax.xml.rpc.ServiceException;

/**
 * 短信验证
 */
public class SendMessage 
{
	public static String sendMessage(String phone,String content) throws UnsupportedEncodingException, NumberFormatException, ServiceException
	{
		
			WmgwLocator wmgwLocator= new WmgwLocator();
			//发送的信息组
			String[] strArgs=new String[10];
			strArgs[0]="YOUR_ACCOUNT";		//发送账号
			strArgs[1]="YOUR_PASSWORD";		//发送密码
			strArgs[2] = phone; 			//手机号码 
			strArgs[3] = content; 			//短信内容
			strArgs[4] = "1"; 				//短信编号  32位以内，字母、数字、下划线、点、横杠 
			strArgs[5] = "*"; 				//唯一调用编号,通道为空的时候使用，32位以内，字母、数字、下划线、点、横杠 
			/*用户的信息组*/
			String infor= null;
			
			try
			{
				//信息编号；发送被拒时为负数错误码
				String msgId = wmgwLocator.getwmgwSoap().mongateCsSpSendSmsNew(strArgs[0], strArgs[1], strArgs[2],strArgs[3], Integer.parseInt(strArgs[4]),strArgs[5]);
				// The ServiceException thrown here is caught by the catch below and wrapped in a
				// new ServiceException, so callers see it as the cause.
				if (msgId == null || msgId.startsWith("-")) {
					throw new ServiceException("短信发送失败：" + msgId);
				}
				String[] st = wmgwLocator.getwmgwSoap().mongateCsGetStatusReportExEx(strArgs[0], strArgs[1]);
				//取本条短信（信息编号相同）的状态报告
				for (int i = 0; st != null && i < st.length; i++) {
					
					String s1 = st[i];
					String[] status = new String[5];
					status = s1.split(",");
					if (status.length > 2 && status[2].equals(msgId)) {
						infor = status[4];
					}
					
				}
				
			
			}
			
			catch (Exception e)
			{
				e.printStackTrace();
				throw new ServiceException(e);
			}
			
			return infor;
		
		
	}
}
