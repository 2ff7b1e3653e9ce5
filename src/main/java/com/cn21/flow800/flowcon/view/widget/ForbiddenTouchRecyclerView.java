package com.cn21.flow800.flowcon.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView laid out at its full height inside a list row: it never scrolls itself, so drags
 * go to the list, while its children still get their clicks.
 */
public class ForbiddenTouchRecyclerView extends RecyclerView {

    public ForbiddenTouchRecyclerView(Context context) {
        super(context);
    }

    public ForbiddenTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForbiddenTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepts, so children still receive the touch stream and their clicks.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches left unconsumed go back to the parent list, so this view never scrolls itself.
        return false;
    }
}
