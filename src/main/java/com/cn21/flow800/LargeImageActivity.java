/*
 * Full-screen viewer that pages through image URLs and shows a title, a description and a row of
 * dots. The lists and the start index come from the extras URLS_KEY, TITLE_KEY, DESC_KEY and
 * POSITION_KEY. Titles and descriptions are read at the same index as URLs, so they need an entry
 * for every page shown. After wiring the pager, onCreate shows the start page's text and posts a
 * LargeImagePagerTask 500 ms later.
 */
package com.cn21.flow800;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.util.IdGenerator;

import java.util.ArrayList;
import java.util.List;

public class LargeImageActivity extends BaseActivity {
	
	private static final String TAG = LargeImageActivity.class.getSimpleName();

	/**
	 * Shared with the pager adapter and page fragments, which read it directly.
	 */
	List<String> imageUrls = null;
	private List<String> titles = null;
	private List<String> descriptions = null;
	
	private LinearLayout pointerLayout;
	private ImageView[] pointerViews = null;
	private TextView titleView = null;
	private TextView descView = null;
	
	boolean loaded = false;
	
	// 用户手势识别器
	GestureDetector gestureDetector = null;
	
	List<ImageView> imageViews = new ArrayList<ImageView>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitleBarEnabled(false);
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		gestureDetector = new GestureDetector(this, new LargeImageGestureListener(this));
		
		// getExtras() must return a bundle, or these reads fail.
		imageUrls = getIntent().getExtras().getStringArrayList("URLS_KEY");
		titles = getIntent().getExtras().getStringArrayList("TITLE_KEY");
		descriptions = getIntent().getExtras().getStringArrayList("DESC_KEY");
				
		// The layout is set only after the extras are read; the views below are looked up from it.
		setContentView(R.layout.activity_large_image);
		pointerLayout = (LinearLayout) findViewById(R.id.guide_buttom_layout);
		titleView = (TextView) findViewById(R.id.title);
		descView = (TextView) findViewById(R.id.desc);

		initPointers();
		
		final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new LargeImagePageChangeListener(this));
		viewPager.setAdapter(new LargeImagePagerAdapter(this));
		// getInt returns 0 when POSITION_KEY is absent, so the viewer then opens on the first
		// image.
		viewPager.setCurrentItem(getIntent().getExtras().getInt("POSITION_KEY"));
		
		showImageInfo(getIntent().getExtras().getInt("POSITION_KEY"));
		
		handler.postDelayed(new LargeImagePagerTask(this, viewPager), 500);
	}

	/**
	 * 初始化底部的页码指示点
	 */
	private void initPointers() {

		pointerViews = new ImageView[imageUrls.size()];
		final int imageViewMargin = (int) getResources().getDimension(R.dimen.detail_large_image_point_margin);
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView view = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(imageViewMargin, 0, imageViewMargin, 0);
			view.setLayoutParams(lp);
			pointerViews[i] = view;
			// Only the dot at the starting index is highlighted; for example, with four URLs and
			// POSITION_KEY 2, dots 0, 1 and 3 use point1 and dot 2 uses point2.
			if (getIntent().getExtras().getInt("POSITION_KEY") == i) {
				view.setImageResource(R.drawable.large_image_point2);
			} else {
				view.setImageResource(R.drawable.large_image_point1);
			}
			pointerLayout.addView(view);
		}
	}

	public void selectPointer(int selectedIndex) {
		for (int i = 0; i < pointerViews.length; i++) {
			if (i != selectedIndex) {
				pointerViews[i].setImageResource(R.drawable.large_image_point1);
			} else {
				pointerViews[i].setImageResource(R.drawable.large_image_point2);
			}
		}
	}
	
	/**
	 * 显示照片的简介
	 * @param position
	 */
	private void showImageInfo(int position) {
		
		// The title gets a 1-based prefix: position 0 with title "A" shows "1.A".
		IdGenerator.setText(titleView, (position + 1) + "." + titles.get(position));
		IdGenerator.setText(descView, descriptions.get(position));
		// Lets links inside the description text respond to taps.
		descView.setMovementMethod(LinkMovementMethod.getInstance());
		
	}
	
	@Override
	protected void onDestroy() {
		// Drops the dot views when the activity is destroyed.
		pointerViews = null;
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		super.finish();
		if (Build.VERSION.SDK_INT > 5) {
			// Exit transition, applied only when SDK_INT is above 5.
			overridePendingTransition(0, R.anim.activity_out_from_center);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
