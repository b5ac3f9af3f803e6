/*
 * Posts a form-encoded body to a URL and collects the response text; it never throws, printing
 * errors and returning what was read so far.
 */
package com.gallavio.web.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 银行卡校验/支付网关请求
 */
public class CheckBankCard {

	/**
	 * 向指定url发送POST请求
	 * @param url 请求地址
	 * @param param 请求参数，name1=value1&name2=value2 的形式
	 * @return 响应内容，请求失败时为空串
	 */
	public static String sendPost(String url, String param) {
		StringBuffer result = new StringBuffer();
		OutputStreamWriter out = null;
		BufferedReader in = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			// param is written as given in UTF-8, so its values must already be URL-encoded.
			out.write(param);
			out.flush();
			// 应答按UTF-8读取（网关以UTF-8发出）
			in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			// readLine drops line breaks, so a multi-line reply comes back joined into one line.
			while ((line = in.readLine()) != null) {
				result.append(line);
			}
		} catch (Exception e) {
			// An HTTP error status surfaces here as IOException from getInputStream, giving an
			// empty result.
			System.out.println("发送POST请求出现异常！" + e);
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return result.toString();
	}
}
