/*
 * Touch handler that asks the fragment's presenter to refresh goods on every touch event and
 * consumes it, so one tap can trigger several refreshes.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class MallFilterResetTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    MallFilterResetTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.flowMallPresenter.refreshGoods();
        return true;
    }
}
