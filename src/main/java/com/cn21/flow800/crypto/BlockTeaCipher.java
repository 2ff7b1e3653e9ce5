/*
 * Encrypts and decrypts byte arrays and text with XXTEA over little-endian 32-bit words. The text
 * methods encode the string in the given charset and decode the Base64 key into key bytes. They
 * then Base64-encode the ciphertext, and decryption reverses each step. encryptBytes adds the
 * plaintext byte count as one extra word, and toBytes reads it back to trim padding and to reject
 * impossible lengths.
 */
package com.cn21.flow800.crypto;

import java.io.UnsupportedEncodingException;

public class BlockTeaCipher {

    public BlockTeaCipher() {
    }

    /**
     * Returns null if any argument is null; the key is Base64 text, and only its decoded bytes
     * serve as the cipher key.
     */
    public static String encryptText(String plainText, String charset, String key) throws UnsupportedEncodingException {
        if(plainText == null || charset == null || key == null) return null;
        byte[] plainTextBytes = plainText.getBytes(charset);
        byte[] keyBytes = null;

        keyBytes = Base64Codec.decode(key);
        String encodedStr = Base64Codec.encode(encryptBytes(plainTextBytes, keyBytes));
        return encodedStr;
    }
    public static String decryptText(String plainText, String charset, String key) throws UnsupportedEncodingException {
        if(plainText == null || charset == null || key == null) return null;
        String encodedStr = null;

        // plainText here holds the Base64 ciphertext.
        byte[] plainTextBytes = Base64Codec.decode(plainText);
        byte[] keyBytes = Base64Codec.decode(key);
        byte[] cryptedOrig = decryptBytes(plainTextBytes, keyBytes);
        // decryptBytes answers null for text that is not valid under this key (another key, a
        // re-signed build): null here too, as for the other missing inputs above.
        if (cryptedOrig == null) return null;
        encodedStr = new String(cryptedOrig,charset);
        return encodedStr;
    }

    /**
     * Empty or null input returns null rather than an empty array.
     */
    public static byte[] encryptBytes(byte[] plainTextBytes, byte[] keyBytes) {
        if(plainTextBytes == null || plainTextBytes.length == 0|| keyBytes == null) return null;

        // Because of the length word, even a 1-byte plaintext becomes two words, so encodeWords
        // always runs; the output is a multiple of 4 bytes.
        int[] oLongArray = encodeWords(toWords(plainTextBytes, true), toWords(keyBytes, false));
        return toBytes(oLongArray, false);
    }

    public static byte[] decryptBytes(byte[] plainTextBytes, byte[] keyBytes) {
        if(plainTextBytes == null || plainTextBytes.length == 0|| keyBytes == null) return null;

        // Ciphertext under 8 bytes gives one word at most, which decodeWords returns unchanged.
        int[] tempLong = decodeWords(toWords(plainTextBytes, false), toWords(keyBytes, false));

        return toBytes(tempLong, true);
    }

    // XXTEA 加密
    private static int[] encodeWords(int[] data, int[] key) {
        // Fewer than two words are returned untouched; data is changed in place and the same array
        // comes back.
        int last = data.length - 1;
        if (last >= 1) {
            // 密钥不足4个时扩充到4个
            if (key.length < 4) {
                // Missing key words are zero, and only indices 0 to 3 are read (p & 3 ^ e), so key
                // bytes past the sixteenth have no effect.
                int[] tempKey = new int[4];
                System.arraycopy(key, 0, tempKey, 0, key.length);
                key = tempKey;
            }

            int z = data[last];
            int y = data[0];
            // More words mean fewer rounds: 2 words give 52/2+6 = 32, 13 words give 52/13+6 = 10.
            int rounds = 52 / (last + 1) + 6;
            int sum = 0;

            while (rounds-- > 0) {
                sum -= 1640531527;
                int e = sum >>> 2 & 3;
                int p;
                for (p = 0; p < last; p++) {
                    y = data[p + 1];
                    // Each word mixes in its freshly updated left neighbour z and its right
                    // neighbour y, so a change spreads through the block.
                    z = ((z ^ key[p & 3 ^ e]) + (y ^ sum) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) + data[p];
                    data[p] = z;
                }
                y = data[0];
                // The last word wraps round, using data[0] as its right neighbour; p equals last
                // here.
                z = ((key[p & 3 ^ e] ^ z) + (y ^ sum) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) + data[last];
                data[last] = z;
            }
        }

        return data;
    }

    // XXTEA 解密
    private static int[] decodeWords(int[] data, int[] key) {
        int last = data.length - 1;
        if (last >= 1) {
            // 密钥不足4个时扩充到4个
            if (key.length < 4) {
                int[] tempKey = new int[4];
                // 复制
                System.arraycopy(key, 0, tempKey, 0, key.length);

                key = tempKey;
            }

            int lastWord = data[last];
            int y = data[0];

            // sum starts at rounds times the delta, where encryption ended, and steps back one
            // delta per pass until it wraps to 0.
            for (int sum = (52 / (last + 1) + 6) * -1640531527; sum != 0; sum -= -1640531527) {
                int e = sum >>> 2 & 3;
                int p;
                // Words are restored from last down to 1, the reverse of the encode order.
                for (p = last; p > 0; p--) {
                    int z = data[p - 1];
                    y = data[p] - ((y ^ sum) + (z ^ key[p & 3 ^ e]) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4));
                    data[p] = y;
                }
                int z = data[last];
                y = data[0] -= (key[p & 3 ^ e] ^ z) + (y ^ sum) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
            }
        }
        return data;
    }

    private static int[] toWords(byte[] bytes, boolean includeLength) {
        // Rounds the byte count up to whole words, e.g. 5 bytes need 2; includeLength adds a third
        // word holding 5.
        int[] words = new int[(bytes.length & 3) == 0 ? bytes.length >>> 2 : (bytes.length >>> 2) + 1];
        if(includeLength) {
            words = new int[words.length + 1];
            words[words.length - 1] = bytes.length;
        }

        for(int i = 0; i < bytes.length; ++i) {
            // Byte i goes to bit offset 8*(i&3) of word i>>>2; & 0xff keeps negative bytes from
            // filling the upper bits.
            words[i >>> 2] |= (bytes[i]&0xff) << ((i & 3) << 3);
        }

        return words;
    }

    private static byte[] toBytes(int[] words, boolean includeLength) {
        int maxLength = words.length << 2;
        int length;
        if(includeLength) {
            // 得到加密前明文字节数
            length = words[words.length - 1];
            // 如果解密后明文长度 大于 密文长度 或者 小于0 则为非法数据
            if(length > maxLength || length <= 0) {
                return null;
            }
        } else {
            // Without a length word every word yields 4 bytes, padding included.
            length = maxLength;
        }

        byte[] bytes = new byte[length];
        for(int i = 0; i < length; ++i) {
            bytes[i] = (byte)(words[i >>> 2] >>> ((i & 3) << 3) & 255);
        }

        return bytes;
    }

}
