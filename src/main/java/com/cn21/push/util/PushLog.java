/*
 * Wraps android.util.Log so each level logs only when DebugConfig.debugEnabled is set, and also
 * appends the line to a file on external storage when fileLogEnabled is set as well. Every level
 * method returns Log's result, or 0 when logging is off. The logException overloads send
 * "methodName: exception" through debug, so they follow the same switches.
 */
package com.cn21.push.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Timestamp;

/**
 * 日志
 * 
 */
public final class PushLog {
	private static String logFileName = "Cn21Push_v3.4.0_log.txt";

	public static int verbose(String tag, String msg) {
		if (!DebugConfig.debugEnabled) {
			return 0;
		}
		if (DebugConfig.fileLogEnabled) {
			writeToFile(tag, msg);
		}
		return Log.v(tag, msg);
	}

	public static int debug(String tag, String msg) {
		if (!DebugConfig.debugEnabled) {
			return 0;
		}
		if (DebugConfig.fileLogEnabled) {
			writeToFile(tag, msg);
		}
		return Log.d(tag, msg);
	}

	public static int info(String tag, String msg) {
		if (!DebugConfig.debugEnabled) {
			return 0;
		}
		if (DebugConfig.fileLogEnabled) {
			writeToFile(tag, msg);
		}
		return Log.i(tag, msg);
	}

	public static int error(String tag, String msg) {
		if (!DebugConfig.debugEnabled) {
			return 0;
		}
		if (DebugConfig.fileLogEnabled) {
			writeToFile(tag, msg);
		}
		return Log.e(tag, msg);
	}

	public static String getStackTraceString(Throwable tr) {
		return Log.getStackTraceString(tr);
	}

	public static void writeToFile(String tag, String msg) {
		try {
			// Writes only while external storage is mounted; otherwise the message is dropped
			// without notice.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File logFile = new File(Environment.getExternalStorageDirectory(), logFileName);
				if (!logFile.exists()) {
					logFile.createNewFile();
				}
				// The file is opened in append mode and closed on every call. A line reads
				// timestamp----tag----Process(pid)----Thread(name , id)----message, so lines from
				// several processes in the shared file stay apart.
				BufferedWriter logOut = new BufferedWriter(new FileWriter(logFile, true));
				logOut.append(new Timestamp(System.currentTimeMillis())
						.toString())
						.append("----")
						.append(tag) // log tag
						.append("----")
						.append("Process(" + android.os.Process.myPid() + ")")
						.append("----")
						.append("Thread(" + Thread.currentThread().getName() + " , " + Thread.currentThread().getId() + ")")
						.append("----")
						.append(msg).append("\n"); // message
				logOut.close();
			}
		} catch (Exception e) {
			// Errors go straight to Log.d, bypassing the debug switch, so a failing file write
			// cannot call writeToFile again.
			Log.d("message###ss",e.toString());
		}
	}

	/**
	 * 打印Exception
	 * @param tag
	 * @param methodName
	 * @param e
	 */
	public static void logException(String tag, String methodName, Exception e) {
		// A null exception logs nothing.
		if (e != null) {
			PushLog.debug(tag, methodName + ": " + e.toString());
		}
	}

	/**
	 * 打印Error
	 * @param tag
	 * @param methodName
	 * @param e
	 */
	public static void logException(String tag, String methodName, Error e) {
		if (e != null) {
			PushLog.debug(tag, methodName + ": " + e.toString());
		}
	}
	
	/**
	 * 打印Throwable
	 * @param tag
	 * @param methodName
	 * @param e
	 */
	public static void logException(String tag, String methodName, Throwable e) {
		if (e != null) {
			PushLog.debug(tag, methodName + ": " + e.toString());
		}
	}

}
