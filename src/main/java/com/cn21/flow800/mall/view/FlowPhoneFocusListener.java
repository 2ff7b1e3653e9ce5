/*
 * Focus handler for the phone input. Each time the input gains focus it shows the clear button and
 * calls headerState.showError. It rechecks the contacts permission and starts a
 * FlowPhoneContactLoader thread when there is nothing loaded yet. Losing focus does nothing.
 */
package com.cn21.flow800.mall.view;

import android.Manifest;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.PermissionUtils;

class FlowPhoneFocusListener implements View.OnFocusChangeListener {
    final FlowPhoneView view;

    FlowPhoneFocusListener(FlowPhoneView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.showClearButton();
            view.headerState.showError();

            // The permission is read again on every focus gain, so a grant made after the last
            // check is picked up the next time the box is focused.
            view.autoFillEnabled = PermissionUtils.checkPermissionGranted(view.context, Manifest.permission.READ_CONTACTS);
            // A load starts only while historyItems is empty. Once contacts are loaded, later
            // focus gains reuse them.
            if (view.autoFillEnabled && view.historyItems.isEmpty()) {
                Thread thread = new Thread(new FlowPhoneContactLoader(this));
                thread.start();
            }
            StatisticsHelper.trackEvent(view.context, "flowMall_phonenumber");
        }
    }
}
