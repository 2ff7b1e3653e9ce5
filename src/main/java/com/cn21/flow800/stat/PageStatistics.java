/*
 * Maps request paths to short statistic names and reports each request's outcome as a custom
 * event. reportByUrl reduces a URL to its path and looks it up in the static table. When the
 * network is available, it sends a success event for result code 200 and a fail event for any
 * other code. Every report ends in reportResultDetail, which builds the event id and hands it to
 * UedTracker.
 */
package com.cn21.flow800.stat;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口统计工具：
 * 按请求路径或名称找到对应的统计名称，网络可用时上报成功/失败事件
 */
public class PageStatistics {
    /**
     * The keys are URL paths only, so the host and query of a reported URL play no part in the
     * match; the static block fills the map once.
     */
    private static Map<String, String> pageNames = new HashMap<String, String>();

    static {
        // 关键字搜索
        pageNames.put(URI.create("http://api.example/app/api/v2/keywordSearch.do").getPath(), "search");
        // 消息列表
        pageNames.put(URI.create("http://api.example/app/api/v2/getMessageList.do").getPath(), "msg");
        pageNames.put(URI.create("http://api.example/app/api/v2/getActivitySelectOptionValue.do").getPath(), "actselect_more");
        // 活动列表
        pageNames.put(URI.create("http://api.example/app/api/v2/queryActivityList.do").getPath(), "inquireact");
        // 发现活动
        pageNames.put(URI.create("http://api.example/app/api/v2/getFoundActivity.do").getPath(), "find_set");
        // 我的订单
        pageNames.put(URI.create("http://api.example/app/api/v2/mall/pagingOrderSelect.do").getPath(), "myorder");
        // 活动预约
        pageNames.put(URI.create("http://api.example/app/api/v2/mall/getActivityAppointmentInfo.do").getPath(), "myappointment");
    }

    public static void reportByUrl(String url, int resultCode) {
        try {
            // URI.create throws on a malformed URL; the catch below logs that so the caller's
            // request flow is not interrupted.
            String pageName = pageNames.get(URI.create(url).getPath());
            if (NetworkUtils.isNetworkAvailable(null) && !TextUtils.isEmpty(pageName)) {
                // Example: resultCode 200 for the keyword search path gives the event
                // search_success; 404 gives search_fail.
                boolean result = (200 == resultCode);
                reportResult(FLApplication.getInstance(), pageName, result);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public static void reportByName(String name, int resultCode) {
        try {
            // The name is used directly as a key, so it matches only when it equals one of the
            // stored paths.
            String pageName = pageNames.get(name);

            if (NetworkUtils.isNetworkAvailable(null) && !TextUtils.isEmpty(pageName)) {
                boolean result = (200 == resultCode);
                reportResult(FLApplication.getInstance(), pageName, result);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    /**
     * Theme reports bypass the path table and the network check, and carry the tag as a suffix.
     */
    public static void reportThemeList(Context context, boolean result, String themeTag) {
        reportResultDetail(context, "Theme_List", result, themeTag);
    }

    public static void reportResult(Context context, String pageName, boolean result) {
        reportResultDetail(context, pageName, result, null);
    }

    public static void reportResultDetail(Context context, String pageName, boolean result, String extra) {
        // Example: pageName Theme_List, result false and extra sports gives
        // Theme_List_fail_sports; a null or empty extra adds no suffix.
        String eventId = pageName + "_" + (result ? "success" : "fail");
        if (!TextUtils.isEmpty(extra)) {
            eventId += "_" + extra;
        }
        Logger.logMessage("statistics:" + eventId);

        UedTracker.trackCustomEvent(context, eventId, null);
    }
}
