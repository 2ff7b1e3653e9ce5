/*
 * Forwards each tap to the detail activity's share method; the clicked view itself is not used.
 */
package com.cn21.flow800.detail;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailActionClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
