/*
 * Touch handler that returns false for every event, leaving it unconsumed so the view and its
 * parents handle it as usual.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    PassThroughTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
