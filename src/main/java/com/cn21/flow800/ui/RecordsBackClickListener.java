/*
 * Title-bar click handler for the records screen: it closes the activity only when the clicked
 * view is the left back button, and ignores clicks from any other view id.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;

class RecordsBackClickListener implements View.OnClickListener {
    final RecordsActivity activity;

    RecordsBackClickListener(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_imgbtn_left_back:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
