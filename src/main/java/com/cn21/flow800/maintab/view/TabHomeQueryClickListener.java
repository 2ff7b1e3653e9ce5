/*
 * Click handler that uploads participation for the keyword captured at construction, together with
 * the user's phone number, which is read from preferences at click time.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;

class TabHomeQueryClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;
    final String keyword;

    TabHomeQueryClickListener(TabHomeFragmentV22 fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        fragment.homePresenter.uploadParticipated(UserPrefs.getUserPhoneNumber(fragment.appContext), keyword);
    }
}
