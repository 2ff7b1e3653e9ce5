/*
 * Full-screen onboarding screen with a ViewPager of guide images, a row of pointer dots and skip
 * and start buttons. onCreate builds the dots before wiring the pager, so pointerViews exists when
 * selectPointer is called. GuidePageChangeListener and GuideClickListener each receive this
 * activity. goToMain opens MainTabActivity unless aboutToShow is set, forwarding any launch Uri as
 * "scheme_cn21_uri", and then finishes.
 */
package com.cn21.flow800;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseFragmentActivity {
	
	private ImageButton jumpButton;
	private Button startButton;
	private LinearLayout pointerLayout;
	private ImageView[] pointerViews = null;
	/**
	 * Read from the "about_to_show" extra; when true, goToMain only closes this screen instead of
	 * opening MainTabActivity.
	 */
	boolean aboutToShow;
	
	GuideActivity$GuidFragmentStatePager pagerAdapter;

	int[] guidePageImages = new int[] { R.drawable.guid_page_1,
			R.drawable.guid_page_2,
			R.drawable.guid_page_3 };

	/**
	 * Field initializers run in order, so guidePageImages already exists here and pageCount is 3.
	 */
	final int pageCount = guidePageImages.length;
	List<ImageView> imageViews = new ArrayList<ImageView>();
	
	View.OnClickListener clickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window and base-class options are set before super.onCreate, so they are already in
		// place while the base activity sets up.
		setTitleBarEnabled(false);
		setTranslucentEnabled(false);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide);
		
		// On any failure reading the extra, aboutToShow keeps its default of false.
		try {
			aboutToShow = getIntent().getBooleanExtra("about_to_show", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		clickListener = new GuideClickListener(this);

		jumpButton = (ImageButton) findViewById(R.id.guide_buttom_jump);
		startButton = (Button) findViewById(R.id.guide_buttom_start);
		pointerLayout = (LinearLayout) findViewById(R.id.guide_buttom_layout);
		
		jumpButton.setOnClickListener(clickListener);
		startButton.setOnClickListener(clickListener);
		
		// Creates one dot per page, with the first highlighted to match the starting page.
		applyStatusBarTint();
		
		pagerAdapter = new GuideActivity$GuidFragmentStatePager(this, getSupportFragmentManager());
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// Sets the first page's button state directly rather than waiting for a page-change
		// callback.
		updateButtons(0);
	}
	
	@Override
	public void onBackPressed() {
		// goToMain already calls finish, and super.onBackPressed then runs the default back
		// handling.
		goToMain();
		super.onBackPressed();
	}
	
	final void goToMain() {
		if (!aboutToShow) {
			Intent intent = new Intent(this, MainTabActivity.class);
			addSchemeUri(intent);
			startActivity(intent);
		}
		finish();
	}
	
	/**
	 * Does nothing for a null intent; otherwise copies the launching intent's data Uri, if any, as
	 * a string extra.
	 */
	private void addSchemeUri(Intent intent) {
		if (intent == null) {
			return;
		}
		Uri uri = getIntent().getData();
		if (uri != null) {
			intent.putExtra("scheme_cn21_uri", uri.toString());
		}
	}
	
	/**
	 * 根据图片的位置来设置底部按钮的显示
	 * 
	 * @param position
	 */
	private void updateButtons(int position) {
		// hide "跳过" and buttom bar if current position is the last image
		if (position == 0 || position == 1) {
			jumpButton.setVisibility(View.VISIBLE);
			pointerLayout.setVisibility(View.VISIBLE);
			startButton.setVisibility(View.INVISIBLE);
		} else {
			// With three pages, only index 2 reaches this branch: skip and dots are hidden and the
			// start button fades in from transparent over 500 ms.
			jumpButton.setVisibility(View.INVISIBLE);
			pointerLayout.setVisibility(View.INVISIBLE);
			startButton.setVisibility(View.VISIBLE);
			
			AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
			alphaAnim.setDuration(500);
			startButton.startAnimation(alphaAnim);
		}
	}

	/**
	 * 设置底部状态栏.
	 */
	private void applyStatusBarTint() {
		pointerViews = new ImageView[pageCount];
		// The dimension resource is converted to whole pixels and applied as both the left and the
		// right margin of every dot.
		final int imageViewMargin = (int) getResources().getDimension(R.dimen.detail_large_image_point_margin);
		for (int i = 0; i < pageCount; i++) {
			ImageView view = new ImageView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(imageViewMargin, 0, imageViewMargin, 0);
			view.setLayoutParams(lp);
			pointerViews[i] = view;
			if (i == 0) {
				view.setImageResource(R.drawable.guid_pointer_on);
			} else {
				view.setImageResource(R.drawable.guid_pointer);
			}
			pointerLayout.addView(view);
		}
	}

	public void selectPointer(int selectedIndex) {
		// Only the dot at selectedIndex gets the highlighted image; an index outside 0 to length-1
		// leaves every dot plain.
		for (int i = 0; i < pointerViews.length; i++) {
			if (i != selectedIndex) {
				pointerViews[i].setImageResource(R.drawable.guid_pointer);
			} else {
				pointerViews[i].setImageResource(R.drawable.guid_pointer_on);
			}
		}
	}
}
