/*
 * Stores the wallet balance through PrefStore under one key; saveBalance only forwards to
 * setWalletBalance, so both write the same value.
 */
package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * The wallet balance last read from the server.
 */
public class WalletPrefs {

    private static final String WALLET_BALANCE = "WALLET_BALANCE";

    public static void setWalletBalance(Context context, int balance) {
        PrefStore.put(context, WALLET_BALANCE, balance);
    }

    public static void saveBalance(Context context, int balance) {
        setWalletBalance(context, balance);
    }
}
