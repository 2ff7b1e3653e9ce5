/*
 * Each animation frame truncates the animator's current float to an int, stores it as the view's
 * progress and posts a redraw, so the gauge follows the animation.
 */
package com.cn21.flow800.ui.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView view;

    ProgressUpdateListener(final CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (int) (float) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
