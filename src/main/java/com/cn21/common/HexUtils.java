package com.cn21.common;

/**
 * Hex text of bytes.
 */
public class HexUtils {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** length bytes from offset as lower-case hex, two digits a byte. */
    public static String bytesToHex(byte[] bytes, int offset, int length) {
        // Two characters per byte, so 0x3F gives "3f". offset + length must stay within bytes.
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // The mask turns a negative byte into 0..255, so -1 gives "ff" rather than a negative
            // index.
            int v = bytes[offset + i] & 0xFF;
            out[i * 2] = DIGITS[v >>> 4];
            out[i * 2 + 1] = DIGITS[v & 0x0F];
        }
        return new String(out);
    }
}
