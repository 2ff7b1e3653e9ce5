package com.cn21.flow800.prefs;

import android.content.Context;

/**
 * The account the app is signed in with: its phone number, or an empty text when signed out.
 */
public class AccountStore {

    public static String getAccount(Context context) {
        // The stored number counts only while the login flag is set.
        return UserPrefs.isLoggedIn(context) ? UserPrefs.getUserPhoneNumber(context) : "";
    }
}
