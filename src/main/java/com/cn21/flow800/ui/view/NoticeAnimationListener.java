/*
 * Hides a notice layout when its animation ends by setting it to GONE, which also frees its space
 * in the parent. The start and repeat callbacks do nothing.
 */
package com.cn21.flow800.ui.view;

import android.view.View;
import android.view.animation.Animation;

class NoticeAnimationListener implements Animation.AnimationListener {
    final NoticeLayout layout;

    NoticeAnimationListener(NoticeLayout noticeLayout) {
        layout = noticeLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
