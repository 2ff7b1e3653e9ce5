/*
 * Encrypts and decrypts UTF-8 strings with BlockTeaCipher, Base64-encoding the key's
 * default-charset bytes to match its Base64 key parameter; a null key throws NullPointerException.
 */
package com.cn21.flow800.crypto;

import java.io.UnsupportedEncodingException;

public class TeaStringCipher {
	public static String encrypt(String plainText, String key) throws UnsupportedEncodingException {
		return BlockTeaCipher.encryptText(plainText,"UTF-8",Base64Codec.encode(key.getBytes()));
	}
	
	public static String decrypt(String encryptedText, String key) throws UnsupportedEncodingException {
		return BlockTeaCipher.decryptText(encryptedText,"UTF-8",Base64Codec.encode(key.getBytes()));
	}
}
