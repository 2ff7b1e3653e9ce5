/*
 * Applies a ready drawable to the brand header as an RxJava Action1: it casts the emitted value to
 * Drawable and sets it as the header view's background.
 */
package com.cn21.flow800.ui;

import android.graphics.drawable.Drawable;

import rx.functions.Action1;

class BrandHeadBackgroundAction implements Action1 {
    final BrandActivity activity;

    BrandHeadBackgroundAction(BrandActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object drawable) {
        setHeadBackground((Drawable) drawable);
    }

    /**
     * set header background
     * @param background brand background
     */
    public void setHeadBackground(Drawable background) {
        // Skipped once unbind has nulled the header field, or while the activity is finishing.
        if (activity.mBrandHeadBackground != null && !activity.isFinishing()) {
            activity.mBrandHeadBackground.setBackgroundDrawable(background);
        }
    }
}
