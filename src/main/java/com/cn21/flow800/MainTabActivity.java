/*
 * Hosts the main screen: four home fragments in a ViewPager, kept in step with a tab bar and a
 * title bar through HomePageChangeListener. onCreate and onNewIntent both inflate the layout,
 * build the tabs, configure the shared location client, post a user-data load and check for a
 * scheme URI. Location updates are registered and started in onStart and stopped in onStop.
 * Fragments are looked up from saved state where possible and otherwise created. Pressing back
 * twice within 1500 ms closes every activity.
 */
package com.cn21.flow800;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.cn21.flow800.adapter.HomeFragmentPageAdapter;
import com.cn21.flow800.config.CarrierConfig;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.dialog.PollingTask;
import com.cn21.flow800.dialog.ScheduledTask;
import com.cn21.flow800.fragment.HomeFindFrament;
import com.cn21.flow800.fragment.HomeFrament;
import com.cn21.flow800.fragment.HomeMineFindFrament;
import com.cn21.flow800.fragment.HomeProviceFrament;
import com.cn21.flow800.listener.HomePageChangeListener;
import com.cn21.flow800.prefs.GuideUtil;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PageTracker;
import com.cn21.flow800.util.ToastUtil;
import com.cn21.flow800.view.TabBarLayout;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 主界面
 */
public class MainTabActivity extends BaseFragmentActivity {

	// 首页面tab View
	private TabBarLayout tabBar;
	// 首页viewpager
	ViewPager viewPager;
	HomeFragmentPageAdapter pagerAdapter;
	// 首页标题View
	TitlebarView titlebar;

	HomePageChangeListener pageChangeListener;
	private List<Fragment> fragments;

	ScheduledTask scheduledTask;
	PollingTask pollingTask;

	private Context context;

	// 百度定位
	private LocationClient locationClient;
	MainLocationListener locationListener;

	/**
	 * Location options used by setupLocation: battery-saving mode, gcj02 coordinates, a 5000 ms
	 * scan span, and address lookup turned on.
	 */
	private LocationMode locationMode = LocationMode.Battery_Saving;
	private String coorType = "gcj02";
	private int scanSpan = 5 * 1000;
	private boolean needAddress = true;
	/**
	 * Starting at 0 means the first back press always shows the exit hint instead of closing.
	 */
	private long lastBackPressTime = 0;

