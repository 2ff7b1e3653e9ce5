/*
 * Plain RelativeLayout subclass that adds no behaviour; with only the attribute-taking
 * constructors, it can be inflated from XML but not built from a context alone.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FLGeneralMenuItem extends RelativeLayout{

	public FLGeneralMenuItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FLGeneralMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
