/*
 * A configurable bottom sheet for detail screens. Callers set the URL, title, description, image
 * and statistics fields before a click. A click shares the content or runs a page action. onClick
 * dismisses the sheet, strips HTML from the title and description, and adds the app-name prefix
 * for most targets. It records an act_share event and finally reports the chosen target's code to
 * ShareApi. A ShareDismissListener registered in initView clears ShareManager's loading indicator
 * whenever the sheet closes.
 */
package com.cn21.flow800.ui.dialog200;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.DetailActivity;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.ShareApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.ShareManager;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import rx.Observable;

/**
 * 分享集成布局
 */
public class ShareDialog extends ActionSheetDialog implements View.OnClickListener {
	private Context context = null;
	/**
	 * Package-private so ShareDismissListener can reach it when the sheet closes.
	 */
	ShareManager shareHelper;
	

	/**
	 * Defaults are empty strings. Setters may store null, and onClick turns null back into empty,
	 * but only for the title and description.
	 */
	private String shareUrl = "";
	private String shareTitle = "";
	private String shareDesc = "";
	private String shareImageUrl = "";
	
	private String sourceId = "";
	/**
	 * statType defaults to "1", and reportShare here checks only the target code. Uploads
	 * therefore happen even if the caller never calls setStatType.
	 */
	private String statType = "1";

	public ShareDialog(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		shareHelper = ShareManager.getInstance(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_share_layout_bottom);
		findViewById(R.id.share_weixinhaoyou).setOnClickListener(this);
		findViewById(R.id.share_weixinpengyouquan).setOnClickListener(this);
		findViewById(R.id.share_qqhaoyou).setOnClickListener(this);
		findViewById(R.id.share_qqkongjian).setOnClickListener(this);
		findViewById(R.id.share_sina).setOnClickListener(this);
		findViewById(R.id.share_yixinhaoyou).setOnClickListener(this);
		findViewById(R.id.share_yixinpengyouquan).setOnClickListener(this);
		findViewById(R.id.share_more).setOnClickListener(this);

		findViewById(R.id.open_in_browser).setOnClickListener(this);
		findViewById(R.id.copy_link).setOnClickListener(this);
		findViewById(R.id.refresh).setOnClickListener(this);
		findViewById(R.id.report).setOnClickListener(this);
		findViewById(R.id.share_btn_cancel).setOnClickListener(this);

		// Registered at construction, so every way of closing the sheet reaches the listener,
		// including the dismiss at the top of onClick.
		setOnDismissListener(new ShareDismissListener(this));
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void onClick(View v) {
        dismiss();
        // stateId stays empty for buttons that are not numbered share targets, and reportShare
        // then skips the upload.
        String stateId = "";
		// The cleaned values are written back into the fields. A later click therefore works on
		// text that has already been stripped.
		shareDesc = shareDesc == null ? "" : shareDesc;
		shareTitle = shareTitle == null ? "" : shareTitle;
		shareDesc = HtmlUtils.stripHtml(shareDesc);
		shareTitle = HtmlUtils.stripHtml(shareTitle);
		switch (v.getId()) {
		case R.id.share_btn_cancel:
			dismiss();
			break;
		case R.id.share_weixinhaoyou:
			// The title becomes the app name in 【】 followed by the title: app name X and title T
			// give 【X】T. share_sina is the only share button here that sends the bare title.
			shareHelper.shareWebpageToWeixin(context, 0, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle, shareDesc,
					shareImageUrl, true);
			StatisticsHelper.trackEvent(context, "act_share");
			// Codes 1 to 7 identify the target in the upload. share_more also shares and tracks
			// act_share, but it sets no code, so it is never uploaded.
			stateId = "1";
			break;
		case R.id.share_weixinpengyouquan:
			stateId = "2";
			shareHelper.shareWebpageToWeixin(context, 1, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle,
					"", shareImageUrl, true);
			StatisticsHelper.trackEvent(context, "act_share");
			break;
		case R.id.share_qqhaoyou:
			stateId = "3";
			shareHelper.shareToQQOrQzone(context, 1, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle, shareDesc, shareImageUrl);
			StatisticsHelper.trackEvent(context, "act_share");
			break;
		case R.id.share_qqkongjian:
            shareHelper.shareToQQOrQzone(context, 0, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle, "", shareImageUrl);
            StatisticsHelper.trackEvent(context, "act_share");
            stateId = "4";
			break;
		case R.id.share_yixinhaoyou:
			shareHelper.shareWebpageToYixin(context, 0, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle, shareDesc, shareImageUrl, true);
			StatisticsHelper.trackEvent(context, "act_share");
			stateId = "5";
			break;
		case R.id.share_yixinpengyouquan:
			stateId = "6";
			shareHelper.shareWebpageToYixin(context, 1, shareUrl, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle, shareDesc, shareImageUrl, true);
			StatisticsHelper.trackEvent(context, "act_share");
			break;
		case R.id.share_sina:
			stateId = "7";
			shareHelper.shareToWeibo(context, shareUrl, shareTitle, shareDesc, shareImageUrl,true);
			StatisticsHelper.trackEvent(context, "act_share");
			break;
		case R.id.share_more:
			// Joins the prefixed title and the description with a full-width 。 and passes the
			// result, with the URL, to the helper's text share.
			shareHelper.shareText(context, "【" + context.getResources().getString(R.string.app_name) + "】" + shareTitle + "。" + shareDesc, shareUrl);
			StatisticsHelper.trackEvent(context, "act_share");
			break;
		case R.id.open_in_browser:
			// context is the constructor argument, so open_in_browser, refresh and report do
			// nothing when the sheet was built from any other screen.
			if (context instanceof DetailActivity) {
				IntentRouter.openBrowser(context, shareUrl);
			}
			break;
		case R.id.copy_link:
			AppUtils.copyToClipboard(context, shareUrl);
			ToastHelper.show(context.getResources().getString(R.string.share_copy_message));
			break;
		case R.id.refresh:
			if (context instanceof DetailActivity) {
				((DetailActivity)context).refresh();
			}
			break;
		case R.id.report:
			if (context instanceof DetailActivity) {
				ActivityInfo activityInfo = ((DetailActivity)context).getFlowActivityInfo();
				// The report screen opens only once the detail screen has activity info, because
				// the id comes from it; the menu argument is null here.
				if (activityInfo != null) {
					IntentRouter.openReport(context, activityInfo.getActivity_id(), null);
				}
			}
			break;
		default:
			break;
		}
        // reportShare runs after every branch, cancel included. Its empty-code check is what
        // limits uploads to numbered targets.
        reportShare(stateId);
	}

    private void reportShare(String stateId) {
        if (!TextUtils.isEmpty(stateId)) {
            Observable o = ShareApi.getInstance().uploadShare(stateId,statType,sourceId);
            // The upload is subscribed without a progress dialog, and its result is not used here.
            new TaskSubscriber.Builder().showDialog(false).build(context, o);
        }
    }

	/**
	 * Setters only store values, and onClick reads them on the next click, so they must be called
	 * before the user taps a button.
	 */
	public void setShareUrl(String url) {
		this.shareUrl = url;
	}

	public void setShareTitle(String title) {
		this.shareTitle = title;
	}

	public void setShareDesc(String desc) {
		this.shareDesc = desc;
	}

	public void setShareImageUrl(String imageUrl) {
		this.shareImageUrl = imageUrl;
	}

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
