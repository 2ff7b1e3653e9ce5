/*
 * Reads the app's channel id from the UED_APM_APP_CHANNEL manifest meta-data entry.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * <p>
 * <p>
 * *        本类描述:关于渠道处理的方法的集合
 * 1.渠道获取相关方法的封装
 */
public class ChannelUtils {
    /**
     * 获取到当前的渠道id
     *
     * @param context 上下文
     * @return 出现异常时返回为""
     */
    public static String getChannel(Context context) {
        String id = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // With no meta-data at all, metaData is null and the resulting exception is caught, so
            // the empty string is returned; a missing key alone makes getString return null.
            id = info.metaData.getString("UED_APM_APP_CHANNEL");
        } catch (Exception e) {
            Logger.logException(e);
        }
        return id;
    }
}
