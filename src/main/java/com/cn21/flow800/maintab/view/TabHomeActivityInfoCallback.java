/*
 * Handles an action chosen on an activity card. A signed-out user is sent to
 * IntentRouter.startEmpty. A signed-in user either sees the joined dialog or has the participation
 * uploaded directly with their phone number. Which one depends on the flag that
 * TabHomeSwitchListener stores.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.IntentRouter;

class TabHomeActivityInfoCallback implements ActivityInfoAdapter.ItemActionListener {
    final TabHomeFragmentV22 fragment;

    TabHomeActivityInfoCallback(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionSelected(String subject) {
        if (!UserPrefs.isLoggedIn(fragment.appContext)) {
            IntentRouter.startEmpty(fragment.appContext);
            return;
        }
        if (UserPrefs.isNotifyClickHomeX(fragment.appContext)) {
            fragment.showJoinedDialog(subject + "");
        } else if (UserPrefs.isLoggedIn(fragment.appContext)) {
            fragment.homePresenter.uploadParticipated(UserPrefs.getUserPhoneNumber(fragment.appContext), subject + "");
        } else {
            IntentRouter.startEmpty(fragment.appContext);
        }
    }
}
