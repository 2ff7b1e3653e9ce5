/*
 * Sets or removes the unread-count badge on the app's launcher icon through ShortcutBadger; both
 * calls catch and log every exception, so a badge failure never reaches the caller.
 */
package com.cn21.flow800.support;

import android.content.Context;

import com.cn21.flow800.util.Logger;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 添加/清除Badge的工具类
 */
public class BadgeHelper {

    public static void setBadgeCount(Context context, int unreadCount) {
        try {
            ShortcutBadger.applyCount(context, unreadCount);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static void clearBadge(Context context) {
        try {
            ShortcutBadger.removeCount(context);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
