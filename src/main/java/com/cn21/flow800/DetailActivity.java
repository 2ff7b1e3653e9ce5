/*
 * Shows one activity's detail page and manages the download of its APK. onCreate and onNewIntent
 * read the activity_id extra and call applyTranslucentTheme, which shows the loading state and
 * starts an AsyncLoadTask with a DetailLoadListener. initViews then builds the header,
 * description, rule, process gallery and contact rows from activityDetail, so activityDetail must
 * be set before it runs. The button state is kept in downloadTask and is changed by clicks through
 * startDownload, by onDownloadCallback results and by the install broadcast; all three end in
 * updateDownloadButton.
 */
package com.cn21.flow800;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.multithread.sdk.DownloadCallback;
import com.evlevio.multithread.sdk.DownloadManager;
import com.evlevio.multithread.sdk.DownloadService;
import com.evlevio.multithread.sdk.DownloadTask;
import com.evlevio.multithread.sdk.TaskSection;
import com.cn21.flow800.adapter.DetailRecyclerAdapter;
import com.cn21.flow800.adapter.DetailRecyclerAdapter.DetailRecyclerLayoutManager;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.dialog.ConfirmDialog;
import com.cn21.flow800.dialog.RuleDialog;
import com.cn21.flow800.model.ActivityDetail;
import com.cn21.flow800.model.ActivityProcess;
import com.cn21.flow800.model.FlowInfo;
import com.cn21.flow800.receiver.DownloadTaskListener;
import com.cn21.flow800.task.detail.AsyncLoadTask;
import com.cn21.flow800.util.ActivityTracker;
import com.cn21.flow800.util.IdGenerator;
import com.cn21.flow800.util.ImageLoadUtil;
import com.cn21.flow800.util.IntentUtil;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.util.PreferenceUtil;
import com.cn21.flow800.util.ReceiverUtil;
import com.cn21.flow800.util.ViewStateManager;
import com.cn21.flow800.view.TextProgressBar;
import com.cn21.flow800.view.TitlebarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the section rows, contact rows and progress layout, and as the
 * DownloadCallback whose results arrive in onDownloadCallback.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, DownloadCallback {

    TitlebarView titleBar = null;

	//common data
	private CheckBox expandIcon1 = null;
	private CheckBox expandIcon2 = null;
	private CheckBox expandIconDisclaimer = null;
	TextView activityDescText = null;
	TextView activityRuleText = null;
    TextView disclaimerText = null;

    private RelativeLayout suggestionLayout = null;
    private RelativeLayout phoneLayout = null;
	private RecyclerView imageRecyclerView = null;
	private ScrollView scrollView = null;
	TextView regularButton = null;

    private TextProgressBar progressBlue = null;
    private TextProgressBar progressOrange = null;
    private RelativeLayout progressLayout = null;

    private DetailRecyclerAdapter adapter;
	/**
	 * Backing list handed to DetailRecyclerAdapter; initProcessList refills it in place, and it
	 * re-creates the list when onDestroy has set it to null.
	 */
	private List<ActivityProcess> activityProcessList = new ArrayList<ActivityProcess>();
    /**
     * Key of the detail being shown, read from the activity_id extra; it is also the download task
     * key and is compared with the key in each download callback.
     */
    String activityId = null;
    private RelativeLayout noDataLayout;
    /**
     * Download task for activityId; it stays null until initDownloadState runs, so the install
     * receiver and the callback check it before use.
     */
    DownloadTask downloadTask = null;

	ActivityDetail activityDetail = null;

	/**
	 * First '|'-separated field of activity_source, "0" until parsed; it is compared with "1" in
	 * initInfoViews, passed to the suggestion screen and returned by applyTransparentStatusBar.
	 */
	private String activitySource = "0";

    /**
     * Optional FlowInfo from the FLOW_ACTIVITY_INFO extra, loaded once by initActivityInfo and
     * returned by applyStatusBarTint.
     */
    FlowInfo activityInfo;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_detail);

		imageRecyclerView = (RecyclerView) findViewById(R.id.detail_image_grally);
		// Horizontal layout for the gallery of process images.
		LinearLayoutManager layoutManager=new DetailRecyclerLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Keeps up to 10 recycled views of view type 0 in the pool, so scrolling back and forth
		// can reuse views instead of inflating new ones.
		imageRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
		imageRecyclerView.setLayoutManager(layoutManager);
        // 注册安装状态改变的广播
        ReceiverUtil.register(this, installReceiver, "installChange");
        ActivityTracker.register(this);

		// The title bar is set up before the extras are read; initTitleBar also loads activityInfo
		// from the same intent.
		initTitleBar();
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; the activity_id value becomes the key for both
        // loading and downloading.
        activityId = bundle.getString("activity_id");
    	applyTranslucentTheme();
	}

    /**
     * Shared by the three expand CheckBoxes. It picks the text view by button id and the collapsed
     * line limit (5 for the rule text, 3 otherwise), then passes both with the checked state to
     * AnimUtil.startExpandAnim. An id outside the three cases leaves textView null and nothing
     * happens.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TextView textView = null;
            int maxLine = 3;
            switch (compoundButton.getId()) {
                case R.id.detail_expand_icon_1:
                    textView = activityDescText;
                    break;
                case R.id.detail_expand_icon_2:
                    textView = activityRuleText;
                    maxLine = 5;
                    break;
                case R.id.detail_expand_icon_disclaimer:
                    textView = disclaimerText;
                    break;
            }
            if (textView != null) {
                AnimUtil.startExpandAnim(textView, isChecked, maxLine);
            }
        }
    };

    /**
     * Registered in onCreate under "installChange" and unregistered in onDestroy. On each
     * broadcast it redraws the button from the task's stored status, and it skips the redraw while
     * no task exists yet.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 安装状态改变后刷新下载按钮
            if (downloadTask != null) {
                updateDownloadButton(downloadTask, downloadTask.getStatus());
            }
        }
    };

    /**
     * Replaces the stored intent so later getIntent calls see the new extras, then reloads for the
     * new activity_id; activityInfo keeps its earlier value.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        Bundle bundle = getIntent().getExtras();
        activityId = bundle.getString("activity_id");
        applyTranslucentTheme();
    }

	/**
	 * Looks up the no-data layout that setContentVisible uses. Before this runs the field is null,
	 * so the setContentVisible call from the first load in onCreate does nothing.
	 */
	@Override
    protected void onStart() {
		super.onStart();
		try {
            noDataLayout = (RelativeLayout) findViewById(R.id.view_no_data_relativelayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    protected void onPause() {
		super.onPause();
        // Releases the shared ViewStateManager each time the screen pauses.
        ViewStateManager.getInstance(this).release();
	}

	@Override
    void setContentVisible(boolean visible) {
		if (noDataLayout != null) {
            noDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

    /**
     * Resets the screen to the loading state with the no-network and no-data views hidden, then
     * starts a new AsyncLoadTask whose result goes to DetailLoadListener. Each call starts another
     * task.
     */
    public void applyTranslucentTheme() {
    	setLoadingVisible(true);
    	setNoNetworkVisible(false);
    	setContentVisible(false);

        AsyncLoadTask asyncLoadTask = new AsyncLoadTask(this);
        asyncLoadTask.setListener(new DetailLoadListener(this));
        asyncLoadTask.execute(new String[0]);
	}

	/**
	 * Builds every section from activityDetail, which must be non-null when this is called.
	 */
	final void initViews() {
		scrollView = (ScrollView) findViewById(R.id.detail_scrollview);
        // The logo-and-title header is used only when both the trimmed download URL and the banner
        // URL are non-empty; if either is null or empty the banner header is used. For example, a
        // banner with no download URL gives the banner header. The banner URL is not trimmed.
        if (activityDetail.getDownload_url() != null && !(activityDetail.getDownload_url().trim().isEmpty())
                && activityDetail.getBanner_url() != null && !activityDetail.getBanner_url().isEmpty()) {
            setTranslucentFlag(false);
        } else {
            setTranslucentFlag(true);
        }

		// 活动说明部分
		initDescription();
		// 活动规则
		initRule();
		// 流程图
		initProcessList();
		// 免责声明、客服和建议
		initInfoViews();
	}

	/**
	 * Sets the back button to finish, hides the close button and right text, shows the right
	 * button, then loads activityInfo.
	 */
	private void initTitleBar() {
		titleBar = (TitlebarView) findViewById(R.id.title_bar);
		titleBar.setBackEnabled(true);
		titleBar.closeButton.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.activities_detail));
		titleBar.rightButton.setVisibility(View.VISIBLE);
        titleBar.rightText.setVisibility(View.GONE);
		titleBar.rightButton.setClickable(true);
		titleBar.backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        initActivityInfo();
    }

    /**
     * Returns the FlowInfo passed in the intent, or null when none was passed.
     */
    public FlowInfo applyStatusBarTint() {
        return activityInfo;
    }

    private void initActivityInfo() {
        try {
            // The extra is read only while the field is null, so later calls keep the first value.
            // A failed read or cast is logged and leaves activityInfo null, and the right button
            // is then left as initTitleBar set it.
            if (activityInfo == null) activityInfo = (FlowInfo) getIntent().getSerializableExtra("FLOW_ACTIVITY_INFO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activityInfo != null) {
            titleBar.initRightButton();
            titleBar.refreshRightButton();
            titleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Copies the detail's activity_process entries into the list and installs a new adapter on
     * each call. getActivity_process must return a non-null list, because the loop iterates over
     * it directly.
     */
    private void initProcessList() {
		if (activityProcessList == null) {
			activityProcessList = new ArrayList<ActivityProcess>();
		} else {
			activityProcessList.clear();
		}
		
		for (ActivityProcess activityProcess : activityDetail.getActivity_process()) {
			activityProcessList.add(activityProcess);
		}
		adapter=new DetailRecyclerAdapter(this,activityProcessList);
		imageRecyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void initInfoViews() {
        boolean yikatong;
        try {
            // Keeps only the text before the first '|'; for example, "1|abc" gives "1", so
            // yikatong is true. A null source throws inside the try, which sets yikatong to false
            // and leaves activitySource unchanged.
            activitySource = activityDetail.getActivity_source().split("\\|")[0];
            yikatong = "1".equals(activitySource);
        } catch (Exception e) {
            e.printStackTrace();
            yikatong = false;
        }
        initDisclaimer(yikatong);
		if (activityDetail.getCustom_service_desc() != null) {
			TextView serviceDesc = (TextView) findViewById(R.id.detail_service_desc);
			serviceDesc.setText(activityDetail.getCustom_service_desc());
		}

		suggestionLayout = (RelativeLayout) findViewById(R.id.detail_suggestion_layout);
		suggestionLayout.setOnClickListener(this);
		if (yikatong) {
            suggestionLayout.setVisibility(View.VISIBLE);
        } else {
            suggestionLayout.setVisibility(View.VISIBLE);
        }
		phoneLayout = (RelativeLayout) findViewById(R.id.detail_phone_layout);
		phoneLayout.setOnClickListener(this);
		// The phone row is shown only when the service number is non-null and non-empty, so
		// onClick never dials with no number.
		if (activityDetail.getCustom_service_tel() != null && !TextUtils.isEmpty(activityDetail.getCustom_service_tel())) {
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }

		// The dsf note is shown only when the download URL is non-blank after trimming.
		if (activityDetail.getDownload_url() != null && !activityDetail.getDownload_url().trim().equals("")) {
			findViewById(R.id.detail_dsf_text).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.detail_dsf_text).setVisibility(View.GONE);
		}
		// When the suggestion row is shown without the phone row, its margins are set to zero. The
		// cast assumes a LinearLayout parent; a mismatch is only logged.
		if (phoneLayout.getVisibility() == View.GONE && suggestionLayout.getVisibility() == View.VISIBLE) {
			// 将建议区域的margin去掉
			try {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) suggestionLayout.getLayoutParams();
				params.setMargins(0, 0, 0, 0);
				suggestionLayout.setLayoutParams(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Always prepares the download button first, then fills either the banner header (true) or the
     * logo, product, title and end-time header (false).
     */
    private void setTranslucentFlag(boolean isTransparentStatusBar) {
        initDownloadState();
        if (isTransparentStatusBar) {
            // 透明
            findViewById(R.id.head_image_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.head_desc_layout).setVisibility(View.GONE);

            if (activityDetail.getActivity_title() != null) {
                TextView activityDesc = (TextView) findViewById(R.id.detail_activity_desc);
                activityDesc.setText(activityDetail.getActivity_title());
            }
            if (activityDetail.getBanner_url() != null) {
                ImageLoadUtil.getInstance().loadImage(activityDetail.getBanner_url(), (ImageView) findViewById(R.id.head_image), R.drawable.defalt_img_detail_long, R.drawable.defalt_img_detail_long, 0);
            }
        } else {
            // 非透明
            findViewById(R.id.head_image_layout).setVisibility(View.GONE);
            findViewById(R.id.head_desc_layout).setVisibility(View.VISIBLE);

            if (activityDetail.getLogo_url() != null) {
                ImageLoadUtil.getInstance().loadImage(activityDetail.getLogo_url(), (ImageView) findViewById(R.id.detail_icon), R.drawable.default_logo_img, R.drawable.default_logo_img, Constants.imageRoundRadius);
            }
            if (activityDetail.getProduct_name() != null) {
                TextView productName = (TextView) findViewById(R.id.detail_product_name);
                productName.setText(activityDetail.getProduct_name());
            }
            if (activityDetail.getActivity_title() != null) {
                TextView activityTitle = (TextView) findViewById(R.id.detail_activity_title);
                activityTitle.setText(activityDetail.getActivity_title());
            }
            // The end time is shown formatted after the 结束时间 prefix. Without one the view becomes
            // INVISIBLE, so it keeps its space in the layout.
            if (activityDetail.getEnd_time() != null) {
                TextView endTimeText = (TextView) findViewById(R.id.detail_end_time);
                endTimeText.setText("结束时间:" + IdGenerator.formatTime(activityDetail.getEnd_time()));
            } else {
                TextView endTimeText = (TextView) findViewById(R.id.detail_end_time);
                endTimeText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Limits the description to 3 lines and lets both the row and the text toggle the CheckBox
     * through onClick. The expand icon is shown only when the text is cut off.
     */
    private void initDescription() {
		findViewById(R.id.detail_activity_linear_desc).setOnClickListener(this);
		activityDescText = (TextView) findViewById(R.id.detail_expand_text1);
		activityDescText.setMaxLines(3);
		activityDescText.setOnClickListener(this);
		if (activityDetail.getShort_activity_desc() != null) {
            IdGenerator.setText(activityDescText, activityDetail.getShort_activity_desc());
		}

		expandIcon1 = (CheckBox) findViewById(R.id.detail_expand_icon_1);
		expandIcon1.setOnCheckedChangeListener(checkedChangeListener);
        // This depends on the text being laid out already. Before layout, getLayout returns null
        // and the icon keeps its XML visibility.
        updateExpandIcon(activityDescText, expandIcon1);
	}

	private void initRule() {
		findViewById(R.id.detail_activity_linear_rule).setOnClickListener(this);
		activityRuleText = (TextView) findViewById(R.id.detail_expand_text2);
		// The text starts at 3 lines here, while the check listener uses 5 when it collapses the
		// rule text.
		activityRuleText.setMaxLines(3);
		activityRuleText.setOnClickListener(this);
		if (activityDetail.getShort_activity_rule() != null) {
            IdGenerator.setText(activityRuleText, activityDetail.getShort_activity_rule());
		}

		expandIcon2 = (CheckBox) findViewById(R.id.detail_expand_icon_2);
		regularButton = (TextView) findViewById(R.id.detail_regular_button);
		
		regularButton.setOnClickListener(this);
		expandIcon2.setOnCheckedChangeListener(checkedChangeListener);
		
		regularButton.setVisibility(View.GONE);
		
		updateExpandIcon(activityRuleText, expandIcon2);
	}

    /**
     * Hides the disclaimer title and divider when there is no detail or the disclaimer is null or
     * empty. Otherwise it fills the text, logging any failure, and connects its expand icon to the
     * shared listener.
     */
    private void initDisclaimer(boolean disclaimerVisible) {
        View disclaimerTitle = findViewById(R.id.detail_activity_linear_disclaimer);
        View disclaimerLine = findViewById(R.id.detail_line_disclaimer);
        if (activityDetail == null) {
            disclaimerTitle.setVisibility(View.GONE);
            disclaimerLine.setVisibility(View.GONE);
            return;
        }

        String disclaimerDesc = activityDetail.getActivity_disclaimer();
        if (TextUtils.isEmpty(disclaimerDesc)) {
            disclaimerTitle.setVisibility(View.GONE);
            disclaimerLine.setVisibility(View.GONE);
            return;
        }

        disclaimerText = (TextView) findViewById(R.id.detail_expand_text_disclaimer);
        if (!TextUtils.isEmpty(disclaimerDesc)) {
            try {
                IdGenerator.setText(disclaimerText, disclaimerDesc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        expandIconDisclaimer = (CheckBox) findViewById(R.id.detail_expand_icon_disclaimer);
        expandIconDisclaimer.setOnCheckedChangeListener(checkedChangeListener);
        updateExpandIcon(disclaimerText, expandIconDisclaimer);
    }

	/**
	 * Shows the icon only when the last laid-out line is ellipsized, meaning the text is cut off
	 * at its current max lines. For example, with 3 max lines and a long text, line index 2 has a
	 * nonzero ellipsis count and the icon appears. With no layout yet, or zero lines, the
	 * visibility is left unchanged.
	 */
	private void updateExpandIcon(TextView textView, View icon) {
		if (textView == null || icon == null) { 
			return;
		}
		Layout layout = textView.getLayout(); 
		if (layout == null) { 
			return;
		}
		int lineCount = layout.getLineCount(); 
		if (lineCount > 0) {
			if (layout.getEllipsisCount(lineCount - 1) > 0) {
				icon.setVisibility(View.VISIBLE);
			} else {
				icon.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Uses the manager's existing task for activityId if there is one. Otherwise it creates a task
     * that saves to the APK directory as <activity id>.apk, shows the blue 下载 bar at 0 and returns
     * before any status is queried.
     */
    private void initDownloadState() {
        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        progressBlue = (TextProgressBar) findViewById(R.id.progress_blue);
        progressOrange = (TextProgressBar) findViewById(R.id.progress_orange);

        progressOrange.setVisibility(View.INVISIBLE);

        progressLayout.setOnClickListener(this);
        // The manager is initialised with the application context before getInstance is used.
        DownloadManager.init(Flow800Application.getInstance());
        downloadTask = DownloadManager.getInstance().getTask(activityId);
        if (downloadTask == null) {
            String savePath = StoragePaths.getApkDirectory() + File.separator + activityDetail.getActivity_id() + ".apk";
            downloadTask = new DownloadTask(activityId, activityDetail.getDownload_url(), savePath);
            progressOrange.setProgress(0);
            progressBlue.setProgress(0);
            progressBlue.setProgressText("下载");
            progressBlue.setVisibility(View.VISIBLE);
            return;
        }
        // Finished bytes are summed in an int and widened to long only in the percentage step.
        int totalSize = 0;
        List<TaskSection> taskSectionList = downloadTask.getSections();
        for (TaskSection taskSection : taskSectionList) {
            totalSize += taskSection.getFinishedSize();
        }
        // The percentage is computed in long arithmetic from the summed finished sizes of every
        // section. For example, 3000 of 12000 bytes gives 3000*100/12000 = 25. A total size of
        // zero gives 0, as for a task not yet started.
        int progress = downloadTask.getTotalSize() == 0 ? 0 : (int) ((totalSize * 100L) / downloadTask.getTotalSize());
        // The button uses the status from queryTask rather than the cached task. Its result is
        // dereferenced, so queryTask must return a task whenever getTask did.
        DownloadTask refreshTask = DownloadManager.getInstance().queryTask(activityId);
        progressBlue.setProgress(progress);
        progressOrange.setProgress(progress);
        updateDownloadButton(downloadTask, refreshTask.getStatus());
    }

    /**
     * Only statuses 1, 2, 3 and 5 change the views; any other status leaves them as they are.
     * Status 2 shows the task's percentage on the blue bar, 1 and 5 show 继续 on the orange bar, and
     * 3 checks the field's save path, not the parameter's: if the file exists it shows 安装 at 100,
     * otherwise it resets to 下载 at 0.
     */
    private void updateDownloadButton(DownloadTask downloadTask, int status) {
        switch (status) {
            case 2:
                progressBlue.setProgressText(downloadTask.getProgress() + "%");
                progressBlue.setVisibility(View.VISIBLE);
                progressOrange.setVisibility(View.INVISIBLE);
                break;
            case 1:
            case 5:
                progressOrange.setProgressText("继续");
                progressBlue.setVisibility(View.INVISIBLE);
                progressOrange.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (this.downloadTask != null && this.downloadTask.getSavePath() != null && new File(this.downloadTask.getSavePath()).exists()) {
                    // 文件存在
                    progressOrange.setProgressText("安装");
                    progressOrange.setProgress(100);

                    progressBlue.setVisibility(View.INVISIBLE);
                    progressOrange.setVisibility(View.VISIBLE);
                } else {
                    progressBlue.setProgressText("下载");
                    progressBlue.setProgress(0);
                    progressBlue.setVisibility(View.VISIBLE);
                    progressOrange.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies a result only when its key equals activityId: it updates the cached task's status,
     * path, progress and message, then both bars and the button. A missing save path is rebuilt
     * from the download directory and the task's file name.
     */
    @Override
    public void onDownloadCallback(Bundle resultData) {
        if (resultData != null) {
            String downloadKey = resultData.getString("k_download_key");
            int status = resultData.getInt("k_download_status");
            int progress = resultData.getInt("k_download_progress");
            String message = resultData.getString("k_download_message");
            String savePath = resultData.getString("k_download_savepath");

            if (downloadTask != null && downloadKey != null && activityId != null) {
                if (downloadKey.equals(activityId)) {
                    downloadTask.setStatus(status);
                    if (savePath == null) {
                        savePath = StoragePaths.getDownloadDirectory() + File.separator + downloadTask.getFileName();
                    }
                    downloadTask.setSavePath(savePath);
                    downloadTask.setProgress(progress);
                    downloadTask.setMessage(message);
                    progressBlue.setProgress(progress);
                    progressOrange.setProgress(progress);
                    updateDownloadButton(downloadTask, downloadTask.getStatus());
                }
            }
            // This check sits outside the key test, so every callback with status 3 starts an
            // install using the savePath from that callback.
            if (status == 3) {
                IntentUtil.installApk(this, savePath);
            }
        }
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_activity_linear_desc:
		case R.id.detail_expand_text1:
			// Changing the checked state fires checkedChangeListener, which runs the expand or
			// collapse animation.
			if (expandIcon1.isChecked()) {
                expandIcon1.setChecked(false);
            } else {
                expandIcon1.setChecked(true);
            }
			break;
		case R.id.detail_activity_linear_rule:
		case R.id.detail_expand_text2:
			if (expandIcon2.isChecked()) {
                expandIcon2.setChecked(false);
            } else {
                expandIcon2.setChecked(true);
            }
			break;
		// Opens a RuleDialog with the detailed rule text, or with an empty list when there is
		// none.
		case R.id.detail_regular_button: {
			RuleDialog dialog = new RuleDialog(DetailActivity.this);
			List<String> contentList = new ArrayList<String>();
			if (activityDetail.getDetail_activity_rule() != null) {
				contentList.add(activityDetail.getDetail_activity_rule());
			}
			dialog.setContents(contentList);
			dialog.show();
			break;
		}
		case R.id.detail_activity_linear_disclaimer:
        case R.id.detail_expand_text_disclaimer:
            if (expandIconDisclaimer.isChecked()) {
                expandIconDisclaimer.setChecked(false);
            } else {
                expandIconDisclaimer.setChecked(true);
            }
            break;
		case R.id.detail_phone_layout:
            IntentUtil.callPhone(DetailActivity.this, activityDetail.getCustom_service_tel());
			break;
		case R.id.detail_suggestion_layout:
            IntentUtil.openSuggestion(this, activityInfo, activitySource);
			break;
        case R.id.progress_layout:
            // On any network other than Wi-Fi the click goes through the mobile-data check; on
            // Wi-Fi it goes straight to startDownload.
            if (!NetworkUtil.getNetworkTypeName(this).equals("Wi-Fi")) {
                // 不使用wifi下载时
                try {
                    DownloadTask updateTask = DownloadManager.getInstance().queryTask(activityId);
                    // Status 4 or 2 on the cached task, or status 3 on the manager's task, goes to
                    // startDownload without a prompt.
                    if (downloadTask.getStatus() == 4 || downloadTask.getStatus() == 2
                            || (updateTask != null && updateTask.getStatus() == 3)) {
                        startDownload(this, downloadTask);
                    } else {
                        // A stored true for DetailActivity_CHECK_WIFI_KEY skips the prompt;
                        // otherwise a dialog asks before the download starts, and 取消 only
                        // dismisses it.
                        Boolean checked = (Boolean) PreferenceUtil.getValue(this, Constants.spName, "DetailActivity_CHECK_WIFI_KEY", false);
                        if (checked) {
                            startDownload(this, downloadTask);
                        } else {
                            // 新建Dialog
                            final ConfirmDialog dialog = new ConfirmDialog(this);
                            dialog.show();
                            dialog.setTitleText(0, "下载提示");
                            dialog.setMessageText("当前为2G/3G/4G网络，下载将产生流量");
                            dialog.setOptionShown(false);
                            dialog.setStyle(0);
                            dialog.setNegativeButton(0, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton(0, "点击继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startDownload(DetailActivity.this, downloadTask);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the checks above falls back to calling startDownload
                    // directly.
                    startDownload(this, downloadTask);
                }
            } else {
                startDownload(this, downloadTask);
            }
            break;
		default:
			break;
		}
	}
    /**
     * Builds a DownloadService intent with the task's key, URL and save path and no notification,
     * then acts on the task's status. Status 4 or 2 resends the intent with download_cancel false
     * and marks the task 1. Status 3 installs from the saved path. Any other status starts the
     * service and draws the button as status 2, without changing the task's stored status.
     */
    private void startDownload(Context context, DownloadTask downloadTask) {
        // The service is started from the application context rather than from this activity.
        Context activity = Flow800Application.getInstance();
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra("download_key", downloadTask.getKey());
        intent.putExtra("download_url", downloadTask.getUrl());
        intent.putExtra("save_path", downloadTask.getSavePath());
        intent.putExtra("download_file_type", -1);
        intent.putExtra("notification_show", false);
        // 判断当前的状态
        if (downloadTask.getStatus() != 4 && downloadTask.getStatus() != 2 && downloadTask.getStatus() != 3) {
            // 下载
            intent.putExtra("download_cancel", false);
            activity.startService(intent);

            updateDownloadButton(DetailActivity.this.downloadTask, 2);
        } else if (downloadTask.getStatus() != 4 && downloadTask.getStatus() != 2) {
            if (downloadTask.getStatus() == 3) {
                IntentUtil.installApk(this, DetailActivity.this.downloadTask.getSavePath());
            }
        } else {
            // 切换到暂停
            intent.putExtra("download_cancel", false);
            activity.startService(intent);

            downloadTask.setStatus(1);
            updateDownloadButton(DetailActivity.this.downloadTask, 1);
        }
    }
    /**
     * Unregisters the install receiver and tracker, removes the download listener built for
     * activityId, and drops the gallery, adapter and list references before calling super.
     */
    @Override
	protected void onDestroy() {
        // 取消广播接收者
        ReceiverUtil.unregister(this, installReceiver);
        ActivityTracker.unregister(this);
        // 取消监听该任务
        DownloadService.removeListener(new DownloadTaskListener(activityId));
		// 清除内存
		imageRecyclerView = null;
		adapter = null;
		activityProcessList = null;
		super.onDestroy();

	}

    /**
     * Returns the parsed activity source, which is "0" until initInfoViews has parsed one.
     */
    public String applyTransparentStatusBar() {
        return activitySource;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
