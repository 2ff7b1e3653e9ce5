package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Sina Weibo share SDK: helpers.
 */
public class Utility {

    /** A new unique id for a shared object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
