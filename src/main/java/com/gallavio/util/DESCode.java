/*
 * Turns strings into uppercase hexadecimal DES ciphertext and back again, using ECB mode with
 * PKCS5 padding and a fixed class key. Each call builds a fresh cipher through getCipher, so no
 * cipher state is shared between calls. Any exception, null input included, produces a null
 * result.
 */
package com.gallavio.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密解密（密码、手机接口数据、支付网关返回数据）
 * 密文为十六进制字符串，同一明文总是得到同一密文
 */
public class DESCode {

	// 密钥
	private static final String KEY = "gallavio";

	private static final String CHARSET = "UTF-8";

	/**
	 * 加密
	 * 
	 * @param str
	 *            明文
	 * @return 密文（十六进制），失败返回null
	 */
	public static String requestXml(String str) {
		try {
			byte[] data = getCipher(Cipher.ENCRYPT_MODE).doFinal(
					str.getBytes(CHARSET));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < data.length; i++) {
				// Masking with 0xFF turns a signed byte into 0 to 255, so the byte -5 becomes 251,
				// which gives "fb" and is appended as "FB"; a byte of 10 gives "a", which is
				// padded to "0A".
				String hex = Integer.toHexString(data[i] & 0xFF);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex.toUpperCase());
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 解密
	 * 
	 * @param str
	 *            密文（十六进制）
	 * @return 明文，失败返回null
	 */
	public static String responseXml(String str) {
		try {
			// Each byte takes two hex digits, so an odd-length input drops its last character;
			// parseInt also accepts lowercase, and a non-hex pair throws, which yields null.
			byte[] data = new byte[str.length() / 2];
			for (int i = 0; i < data.length; i++) {
				data[i] = (byte) Integer.parseInt(str.substring(2 * i, 2 * i + 2), 16);
			}
			return new String(getCipher(Cipher.DECRYPT_MODE).doFinal(data), CHARSET);
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher getCipher(int mode) throws Exception {
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		// DESKeySpec reads the first eight bytes of the encoded key and throws if fewer are
		// present.
		SecretKey key = keyFactory.generateSecret(new DESKeySpec(KEY.getBytes(CHARSET)));
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, key);
		return cipher;
	}
}
