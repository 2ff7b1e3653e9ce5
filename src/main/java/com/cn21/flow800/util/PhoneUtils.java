/*
 * Normalizes, validates, masks and formats 11-digit mobile numbers, and reads contacts from the
 * system provider. isPhoneNumber first normalizes by removing spaces, hyphens, a +86 prefix and
 * one of several dialling prefixes, then requires a 1 followed by ten digits. maskPhone validates
 * the normalized form but masks the raw input, so its positions refer to the original string.
 * getContactFromIntent resolves one picked contact's name and number. getContacts loads every
 * phone row with a cleaned number that findContactName can match against.
 */
package com.cn21.flow800.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.stat.StatisticsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * <p>
 * <p>
 * *        本类描述:手机模块判断工具
 * 1.手机号判断等相关方法封装
 */
public class PhoneUtils {

    /**
     * 规范化号码后判断是否为手机号
     */
    public static boolean isPhoneNumber(String phoneNum) {
        String phone = normalizePhone(phoneNum);
        return matchesPhone(phone);
    }

    /**
     * 去掉空格、-、+86及12593等前缀
     */
    public static String normalizePhone(String phoneNum) {
        String tmp = "";
        try {
            if (!TextUtils.isEmpty(phoneNum)) {
                // Example: " +86 138-0013-8000" loses its spaces, then its hyphens, then +86,
                // ending as 13800138000.
                tmp = phoneNum.trim().replaceAll(" ", "");
                tmp = tmp.replaceAll("-", "");
                if (tmp.startsWith("+86")) {
                    tmp = tmp.replaceFirst("[+]{1}86", "");
                }
                // Only one dialling prefix is removed, and the startsWith check ensures that
                // replaceFirst matches at the start; +86 is removed first, so +8617951 followed by
                // a number loses both prefixes.
                if (tmp.startsWith("12593") || tmp.startsWith("17900")
                        || tmp.startsWith("17909") || tmp.startsWith("17911") || tmp.startsWith("17951")) {
                    tmp = tmp.replaceFirst("12593|17900|17909|17911|17951", "");
                }
            }
        } catch (Exception ne) {
            Logger.logException(ne);
        }
        return tmp;
    }

    /**
     * 以1开头的11位数字才算合法
     */
    public static boolean matchesPhone(String phoneNum) {
        boolean isMatches = false;
        if (!TextUtils.isEmpty(phoneNum)) {
            try {
                // A 1 followed by ten more digits, 11 digits in all; letters or leftover
                // separators fail the match.
                Pattern p = Pattern.compile("^1[0-9][0-9]{9}$");
                isMatches = p.matcher(phoneNum).matches();
            } catch (PatternSyntaxException | NullPointerException ne) {
                Logger.logException(ne);
            }
        }

        return isMatches;
    }

    /**
     * 号码中指定位置的数字用*替换
     *
     * @param begin  从第几个字符开始 >=1
     * @param end    到第几个字符结束 > begin
     */
    public static String maskPhone(String number, int begin, int end) {
        String tmp = "";
        if (!TextUtils.isEmpty(number) && isPhoneNumber(number)) {
            try {
                // begin and end are 1-based inclusive positions. Example: 13800138000 with begin 4
                // and end 7 gives 138****8000. An invalid number returns an empty string, and
                // separators in the raw input keep their positions, with only digits masked.
                tmp =
                        number.substring(0, begin - 1)
                                + number.substring(begin - 1, end).replaceAll("[0-9]", "*")
                                + number.substring(end);
            } catch (PatternSyntaxException | IndexOutOfBoundsException | NullPointerException e) {
                Logger.logException(e);
            }
        }
        return tmp;
    }

    /**
     * 格式化手机号为3-4-4分段，段间加空格
     */
    public static String formatPhone(String s) {
        String str = "";
        try {
            if (s == null || s.length() == 0)
                return "";

            // Example: 13800138000 becomes 138 0013 8000, because whenever the builder reaches
            // four or nine characters and the last one is not a space, a space is inserted before
            // it. Spaces at input indexes 3 and 8 are kept, so an already formatted 138 0013 8000
            // comes back unchanged.
            s = s.trim();
            /**
             * 除第3位和第8位外的空格都删除。
             */
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9)
                            && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            str = sb.toString();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return str;
    }

    public static Map<String, String> getContactFromIntent(Context context, Intent data) {
        String phoneNum = "";
        String username = "";
        Map<String, String> map = new HashMap<String, String>();
        ContentResolver mContentResolver = context.getContentResolver();
        Uri contactData = data.getData();
        CursorLoader cursorLoader = new CursorLoader(context, contactData, null, null, null, null);
        // loadInBackground runs the query on the calling thread, and data must be non-null because
        // getData is called on it.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null && cursor.moveToFirst()) {
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = mContentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
            // When the contact has several phone rows, the last one read wins; with no rows,
            // phoneNum stays empty.
            while (phone != null && phone.moveToNext()) {
                phoneNum = phone.getString(phone.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (phone != null) {
                phone.close();
            }
            username = username == null ? "" : username;
            phoneNum = phoneNum == null ? "" : phoneNum;

        }
        if (cursor != null) {
            cursor.close();
        }
        // Both keys are always present, holding empty strings when the contact cannot be read.
        map.put("username", username);
        map.put("phoneNum", phoneNum);
        return map;
    }

    static public String findContactName(String phoneNum, List<Contact> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // Exact string match, so the number must be in the cleaned form that getContacts
                // produces; the first matching contact wins.
                if (list.get(i).getNumber().equals(phoneNum))
                    return list.get(i).getName();
            }
            return "";
        }
        return "";

    }

    static public List<Contact> getContacts(Context context) {
        // Every call records the addresslist event before querying.
        StatisticsHelper.trackEvent(context, "addresslist");
        List<Contact> list = new ArrayList<Contact>();
        ContentResolver resolver = context.getContentResolver();
        String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
        };
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        // A null cursor or a result with no rows gives an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String num = cursor.getString(0);
                String name = cursor.getString(1);
                // Strips a leading +86, then a leading 86, then hyphens and spaces. Example: +86
                // 138-0013-8000 becomes 13800138000. Unlike normalizePhone, dialling prefixes such
                // as 12593 stay in place.
                num = num.replaceAll("^(\\+86)", "");
                num = num.replaceAll("^(86)", "");
                num = num.replaceAll("-", "");
                num = num.replaceAll(" ", "");
                num = num.trim();
                Contact contact = new Contact();
                contact.setName(name);
                contact.setNumber(num);
                list.add(contact);
            }
            cursor.close();
        }
        return list;
    }


}
