/*
 * Touch handler that consumes every event and calls the fragment's loadMall(false) each time,
 * down, move and up alike.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class MallPhoneTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    MallPhoneTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.loadMall(false);
        return true;
    }
}
