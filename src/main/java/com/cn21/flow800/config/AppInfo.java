/*
 * Mutable static values shared across the app, with defaults set at class load.
 */
package com.cn21.flow800.config;

public class AppInfo {
    public static String text="";
    public static String appTag="Flow800";
    public static int level = 1;
    public static long byteCount=0;
}
