/*
 * Rx action that receives a Drawable and sets it as the header view's background. It does this
 * only when that view is bound and the host activity exists and is not finishing.
 */
package com.cn21.flow800.fragment;

import android.graphics.drawable.Drawable;

import rx.functions.Action1;

/**
 * 头部背景处理
 */
class HeadBackgroundAction implements Action1 {
    final TabMineFragment fragment;

    HeadBackgroundAction(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        Drawable drawable= (Drawable) o;
        applyBackground(drawable);
    }

    public void applyBackground(Drawable drawable) {
        // The drawable can arrive after the views are unbound or while the activity is closing,
        // and in those cases it is dropped.
        if (fragment.mTabMineHeadBackground != null
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.mTabMineHeadBackground.setBackgroundDrawable(drawable);
        }
    }
}