	// 4个fragment页面
	HomeFrament homeFragment;
	HomeProviceFrament homeProviceFragment;
	private HomeFindFrament homeFindFragment;
	private HomeMineFindFrament homeMineFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// initTabs must run first, because it inflates the title bar that onStart later updates
		// and sets the context used for guide transitions.
		initTabs(savedInstanceState);
		setupLocation();
		startBackgroundThread();
		scheduleDelayedWork();
		handleSchemeUri();
		
	}

	/**
	 * 延迟任务
	 */
	private void scheduleDelayedWork() {
		// The posted runnable has an empty body, so after 500 ms this does nothing.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 500);
	}

	// activity已存在时重新启动会走onNewIntent，重新初始化界面
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The layout is inflated again and the fragments are built with null state, so new
		// fragment instances are created. Unlike onCreate, this path does not call
		// scheduleDelayedWork.
		setContentView(R.layout.activity_main);
		initTabs(null);
		setupLocation();
		startBackgroundThread();
		handleSchemeUri();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// The listener is registered on every start and removed in onStop, so it is attached only
		// while the activity is visible.
		if (locationClient != null) {
			locationClient.registerLocationListener(locationListener);
			locationClient.start();
		}
		updateCarrierTitle();
		
	}

	/** 标题 */
	private void updateCarrierTitle() {
		// Carrier types 1, 2 and 3 each set a carrier label; any other value leaves the title bar
		// text as it was.
		switch (CarrierConfig.carrierType) {
		case 1:
			titlebar.setCarrierText("电信");
			break;
		case 2:
			titlebar.setCarrierText("联通");
			break;
		case 3:
			titlebar.setCarrierText("移动");
			break;
		}
	}

	/**
	 * 后台线程处理
	 */
	private void startBackgroundThread() {

		// The new thread only posts to handler, so loadUserData runs on the thread that handler
		// delivers to, not on this one.
		new Thread() {
			@Override
			public void run() {
				try {
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadUserData();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 地址定位
	 */
	private void setupLocation() {
		locationListener = new MainLocationListener(this);
		// The client belongs to the application and is shared, so each call here replaces its
		// options for every user of that client.
		locationClient = ((Flow800Application) getApplication()).locationClient;

		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(locationMode);
		option.setCoorType(coorType);
		option.setScanSpan(scanSpan);
		option.setIsNeedAddress(needAddress);

		locationClient.setLocOption(option);
	}

	// 初始化首页fragment
	private void initFragments(Bundle savedInstanceState) {
		// With no saved state, all four fragments are created. Otherwise each fragment is looked
		// up first, and a new one is created if the lookup returns null or throws.
		if (savedInstanceState == null) {
			homeFragment = createFragment(savedInstanceState, HomeFrament.class);
			homeProviceFragment = createFragment(savedInstanceState, HomeProviceFrament.class);
			homeFindFragment = createFragment(savedInstanceState, HomeFindFrament.class);
			homeMineFragment = createFragment(savedInstanceState, HomeMineFindFrament.class);
		} else {
			try {
				homeFragment = findFragment(savedInstanceState, HomeFrament.class);
				if (homeFragment == null) {
					homeFragment = createFragment(savedInstanceState, HomeFrament.class);
				}
			} catch (Exception e) {
				homeFragment = createFragment(savedInstanceState, HomeFrament.class);
				e.printStackTrace();
			}
			try {
				homeProviceFragment = findFragment(savedInstanceState, HomeProviceFrament.class);
				if (homeProviceFragment == null) {
					homeProviceFragment = createFragment(savedInstanceState, HomeProviceFrament.class);
				}
			} catch (Exception e) {
				homeProviceFragment = createFragment(savedInstanceState,
						HomeProviceFrament.class);
				e.printStackTrace();
			}
			try {
				homeFindFragment = findFragment(savedInstanceState, HomeFindFrament.class);
				if (homeFindFragment == null) {
					homeFindFragment = createFragment(savedInstanceState,HomeFindFrament.class);
				}
			} catch (Exception e) {
				homeFindFragment = createFragment(savedInstanceState, HomeFindFrament.class);
				e.printStackTrace();
			}
			try {
				homeMineFragment = findFragment(savedInstanceState, HomeMineFindFrament.class);
				if (homeMineFragment == null) {
					homeMineFragment = createFragment(savedInstanceState,HomeMineFindFrament.class);
				}
			} catch (Exception e) {
				homeMineFragment = createFragment(savedInstanceState, HomeMineFindFrament.class);
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle outState) {
		// The current fragment references are written into the incoming bundle before it is passed
		// to super.
		putFragment(outState, homeFragment);
		putFragment(outState, homeProviceFragment);
		putFragment(outState, homeFindFragment);
		putFragment(outState, homeMineFragment);
		super.onRestoreInstanceState(outState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		putFragment(outState, homeFragment);
		putFragment(outState, homeProviceFragment);
		putFragment(outState, homeFindFragment);
		putFragment(outState, homeMineFragment);
		// Exceptions thrown while saving state are printed instead of crashing the activity.
		try {
			super.onSaveInstanceState(outState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initTabs(Bundle savedInstanceState) {

		context = this;
		initTitlebar();
		tabBar = (TabBarLayout) findViewById(R.id.tabbar_layout);
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// Each tab child gets a listener holding its position, so child order has to match the
		// page order built below.
		int tabCount = tabBar.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final int index = i;
			tabBar.getChildAt(i).setOnClickListener(
					new TabItemClickListener(this, index));
		}

		initFragments(savedInstanceState);
		fragments = new ArrayList<>();
		// The order of this list sets the page indices: 0 home, 1 province, 2 find, 3 mine. These
		// are the same indices selectTab uses.
		fragments.add(homeFragment);
		fragments.add(homeProviceFragment);
		fragments.add(homeFindFragment);
		fragments.add(homeMineFragment);

		pagerAdapter = new HomeFragmentPageAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 4 is more than the 3 off-screen pages possible here, so all four fragments
		// stay alive once created.
		viewPager.setOffscreenPageLimit(4);
		pageChangeListener = new HomePageChangeListener(this, viewPager,
				tabBar, titlebar);
		viewPager.setOnPageChangeListener(pageChangeListener);

		// Selects the first tab and records page 0 with PageTracker on every build, including the
		// rebuild done by onNewIntent.
		pageChangeListener.setCurrentTab(0);
		PageTracker.track(this, 0);
	}

	private void initTitlebar() {

		titlebar = (TitlebarView) findViewById(R.id.titlebar_rl);
		titlebar.setTitle(R.string.app_name);
		titlebar.showBackButton(false);
		titlebar.rightIcon.setVisibility(View.GONE);
		// The right icon and right button share tabClickListener, which reacts only to the four
		// tab ids; clicks with any other id fall through the switch with no effect.
		titlebar.rightIcon.setOnClickListener(tabClickListener);
		titlebar.rightButton.setVisibility(View.VISIBLE);
		titlebar.rightButton.setOnClickListener(tabClickListener);
		titlebar.setCarrierEnabled(true);
	}

	/**
	 * 加载标签页
	 * 
	 * @param tabIndex
	 */
	public void selectTab(int tabIndex) {
		// false switches pages without the scroll animation; setCurrentTab then updates the tab
		// bar and title bar state explicitly.
		viewPager.setCurrentItem(tabIndex, false);
		pageChangeListener.setCurrentTab(tabIndex);
	}

	private void showGuideForTab(int index) {
		// Only indices 0 and 1 have guides. Each guide opens once, and its shown flag is saved
		// right after the activity starts.
		if (index == 0) {
			if (GuideUtil.shouldShowHomeGuide(this)) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("image_id", R.drawable.guide_sy);
				intent.putExtras(bundle);
				intent.setClass(this, GuideDetailActivity.class);
				startActivity(intent);
				overridePageAnimation();
				GuideUtil.setHomeGuideShown(this);
			}
		} else if (index == 1) {
			if (GuideUtil.shouldShowFindGuide(this)) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("image_id", R.drawable.guide_fx);
				intent.putExtras(bundle);
				intent.setClass(this, GuideDetailActivity.class);
				startActivity(intent);
				overridePageAnimation();
				GuideUtil.setFindGuideShown(this);
			}
		}
	}

	/**
	 * 打开引导页时的切换动画
	 */
	private void overridePageAnimation() {
		// Applies the custom transition only on SDK levels above 5; context holds this activity,
		// so the cast is valid.
		if (Build.VERSION.SDK_INT > 5)
			((Activity) context).overridePendingTransition(
					R.anim.alpha_in, R.anim.activity_stand_here);
	}


	/**用户数据加载*/
	final void loadUserData() {
		AsyncLoadTask task = new AsyncLoadTask(this);
		task.setResultHandler(new AsyncLoadTask.AsyncTaskResultHandler() {

			@Override
			public void onSucceeded(Object result) {
			}

			@Override
			public void onFailed(int errorCode, Exception exception) {

			}
		});
		// Runs with an empty argument array, and both result callbacks are empty.
		task.execute(new String[0]);
	}

	/** 标题栏按钮点击事件处理器 */
	private View.OnClickListener tabClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tab_home_rg:
				selectTab(0);
				break;
			case R.id.tab_charges_rg:
				selectTab(1);
				break;
			case R.id.tab_find_rg:
				selectTab(2);
				break;
			case R.id.tab_mine_rg:
				selectTab(3);
				break;
			}
		}
	};

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: {
			long currentTime = System.currentTimeMillis();
			// If the previous press was more than 1500 ms ago, the hint is shown, the time is
			// stored, and the key is consumed. For example, a press at t shows the hint; a press
			// at t+1000 has a gap of 1000 ms, so every activity is finished; a press at t+2000
			// shows the hint again and resets the time.
			if (currentTime - lastBackPressTime > 1500) {
				ToastUtil.show("再按一次退出程序");
				lastBackPressTime = currentTime;
				return true;
			} else {
				Flow800Application.getInstance().finishAllActivities();
				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		break;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			// Each task is stopped only if its field is non-null, and any exception is printed so
			// that onPause still completes.
			if (pollingTask != null) {
				pollingTask.stop();
			}
			if (scheduledTask != null) {
				scheduledTask.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Pairs with the register and start in onStart; the client is stopped on every stop, not
		// only when the activity is destroyed.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
	}

	/**
	 * Accessor returning the current home fragment; after onNewIntent this is the newly built
	 * instance.
	 */
	public HomeFrament applyTranslucentTheme() {
		return homeFragment;
	}

	/**
	 * Accessor returning the current province fragment.
	 */
	public HomeProviceFrament applyStatusBarTint() {
		return homeProviceFragment;
	}

	private void handleSchemeUri() {

		Intent intent = getIntent();
		// Reads the "scheme_cn21_uri" extra and logs it. Returns early when it is empty; when it
		// is not empty, nothing further is done with it.
		String uriString = intent.getStringExtra("scheme_cn21_uri");
		Logger.info("cn21 scheme:" + uriString);
		if (TextUtils.isEmpty(uriString)) {
			return;
		}
	}
}
