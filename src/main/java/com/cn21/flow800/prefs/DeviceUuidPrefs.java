package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * The device id made once by DeviceUtils and kept for every later request.
 */
public class DeviceUuidPrefs {

    private static final String DEVICE_UUID = "DEVICE_UUID";

    public static String getDeviceUuid(Context context) {
        // Empty text until setDeviceUuid has run, and also when the read fails.
        return PrefStore.getString(context, DEVICE_UUID);
    }

    public static void setDeviceUuid(Context context, String uuid) {
        PrefStore.put(context, DEVICE_UUID, uuid == null ? "" : uuid);
    }
}
