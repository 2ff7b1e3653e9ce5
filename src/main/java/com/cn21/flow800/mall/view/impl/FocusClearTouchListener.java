/*
 * Handles a touch on the overlay that PlaceOrderFocusChangeListener shows while the watched field
 * has focus. The touch moves focus to the qualification text, hides the overlay again and closes
 * the soft keyboard, all through the focus listener's activity.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusClearTouchListener implements View.OnTouchListener {

    private final PlaceOrderFocusChangeListener focusListener;

    FocusClearTouchListener(PlaceOrderFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.focusListener.activity.tvQualification.requestFocus();
        this.focusListener.activity.flTouchFocus.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) this.focusListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when a manager exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.focusListener.activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so normal touch handling still runs after
        // focus is moved.
        return false;
    }
}
