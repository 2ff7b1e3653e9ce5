/*
 * Stores and reads values in a private SharedPreferences file where both the entry name and the
 * value are encrypted with the caller's key and then URL-encoded. saveValue turns any value into
 * text with String.valueOf before encrypting it. getValue encrypts the name the same way to find
 * the entry, decrypts the stored text and converts it back according to the runtime class of the
 * default. Reading an entry therefore needs the same key that wrote it, because the stored entry
 * name is itself built from that key.
 */
package com.cn21.flow800.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cn21.flow800.crypto.TeaStringCipher;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 本类描述:键和值都加密后存入SharedPreferences，读取时解密并按默认值的类型转换
 */
public class EncodedPrefs {

    private static final String EncodedPrefs_name = "uadfueweiwfkjdsfndsjvdiew.txt";

    /**
     * commit writes synchronously, so the entry is on disk when the method returns; a null value
     * is stored as the text "null".
     */
    public static void saveValue(Context context, String key, String name, Object value) throws IOException {
        SharedPreferences.Editor editor = context.getSharedPreferences(EncodedPrefs_name, Context.MODE_PRIVATE).edit();
        String encryptedValue = encrypt(key, String.valueOf(value));
        editor.putString(encrypt(key, name), encryptedValue);
        editor.commit();
    }

    /**
     * 没有存储值时返回传入的默认值defaultValue
     */
    public static Object getValue(Context context, String key, String name, Object defaultValue) throws IOException {
        // The simple class name of the default chooses the conversion. For example, a default of 0
        // autoboxes to Integer, so stored "42" comes back as Integer 42. A null default, or a type
        // not listed below, returns the decrypted String unchanged.
        String type = defaultValue != null ? defaultValue.getClass().getSimpleName() : "Object";
        Object value = defaultValue;
        String stored = context.getSharedPreferences(EncodedPrefs_name, Context.MODE_PRIVATE).getString(encrypt(key, name), null);
        // An absent or empty entry leaves the default as the result.
        if (!TextUtils.isEmpty(stored)) {
            value = decrypt(key, stored);
            if ("Integer".equals(type)) {
                value = Integer.valueOf((String) value);
            } else if ("Boolean".equals(type)) {
                value = Boolean.valueOf((String) value);
            } else if ("String".equals(type)) {
                value = String.valueOf(value);
            } else if ("Float".equals(type)) {
                value = Float.valueOf((String) value);
            } else if ("Long".equals(type)) {
                value = Long.valueOf((String) value);
            } else if ("Double".equals(type)) {
                value = Double.valueOf((String) value);
            }
        }
        return value;
    }

    private static String decrypt(String key, String encoded) throws IOException {
        return TeaStringCipher.decrypt(URLDecoder.decode(encoded, "UTF-8"), key);
    }

    /**
     * URL encoding is applied after encryption here and removed before decryption in decrypt, so
     * the two helpers must stay mirror images of each other.
     */
    private static String encrypt(String key, String value) throws IOException {
        return URLEncoder.encode(TeaStringCipher.encrypt(String.valueOf(value), key), "UTF-8");
    }
}
