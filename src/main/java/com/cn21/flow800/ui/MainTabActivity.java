/*
 * Hosts the app's four main tabs in a ViewPager driven by a custom tab bar, and tracks the user's
 * city through the Baidu location SDK. Both onCreate and onNewIntent rebuild the layout, fragments
 * and pager, restart location and the background thread, and then act on a deep-link extra; only
 * onCreate also queues the delayed refresh and cache-clear tasks. Each location fix is compared
 * with the city saved in UserPrefs. A missing or differing city is resolved on an IO thread, and
 * the first fix with a city is reported once before the client stops. Unread-message counts arrive
 * over EventBus and drive the badge on tab 3 and the mine fragment.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.HomeFragmentPageAdapter;
import com.cn21.flow800.prefs.AppVersionPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.CountHolder;
import com.cn21.flow800.fragment.TabFoundFragment;
import com.cn21.flow800.fragment.TabMineFragment;
import com.cn21.flow800.maintab.view.TabHomeFragmentV22;
import com.cn21.flow800.mall.view.MallTogetherFragment;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.listener.HomePageChangeListener;
import com.cn21.flow800.ui.view.FLTabBarLayout;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:首页Activity
 */
public class MainTabActivity extends BaseActivity {

	// 上下文
	private Context context = this;
	// tab栏布局
	private FLTabBarLayout tabBarLayout;
	// 当前城市名称
	String currentCity = "";
	// 当前城市编码
	String currentProvince = "";
	// 已选城市信息
	private String selectedCity = "";
	/**
	 * Created anew by every initLocation call; onStop unregisters whichever instance is current.
	 */
	LocationReceiver locationListener;
	HomeFragmentPageAdapter pagerAdapter;
	private ViewPager viewPager;
	/**
	 * 定位类。
	 */
	private LocationClient locationClient;
	/**
	 * 首页Fragment。
	 */
	private TabHomeFragmentV22 homeFragment;
	/**
	 * 发现频道
	 */
	private TabFoundFragment foundFragment;
	/**
	 * 个人频道
	 */
	private TabMineFragment mineFragment;
	/**
	 * 商城频道
	 */
	private MallTogetherFragment mallFragment;
	/**
	 * 上次点击Back按钮的时间。
	 */
	private long lastBackPressTime = 0l;
	/**
	 * 是否已经获取城市信息。
	 */
	private boolean cityResolved = false;
	private List<String> cityList = new ArrayList<>();
	boolean loaded = false;
	private List<Fragment> fragments;

