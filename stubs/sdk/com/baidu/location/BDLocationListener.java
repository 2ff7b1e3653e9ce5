package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: receives the fixes a LocationClient delivers.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int type);
}
