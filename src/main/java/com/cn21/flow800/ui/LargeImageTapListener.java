package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.comm.view.photoview.d;

/**
 * Closes the large image viewer when the image is tapped, whatever the tap position.
 */
class LargeImageTapListener implements d.g {

    final LargeImageActivity activity;

    LargeImageTapListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, float x, float y) {
        activity.finish();
    }

}
