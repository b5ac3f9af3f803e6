/*
 * Fetches a URL with a plain GET and returns the whole body decoded as UTF-8, whatever charset the
 * server declares.
 */
package com.gallavio.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlandUtil {

	/**
	 * GET请求url，返回内容（UTF-8）
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public String getContent(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		conn.setRequestMethod("GET");
		// Both connect and read give up after 30 seconds with an IOException.
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		// An HTTP error status makes this throw IOException.
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
			conn.disconnect();
		}
	}
}
