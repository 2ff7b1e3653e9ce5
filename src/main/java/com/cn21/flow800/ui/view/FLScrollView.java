/*
 * ScrollView that reports each scroll offset change to one optional ScrollListener and does not
 * scroll on its own to bring a requested child rectangle into view.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 功能描述: 自定义的ScrollView，添加了onScrollChanged监听功能
 */
public class FLScrollView extends ScrollView {
    public interface ScrollListener {
        void onScrollChanged2(FLScrollView scrollview, int x, int y, int oldx, int oldy);
    }

    private ScrollListener listener = null;

    public FLScrollView(Context context) {
        super(context);
    }

    public FLScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 防止跳滚动
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView uses this delta when a child asks to be shown, for example on a focus change;
        // returning 0 leaves the scroll position where it is.
        return 0;
    }

    public FLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置滚动监听
     */
    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Called after the base class has applied the scroll, with the new and old offsets in
            // pixels; a null listener simply skips the callback.
            listener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }
}
