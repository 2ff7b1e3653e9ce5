/*
 * Touch listener that reports every touch event as consumed, without acting on it, so the view it
 * is attached to never runs its own touch handling.
 */
package com.cn21.flow800.mall.view;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final MallFragment fragment;

    ConsumeTouchListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this listener instead of the view.
        return true;
    }
}
