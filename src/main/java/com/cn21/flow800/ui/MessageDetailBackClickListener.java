/*
 * Handles clicks on the message detail screen's title bar. Only the left back button acts, by
 * forwarding to onBackPressed; clicks on any other id are ignored.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;

class MessageDetailBackClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailBackClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_imgbtn_left_back:
                activity.onBackPressed();
                break;
        }
    }
}
