/*
 * Focus handler for the header's phone input. On each focus gain it shows the clear icon, calls
 * the presenter's showError and recomputes autoLookup from the contacts permission. It starts a
 * PhoneHeaderContactLoader thread only when lookup is allowed and suggestions is still empty.
 * Losing focus does nothing.
 */
package com.cn21.flow800.mall.view;

import android.Manifest;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.PermissionUtils;

class PhoneHeaderFocusListener implements View.OnFocusChangeListener {

    final PhoneHeaderView view;

    PhoneHeaderFocusListener(PhoneHeaderView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.showClearIcon();
            view.presenter.showError();
            // autoLookup is recomputed on every focus gain. PhoneHeaderTextWatcher reads this flag
            // to decide whether to filter suggestions and look up contact names.
            view.autoLookup = PermissionUtils.checkPermissionGranted(view.context, Manifest.permission.READ_CONTACTS);
            // An empty list triggers a load. Once contacts are present, later focus gains do not
            // reload them.
            if (view.autoLookup && view.suggestions.isEmpty()) {
                Thread thread = new Thread(new PhoneHeaderContactLoader(this));
                thread.start();
            }
            StatisticsHelper.trackEvent(view.context, "flowMall_phonenumber");
        }
    }
}
