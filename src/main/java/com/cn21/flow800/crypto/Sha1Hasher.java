/*
 * Computes SHA-1 digests of byte arrays, builds HMAC-SHA1 from them, and formats bytes as
 * uppercase hex. digest pads the message and splits it into 64-byte blocks. Each block is read as
 * sixteen big-endian words into wordBuffer, and compressBlock folds it into hashState, whose five
 * words become the 20-byte result. hashState and wordBuffer are instance fields reused by every
 * call, so one instance can digest several messages in turn, as hmacSha1 does, but should not be
 * used by two threads at once.
 */
package com.cn21.flow800.crypto;

import android.text.TextUtils;

import com.cn21.flow800.util.Logger;

/**
 * SHA1算法代码。
 * <p>
 * 算法共处理输入的以512位为一分组进行处理，产生一个160位的信息摘要
 */
public class Sha1Hasher {

    // SHA-1 标准中定义的常量。
    private final int[] initialState = new int[]{
        0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0 };

    // 存储处理过程中产生的数据 A、B、C、D和E 5个变量
    private int[] hashState = new int[5];

    // 保存80个字数据
    private int[] wordBuffer = new int[80];

    /**
     * Copies initialState into hashState first, so nothing from an earlier digest on this instance
     * carries over.
     */
    private int processBlocks(byte[] data) {
        // 初始化 5 个变量
        System.arraycopy(initialState, 0, hashState, 0, initialState.length);

        byte[] newData = padMessage(data);

        //计算64字节分组的总数
        int messageLength = newData.length / 64;
        
        // 处理以64个字节为一个单位的字符数据
        for (int i = 0; i < messageLength; i++) {
            // 把64个字节＝512 bits数组保存到wordBuffer中，每一个word
            // 中保存4个字节的数据总共16
            for (int j = 0; j < 16; j++) {
                wordBuffer[j] = readWord(newData, i * 64 + j * 4);
            }
            compressBlock();
        }

        // 做完处理以后返回的摘要数是20
        return 20;
    }

    /**
     * Returns a new array of whole 64-byte blocks: the message, one 0x80 byte, zeros, then the bit
     * length in the last 8 bytes. The long cast before multiplying keeps messages of 256 MB or
     * more from overflowing int. For example, 3 bytes give rest 3 and 64 bytes: 0x80 at index 3,
     * 52 zeros, then length 24 in bytes 56 to 63. 60 bytes leave no room for the 9 extra bytes, so
     * they get 128 bytes with 59 zeros.
     */
    private byte[] padMessage(byte[] data) {

        // 原始信息的长度（字节）
        int msgLength
                = data.length;

        // 原始信息的长度（bits）
        long messageLength = (long) msgLength * 8;

        // 规格化处理，把原始的信息变为64的倍数;
        int extendLength;

        int rest = msgLength % 64;
        // rest 小于56时，则将长度边为rest + (64 - (rest+8));
        if (rest < 56) {
            extendLength = (msgLength - rest) + 64;
        } else if (rest == 56) {
            // rest 56 also spills into a second block: 56+1+8 = 65 bytes exceed 64, giving
            // msgLength + 72.
            extendLength = msgLength + 8 + 64;
        } else {
            // 大于56小于64时，长度变为下一个(超过大于56小于64的长度 - (rest+8))
            extendLength = (msgLength + 64 - rest) + 64;
        }

        // 依据新的长度初始化字符串
        byte[] newData = new byte[extendLength];

        // 拷贝原始字符数据
        System.arraycopy(data, 0, newData, 0, msgLength);

        // 按照SHA-1 的规格在信息后补上 0x80
        int pos = msgLength;
        newData[pos++] = (byte) 0x80;

        // 64的规格化处理
        // rest小于56时，记得rest + 8 < 64，需要填充64 - (rest+8)+8是为了存放数据长度的信息
        // 这样这一块数据的位数就等于64，加上原始数据就是n*64比特
        // rest =56时，填充8+56是为了存放数据长度，恰好使得这一块数据的（字节）长度等于64
        if (rest < 56) {
            for (int i = 0; i < 64 - rest - 1 - 8; ++i) {
                newData[pos++] = (byte) 0x00;
            }
        } else {
            for (int i = 0; i < 64 + (64 - rest - 1) - 8; i++) {
                newData[pos++] = (byte) 0x00;
            }
        }

        // 把长度（bits）以大端序存放在最后的8个字节里面
        byte a1 = (byte) (messageLength & 0xFF);
        byte a2 = (byte) (messageLength >> 8 & 0xFF);
        // Big-endian 64-bit length: most significant byte first, with a2 and a1 as the two lowest
        // bytes last.
        newData[pos++] = (byte) (messageLength >> 56);
        newData[pos++] = (byte) (messageLength >> 48 & 0xFF);
        newData[pos++] = (byte) (messageLength >> 40 & 0xFF);
        newData[pos++] = (byte) (messageLength >> 32 & 0xFF);
        newData[pos++] = (byte) (messageLength >> 24 & 0xFF);
        newData[pos++] = (byte) (messageLength >> 16 & 0xFF);
        newData[pos++] = a2;
        newData[pos++] = a1;
        return newData;
    }

