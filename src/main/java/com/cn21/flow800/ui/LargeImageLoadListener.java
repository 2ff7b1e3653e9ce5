/*
 * Tracks Glide's outcome for the image on one pager page. Both outcomes hide the given view and
 * record a state at position in activity.loadingStates, which LargeImagePageChangeListener reads
 * in order to reload failed pages. Both methods return false, so Glide still hands the image, or
 * its failure, to the target.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class LargeImageLoadListener implements RequestListener<String, GlideDrawable> {

    final LargeImageActivity activity;
    final int position;
    final View view;

    LargeImageLoadListener(LargeImageActivity activity, int position, View view) {
        this.activity = activity;
        this.position = position;
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return onLoadFailed(e, model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        return onLoadReady(resource, model, target, isFromMemoryCache, isFirstResource);
    }

    public boolean onLoadFailed(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Only the page the user is viewing shows the failure toast, so neighbouring pages that
        // fail in the background stay silent.
        if (position == activity.currentPosition) {
            ToastHelper.show("下载图片失败");
        }
        view.setVisibility(View.GONE);

        // The bounds check stops a position outside loadingStates from throwing; such a load is
        // simply not recorded.
        if (position >= 0 && position < activity.loadingStates.length) {
            // A value of -1 marks the page as failed, so selecting it again triggers a reload.
            activity.loadingStates[position] = -1;
        }

        return false;
    }

    public boolean onLoadReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                               boolean isFromMemoryCache, boolean isFirstResource) {
        view.setVisibility(View.GONE);

        if (position >= 0 && position < activity.loadingStates.length) {
            activity.loadingStates[position] = 1;
        }

        return false;
    }

}
