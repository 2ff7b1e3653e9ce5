/*
 * Gives typed access to the user's settings, each a named key read and written through PrefStore
 * with a default. Login state lives in four keys that saveLogin and clearLogin change together.
 * The profile is one Gson JSON string, and the province, operator and referrer getters parse it.
 * setTimeDifference also updates AppInfo.byteCount in memory. Setters turn null strings into the
 * empty text, so the plain string getters answer the empty text, not null, when nothing usable is
 * stored.
 */
package com.cn21.flow800.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.cn21.flow800.config.AppInfo;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.util.Logger;
import com.google.gson.Gson;

/**
 * The signed-in user, the city and operator chosen for browsing, and the small flags and times
 * the screens keep between runs. Written by CitySelectionRecorder (login, logout, city and
 * operator choice) and by the screens themselves.
 */
public class UserPrefs {

    /**
     * Each constant is a storage key, so renaming one leaves the value stored under the old name
     * unreadable.
     */
    private static final String LOGGED_IN = "USER_LOGGED_IN";
    private static final String PHONE_NUMBER = "USER_PHONE_NUMBER";
    private static final String USER_INFO = "USER_INFO";
    private static final String ACCESS_TOKEN = "USER_ACCESS_TOKEN";
    private static final String EA_USER_ID = "USER_EA_USER_ID";
    private static final String PUSH_OPENID = "PUSH_SUBSCRIBE_OPENID";
    private static final String TIME_DIFFERENCE = "SERVER_TIME_DIFFERENCE";
    private static final String LONGITUDE = "USER_LOCATION_LONGITUDE";
    private static final String LATITUDE = "USER_LOCATION_LATITUDE";

    /**
     * The GLOBAL_ keys hold the city and operator chosen for browsing. They are kept apart from
     * the city and operator inside the stored profile.
     */
    private static final String GLOBAL_CITY_CODE = "GLOBAL_CITY_CODE";
    private static final String GLOBAL_CITY_NAME = "GLOBAL_CITY_NAME";
    private static final String GLOBAL_PROVINCE_CODE = "GLOBAL_PROVINCE_CODE";
    private static final String GLOBAL_PROVINCE_NAME = "GLOBAL_PROVINCE_NAME";
    private static final String GLOBAL_OPERATOR = "GLOBAL_OPERATOR";
    private static final String CITY_HISTORY = "CACHE_CITY_HISTORY_LIST";

    /**
     * The keys below back single-screen flags and times. Each is read with its own default, true
     * or false, 0 or the empty text.
     */
    private static final String RECHARGE_HISTORY = "RECHARGE_HISTORY";
    private static final String AUTHORITY_HISTORY = "AUTHORITY_HISTORY";
    private static final String ELIGIBILITY_NOTIFY = "ELIGIBILITY_NOTIFY";
    private static final String ELIGIBILITY_FIRST = "ELIGIBILITY_FIRST";
    private static final String ELIGIBILITY_TIMESTAMP = "ELIGIBILITY_TIMESTAMP";
    private static final String OPEN_VPN_DIALOG_TIME = "SHOW_OPEN_VPN_DIALOG_TIME";
    private static final String EXCLUSIVE_DIALOG_AFTER_PAY = "SHOW_OPEN_EXCLUSIVE_DIALOG_AFTER_PAY";
    private static final String GLOBAL_BROADCAST_DIALOG = "SHOW_GLOBAL_BROADCAST_DIALOG";
    private static final String HOME_RECOMMEND = "SHOW_HOME_RECOMMEND";
    private static final String NOTIFY_CLICK_HOME_X = "NOTIFY_CLICK_HOME_X";
    private static final String LAST_NOTICE_DIALOG_TIME = "LAST_NOTICE_DIALOG_TIME";

    /** China Telecom, the operator shown until the user picks another. */
    public static final int DEFAULT_OPERATOR = 1;

    // ---- the signed-in user

    public static boolean isLoggedIn(Context context) {
        // Reads false until saveLogin runs, and false again after clearLogin.
        return PrefStore.getBoolean(context, LOGGED_IN, false);
    }

