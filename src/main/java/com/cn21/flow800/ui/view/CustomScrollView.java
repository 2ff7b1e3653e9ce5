/*
 * A ScrollView that reports its vertical scroll offset to a ScrollPositionListener during touch
 * handling. Every touch event reports at once, and ACTION_DOWN and ACTION_UP also queue a handler
 * message that reports again 5 ms later; scrollY holds the last value reported.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	Context context;
	int scrollY;

	ScrollPositionListener scrollListener;

	/**
	 * Built without a Looper, so messages run on the looper of the thread that constructs the
	 * view.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (scrollListener != null) {
				scrollListener.onScrollPosition(scrollY = getScrollY());
			}
		}

	};

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (scrollListener != null) {
			scrollListener.onScrollPosition(scrollY = getScrollY());
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			handler.sendMessageDelayed(handler.obtainMessage(), 5);
			break;
		case MotionEvent.ACTION_DOWN:
			handler.sendMessageDelayed(handler.obtainMessage(), 5);
		default:
			break;
		}

		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		super.onScrollChanged(l, t, oldl, oldt);
	}

	public static interface ScrollPositionListener {

		public void onScrollPosition(int scrollY);
	}

}