    private int choose(int x, int y, int z) {
        // Bit by bit, takes y where x is 1 and z where x is 0.
        return (x & y) | (~x & z);
    }

    private int parity(int x, int y, int z) {
        return x ^ y ^ z;
    }

    private int majority(int x, int y, int z) {
        // A result bit is set when at least two of x, y and z have it.
        return (x & y) | (x & z) | (y & z);
    }

    private int rotateLeft(int x, int y) {
        // Uses >>> so the top bits come back in at the bottom without sign copying; callers shift
        // by 1, 5 or 30.
        return (x << y) | (x >>> (32 - y));
    }

    // 实现SHA-1 的主循环
    private void compressBlock() {
        // 初始化剩下的64 words
        for (int i = 16; i <= 79; i++) {
            // Expands the sixteen block words to eighty, each the XOR of four earlier words
            // rotated left by 1; words 0 to 15 must already be filled by processBlocks.
            wordBuffer[i] = rotateLeft(wordBuffer[i - 3] ^ wordBuffer[i
                            - 8] ^ wordBuffer[i - 14] ^ wordBuffer[i - 16], 1);
        }

        // 漱取先前循环的结果存入A、B、C、D和E 5个变量
        int[] copyHashState = new int[5];
        // Rounds run on a copy so hashState keeps the chaining value added back at the end.
        for (int i = 0; i < copyHashState.length; i++) {
            copyHashState[i] = hashState[i];
        }

        // 把16 字数据以4个字节为单位处理成80个字数据 然后做主循环计算
        for (int i = 0; i <= 19; i++) {
            // Four stages of twenty rounds differ only in the mixing function and constant.
            int temp = rotateLeft(copyHashState[0], 5)
                    + choose(copyHashState[1], copyHashState[2],
                    copyHashState[3]) + copyHashState[4]
                    + wordBuffer[i] + 0x5A827999;
            copyHashState[4] = copyHashState[3];
            copyHashState[3] = copyHashState[2];
            copyHashState[2] = rotateLeft(copyHashState[1], 30);
            copyHashState[1] = copyHashState[0];
            copyHashState[0] = temp;
        }
        for (int i = 20; i <= 39; i++) {
            int temp = rotateLeft(copyHashState[0], 5)
                    + parity(copyHashState[1], copyHashState[2],
                    copyHashState[3]) + copyHashState[4]
                    + wordBuffer[i] + 0x6ED9EBA1;
            copyHashState[4] = copyHashState[3];
            copyHashState[3] = copyHashState[2];
            copyHashState[2] = rotateLeft(copyHashState[1], 30);
            copyHashState[1] = copyHashState[0];
            copyHashState[0] = temp;
        }
        for (int i = 40; i <= 59; i++) {
            // Subtracting 0x70E44324 gives the same 32-bit result as adding 0x8F1BBCDC; the last
            // stage likewise subtracts 0x359D3E2A to add 0xCA62C1D6.
            int temp = rotateLeft(copyHashState[0], 5)
                    + majority(copyHashState[1], copyHashState[2],
                    copyHashState[3]) + copyHashState[4]
                    + wordBuffer[i] - 0x70E44324;
            copyHashState[4] = copyHashState[3];
            copyHashState[3] = copyHashState[2];
            copyHashState[2] = rotateLeft(copyHashState[1], 30);
            copyHashState[1] = copyHashState[0];
            copyHashState[0] = temp;
        }
        for (int i = 60; i <= 79; i++) {
            int temp = rotateLeft(copyHashState[0], 5)
                    + parity(copyHashState[1], copyHashState[2],
                    copyHashState[3]) + copyHashState[4]
                    + wordBuffer[i] - 0x359D3E2A;
            copyHashState[4] = copyHashState[3];
            copyHashState[3] = copyHashState[2];
            copyHashState[2] = rotateLeft(copyHashState[1], 30);
            copyHashState[1] = copyHashState[0];
            copyHashState[0] = temp;
        }

        // 把得到的结果存回5个变量中
        for (int i = 0; i < copyHashState.length; i++) {
            // int addition wraps modulo 2^32, the addition the digest needs.
            hashState[i] = hashState[i] + copyHashState[i];
        }

        // 清空变量信息
        for (int i = 0; i < wordBuffer.length; i++) {
            wordBuffer[i] = 0;
        }
    }

