/*
 * Click listener that finishes the given CitySearchActivity; the screen uses it for its title
 * bar's left icon.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final CitySearchActivity activity;

    FinishOnClickListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
