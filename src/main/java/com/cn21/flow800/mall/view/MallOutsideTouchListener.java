/*
 * Consumes every touch event on its view and asks the fragment to load the mall with false for
 * each one.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class MallOutsideTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    MallOutsideTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.loadMall(false);
        return true;
    }
}