    // 数据类型转化
    private int readWord(byte[] buf, int pos) {
        int b0 = buf[pos] & 0xFF;
        int b1 = buf[pos + 1] & 0xFF;
        int b2 = buf[pos + 2] & 0xFF;
        int b3 = buf[pos + 3] & 0xFF;
        // The first byte becomes the high 8 bits; & 0xFF stops negative bytes spreading sign bits.
        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
    }

    // 数据类型转化
    private void writeWord(int i, byte[] buf, int pos) {
        // Writes the high byte first, the inverse of readWord.
        buf[pos] = (byte) (i >>> 24);
        buf[pos + 1] = (byte) (i >>> 16);
        buf[pos + 2] = (byte) (i >>> 8);
        buf[pos + 3] = (byte) i;
    }

    // 计算SHA-1摘要
    public byte[] digest(byte[] msg) {
        // Each call starts from a reset state; the result stays in hashState until the next call.
        processBlocks(msg);

        byte[] sha1hash = new byte[20];
        for (int i = 0; i < hashState.length; ++i) {
            writeWord(hashState[i], sha1hash, i * 4);
        }
        return sha1hash;
    }

    // HMAC_SHA1加密方法
    public static byte[] hmacSha1(String data, String key) {
        // Null or empty key logs and returns null; a null data throws NullPointerException at
        // data.getBytes(). Both strings use the platform default charset.
        byte[] result;

        if (TextUtils.isEmpty(key)){
            Logger.logVerbose("HMAC_SHA1","when getHmacSHA1,the key is null");
            return null;
        }

        byte[] iStr = new byte[64];
        byte[] oStr = new byte[64];
        byte[] kStr = new byte[64];
        int strlen = key.length();

        Sha1Hasher sh = new Sha1Hasher();

        // Keys over 64 characters are replaced by their 20-byte SHA-1; shorter keys are copied,
        // and the rest of the 64-byte block stays zero.
        if (key.length() > 64) {
            byte[] a = sh.digest(key.getBytes());
            strlen = a.length;
            for (int i = 0; i < strlen; ++i) {
                kStr[i] = a[i];
            }
        } else {
            byte[] k = key.getBytes();
            for (int i = 0; i < k.length; ++i) {
                kStr[i] = k[i];
            }
        }
        for (int i = strlen; i < 64; ++i) {
            kStr[i] = 0x0;
        }

        // Inner and outer pads: each key byte XORed with 0x36 and with 0x5c.
        for (int i = 0; i < 64; ++i) {
            iStr[i] = (byte) (kStr[i] ^ 0x36);
            oStr[i] = (byte) (kStr[i] ^ 0x5c);
        }

        // Result is SHA1(oStr || SHA1(iStr || data)), 20 bytes, from one reused instance.
        byte[] temp = concat(iStr, data.getBytes());
        temp = sh.digest(temp);

        result = concat(oStr, temp);
        result = sh.digest(result);

        return result;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        int i;
        byte[] result = new byte[a.length + b.length];
        for (i = 0; i < a.length; ++i) {
            result[i] = a[i];
        }
        for (i = 0; i < b.length; ++i) {
            result[a.length + i] = b[i];
        }
        return result;
    }

    // 转成16进制
    public static String toHex(byte[] bytes) {
        String result = null;
        String s = "";
        // Null or empty input returns null, not "". Each byte gives two digits: 0x0A becomes "0A"
        // because a single digit gets a leading 0.
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; ++i) {
                String temp = Integer.toHexString(bytes[i] & 0xFF).toUpperCase();
                if (temp.length() < 2) {
                    s = s + 0;
                }
                s = s + temp;
            }
            result = s;
        }
        return result;
    }
}
