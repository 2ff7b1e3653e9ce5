/*
 * Variant of FLEditRightView that takes every touch for itself. Returning true from
 * onInterceptTouchEvent keeps touches from reaching the input or any other child, so they go to
 * this view's own touch handling instead.
 */
package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FLEditSelectView extends FLEditRightView {
    private int selectedIndex = -1;
    private Context context;

    public FLEditSelectView(Context context) {
        this(context, null);
    }

    public FLEditSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void applyState() {
        super.applyState();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
