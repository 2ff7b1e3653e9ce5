/*
 * A GridView whose measured height covers all of its rows rather than the height its parent
 * offers.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FLGridView extends GridView {

	public FLGridView(Context context) {
		super(context);
	}

	public FLGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FLGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Using AT_MOST with a huge size lets GridView add up every row; the shift by 2 keeps the
        // value inside a MeasureSpec, whose top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));  
    }
	
}
