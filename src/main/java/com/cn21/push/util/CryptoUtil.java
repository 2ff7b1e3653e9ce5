package com.cn21.push.util;

import com.cn21.flow800.crypto.BlockTeaCipher;
import com.cn21.flow800.crypto.TeaStringCipher;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA for the push SDK, over the app's BlockTeaCipher. The string forms are Base64 text of the
 * cipher bytes of the UTF-8 text, keyed by the key's bytes.
 */
public class CryptoUtil {

	/**
	 * Raw bytes in and out, with no Base64, unlike the string forms.
	 */
	public static byte[] encrypt(byte[] data, byte[] key) {
		return BlockTeaCipher.encryptBytes(data, key);
	}

	public static String encrypt(String plainText, String key) throws UnsupportedEncodingException {
		return TeaStringCipher.encrypt(plainText, key);
	}

	public static String decrypt(String encryptedText, String key) throws UnsupportedEncodingException {
		return TeaStringCipher.decrypt(encryptedText, key);
	}
}