    /**
     * Stores a successful login: the number, the profile and the token the server gave with it.
     */
    public static void saveLogin(Context context, String phoneNumber, UserInfo userInfo) {
        PrefStore.put(context, PHONE_NUMBER, phoneNumber == null ? "" : phoneNumber);
        // An empty or absent token keeps whatever token was stored before instead of erasing it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccess_token())) {
            PrefStore.put(context, ACCESS_TOKEN, userInfo.getAccess_token());
        }
        // A null userInfo clears the stored profile to the empty text.
        setUserInfo(context, userInfo);
        // LOGGED_IN is written last, so a save interrupted partway leaves the user signed out
        // rather than signed in with half the data.
        PrefStore.put(context, LOGGED_IN, true);
    }

    /**
     * Forgets the signed-in user (logout, expired login).
     */
    public static void clearLogin(Context context) {
        // Only these four keys are reset. The EA user id, the push openid, the browsing city and
        // operator, and the screen flags keep their values.
        PrefStore.put(context, LOGGED_IN, false);
        PrefStore.put(context, PHONE_NUMBER, "");
        PrefStore.put(context, USER_INFO, "");
        PrefStore.put(context, ACCESS_TOKEN, "");
    }

    public static String getUserPhoneNumber(Context context) {
        return PrefStore.getString(context, PHONE_NUMBER);
    }

    public static String getAccessToken(Context context) {
        return PrefStore.getString(context, ACCESS_TOKEN);
    }

    public static UserInfo getUserInfo(Context context) {
        // The empty text means no profile is stored, so null is returned without calling Gson.
        String json = PrefStore.getString(context, USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Each call parses the whole JSON afresh, so every profile getter below decodes the
            // profile again.
            return new Gson().fromJson(json, UserInfo.class);
        } catch (Exception e) {
            // Malformed JSON is logged and read as no profile.
            Logger.logException(e);
            return null;
        }
    }

    public static void setUserInfo(Context context, UserInfo userInfo) {
        // The whole profile, access token included, is stored as one JSON string.
        PrefStore.put(context, USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    public static String getUserRefPhoneId(Context context) {
        UserInfo info = getUserInfo(context);
        // Answers the empty text only when no profile is stored; a stored profile that lacks the
        // field still gives null.
        return info == null ? "" : info.getRef_phone_id();
    }

    public static String getUserProvinceCode(Context context) {
        UserInfo info = getUserInfo(context);
        return info == null ? "" : info.getProvince_code();
    }

    public static String getUserProvinceName(Context context) {
        UserInfo info = getUserInfo(context);
        return info == null ? "" : info.getProvince_name();
    }

    public static int getUserOperator(Context context) {
        UserInfo info = getUserInfo(context);
        // Answers 0 when no profile is stored, unlike getGlobalOperator, which falls back to
        // DEFAULT_OPERATOR.
        return info == null ? 0 : info.getOperator();
    }

    public static String getEaUserId(Context context) {
        return PrefStore.getString(context, EA_USER_ID);
    }

    public static void setEaUserId(Context context, String userId) {
        PrefStore.put(context, EA_USER_ID, userId == null ? "" : userId);
    }

    public static String getPushSubscribeOpenid(Context context) {
        return PrefStore.getString(context, PUSH_OPENID);
    }

    public static void setPushSubscribeOpenid(Context context, String openId) {
        PrefStore.put(context, PUSH_OPENID, openId == null ? "" : openId);
    }

    // ---- server clock and location

    /**
     * Server time minus local time, in milliseconds; requests add it to their timestamp
     * (AppInfo.byteCount).
     */
    public static long getTimeDifference(Context context) {
        // Reads 0 until a difference has been stored.
        return PrefStore.getLong(context, TIME_DIFFERENCE, 0L);
    }

    public static void setTimeDifference(Context context, long difference) {
        // Example: a server time of 10:00:05 against a local 10:00:00 gives a difference of 5000,
        // which is stored as a Long.
        PrefStore.put(context, TIME_DIFFERENCE, difference);
        // The stored value and AppInfo.byteCount are set together here. getTimeDifference reads
        // only the stored value and does not touch byteCount.
        AppInfo.byteCount = difference;
    }

    public static double getUserLocationLongitude(Context context) {
        // Reads 0 when no longitude has been stored.
        return PrefStore.getDouble(context, LONGITUDE, 0d);
    }

    public static void setUserLocationLongitude(Context context, double longitude) {
        PrefStore.put(context, LONGITUDE, longitude);
    }

    public static double getUserLocationLatitude(Context context) {
        // Reads 0 when no latitude has been stored.
        return PrefStore.getDouble(context, LATITUDE, 0d);
    }

    public static void setUserLocationLatitude(Context context, double latitude) {
        PrefStore.put(context, LATITUDE, latitude);
    }

    // ---- the city and operator chosen for browsing

    public static String getGlobalCityCode(Context context) {
        // Reads the empty text until setGlobalCity has run.
        return PrefStore.getString(context, GLOBAL_CITY_CODE);
    }

    public static String getGlobalCityName(Context context) {
        return PrefStore.getString(context, GLOBAL_CITY_NAME);
    }

    public static String getGlobalProvinceCode(Context context) {
        return PrefStore.getString(context, GLOBAL_PROVINCE_CODE);
    }

    public static String getGlobalProvinceName(Context context) {
        return PrefStore.getString(context, GLOBAL_PROVINCE_NAME);
    }

    public static void setGlobalCity(Context context, String cityCode, String cityName, String provinceCode, String provinceName) {
        // All four values are written in one call, so city and province stay matched. Each null
        // part becomes the empty text.
        PrefStore.put(context, GLOBAL_CITY_CODE, cityCode == null ? "" : cityCode);
        PrefStore.put(context, GLOBAL_CITY_NAME, cityName == null ? "" : cityName);
        PrefStore.put(context, GLOBAL_PROVINCE_CODE, provinceCode == null ? "" : provinceCode);
        PrefStore.put(context, GLOBAL_PROVINCE_NAME, provinceName == null ? "" : provinceName);
    }

    public static int getGlobalOperator(Context context) {
        // Falls back to DEFAULT_OPERATOR, which is 1, until an operator has been set.
        return PrefStore.getInt(context, GLOBAL_OPERATOR, DEFAULT_OPERATOR);
    }

    public static void setGlobalOperator(Context context, int operator) {
        PrefStore.put(context, GLOBAL_OPERATOR, operator);
    }

    public static String getCacheCityHistoryList(Context context) {
        // The history is kept as one string, and this class does not parse it.
        return PrefStore.getString(context, CITY_HISTORY);
    }

    public static void setCacheCityHistoryList(Context context, String history) {
        PrefStore.put(context, CITY_HISTORY, history == null ? "" : history);
    }

    // ---- flags and times of single screens

    public static String getRechargeHistory(Context context) {
        return PrefStore.getString(context, RECHARGE_HISTORY);
    }

    public static void setRechargeHistory(Context context, String phoneNumber) {
        // Holds a single phone number, not a list, so each call replaces the last one.
        PrefStore.put(context, RECHARGE_HISTORY, phoneNumber == null ? "" : phoneNumber);
    }

    public static boolean isAuthorityHistory(Context context) {
        // Defaults to false.
        return PrefStore.getBoolean(context, AUTHORITY_HISTORY, false);
    }

    public static void setAuthorityHistory(Context context, boolean value) {
        PrefStore.put(context, AUTHORITY_HISTORY, value);
    }

    public static boolean isEligibilityNotify(Context context) {
        // Defaults to false.
        return PrefStore.getBoolean(context, ELIGIBILITY_NOTIFY, false);
    }

    public static void setEligibilityNotify(Context context, boolean value) {
        PrefStore.put(context, ELIGIBILITY_NOTIFY, value);
    }

    public static boolean isEligibilityFirst(Context context) {
        // Defaults to true, so a fresh install counts as first.
        return PrefStore.getBoolean(context, ELIGIBILITY_FIRST, true);
    }

    public static void setEligibilityFirst(Context context, boolean value) {
        PrefStore.put(context, ELIGIBILITY_FIRST, value);
    }

    public static long getEligibilityTimestamp(Context context) {
        // Reads 0 until a time has been stored.
        return PrefStore.getLong(context, ELIGIBILITY_TIMESTAMP, 0L);
    }

    public static void setEligibilityTimestamp(Context context, long time) {
        PrefStore.put(context, ELIGIBILITY_TIMESTAMP, time);
    }

    public static long getShowOpenVpnDialogTime(Context context) {
        // Reads 0 until a time has been stored.
        return PrefStore.getLong(context, OPEN_VPN_DIALOG_TIME, 0L);
    }

    public static void setShowOpenVpnDialogTime(Context context, long time) {
        PrefStore.put(context, OPEN_VPN_DIALOG_TIME, time);
    }

    public static boolean isShowOpenExclusiveDialogAfterPay(Context context) {
        // Defaults to true until it is set to false.
        return PrefStore.getBoolean(context, EXCLUSIVE_DIALOG_AFTER_PAY, true);
    }

    public static void setShowOpenExclusiveDialogAfterPay(Context context, boolean value) {
        PrefStore.put(context, EXCLUSIVE_DIALOG_AFTER_PAY, value);
    }

    public static boolean isShowGlobalBroadcastDialog(Context context) {
        // Defaults to true, and this class offers no setter for this key.
        return PrefStore.getBoolean(context, GLOBAL_BROADCAST_DIALOG, true);
    }

    public static boolean isShowHomeRecommend(Context context) {
        // Defaults to true until setShowHomeRecommend(false) is called.
        return PrefStore.getBoolean(context, HOME_RECOMMEND, true);
    }

    public static void setShowHomeRecommend(Context context, boolean value) {
        PrefStore.put(context, HOME_RECOMMEND, value);
    }

    /** Whether the feed asks before it moves an activity to "joined" (until "不再提醒" is ticked). */
    public static boolean isNotifyClickHomeX(Context context) {
        return PrefStore.getBoolean(context, NOTIFY_CLICK_HOME_X, true);
    }

    public static void setNotifyClickHomeX(Context context, boolean value) {
        // Storing false is what the ticked box does; the getter's default is true.
        PrefStore.put(context, NOTIFY_CLICK_HOME_X, value);
    }

    public static long getLastNoticeDialogTime(Context context) {
        // Reads 0 until a time has been stored; like the other long keys, it must be written as a
        // long.
        return PrefStore.getLong(context, LAST_NOTICE_DIALOG_TIME, 0L);
    }

    public static void setLastNoticeDialogTime(Context context, long time) {
        PrefStore.put(context, LAST_NOTICE_DIALOG_TIME, time);
    }
}
