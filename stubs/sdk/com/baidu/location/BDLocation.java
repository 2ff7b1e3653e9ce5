package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (a device part that cannot be had): one location fix, as
 * LocationClient builds it from the location setting.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;

    BDLocation(double latitude, double longitude, String province, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Null when the client was not asked for the address. */
    public String getProvince() {
        return province;
    }

    /** Null when the client was not asked for the address. */
    public String getCity() {
        return city;
    }
}
