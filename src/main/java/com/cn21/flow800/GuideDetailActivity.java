/*
 * Transparent full-window activity that shows a single image as the background of its ImageView.
 * The image is taken from the "image_id" extra, which defaults to guide_sy. Any touch closes the
 * screen with a fade-out exit.
 */
package com.cn21.flow800;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

public class GuideDetailActivity extends BaseActivity {
	
	private ImageView imageView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitleBarEnabled(false);
		setTranslucentEnabled(false);
		setTransparentEnabled(true);
		getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_guide_detail);
		
		try {
			imageView = (ImageView) findViewById(R.id.imageview);
			int resId = getIntent().getIntExtra("image_id", R.drawable.guide_sy);
			// A non-positive resource id leaves the view without a background.
			if (resId > 0) {
				imageView.setBackgroundResource(resId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch event, including the first down event, closes the screen.
		this.finish();
		return super.onTouchEvent(event);
	}
	
	@Override
	public void finish() {
		super.finish();
		// The fade-out exit is applied only when SDK_INT is above 5.
		if (Build.VERSION.SDK_INT > 5) {
			overridePendingTransition(0, R.anim.alpha_out);
		}
	}
}
