package com.cn21.flow800.util;

import android.content.Context;

import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.EmptyModel;
import com.cn21.flow800.model2.PlanItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Records what the user chose or became: the city and operator used for browsing, the login
 * and the profile; and forgets the login at logout.
 */
public class CitySelectionRecorder {

    /**
     * Stores the city as the one used for browsing; a null city changes nothing.
     */
    public static void saveCity(Context context, CityItem city) {
        // A null city changes nothing.
        if (city == null) {
            return;
        }
        UserPrefs.setGlobalCity(context, city.getCityCode(), city.getCityName(),
                city.getProvinceCode(), city.getProvinceName());
    }

    /**
     * Same as saveCity.
     */
    public static void record(Context context, CityItem city) {
        saveCity(context, city);
    }

    /**
     * Stores the operator used for browsing (1 telecom, 2 unicom, 3 mobile); when it changes,
     * the screens hear of it through a PositionHolder.
     */
    public static void saveOperator(Context context, int operator) {
        // The old value is read before it is written, so an event is posted only on a real change.
        int old = UserPrefs.getGlobalOperator(context);
        UserPrefs.setGlobalOperator(context, operator);
        if (old != operator) {
            EventBus.getDefault().post(new PositionHolder(operator));
        }
    }

    /**
     * Same as saveOperator.
     */
    public static void record(Context context, int operator) {
        saveOperator(context, operator);
    }

    /**
     * A successful login: the number typed (or the account's) and the profile the server sent.
     * The user's own city (when it has one) and operator become the ones used for browsing, and
     * the screens hear of the login through a BrandItemHolder.
     */
    public static void saveUserLogin(Context context, String phoneNumber, UserInfo userInfo) {
        // The login is saved even when userInfo is null, and the event is posted with null too.
        UserPrefs.saveLogin(context, phoneNumber, userInfo);
        if (userInfo != null) {
            // A blank city code keeps the current browsing city.
            if (!DateUtils.isBlank(userInfo.getCity_code())) {
                UserPrefs.setGlobalCity(context, userInfo.getCity_code(), userInfo.getCity_name(),
                        userInfo.getProvince_code(), userInfo.getProvince_name());
            }
            // An operator of 0 or less keeps the current browsing operator.
            if (userInfo.getOperator() > 0) {
                UserPrefs.setGlobalOperator(context, userInfo.getOperator());
            }
        }
        // Posted after the preferences are written, so subscribers read the new values.
        EventBus.getDefault().post(new BrandItemHolder(userInfo));
    }

    /**
     * The edited profile of the signed-in user; the screens hear of it through a PlanItemHolder.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        UserPrefs.setUserInfo(context, userInfo);
        // Posted after the profile is stored, so subscribers read it.
        EventBus.getDefault().post(new PlanItemHolder(userInfo));
    }

    /**
     * Logout: the user's login and profile are forgotten, and the screens hear of it through an
     * EmptyModel.
     */
    public static void clear(Context context) {
        UserPrefs.clearLogin(context);
        // Posted after the login is cleared.
        EventBus.getDefault().post(new EmptyModel());
    }

    /**
     * Same as clear.
     */
    public static void reset(Context context) {
        clear(context);
    }

    /**
     * The login expired: forgotten as at logout, before the login screen opens.
     */
    public static void clearRecords(Context context) {
        // Same as clear; no separate expiry state is kept.
        clear(context);
    }
}
