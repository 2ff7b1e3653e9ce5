/*
 * Schedules and cancels a repeating broadcast to AlarmBroadReceiver under one fixed recharge
 * action. setRepeatingAlarm and cancelAlarm build equal PendingIntents from the same class, action
 * and request code. That match is how a cancel finds the alarm that a start registered.
 */
package com.cn21.flow800.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.cn21.flow800.receiver.AlarmBroadReceiver;

public class AlarmUtils {

    public static void startPollingRechargeService(Context context) {
        Logger.logMessage("AlarmUtils startPollingRechargeService");
        // 10800 seconds is three hours. The first broadcast comes one period after this call, and
        // later ones follow every three hours of time since boot. ELAPSED_REALTIME does not wake a
        // sleeping device.
        setRepeatingAlarm(context, 10800, AlarmBroadReceiver.class, "com.cn21.flow800.action.AlarmRecharge");
    }

    public static void stopPollingRechargeService(Context context) {
        Logger.logMessage("AlarmUtils stopPollingRechargeService");
        cancelAlarm(context, AlarmBroadReceiver.class, "com.cn21.flow800.action.AlarmRecharge");
    }

    /**
     * 设置循环定时器
     */
    public static void setRepeatingAlarm(Context context,
                                         int periodSecond, Class<?> cls, String action) {
        AlarmManager alarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // Request code 0 with this class and action fixes the PendingIntent's identity, so calling
        // again replaces the existing alarm rather than adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Schedule the alarm!
        alarmService.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + periodSecond * 1000, // 当前时间 + intervalMillis
                periodSecond * 1000, pi);
    }

    /**
     * Cancel Alarm
     */
    public static void cancelAlarm(Context context, Class<?> cls, String action) {
        AlarmManager alarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmService.cancel(pi);
    }
}
