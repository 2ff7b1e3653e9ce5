package com.cn21.push.util;

import java.util.Arrays;

/**
 * 标准字母表的Base64编码工具类
 */

public class Base642 {
	/**
	 * Standard alphabet order; the index of each character is its 6-bit value.
	 */
	private static final char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
			
	private static final int decodeTable[];
	static {
		decodeTable = new int[256];
		Arrays.fill(decodeTable, -1);
		for (int i = 0, iS = alphabet.length; i < iS; i++)
			decodeTable[alphabet[i]] = i;
		decodeTable['='] = 0;
	}

	/**
	 * Encodes a sequence of bytes into Base64 characters.
	 * 
	 * @param data
	 *            data to convert, may be null
	 * @param isEndOfLineNeeded
	 *            adds up carriage return and new line characters for each 19
	 *            encoded octets
	 * @return converted data
	 */

	public static char[] encode(final byte data[],
			final boolean isEndOfLineNeeded) {
		int dataLength = data != null ? data.length : 0;

		if (dataLength == 0)
			return new char[0];
		// Largest multiple of 3 not above the length, e.g. 5 bytes gives 3 here and leaves 2 for
		// the padded tail.
		int dataLengthM3 = dataLength / 3 * 3;
		// 19 groups of 3 bytes give exactly 76 characters per line
		int encodedLength = (dataLength - 1) / 3 + 1 << 2;
		// One CRLF follows every full 76-character line except the last, e.g. 80 encoded
		// characters get 2 extra, exactly 76 get none.
		int outLength = encodedLength
				+ (isEndOfLineNeeded ? (encodedLength - 1) / 76 << 1 : 0);
		char out[] = new char[outLength];
		int dataOffset = 0, outOffset = 0, line = 0;
		int bits;

		for (; dataOffset < dataLengthM3;) {
			bits = (data[dataOffset++] & 0xFF) << 16 | (data[dataOffset++] & 0xFF)
					<< 8 | (data[dataOffset++] & 0xFF);
			out[outOffset++] = alphabet[bits >>> 18 & 0x3F];
			out[outOffset++] = alphabet[bits >>> 12 & 0x3F];
			out[outOffset++] = alphabet[bits >>> 6 & 0x3F];
			out[outOffset++] = alphabet[bits & 0x3F];
			// The outLength - 2 check keeps a CRLF off the end when the last group fills a line
			// exactly, so the tail below can write at fixed offsets from the end.
			if (isEndOfLineNeeded && ++line == 19 && outOffset < outLength - 2) {
				out[outOffset++] = '\r';
				out[outOffset++] = '\n';
				line = 0;
			}
		}

		// remaining one or two bytes, padded with '='
		int remaining = dataLength - dataLengthM3;
		if (remaining > 0) {
			// The first byte sits in bits 17..10 and the second in bits 9..2, giving 18 bits read
			// as three 6-bit digits; with one byte the third digit becomes '='.
			bits = (data[dataLengthM3] & 0xFF) << 10
					| (remaining == 2 ? (data[dataLength - 1] & 0xFF) << 2
							: 0);
			out[outLength - 4] = alphabet[bits >> 12];
			out[outLength - 3] = alphabet[bits >>> 6 & 0x3F];
			out[outLength - 2] = remaining == 2 ? alphabet[bits & 0x3F] : '=';
			out[outLength - 1] = '=';
		}

		return out;
	}

	public static String encodeToString(byte data[]) {
		return new String(encode(data, false));
	}

}
