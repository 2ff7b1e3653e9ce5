/*
 * Global switches that PushLog checks: the first enables logging, the second adds file output.
 */
package com.cn21.push.util;

/**
 * 调试配置信息
 */
public class DebugConfig {
    public static Boolean debugEnabled = false;
    public static Boolean fileLogEnabled = false;
}
