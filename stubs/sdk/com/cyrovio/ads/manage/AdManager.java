package com.cyrovio.ads.manage;

/**
 * Stand-in for the ad SDK's manager (an ad service that is not rebuilt): it shows no ads, so
 * close() has nothing to close.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void close() {
    }
}
