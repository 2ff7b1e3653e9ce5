package com.cn21.flow800.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the phone field; it consumes nothing, so the field handles every touch.
 */
class RecommendTouchListener implements View.OnTouchListener {
    final RecommendPhoneActivity activity;

    RecommendTouchListener(RecommendPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // False leaves the touch unconsumed. Returning true would keep the field from taking
        // focus.
        return false;
    }
}
