/*
 * Web-side helpers: an emptiness check, an HTTP form POST for sending SMS that returns the reply
 * text or null, a compact timestamp format, and two-decimal rounding of doubles and numeric
 * strings.
 */
package com.gallavio.web.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

	/**
	 * 字符串不为null且不为空串
	 */
	public static boolean isNotEmpty(String str) {
		// Unlike isNullOrBlank in com.gallavio.util.StringUtil, " " counts as not empty.
		return str != null && str.length() > 0;
	}

	/**
	 * 发送短信（HTTP接口，POST表单）
	 * @param postData 表单数据 account=&password=&mobile=&content=
	 * @param postUrl 短信接口地址
	 * @return 接口返回的状态码，如 100 发送成功；请求失败时为null
	 */
	public static String SMS(String postData, String postUrl) {
		OutputStreamWriter out = null;
		BufferedReader in = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(postUrl).openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			out.write(postData);
			out.flush();
			// The body is closed before getResponseCode sends the request and reads the status.
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				System.out.println("connect failed!");
				// Any status but 200 gives null without reading the reply.
				return null;
			}
			StringBuffer result = new StringBuffer();
			in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				result.append(line);
			}
			in.close();
			return result.toString();
		} catch (Exception e) {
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
		// Reached only after an exception; the success path returns above.
		return null;
	}

	/**
	 * 日期转成 yyyyMMddHHmmss 格式的字符串
	 */
	public static String DatesToStringhh(Date date) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		return format.format(date);
	}

	/**
	 * 保留两位小数（四舍五入）
	 */
	public static String formatDouble2(double d) {
		// valueOf goes through Double.toString, so 2.675 rounds to "2.68" and 1.0 gives "1.00".
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * 数字字符串保留两位小数（四舍五入）
	 */
	public static String formatDouble(String str) {
		// Parses as double first: "1e3" gives "1000.00"; null or non-numeric text throws.
		return formatDouble2(Double.parseDouble(str));
	}
}
