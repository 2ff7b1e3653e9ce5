/*
 * Shows the detail screen for one promotional activity, whose id arrives in the launching intent's
 * extras, and drives its get, open-link or download button. loadActivityDetail fetches an
 * ActivityDetail asynchronously, and each successful result rebuilds every section through
 * initViews: header, description, rules, process gallery, service info, shop, favourites and the
 * action button. For downloadable activities, a DownloadTask keyed by the activity id is kept in
 * downloadTask. Taps start or stop DownloadService, and DownloadProgressEvent posts on the main
 * thread feed updateDownloadProgress, which maps the task status onto the blue and orange progress
 * bars. A local "installChange" broadcast and any ActionEvent both trigger a full reload.
 */
package com.cn21.flow800.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.DetailRecyclerAdapter;
import com.cn21.flow800.adapter.DetailRecyclerAdapter.DetailRecyclerLayoutManager;
import com.cn21.flow800.collect.CollectManager;
import com.cn21.flow800.config.PreferenceKeys;
import com.cn21.flow800.config.StorageUtils;
import com.cn21.flow800.event.message.ActionEvent;
import com.cn21.flow800.event.message.DownloadProgressEvent;
import com.cn21.flow800.image.ImageLoader;
import com.cn21.flow800.model.ActivityDetail;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityProcess;
import com.cn21.flow800.net.http.api.ActivityApi;
import com.cn21.flow800.net.http.request.ActivityRequestBuilder;
import com.cn21.flow800.receiver.local.LocalBroadcastHelper;
import com.cn21.flow800.storage.prefs.PreferenceHelper;
import com.cn21.flow800.ui.dialog.AlertDialog;
import com.cn21.flow800.ui.dialog.RegulationDialog;
import com.cn21.flow800.ui.dialog.ShareDialog;
import com.cn21.flow800.ui.view.FLTitleBarViewNew;
import com.cn21.flow800.ui.view.TextProgressBar;
import com.cn21.flow800.util.ActivityPauseHelper;
import com.cn21.flow800.util.ActivityUtils;
import com.cn21.flow800.util.ClipboardUtils;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.util.StringUtils;
import com.cyrovio.multithread.sdk.DownloadBlock;
import com.cyrovio.multithread.sdk.DownloadFileHelper;
import com.cyrovio.multithread.sdk.DownloadManager;
import com.cyrovio.multithread.sdk.DownloadService;
import com.cyrovio.multithread.sdk.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class DetailActivityOld extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Status codes handed to updateDownloadProgress; 1 shows the orange "continue" bar and 3 the
	 * finished (install or re-download) state.
	 */
	private final int stateOne = 1, stateTwo = 2, stateThree = 3;

	private FLTitleBarViewNew titleBar;

	private ScrollView scrollView;

	private DetailRecyclerAdapter adapter;

	ImageView favoritesIcon;

	/**
	 * Set only by showShareDialog from the intent's FLOW_ACTIVITY_INFO extra, so it stays null
	 * until a share has been attempted; the open-link and feedback handlers pass it on as it is.
	 */
	private ActivityInfo activityInfo;
	
	private RelativeLayout favoritesLayout;

	private RelativeLayout shopLayout;

	private ImageView shopIcon;

	TextView favoritesText;

	/**
	 * Mirrors the server's is_collected flag and is flipped only by a successful collect or delete
	 * in toggleFavorite.
	 */
	boolean isCollected = false;
	private CheckBox descCheckBox = null;
	private CheckBox ruleCheckBox = null;
	TextView descText = null;
	TextView descExpandText = null;

	TextView ruleText = null;
	TextView ruleExpandText = null;

	TextView regulationButton = null;
	private TextView disclaimerText = null;

	private TextProgressBar blueProgressBar = null;
	private TextProgressBar orangeProgressBar = null;
	private RelativeLayout progressLayout = null;

	private RecyclerView galleryView = null;
	/**
	 * Kept as a field and refilled in place by initProcessList, because the gallery adapter is
	 * built on this exact list; onDestroy nulls it.
	 */
	private List<ActivityProcess> processList = new ArrayList<ActivityProcess>();
	private RelativeLayout suggestionLayout = null;
	private RelativeLayout phoneLayout = null;

	String activityId = null;

	/**
	 * Task for this activity's APK, looked up or created in refreshDownloadState and mutated by
	 * updateDownloadProgress; onDownloadClick assumes it is non-null, which holds only after the
	 * download button was set up.
	 */
	DownloadTask downloadTask = null;
	
	/**
	 * Latest successful server result; every init method reads it, so they must run only after
	 * loadActivityDetail has delivered one.
	 */
	ActivityDetail activityDetail = null;

	/**
	 * First "|"-separated field of the activity source, parsed in initServiceSection; it keeps its
	 * previous value ("0" at first) if parsing throws.
	 */
	private String activitySource = "0";

	/**
	 * Maps a source_type string to the small source icon drawn in either header; rebuilt on every
	 * initViews.
	 */
	private Map<String, Integer> sourceIcons;

	/**
	 * Reloads the whole detail on the local "installChange" broadcast so the button can reflect an
	 * install; registered in onCreate and released in onDestroy.
	 */
	private BroadcastReceiver installReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadActivityDetail();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ErrorLogger.debug("activity_launch_onCreate--", "DetailActivityOld");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		enableEventBus(true);
		galleryView = (RecyclerView) findViewById(R.id.detail_process_image_gallery);
		LinearLayoutManager linearLayoutManager = new DetailRecyclerLayoutManager(
				this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Lets the recycled pool of the horizontal process gallery hold up to 10 views of view
		// type 0 instead of the default.
		galleryView.getRecycledViewPool().setMaxRecycledViews(0, 10);
		galleryView.setLayoutManager(linearLayoutManager);
		// The launching intent must carry extras with "activity_id"; getExtras() returning null
		// would throw here.
		activityId = getIntent().getExtras().getString("activity_id");
		LocalBroadcastHelper.registerReceiver(FLApplication.getInstance(), installReceiver, "installChange");
		initTitleBar();
		loadActivityDetail();
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		ErrorLogger.debug("activity_launch_onNewIntent--", "DetailActivityOld");
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent() reads, such as the share info in
		// showShareDialog, see the new extras rather than the original ones.
		setIntent(intent);
		activityId = getIntent().getExtras().getString("activity_id");
		loadActivityDetail();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityPauseHelper.getInstance(this).onPause();
	}

	private void initTitleBar() {
		titleBar = (FLTitleBarViewNew) findViewById(R.id.detail_title_bar);
		titleBar.setTitle(getResources().getString(R.string.activities_detail));
		titleBar.setLeftIcon(R.drawable.icon_titlebar_back).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DetailActivityOld.this.onBackPressed();
					}
				});
		titleBar.setRightIcon(R.drawable.icon_titlebar_share);
		titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showShareDialog();
			}
		});
	}

	/**
	 * Shows the loading state, requests the detail for the current activityId and, on completion,
	 * hides loading. Only an ActivityDetail result replaces activityDetail and rebuilds the views;
	 * any other result leaves the screen as it was. Called again by the install receiver,
	 * onNewIntent and onActionEvent.
	 */
	public void loadActivityDetail() {
		showLoading(true);
		Observable getActObservable = ActivityApi.getInstance()
				.getActivityDetail(activityId);
		new ActivityRequestBuilder().setListener(new ActivityRequestBuilder.ActivityLoadDataListener() {
			@Override
			public void onLoadFinished(int responseCode, Object data,
					String message) {
				showLoading(false);
				if (data instanceof ActivityDetail) {
					activityDetail = (ActivityDetail) data;
					initViews();
				}
			}
		}).execute(this, getActObservable);
	}

	/**
	 * scrollView is looked up first because showBannerHeader scrolls it. The sections then run in
	 * a fixed order: descCheckBox is created in initDescSection before initShopAndFavorites
	 * reaches initProgressButton, whose rule button ticks that box.
	 */
	final void initViews() {
		scrollView = (ScrollView) findViewById(R.id.detail_scrollview);
		sourceIcons = new HashMap<String, Integer>();
		sourceIcons.put("1", R.drawable.ico_source_business);
		sourceIcons.put("2", R.drawable.ico_source_web);
		sourceIcons.put("3", R.drawable.ico_source_business);
		sourceIcons.put("4", R.drawable.ico_source_person);
		// Only when both the download and participate URLs are blank does the banner header
		// appear; otherwise the compact logo header is used.
		if(StringUtils.isBlank(activityDetail.getDownload_url())&&StringUtils.isBlank(activityDetail.getParticipated_url())){
			showBannerHeader();
		}else{
			showLogoHeader();
		}
		initDescSection();
		initRuleSection();
		initProcessList();
		initServiceSection();
		initShopAndFavorites();
	}

	private void initShopAndFavorites(){
		shopLayout = (RelativeLayout) findViewById(R.id.detail_shop_rl);
		shopIcon = (ImageView) findViewById(R.id.detail_shop_icon);
		// The shop entry is active only for source type "1" or "3" with a non-blank brand id;
		// otherwise it shows a disabled icon and a toast saying no linked phone shop is available.
		if (!StringUtils.isBlank(activityDetail.getSource_type())
				&& ("1".equals(activityDetail.getSource_type()) || "3"
						.equals(activityDetail.getSource_type()))
				&& !StringUtils.isBlank(activityDetail.getBrand_id())) {
			shopIcon.setBackgroundResource(R.drawable.icon_detail_shop);
			shopLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityUtils.openShop(DetailActivityOld.this, activityDetail);
				}
			});
		} else {
			shopIcon.setBackgroundResource(R.drawable.icon_detail_shop_unclickable);
			shopLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Toast.makeText(DetailActivityOld.this, "暂无关联手机店", Toast.LENGTH_SHORT).show();
				}
			});
		}
		favoritesLayout = (RelativeLayout) findViewById(R.id.detail_favorites_rl);
		favoritesIcon = (ImageView) findViewById(R.id.detail_favorites_icon);
		favoritesText = (TextView) findViewById(R.id.detail_favorites_tv);
		String isCollectedStr = activityDetail.getIs_collected();
		// Only "0" and "1" change the state; a blank or other value keeps isCollected and the icon
		// from any previous load.
		if (!StringUtils.isBlank(isCollectedStr)) {
			if ("0".equals(isCollectedStr)) {
				isCollected = false;
				favoritesIcon
						.setBackgroundResource(R.drawable.icon_detail_favorites);
				favoritesText.setText("收藏");
			} else if ("1".equals(isCollectedStr)) {
				isCollected = true;
				favoritesIcon
						.setBackgroundResource(R.drawable.icon_detail_favorites_active);
				favoritesText.setText("已收藏");
			}
		}
		favoritesLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleFavorite();
			}
		});

		initProgressButton();
	}
	
	private void showBannerHeader() {
		findViewById(R.id.head_image_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.head_desc_layout).setVisibility(View.GONE);
		// Without a banner URL both header layouts are hidden, so neither header is visible; the
		// text fields below are still filled.
		if (!StringUtils.isBlank(activityDetail.getBanner_url())) {
			ImageLoader.getInstance().displayImage(activityDetail.getBanner_url(), (ImageView) findViewById(R.id.head_image),
					R.drawable.bg_banner_event_default,
					R.drawable.bg_banner_event_default,0);
		} else {
			findViewById(R.id.head_image_layout).setVisibility(View.GONE);
			findViewById(R.id.head_desc_layout).setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(activityDetail.getSource_desc())) {
			TextView sourceName = (TextView) findViewById(R.id.detail_banner_source_desc);
			sourceName.setText(activityDetail.getSource_desc());
		}
		// A present end time is shown formatted after the end-time label; an absent one falls back
		// to the other string resource.
		if (!TextUtils.isEmpty(activityDetail.getEnd_time())) {
			TextView endTime = (TextView) findViewById(R.id.detail_banner_end_time);
			endTime.setText(getResources().getString(
					R.string.activities_detail_end_time)
					+ StringUtils.formatTime(activityDetail.getEnd_time()));
		} else {
			TextView endTime = (TextView) findViewById(R.id.detail_banner_end_time);
			endTime.setText(getResources().getString(
					R.string.activities_detail_end_count));
		}
		if (!StringUtils.isBlank(activityDetail.getSource_type())) {
			Integer res = sourceIcons.get(activityDetail.getSource_type());
			// Source types missing from sourceIcons give null and leave the image unchanged.
			if (res != null && res > 0) {
				ImageView source_type = (ImageView) findViewById(R.id.detail_banner_source_type);
				source_type.setImageResource(res);
			}
		}
		if (!StringUtils.isBlank(activityDetail.getActivity_title())) {
			TextView activityName = (TextView) findViewById(R.id.detail_desc_title);
			activityName.setText(activityDetail.getActivity_title());
			// Focusing the title and scrolling the ScrollView to the top brings the reloaded page
			// back to its start.
			activityName.requestFocus();
			scrollView.fullScroll(View.FOCUS_UP);
		}
	}

	private void showLogoHeader() {
		findViewById(R.id.head_image_layout).setVisibility(View.GONE);
		findViewById(R.id.head_desc_layout).setVisibility(View.VISIBLE);
		if (!StringUtils.isBlank(activityDetail.getLogo_url())) {
			ImageLoader.getInstance().displayImage(activityDetail.getLogo_url(),(ImageView) findViewById(R.id.detail_icon),	
					R.drawable.default_logo_img,
					R.drawable.default_logo_img,PreferenceKeys.LOGO_IMAGE_OPTION);
		}
		if (!TextUtils.isEmpty(activityDetail.getSource_desc())) {
			TextView sourceName = (TextView) findViewById(R.id.detail_source_desc);
			sourceName.setText(activityDetail.getSource_desc());
		}
		if (!TextUtils.isEmpty(activityDetail.getActivity_title())) {
			TextView activityName = (TextView) findViewById(R.id.detail_activity_title);
			activityName.setText(activityDetail.getActivity_title());
		}
		if (!TextUtils.isEmpty(activityDetail.getEnd_time())) {
			TextView endTime = (TextView) findViewById(R.id.detail_end_time);
			endTime.setText(getResources().getString(
					R.string.activities_detail_end_time)
					+ StringUtils.formatTime(activityDetail.getEnd_time()));
		} else {
			TextView endTime = (TextView) findViewById(R.id.detail_end_time);
			endTime.setText(getResources().getString(
					R.string.activities_detail_end_count));
		}
		if (!StringUtils.isBlank(activityDetail.getSource_type())) {
			Integer res = sourceIcons.get(activityDetail.getSource_type());
			if (res != null && res > 0) {
				ImageView source_type = (ImageView) findViewById(R.id.detail_source_type);
				source_type.setImageResource(res);
			}
		}
	}

	private void initProgressButton() {
		progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
		blueProgressBar = (TextProgressBar) findViewById(R.id.progress_blue);
		orangeProgressBar = (TextProgressBar) findViewById(R.id.progress_orange);
		// Picks one button mode in priority order. Activity type "2" means receive; both URLs
		// blank means read the rules. A participate URL beats a download URL, so a detail carrying
		// both opens the link. If none matches, the bars and click listener keep their previous
		// state.
		if (!StringUtils.isBlank(activityDetail.getActivity_type())
				&& "2".equals(activityDetail.getActivity_type())) {
			showReceiveButton();
		} else if(StringUtils.isBlank(activityDetail.getDownload_url())&&StringUtils.isBlank(activityDetail.getParticipated_url())) {
			showRuleButton();
		}else if (!StringUtils.isBlank(activityDetail.getParticipated_url())) {
			showOpenLinkButton(activityDetail.getParticipated_url());
		} else if (!StringUtils.isBlank(activityDetail.getDownload_url())) {
			setupDownloadButton();
		} 
	}
	
	private void showReceiveButton() {
		// A full blue bar acts as a plain button: progress 100 with a label and the orange bar
		// hidden.
		blueProgressBar.setProgress(100);
		blueProgressBar.setProgressText(getResources().getString(R.string.activities_detail_get));
		blueProgressBar.setVisibility(View.VISIBLE);
		orangeProgressBar.setVisibility(View.INVISIBLE);
		progressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.receive(DetailActivityOld.this, activityDetail);
			}
		});
	}

	private void showOpenLinkButton(final String url) {
		blueProgressBar.setProgress(100);
		blueProgressBar.setProgressText(getResources().getString(
				R.string.activities_detail_get));
		blueProgressBar.setVisibility(View.VISIBLE);
		orangeProgressBar.setVisibility(View.INVISIBLE);
		progressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.openParticipateUrl(DetailActivityOld.this, activityInfo,url);
			}
		});
	}

	private void setupDownloadButton() {
		refreshDownloadState();
		progressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDownloadClick();
			}
		});
	}

	private void showRuleButton() {
		blueProgressBar.setProgress(100);
		blueProgressBar.setProgressText(getResources().getString(
				R.string.activities_detail_read_rule));
		blueProgressBar.setVisibility(View.VISIBLE);
		orangeProgressBar.setVisibility(View.INVISIBLE);
		progressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ticking the description box fires checkedListener, which expands the full
				// description; the box is set up earlier in initViews.
				descCheckBox.setChecked(true);
			}
		});
	}

	/**
	 * Builds the download button from the task stored under activityId. With no task, a new one is
	 * made for download_url, saved as <activity_id>.apk in the download dir, and the button reads
	 * "get now". If the stored task points at another URL, its file and record are deleted and a
	 * fresh task is offered as "re-download". Otherwise the summed block lengths decide the state.
	 */
	final void refreshDownloadState() {
		// Init runs before getInstance, so the manager is ready even if this is the first download
		// access in the process.
		DownloadManager.init(FLApplication.getInstance());
		downloadTask = DownloadManager.getInstance().getTask(activityId);

		if (downloadTask == null) {
			String path = StorageUtils.getDownloadDir() + File.separator
					+ activityDetail.getActivity_id() + ".apk";
			downloadTask = new DownloadTask(activityId, activityDetail.getDownload_url(),
					path);
			orangeProgressBar.setProgress(0);
			orangeProgressBar.setVisibility(View.INVISIBLE);
			blueProgressBar.setProgress(100);
			blueProgressBar.setProgressText("立即领取");
			blueProgressBar.setVisibility(View.VISIBLE);
		} else {
			ErrorLogger.debug("Download","setGetBtnDownload----->" + downloadTask.getStatus());
			if (!downloadTask.getUrl().equals(activityDetail.getDownload_url())) {// 下载地址发生变化
				try {
					File preFile = new File(downloadTask.getSavePath());
					DownloadFileHelper.deleteDownload(this,activityId, preFile);
					downloadTask = null;
					String path = StorageUtils.getDownloadDir() + File.separator
							+ activityDetail.getActivity_id() + ".apk";
					downloadTask = new DownloadTask(activityId,	activityDetail.getDownload_url(), path);
					orangeProgressBar.setProgress(0);
					orangeProgressBar.setVisibility(View.INVISIBLE);
					blueProgressBar.setProgress(0);
					blueProgressBar.setProgressText("重新下载");
					blueProgressBar.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					// A failure while deleting or rebuilding is only logged, and downloadTask may
					// then be left null.
					ErrorLogger.printException(e);
				}
			} else {
				int mDownloadBlockSize = 0;
				for (DownloadBlock block : downloadTask.getBlocks()) {
					mDownloadBlockSize += block.getDownloadedLength();
				}
				// Nothing downloaded yet shows a plain "download" button at 0%.
				if (mDownloadBlockSize == 0) {
					orangeProgressBar.setProgress(0);
					orangeProgressBar.setVisibility(View.INVISIBLE);
					blueProgressBar.setProgress(0);
					blueProgressBar.setProgressText("下载");
					blueProgressBar.setVisibility(View.VISIBLE);
				} else {
					int totalFileSize = downloadTask.getFileSize();
					// Downloaded bytes exactly equal to the file size count as complete, going to
					// state 3 (install if the file exists).
					if (mDownloadBlockSize == totalFileSize) {
						updateDownloadProgress(stateThree, 100);
					} else {
						// Widening to long before multiplying keeps large files from overflowing
						// int: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 =
						// 50. A partial download is shown as state 1, the orange "continue" bar.
						int progress = (int) (((long) mDownloadBlockSize)* 100 / totalFileSize);
						// Clamps a negative result, for example from a negative stored file size,
						// to 0.
						if (progress < 0) {
							progress = 0;
						}
						updateDownloadProgress(stateOne, progress);
					}
				}
			}
		}
	}

	private void initDescSection() {
		descText = (TextView) findViewById(R.id.detail_desc_tv);
		descText.setVisibility(View.VISIBLE);
		descExpandText = (TextView) findViewById(R.id.detail_desc_expand_tv);
		descExpandText.setVisibility(View.GONE);
		descText.setOnClickListener(this);
		// 设置描述内容,如果大于默认个数缩进
		if (!TextUtils.isEmpty(activityDetail.getShort_activity_desc())) {
			StringUtils.setText(descText, activityDetail.getShort_activity_desc());
			StringUtils.setText(descExpandText, activityDetail.getShort_activity_desc());
		}
		descCheckBox = (CheckBox) findViewById(R.id.detail_desc_cb);
		descCheckBox.setOnCheckedChangeListener(checkedListener);
		// The listener is attached first so that, on a reload where the box was ticked, unticking
		// it fires and restores the collapsed layout; an already unticked box fires nothing.
		descCheckBox.setChecked(false);
		// Runs after the text is set, because the collapse decision reads the line count of the
		// collapsed view.
		setupExpandable(descExpandText, descCheckBox,
				findViewById(R.id.detail_desc_rl));
	}
	

	private void initRuleSection() {
		ruleText = (TextView) findViewById(R.id.detail_rule_tv);
		ruleText.setVisibility(View.VISIBLE);
		ruleExpandText = (TextView) findViewById(R.id.detail_rule_expand_tv);
		ruleExpandText.setVisibility(View.GONE);
		ruleText.setOnClickListener(this);
		if (!TextUtils.isEmpty(activityDetail.getShort_activity_rule())) {
			StringUtils.setText(ruleText, activityDetail.getShort_activity_rule());
			StringUtils.setText(ruleExpandText, activityDetail.getShort_activity_rule());
		}
		ruleCheckBox = (CheckBox) findViewById(R.id.detail_rule_cb);
		regulationButton = (TextView) findViewById(R.id.detail_regulation_button);
		regulationButton.setOnClickListener(this);
		ruleCheckBox.setOnCheckedChangeListener(checkedListener);
		ruleCheckBox.setChecked(false);
		setupExpandable(ruleExpandText, ruleCheckBox,
				findViewById(R.id.detail_rule_rl));
	}

	private void initProcessList() {
		// processList is null only after onDestroy; otherwise it is cleared so a reload does not
		// append duplicates.
		if (processList == null) {
			processList = new ArrayList<ActivityProcess>();
		} else {
			processList.clear();
		}
		List<ActivityProcess> processes = activityDetail.getActivity_process();
		// getActivity_process() must not be null here, or the loop throws.
		for (ActivityProcess process : processes) {
			processList.add(process);
		}
		// A new adapter is created on every reload, wrapping the shared processList.
		adapter = new DetailRecyclerAdapter(this, processList);
		galleryView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void initServiceSection() {
		boolean isConsistent = false;
		try {
			// Only the part before the first "|" matters: "1|abc" gives activitySource "1" and
			// marks the source consistent. A null source throws, which is caught and logged,
			// leaving isConsistent false.
			String activity_source[] = activityDetail.getActivity_source()
					.split("\\|");
			activitySource = activity_source[0];
			if ("1".equals(activitySource)) {
				isConsistent = true;
			}
		} catch (Exception e) {
			ErrorLogger.printException(e);
		}
		setupDisclaimer(isConsistent);
		if (!TextUtils.isEmpty(activityDetail.getCustom_service_desc())) {
			StringUtils.setText((TextView) findViewById(R.id.detail_service_desc),
					activityDetail.getCustom_service_desc());
		}
		suggestionLayout = (RelativeLayout) findViewById(R.id.detail_suggestion_layout);
		suggestionLayout.setOnClickListener(this);
		phoneLayout = (RelativeLayout) findViewById(R.id.detail_phone_layout);
		phoneLayout.setOnClickListener(this);
		// The phone row appears only when a non-empty service number is present.
		if (activityDetail.getCustom_service_tel() != null
				&& !TextUtils.isEmpty(activityDetail.getCustom_service_tel())) {
			phoneLayout.setVisibility(View.VISIBLE);
		} else {
			phoneLayout.setVisibility(View.GONE);
		}

		// The extra note under the service section is shown only for a non-blank download URL;
		// whitespace alone counts as blank.
		if (activityDetail.getDownload_url() != null
				&& !"".equals(activityDetail.getDownload_url().trim())) {
			findViewById(R.id.detail_dsf_text).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.detail_dsf_text).setVisibility(View.GONE);
		}
		// With the phone row gone, the suggestion row loses its margins. The cast assumes a
		// LinearLayout parent, and any mismatch is caught and logged.
		if (phoneLayout.getVisibility() == View.GONE
				&& suggestionLayout.getVisibility() == View.VISIBLE) {
			try {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) suggestionLayout
						.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				suggestionLayout.setLayoutParams(layoutParams);
			} catch (Exception e) {
				ErrorLogger.printException(e);
			}
		}
	}

	private void setupDisclaimer(boolean isConsistent) {
		View disclaimerLayout = findViewById(R.id.detail_disclaimer_ll);
		View disclaimerLine = findViewById(R.id.detail_line_disclaimer);
		// A missing detail or empty disclaimer hides both the disclaimer block and its divider;
		// otherwise the text is set and made clickable.
		if (activityDetail == null) {
			disclaimerLayout.setVisibility(View.GONE);
			disclaimerLine.setVisibility(View.GONE);
		} else {
			String disclaimer = activityDetail.getActivity_disclaimer();
			if (TextUtils.isEmpty(disclaimer)) {
				disclaimerLayout.setVisibility(View.GONE);
				disclaimerLine.setVisibility(View.GONE);
			} else {
				disclaimerText = (TextView) findViewById(R.id.detail_disclaimer_tv);
				disclaimerText.setOnClickListener(this);
				if (!TextUtils.isEmpty(disclaimer)) {
					StringUtils.setText(disclaimerText, disclaimer);
				}
			}
		}
	}

	/**
	 * Handles both expand checkboxes. Ticked means show the full text (up to 100 lines) and hide
	 * the collapsed copy; unticked means show the collapsed copy capped at 3 lines and hide the
	 * full one.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.detail_desc_cb:
				if (isChecked) {
					descText.setVisibility(View.VISIBLE);
					descText.setMaxLines(100);
					// The posted runnable runs after the current UI work. It briefly caps the text
					// at 3 lines, scrolls the page down by up to 1000 pixels, then restores 100
					// lines.
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							descText.setMaxLines(3);
							scrollView.scrollBy(0, 1000);
							descText.setMaxLines(100);
						}
					});
					descExpandText.setVisibility(View.GONE);
				} else {
					descExpandText.setVisibility(View.VISIBLE);
					descExpandText.setMaxLines(3);
					descText.setVisibility(View.GONE);
				}
				break;
			case R.id.detail_rule_cb:
				if (isChecked) {
					ruleText.setMaxLines(100);
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							ruleText.setMaxLines(3);
							scrollView.scrollBy(0, 1000);
							ruleText.setMaxLines(100);
						}
					});
					ruleText.setVisibility(View.VISIBLE);
					ruleExpandText.setVisibility(View.GONE);
				} else {
					ruleExpandText.setVisibility(View.VISIBLE);
					ruleExpandText.setMaxLines(3);
					ruleText.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Decides whether a section needs an expander. More than 3 lines shows the checkbox, hides the
	 * collapsed copy and makes the whole row toggle via onClick. Three or fewer lines hide the
	 * checkbox and tick it, so the listener shows the full text permanently.
	 */
	private void setupExpandable(TextView expandTextView, CheckBox checkBox,
			View relativeLayout) {
		if (expandTextView != null && checkBox != null) {
			// Line count comes from the collapsed copy, so it reflects the view's last layout.
			int line = expandTextView.getLineCount();
			ErrorLogger.log("line", ":" + line);
			if (line > 3) {
				checkBox.setVisibility(View.VISIBLE);
				expandTextView.setVisibility(View.GONE);
				relativeLayout.setOnClickListener(this);
			} else {
				checkBox.setVisibility(View.GONE);
				checkBox.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the section row toggles its box both ways; tapping the text itself below only
		// expands.
		case R.id.detail_desc_rl:
			if (!descCheckBox.isChecked()) {
				descCheckBox.setChecked(true);
			} else {
				descCheckBox.setChecked(false);
			}
			break;
		case R.id.detail_desc_tv:
			if (!descCheckBox.isChecked()) {
				descCheckBox.setChecked(true);
			}
			break;
		case R.id.detail_rule_rl:
			if (!ruleCheckBox.isChecked()) {
				ruleCheckBox.setChecked(true);
			} else {
				ruleCheckBox.setChecked(false);
			}
			break;
		case R.id.detail_rule_tv:
			if (!ruleCheckBox.isChecked()) {
				ruleCheckBox.setChecked(true);
			}
			break;
		case R.id.detail_regulation_button:
			RegulationDialog dialog = new RegulationDialog(this);
			// The dialog receives an empty list when there is no detailed rule, otherwise exactly
			// one entry.
			List<String> list = new ArrayList<String>();
			if(!TextUtils.isEmpty(activityDetail.getDetail_activity_rule())){
				list.add(activityDetail.getDetail_activity_rule());
			}
			dialog.setRules(list);
			dialog.show();
			break;
		case R.id.detail_suggestion_layout:
			ActivityUtils.openFeedback(DetailActivityOld.this, activityInfo, null);
			break;
		case R.id.detail_phone_layout:
			ActivityUtils.callPhone(DetailActivityOld.this,activityDetail.getCustom_service_tel());
			break;
		default:
			break;
		}
	}

	/**
	 * Adds or removes this activity from favourites with item type 1. The icon, label and
	 * isCollected change only in onSuccess, so a failure leaves the screen unchanged. Custom
	 * messages are set only for the delete path.
	 */
	public void toggleFavorite() {
		CollectManager cm = new CollectManager(this);
		cm.setDeleteErrorMsg("取消收藏失败，请稍后再试");
		cm.setDeleteOKMsg("取消收藏成功");
		if (!isCollected) {
			cm.collect(1, activityDetail.getActivity_id(), new CollectManager.OnCollectListener() {
				@Override
				public void onSuccess() {
					isCollected = true;
					favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
					favoritesText.setText("已收藏");
				}
				@Override
				public void onFailure() {
				}
			});
		} else {//执行取消收藏操作
			cm.delete(1, activityDetail.getActivity_id(), new CollectManager.OnCollectListener() {
					@Override
					public void onSuccess() {
						isCollected = false;
						favoritesIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
						favoritesText.setText("收藏");
					}
					@Override
					public void onFailure() {
					}
				});
		}
	}

	/**
	 * Offline, only the no-network dialog appears. Otherwise the service intent is built from the
	 * task and the task status picks the action. Statuses 0, 1 and 5 start the download, 2 and 4
	 * stop it and show "continue", and 3 installs the saved file or downloads again if it is gone.
	 */
	final void onDownloadClick() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showDownloadDialog(DetailActivityOld.this, 1, null);
		} else {
			FLApplication context = FLApplication.getInstance();
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra(	"download_key", downloadTask.getKey());
			intent.putExtra("download_url",	downloadTask.getUrl());
			intent.putExtra("save_path", downloadTask.getSavePath());
			intent.putExtra("download_file_type", -1);
			intent.putExtra("notification_show", false);
			int status = downloadTask.getStatus();
			int progress = downloadTask.getProgress();
			ErrorLogger.debug("Download", "Download*ClickProgress---->status:"+ status + "-----progress:" + progress);
			switch (status) {
			case 0:
			case 1:
			case 5:
				// Off Wi-Fi, unless the stored preference is true, the mobile-data dialog is shown
				// and the break leaves the switch, so the download starts only from that dialog's
				// continue button.
				if (!"Wi-Fi".equals(NetworkUtil.getNetworkTypeName(this))) {
					boolean status_3g = false;
					try {
						status_3g = (Boolean) PreferenceHelper.get(this,PreferenceKeys.PREFS_NAME, "DetailActivity_CHECK_WIFI_KEY",false);
					} catch (Exception e) {
						ErrorLogger.printException(e);
					}
					if (!status_3g) {
						showDownloadDialog(DetailActivityOld.this, 2, intent);
						break;
					}
				}
				updateDownloadProgress(0, progress);
				startDownloadService(this, intent);
				break;
			case 2:
			case 4:
				updateDownloadProgress(stateOne, progress);
				stopDownloadService(this, intent);
				break;
			case 3:
				if ((downloadTask.getSavePath() == null)	|| (!(new File(downloadTask.getSavePath())).exists())) {
					startDownloadService(this, intent);
				} else {
					ActivityUtils.installApk(FLApplication.getInstance(), downloadTask.getSavePath());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Writes state and progress into downloadTask and both bars, then picks visibility. States 0,
	 * 2 and 4 show blue "downloading N%". State 1 shows orange "continue". State 3 shows orange
	 * "install" if the saved file exists, else blue "download" at 0. State 5 also raises the
	 * download-error dialog.
	 */
	private void updateDownloadProgress(int state, int progress) {
		downloadTask.setStatus(state);
		downloadTask.setProgress(progress);
		blueProgressBar.setProgress(progress);
		orangeProgressBar.setProgress(progress);
		ErrorLogger.debug("Download", "Download*RefreshProgress---->status:"+ state + "-----progress:" + progress);
		switch (state) {
		case 0:
		case 2:
		case 4:
			blueProgressBar.setProgressText("下载中" + progress + "%");
			blueProgressBar.setVisibility(View.VISIBLE);
			orangeProgressBar.setVisibility(View.INVISIBLE);
			break;
		case 1:
			blueProgressBar.setVisibility(View.INVISIBLE);
			orangeProgressBar.setProgressText("继续");
			orangeProgressBar.setVisibility(View.VISIBLE);
			break;
		case 3:
			if (downloadTask.getSavePath() == null
					|| !(new File(downloadTask.getSavePath())).exists()) {
				blueProgressBar.setProgress(0);
				blueProgressBar.setProgressText("下载");
				blueProgressBar.setVisibility(View.VISIBLE);
				orangeProgressBar.setVisibility(View.INVISIBLE);
			} else {
				blueProgressBar.setVisibility(View.INVISIBLE);
				orangeProgressBar.setProgressText("安装");
				orangeProgressBar.setVisibility(View.VISIBLE);
			}
			break;
		case 5:
			showDownloadDialog(DetailActivityOld.this, 3, null);
			blueProgressBar.setVisibility(View.INVISIBLE);
			orangeProgressBar.setProgressText("继续");
			orangeProgressBar.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	private void startDownloadService(Context context, Intent intent) {
		// The same intent starts or stops the download; only the download_action extra differs,
		// and both go through startService.
		intent.putExtra(	"download_action", "action_start_download");
		context.startService(intent);
		// Registers an intent filter under this activity's id with the local broadcast helper each
		// time a download starts.
		LocalBroadcastHelper.registerFilter(activityId,
				new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
	}

	private void stopDownloadService(Context context, Intent intent) {
		intent.putExtra( "download_action","action_stop_download");
		context.startService(intent);
	}

	/**
	 * Stage 1 is the no-network notice, stage 2 the mobile-data warning and stage 3 the
	 * download-error notice; other stages show nothing. Each dialog is shown before its texts and
	 * buttons are set. Visibility 4 is View.INVISIBLE, hiding the left button for the
	 * single-button notices.
	 */
	private void showDownloadDialog(Context context, int stage,final Intent intent) {
		final AlertDialog dialog = new AlertDialog(context);
		boolean status_3g = false;
		switch (stage) {
		case 1:
			dialog.show();
			dialog.setTitleText(0, "下载提示");
			dialog.setMessageText("当前没有网络，请稍后重试");
			dialog.setOutsideCancelable(false);
			dialog.setLeftButtonVisibility(4);
			dialog.setRightButton(0, "我知道了",new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			break;
		case 2:
			try {
				// The preference is read again here, so this stage shows nothing when mobile-data
				// downloads are already allowed.
				status_3g = (Boolean) PreferenceHelper.get(this,PreferenceKeys.PREFS_NAME, "DetailActivity_CHECK_WIFI_KEY", false);
			} catch (Exception e) {
				ErrorLogger.printException(e);
			}
			if (!status_3g) {
				dialog.show();
				dialog.setTitleText(0, "下载提示");
				dialog.setMessageText("当前为2G/3G/4G网络，下载将产生流量");
				dialog.setOutsideCancelable(false);
				dialog.setButtonBarVisibility(0);
				dialog.setLeftButton(0, "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.setRightButton(0, "点击继续",new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Continue marks the task as state 0 at its current progress before
						// starting the service with the intent built in onDownloadClick.
						updateDownloadProgress(0,downloadTask.getProgress());
						startDownloadService(DetailActivityOld.this,intent);
						dialog.dismiss();
					}
				});
			}
			break;

		case 3:
			dialog.show();
			dialog.setTitleText(0, "下载提示");
			dialog.setMessageText("下载出现异常，请稍后再试");
			dialog.setOutsideCancelable(false);
			dialog.setLeftButtonVisibility(4);
			dialog.setRightButton(0, "我知道了",new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			break;
		
		default:
			break;
		}
	}

	final void showShareDialog() {
		String href = null;
		String productName = null;
		String activityTitle = null;
		String logoUrl = null;
		try {
			// activityInfo is read lazily from the intent and cached; without it no share dialog
			// is shown at all.
			if(activityInfo==null){
				activityInfo = (ActivityInfo) this.getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
			}
		} catch (Exception e) {
			ErrorLogger.printException(e);
		}
		if (activityInfo != null) {
			href = activityInfo.getHref();
			productName = activityInfo.getProduct_name();
			activityTitle = activityInfo.getActivity_title();
			logoUrl = activityInfo.getLogo_url();
			// Once a detail is loaded, its share link, title, short description and logo replace
			// the values from the intent's ActivityInfo.
			if (activityDetail != null&& !StringUtils.isBlank("" + activityDetail.getActivity_id())) {
				href = activityDetail.getShare_href();
				productName = activityDetail.getActivity_title();
				activityTitle = activityDetail.getShort_activity_desc();
				logoUrl = activityDetail.getLogo_url();
			}
			href = ActivityUtils.getShareUrl(href);
			ShareDialog dialog = new ShareDialog(this);
			dialog.setShareUrl(href);
			dialog.setShareTitle(productName);
			dialog.setShareContent(activityTitle);
			dialog.setShareImageUrl(logoUrl);
			dialog.show();
		}
	}

	private void showWeChatDialog(String msg, String wechatId) {
		ClipboardUtils.copyText(this, wechatId);
		showWarning(msg);
	}

	private void showWarning(String msg) {
		// Two-button notice whose confirm button launches the launcher activity of the package
		// named in the code. If that start throws, a toast reports the app is not installed, and
		// the dialog is dismissed either way.
		final AlertDialog dialog = new AlertDialog(this);
		dialog.show();
		dialog.setTitleText(0, "温馨提示");
		dialog.setMessageText(msg);
		dialog.setLeftButton(0, "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setRightButton(0, "打开微信", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent2 = new Intent(Intent.ACTION_MAIN);
					intent2.addCategory(Intent.CATEGORY_LAUNCHER);
					ComponentName cn = new ComponentName("com.tencent.mm",
							"com.tencent.mm.ui.LauncherUI");
					intent2.setComponent(cn);
					startActivity(intent2);
				} catch (Exception e) {
					// 抛出异常就表示没有安装微信
					Toast.makeText(DetailActivityOld.this, "您未安装微信", Toast.LENGTH_SHORT).show();
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Delivered on the main thread. Events for other keys are ignored, and events arriving before
	 * the bars exist are dropped, because updateDownloadProgress needs them.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusDownloadProgress(DownloadProgressEvent event) {
		String activityIdEvent = event.getKey();
		if (!TextUtils.isEmpty(activityIdEvent) && activityIdEvent.equals(activityId)) {
			int status = event.getStatus();
			int progress = event.getProgress();
			if (blueProgressBar == null || orangeProgressBar == null) {
				return;
			}
			updateDownloadProgress(status, progress);
		}
	}

	/**
	 * Any ActionEvent routed through BaseActivity reloads the detail so collected or received
	 * state is refetched.
	 */
	@Override
	protected void onActionEvent(ActionEvent event) {
		loadActivityDetail();
	}

	@Override
	protected void onDestroy() {
		ErrorLogger.debug("activity_launch_onDestroy--","DetailActivityOld");
		// Pairs with the registration in onCreate; the gallery, adapter and list references are
		// then dropped.
		LocalBroadcastHelper.unregisterReceiver(FLApplication.getInstance(), installReceiver);
		galleryView = null;
		adapter = null;
		processList = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish() follows the default back handling, ending the screen even if that handling did
		// not.
		finish();
	}
}
