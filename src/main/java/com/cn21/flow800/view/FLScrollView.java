/*
 * ScrollView that never scrolls on its own to bring a focused or requested child rectangle into
 * view; scrolling by the user or by scrollTo works as usual.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FLScrollView extends ScrollView {

    public FLScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLScrollView(Context context) {
        super(context);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;   //禁止自动滚屏到focused的输入框
    }
}
