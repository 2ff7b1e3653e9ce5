/*
 * Only the intercept step is guarded; onTouchEvent is inherited unchanged. Each new event is
 * checked afresh, so a failure affects only the event that caused it.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * ViewPager that catches the IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown from onInterceptTouchEvent,
 * logs them and does not intercept the event.
 */

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e) {
            // The two messages tell the two exception types apart in the log; the exception itself
            // is not logged.
            Log.e("HackyViewPager", "hacky viewpager error1");
        }
        catch (ArrayIndexOutOfBoundsException e) {
            Log.e("HackyViewPager", "hacky viewpager error2");
        }
        return ret;
    }
}
