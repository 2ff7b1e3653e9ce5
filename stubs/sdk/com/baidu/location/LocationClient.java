package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device part that cannot be had). It
 * delivers, on the main thread, a fix built from the location setting: the system properties
 * baidu.location.latitude, baidu.location.longitude, baidu.location.province and
 * baidu.location.city. Without a latitude and longitude there is no fix and nothing is delivered,
 * as on a device that cannot locate itself. With a scan span of 1000 ms or more the fix is
 * delivered again every span until stop().
 */
public class LocationClient {

    private static final String KEY_LATITUDE = "baidu.location.latitude";
    private static final String KEY_LONGITUDE = "baidu.location.longitude";
    private static final String KEY_PROVINCE = "baidu.location.province";
    private static final String KEY_CITY = "baidu.location.city";

    private static final String TAG = "LocationClient";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliverTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            } else {
                Log.d(TAG, "no location setting: no fix");
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliverTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliverTask);
    }

    private BDLocation readLocation() {
        try {
            String latitude = System.getProperty(KEY_LATITUDE);
            String longitude = System.getProperty(KEY_LONGITUDE);
            if (latitude == null || longitude == null) {
                return null;
            }
            String province = null;
            String city = null;
            if (option.isNeedAddress) {
                province = System.getProperty(KEY_PROVINCE);
                city = System.getProperty(KEY_CITY);
            }
            return new BDLocation(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()),
                    province, city);
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad location setting", e);
            return null;
        }
    }
}