    HomePageChangeListener pageChangeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String url = (String) extras.get("url");
			// A non-empty "url" extra is routed through IntentRouter before the main layout is
			// even set.
			if (url != null && !url.equals("")) {
				IntentRouter.openWebUrl(this, url);
			}
		}
		setContentView(R.layout.activity_main);
		initViews(savedInstanceState);
		initLocation();
		startBackgroundTask();
		startDelayedTasks();
		reserved();
		// Cache clearing runs on mainHandler half a second after creation, queued just after the
		// refresh task that startDelayedTasks posts with the same delay.
		mainHandler.postDelayed(new MainTabClearCacheTask(this), 500L);

		handleSchemeUri();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A new intent re-inflates the whole layout and builds fresh fragments and pager with no
		// saved state, but does not requeue the delayed refresh or cache-clear tasks.
		setContentView(R.layout.activity_main);
		initViews(null);
		initLocation();
		startBackgroundTask();
		handleSchemeUri();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FLApplication.setNeedKeepAlive(false);
	}

	private void reserved() {
	}

	private void startDelayedTasks() {
		mainHandler.postDelayed(new MainTabRefreshTask(this),
				500L);
	}

	private void startBackgroundTask() {
		new MainTabBackgroundThread(this).start();
	}

	/**
	 * Must run before the pager list is built in initViews, since that list reads these four
	 * fields. Only the mine fragment gets a listener wired back to this activity.
	 */
	private void initFragments(Bundle savedInstanceState) {
		homeFragment = obtainFragment(TabHomeFragmentV22.class,
				savedInstanceState);
		mallFragment = obtainFragment(MallTogetherFragment.class, savedInstanceState);
		foundFragment = obtainFragment(TabFoundFragment.class,
				savedInstanceState);
		mineFragment = obtainFragment(TabMineFragment.class, savedInstanceState);
		mineFragment.setListener(new MainTabMineListener(this));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		saveFragment(savedInstanceState, homeFragment);
		saveFragment(savedInstanceState, mallFragment);
		saveFragment(savedInstanceState, foundFragment);
		saveFragment(savedInstanceState, mineFragment);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		saveFragment(savedInstanceState, homeFragment);
		saveFragment(savedInstanceState, mallFragment);
		saveFragment(savedInstanceState, foundFragment);
		saveFragment(savedInstanceState, mineFragment);
		// A failure inside the framework's save is logged instead of propagating, so the activity
		// keeps running.
		try {
			super.onSaveInstanceState(savedInstanceState);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private void initViews(Bundle savedInstanceState) {
		tabBarLayout = (FLTabBarLayout) findViewById(R.id.tabbar_layout);
		int tabCount = tabBarLayout.getChildCount();
		// The tab bar's child order defines the tab indices, and it has to match the fragment
		// order below: 0 home, 1 mall, 2 found, 3 mine.
		for (int i = 0; i < tabCount; i++) {
			final View tab = tabBarLayout.getChildAt(i);
			tab.setOnClickListener(new TabClickListener(i));
		}

		initFragments(savedInstanceState);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments = new ArrayList<>();
		fragments.add(homeFragment);
		fragments.add(mallFragment);
		fragments.add(foundFragment);
		fragments.add(mineFragment);
		pagerAdapter = new HomeFragmentPageAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);

		// A limit of 4 with four pages keeps every fragment in memory when switching tabs.
		viewPager.setOffscreenPageLimit(4);
		pageChangeListener = new HomePageChangeListener(this, viewPager,
				tabBarLayout);
		viewPager.setOnPageChangeListener(pageChangeListener);

        //初始选中第一个 tab，并检查商城 tab 的提示
        pageChangeListener.selectTab(0);
        // Runs the mall-tab tip check at startup, so on first launch the "惠" mark appears without
        // the user tapping the tab.
        checkHomeTip(1);
    }

	private class TabClickListener implements View.OnClickListener {

		private int index;

		public TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View view) {
			// Switches without animation. Tab 1 then re-checks its tip, and tab 3 refreshes the
			// message badge.
			viewPager.setCurrentItem(index, false);
			if (index == 1) {
				checkHomeTip(index);
			} else if (index == 3) {
				MessageNotifier.getInstance().updateBadge();
			}
		}
	}

	public void selectTab(int position) {
        viewPager.setCurrentItem(position, false);
        pageChangeListener.selectTab(position);
	}

	private void checkHomeTip(int position) {
		// Only the mall tab (index 1) has a tip. Example: on first launch initViews calls this,
		// finds the first-entry flag set, clears it and shows "惠"; the next tap on tab 1 finds the
		// flag cleared and removes the mark.
		if (position == 1) {
            if (AppVersionPrefs.isFirstEntryShop(this)) {
				// 清除首次进入标识
				AppVersionPrefs.markFirstEntryShopDone(this);
				// 首次进入则显示 “惠”
				if (tabBarLayout != null) {
                    tabBarLayout.setTabMessageText(position, "惠");
				}
                //非首次进入，已有提示则清除
            } else if (tabBarLayout != null) {
				if (tabBarLayout.hasTabMessage(position)) {
                    tabBarLayout.setTabMessageText(position, null);
				}
			}
		}
	}

	/**
	 * 执行更新请求。
	 */
	final void fetchData() {
		// The update result is handled by MainTabUpdateCallback. The task is started on the shared
		// RequestTask executor and then registered with addRequest.
		RequestTask task = new RequestTask(this);
		task.setCallback(new MainTabUpdateCallback(this));
		task.executeOnExecutor(RequestTask.executor);
		addRequest(task);
	}

	//============常规函数===============
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:

				long curBackPressTime = System.currentTimeMillis();
				// lastBackPressTime starts at 0, so the first Back always shows the hint. Example:
				// presses at 10000 ms and 11000 ms exit. Presses at 10000 ms and 12000 ms both
				// show the hint, and the second one restarts the window.
				if (curBackPressTime - lastBackPressTime > 1500) {
					ToastHelper.show("再按一次退出程序");
					lastBackPressTime = curBackPressTime;
					return true;
				}
				// A second press within 1.5 s finishes every activity tracked by the application
				// and then this one; the key event still reaches super.onKeyUp.
				FLApplication.getInstance().finishAll();
				try {
					finish();
				} catch (Exception e) {
					Logger.logException(e);
				}
				break;

			default:
				break;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStop() {
		super.onStop();
		//关闭定位。
		if (null != locationClient) {
			// Stops updates while the screen is hidden. Location only starts again through
			// initLocation, which runs from onCreate and onNewIntent.
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
	}

	private void handleSchemeUri() {
		String cn21Uri = getIntent().getStringExtra("scheme_cn21_uri");
		if (!TextUtils.isEmpty(cn21Uri)) {
			try {
				Uri uri = Uri.parse(cn21Uri);
				String activityId = uri.getQueryParameter("activityId");
				String pageUrl = uri.getQueryParameter("pageURL");
				// Only an activityId triggers navigation. pageURL may be absent, and
				// getQueryParameter then yields null for setHref. Parse errors are logged and
				// ignored.
				if (!TextUtils.isEmpty(activityId)) {
					ActivityInfo info = new ActivityInfo();
					info.setActivity_id(activityId);
					info.setHref(pageUrl);
					IntentRouter.openActivityInfo(this, info);
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	//===========消息中心等显示相关函数=================

	/**
	 * 监听消息数量变化接口。
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusMessageNew(CountHolder countHolder) {
		updateMessageBadge(countHolder.getCount());
	}

	private void updateMessageBadge(int unread) {
		if (mineFragment != null) {
			mineFragment.setRedDotCount(unread);
		}

		if (tabBarLayout != null) {
			// Index 3 is the mine tab, matching the fragment order in initViews.
			tabBarLayout.setTabMessageCount(3, unread);
		}
	}

	public void selectHomeTab() {
		// Index 1 is the mall fragment in the pager order built by initViews.
		selectTab(1);
	}
	//==========LBS相关函数===============

	private void initLocation() {

		// 获取已保存的城市信息。
		currentCity = UserPrefs.getGlobalCityName(context);
		// The saved city code goes into currentProvince. Both values are reported at once with
		// type 0, and together they decide whether a later fix needs a city lookup.
		currentProvince = UserPrefs.getGlobalCityCode(context);

		// 上报启动信息
		reportLocation(currentCity, currentProvince, 0);

		// 设置监听
		locationListener = new LocationReceiver();
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 定位模式
		option.setCoorType("gcj02");// 坐标类型
		// Requests a fix every 5000 ms. The receiver stops the client after the first fix that
		// carries a city, so polling only continues until then.
		option.setScanSpan(5000);// 定位间隔，毫秒
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息

		// 获得定位服务
		FLApplication app = FLApplication.getInstance();
		//若应用中已有定位服务则复用，否则新建。
		if (app != null && app.locationClient != null) {
			// Reuses the application-wide client when one exists, so the options and listener
			// below are applied to that shared instance.
			locationClient = app.locationClient;
		} else {
			locationClient = new LocationClient(getApplicationContext());
		}

		locationClient.setLocOption(option); // 设置定位参数
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		locationClient.start();

	}

	/**
	 * 上送数据
	 *
	 * @param btyType  1 -> 位置上报；0 -> 启动时上报。
	 */
	private void reportLocation(String cityName, String cityCode, int btyType) {
		Observable observable = ActivityApi.getInstance().uploadStartupInfo(cityName, cityCode, btyType);
		new TaskSubscriber.Builder().build(context, observable);
	}

    public class LocationReceiver implements BDLocationListener {

        @Override
		public void onReceiveLocation(BDLocation location) {
			String city = location.getCity();
			// The province string is what reportLocation later sends as the city code.
			String cityCode = location.getProvince();
            // Coordinates are saved on every fix, including fixes without a city.
            UserPrefs.setUserLocationLatitude(MainTabActivity.this, location.getLatitude());
            UserPrefs.setUserLocationLongitude(MainTabActivity.this, location.getLongitude());

			if (city != null) {
				//取得去掉市和县的城市名
				String shortCity = city.replace("市", "").replace("县", "");
				// With no saved city or code, the located city is looked up with false. A saved
				// city that differs from the located one is looked up with true. A matching city
				// does nothing.
				if (DateUtils.isBlank(currentCity) || DateUtils.isBlank(currentProvince)) { // 未选择城市，定位城市
					loadCityData(shortCity, false);
				} else if (!shortCity.equals(currentCity)) { // 已选择城市，但定位城市与已选城市的不同
					loadCityData(shortCity, true);
				}

				// cityResolved limits the type-1 report to once per activity instance. The raw
				// city name, not the shortened one, is sent.
				if (!cityResolved) { // 首次定位到信息，上报
					cityResolved = true;
					// 上报地理位置信息。
					reportLocation(city, cityCode, 1);
					if (locationClient != null) {
						// Stopping here ends the 5000 ms polling after the first usable fix.
						locationClient.stop();
					}
				}
			}
		}

		@Override
		public void onConnectHotSpotMessage(String message, int type) {

		}

	}

    private void loadCityData(String city, boolean isPro) {
        // MainTabCityLoader runs on an IO thread, and its result is delivered to
        // MainTabCitySelectListener on the main thread.
        Observable.create(new MainTabCityLoader(this, city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainTabCitySelectListener(this));
    }

	void setCurrentCity(CityItem city) {
		// currentProvince takes the city code, which keeps the pair checked by LocationReceiver in
		// step with the chosen city. The choice is persisted through CitySelectionRecorder.
		currentCity = city.getCityName();
		currentProvince = city.getCityCode();
		selectedCity = city.getCityName();
		CitySelectionRecorder.record(context, city);
	}

	/**
	 * 支付成功提示对话框。
	 */
	final void showPaySuccessDialog() {
		CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_pay_success_notice,
				new MainTabRecordTimeClickListener(this),
				new MainTabPageClickListener(this));
		commonDialog.show();
	}

}
