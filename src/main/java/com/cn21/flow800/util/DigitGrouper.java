/*
 * Splits a string into space-separated groups for display. groupByThree and groupBy let the final
 * chunk hold one extra character rather than leave a single character at the end. Null or empty
 * input is returned as is.
 */
package com.cn21.flow800.util;

import android.text.TextUtils;

public class DigitGrouper {
    
    public static String groupByThree(String content) {
        if (!TextUtils.isEmpty(content)) {
            int total = content.length();
            int index = 0;
            StringBuilder builder = new StringBuilder();
            while (index < total) {
                if (index != 0) {
                    builder.append(' ');
                }
                // The tail is taken whole once at most four characters remain: "1234567" gives
                // "123 4567" and "12345678" gives "123 456 78".
                if (index + 3 >= total - 1) {
                    builder.append(content.substring(index));
                } else {
                    builder.append(content.substring(index, index + 3));
                }
                index += 3;
            }
            return builder.toString();
        }
        return content;
    }

    public static String groupByFour(String content) {
        return groupBy(content, 4);
    }

    public static String groupBy(String content, int group) {
        // A group size of zero or less returns the input unchanged, since otherwise index would
        // never advance and the loop would not end.
        if (!TextUtils.isEmpty(content) && group > 0) {
            int total = content.length();
            int index = 0;
            StringBuilder builder = new StringBuilder();
            while (index < total) {
                if (index != 0) {
                    builder.append(' ');
                }
                if (index + group >= total - 1) {
                    builder.append(content.substring(index));
                } else {
                    builder.append(content.substring(index, index + group));
                }
                index += group;
            }
            return builder.toString();
        }
        return content;
    }
    
    public static String groupByThreeAndFour(String content) {
        if (!TextUtils.isEmpty(content)) {
            int total = content.length();
            int index = 0;
            StringBuilder builder = new StringBuilder();
            while (index < total) {
                if (index != 0) {
                    builder.append(' ');
                }
                // The first group has three characters and later ones have four, so "12345678901"
                // gives "123 4567 8901".
                int offset = (index == 0)? 3 : 4;
                if (index + 3 >= total - 1) {
                    builder.append(content.substring(index));
                } else {
                    builder.append(content.substring(index, index + offset));
                }
                index += offset;
            }
            return builder.toString();
        }
        return content;
    }
}
