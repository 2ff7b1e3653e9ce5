/*
 * Holds the single application instance, runs one-time setup at start and keeps weak references to
 * open activities so they can all be finished together. onCreate sets the static instance before
 * initSdk, which reads it, and then creates the activity list and the location client. addActivity
 * and removeActivity create the list if it is missing, and finishAllActivities skips references
 * whose activity has already been collected.
 */
package com.cn21.flow800;

import android.app.Activity;
import android.app.Application;

import com.baidu.location.LocationClient;
import com.cn21.flow800.config.CarrierConfig;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.manager.GuideUtil;
import com.cn21.flow800.manager.LoginSession;
import com.cn21.flow800.security.CryptoUtil;
import com.cn21.flow800.util.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Flow800Application extends Application {
    /**
     * Set in onCreate; getInstance returns null until the application has been created.
     */
    private static Flow800Application instance;
    private List<WeakReference<Activity>> activities;
    public  LocationClient locationClient;

    public static Flow800Application getInstance() {
        return instance;
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        initSdk();
        activities = new ArrayList<WeakReference<Activity>>();
        locationClient = new LocationClient(getApplicationContext());
    }
    /**
     * The two groups are wrapped separately, so a failure in device or session setup still lets
     * GuideUtil initialise.
     */
    private void initSdk() {
        try {
            Constants.imei = DeviceUtil.getDeviceId(instance);
            CarrierConfig.sessionId = LoginSession.getSessionId(getApplicationContext());
            String packageName = this.getPackageName();
            String versionName = DeviceUtil.getDeviceId(this);
            String baseParamVar = packageName + "&" + versionName;
            // Replaces the preferences name with its encrypted form, keyed by the device key;
            // later preference reads use this name.
            Constants.spName = CryptoUtil.encrypt(Constants.spName, DeviceUtil.getDeviceKey(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GuideUtil.init(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllActivities() {
        if (activities != null) {
            for (WeakReference<Activity> reference : activities) {
                if (reference != null) {
                    Activity activity = reference.get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<WeakReference<Activity>>();
        }
        if (!activities.contains(activity)) {
            activities.add(new WeakReference<Activity>(activity));
        }
    }

    /**
     * Removes each entry whose referent is this activity, using the iterator so removal during the
     * walk is allowed; references that have already been cleared stay in the list.
     */
    public void removeActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<WeakReference<Activity>>();
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            if (reference != null) {
                Activity item = reference.get();
                if (item == activity) {
                    iterator.remove();
                }
            }
        }
    }
}
