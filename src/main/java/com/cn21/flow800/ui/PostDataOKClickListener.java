/*
 * Closes the post-data result screen when the title bar's right text button or its left back
 * button is clicked. Clicks on other views are ignored.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;

class PostDataOKClickListener implements View.OnClickListener {
    final PostDataOKActivity activity;

    PostDataOKClickListener(PostDataOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_tv_right_setting:
            case R.id.titlebar_imgbtn_left_back:
                activity.finish();
                break;
        }
    }
}
