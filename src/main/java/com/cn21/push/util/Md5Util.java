/*
 * Returns the MD5 of a string as 32 lowercase hex characters, or "" if MD5 is unavailable.
 * getBytes uses the platform default charset, and a null source throws outside the caught
 * exception.
 */
package com.cn21.push.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */

public class Md5Util {

    public static String md5(String source) {

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source.getBytes());
            byte[] buffer = digest.digest();
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < buffer.length; i++) {

                // "%02x" on a Byte prints its unsigned value in two digits, so byte -1 becomes
                // "ff" and byte 5 becomes "05".
                strBuilder.append(String.format("%02x", buffer[i]));
            }
            return strBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            PushLog.logException("MD5Util", "md5", e);
        }
        return "";
    }

}
