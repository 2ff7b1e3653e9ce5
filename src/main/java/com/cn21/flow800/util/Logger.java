/*
 * Static logging API used across the util classes, where logException receives every exception
 * their catch blocks handle. Because nothing is recorded, those caught failures leave no trace,
 * and each call site produces output only once a body here is filled in.
 */
package com.cn21.flow800.util;

// All logging methods are no-ops.
public class Logger {

    public static void logMessage(String message) {
    }

    public static void logException(Throwable t) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
    }
    
    public static void logObject(Object obj, String tag) {
    }
    
    public static void logObjectWarning(Object obj, String tag) {
    }
    
    public static void log(String message) {
    }

    public static void debug(Object tag, String message) {
    }

    public static void info(Object tag, String message) {
    }

    public static void trace(Object tag, String message) {
    }

    public static void verbose(Object tag, String message) {
    }

}
