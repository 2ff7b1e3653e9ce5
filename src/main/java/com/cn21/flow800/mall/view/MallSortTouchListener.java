/*
 * Touch handler for the sort area that consumes each event and calls the fragment's
 * loadMall(false) every time.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class MallSortTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    MallSortTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.loadMall(false);
        return true;
    }
}
