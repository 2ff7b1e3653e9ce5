/*
 * An ImageView that fades each new bitmap or drawable in from 0.3 to full opacity over 400 ms;
 * setImageResource skips the fade.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class AlphaImageView extends ImageView {

	public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAnimation();
	}

	public AlphaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	private void initAnimation() {
		// Created lazily because ImageView's constructor can call setImageDrawable for an XML src
		// before this constructor body runs; the field has no initializer, so that early instance
		// is kept.
		if (null == animation) {
			animation = new AlphaAnimation(0.3f, 1.0f);
			// 设置持续时间
			animation.setDuration(400);
		}
	}

	AlphaAnimation animation;

	@Override
	public void setImageBitmap(Bitmap bm) {
		initAnimation();
		startAnimation(animation);
		super.setImageBitmap(bm);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		initAnimation();
		startAnimation(animation);
		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}
}
