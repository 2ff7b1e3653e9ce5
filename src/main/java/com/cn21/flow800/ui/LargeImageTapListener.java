/*
 * Closes LargeImageActivity when the user taps a photo; x and y are ignored, so a tap anywhere on
 * the view finishes it.
 */
package com.cn21.flow800.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class LargeImageTapListener implements PhotoViewAttacher.OnViewTapListener {

    final LargeImageActivity activity;

    LargeImageTapListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }

}
