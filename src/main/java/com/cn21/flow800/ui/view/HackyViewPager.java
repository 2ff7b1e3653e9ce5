/*
 * ViewPager whose touch interception swallows the IllegalArgumentException and
 * ArrayIndexOutOfBoundsException the base class can throw. It logs them and returns false, so the
 * event goes on to the children.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

  public HackyViewPager(Context context) {
    super(context);
  }

  public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean result = false;
    try {
      result = super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException e) {
      Log.e("HackyViewPager", "hacky viewpager error1");
    }catch (ArrayIndexOutOfBoundsException e){
      Log.e("HackyViewPager", "hacky viewpager error2");
    }

    return result;
  }

}
