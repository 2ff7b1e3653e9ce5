/*
 * Touch listener that asks the fragment's presenter to refresh goods on each touch event and
 * consumes the event.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class MallFragmentTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    MallFragmentTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onTouch runs once per delivered action, so one gesture of down, moves and up calls
     * refreshGoods several times.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        //拦截掉touch事件
        fragment.flowMallPresenter.refreshGoods();
        return true;
    }
}
