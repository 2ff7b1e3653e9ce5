package com.cn21.flow800.crypto;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) for the TEA ciphers' keys and texts.
 */
public class Base64Codec {

    /**
     * Nothing to encode (null or no bytes) gives an empty text.
     */
    public static String encode(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // Mirrors encode: null or empty text gives an empty array, never null. Malformed text
        // makes Base64.decode throw IllegalArgumentException.
        if (text == null || text.length() == 0) {
            return new byte[0];
        }
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
