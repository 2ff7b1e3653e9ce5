package com.cn21.push.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具类.
 * 
 */

public class StringUtil {
	/**
	 * Whitespace-only strings count as empty.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * 按位转换为16进制字符串.
	 * 
	 * @param b
	 *            待转换的字符数组
	 * @param start
	 *            开始位置
	 * @param len
	 *            总共有len个字节需转换
	 * @return 转换后的字符串
	 */
	public static String toHex(byte[] b, int start, int len) {
		char[] hex_array = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		int index;
		// Needs start + len <= b.length. Each byte gives two lowercase digits, e.g. (byte) 0xAB
		// gives "ab".
		char[] tmp = new char[len * 2];
		for (int i = 0; i < len; ++i) {
			// The mask strips sign extension, so negative bytes still index 0..15.
			index = (b[i + start] & 0x000000F0) >> 4;
			tmp[i * 2] = hex_array[index];
			index = b[i + start] & 0x0000000F;
			tmp[i * 2 + 1] = hex_array[index];
		}
		return new String(tmp);
	}

	/**
	 * 计算字符串md5哈希值.
	 * 
	 * @param srcMsg
	 *            原字符串
	 * @return md5哈希值
	 */
	public static String md5(String srcMsg) {
		return md5WithSalt(srcMsg, null);
	}

	/**
	 * 计算字符串指定salt的md5哈希值.
	 * 
	 * @param srcMsg
	 *            原字符串
	 * @param salt
	 *            字符串的salt.allowed to be with null or empty.
	 * @return salted时的md5哈希值
	 */
	public static String md5WithSalt(String srcMsg, String salt) {
		return digestString(srcMsg, salt, "MD5");
	}

	/**
	 * 计算字符串的哈希值.
	 * 
	 * @param input
	 *            原字符串
	 * @param salt
	 *            字符串的salt.allowed to be with null or empty.
	 * @param algorithm
	 *            哈希算法
	 * @return 经过给定算法得到的哈希值
	 */
	public static String digestString(String input, String salt, String algorithm) {
		// A null or blank input returns "" instead of a hash.
		if (isEmpty(input)) {
			return "";
		}

		try {
			byte[] salt_s = null;
			// A blank salt is ignored, so md5WithSalt(s, "") equals md5(s).
			if (!isEmpty(salt)) {
				salt_s = salt.getBytes("utf-8");
			}
			return digestToHex(input.getBytes("utf-8"), salt_s, algorithm);
		} catch (UnsupportedEncodingException e) {
			PushLog.logException("StringUtil", "digest", e);
		}
		return "";
	}

	/**
	 * 把字节数组按照给定的salt和算法算出的哈希值转成16进制的字符串.
	 * 
	 * @param input
	 *            数据源
	 * @param salt
	 *            salt
	 * @param algorithm
	 *            哈希算法
	 * @return 经过给定算法转换的16进制字符串
	 */
	public static String digestToHex(byte[] input, byte[] salt, String algorithm) {
		byte[] output = digestBytes(input, salt, algorithm);
		if (output == null) {
			return "";
		}

		return toHex(output, 0, output.length);
	}

	/**
	 * 计算字节数组的哈希值.
	 * 
	 * @param input
	 *            字节数组
	 * @param salt
	 *            salt
	 * @param algorithm
	 *            哈希算法
	 * @return 哈希值，输入为空或算法不可用时为null
	 */
	public static byte[] digestBytes(byte[] input, byte[] salt, String algorithm) {
		// null for null or empty input or an unknown algorithm; digestToHex turns that into "".
		byte[] output = null;
		if (input == null || input.length == 0) {
			return output;
		}
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(input);
			if (salt == null || salt.length == 0) {
				output = md.digest();
			} else {
				// digest(salt) feeds the salt after the input, so the hash covers input followed
				// by salt, e.g. md5WithSalt("a", "b") equals md5("ab").
				output = md.digest(salt);
			}
			md.reset();
		} catch (NoSuchAlgorithmException e) {
			PushLog.logException("StringUtil", "digest", e);
		}
		return output;
	}

}
