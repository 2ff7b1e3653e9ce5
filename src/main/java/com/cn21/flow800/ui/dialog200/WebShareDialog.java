/*
 * A bottom share sheet for WebViewActivity pages. The caller sets the link, title, description,
 * image, titleFirst and statistics fields. Each click builds title and description variants and
 * passes them to ShareManager according to the button. The stored fields are left as set, stripped
 * copies are made per click, and a ranking mode applies when the activity reports isRankDesc.
 * Refresh posts a ReloadRunnable, and configureWindow can hide the report button. The target code
 * is uploaded only when statType is non-empty.
 */
package com.cn21.flow800.ui.dialog200;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.net.api3.ShareApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.ShareManager;

import rx.Observable;

// share + copy link + open in browser + refresh + report
public class WebShareDialog extends ActionSheetDialog implements View.OnClickListener {
	private WebViewActivity activity = null;
	ShareManager shareHelper;

	private String shareUrl = "";
	private String shareTitle = "";
	private String shareDesc = "";
	private String shareImageUrl = "";
	/**
	 * When true, the share_weixinhaoyou, share_qqhaoyou and share_yixinhaoyou targets get the
	 * app-name-prefixed title instead of the bare one; the flag is also passed to shareToWeibo.
	 */
	private boolean titleFirst = true;
	/**
	 * Kept as a field so configureWindow can hide it after construction.
	 */
	View reportButton;
	private String sourceId = "";
    /**
     * statType is empty by default, which blocks every upload until setStatType supplies a value.
     */
    private String statType = "";

	public WebShareDialog(WebViewActivity activity) {
		super(activity);
		initView(activity);
	}

	private void initView(WebViewActivity activity) {
		this.activity = activity;
		shareHelper = ShareManager.getInstance(activity);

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
		reportButton = findViewById(R.id.report);
		reportButton.setOnClickListener(this);
		findViewById(R.id.share_btn_cancel).setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
        String stateId = "";

		if (activity instanceof WebViewActivity) {
			ActivityInfo info = ((WebViewActivity)activity).getFlowActivityInfo();
			if (info != null) {
			} else {
				MenuItem menu = ((WebViewActivity)activity).getDynamicMenu();
				if (menu != null) {
				}
			}
		}

		shareTitle = shareTitle == null ? "" : shareTitle;
		shareDesc = shareDesc == null ? "" : shareDesc;
		// The stripped strings are locals, so the fields keep the caller's text across clicks.
		String str_title = HtmlUtils.stripHtml(shareTitle);
		// With app name X, title T and description D: str_main_title is 【X】T, str_other_title is
		// 【X】T if titleFirst and T otherwise, str_main_desc is 【X】D, and str_copy_link_and_more
		// starts as str_other_title.
		String str_main_title = "【" + activity.getResources().getString(R.string.app_name) + "】" + str_title;
		String str_other_title = titleFirst ? str_main_title : str_title;

		String str_desc = HtmlUtils.stripHtml(shareDesc);
		String str_main_desc = "【" + activity.getResources().getString(R.string.app_name) + "】" + str_desc;
		String str_other_desc = str_desc;
        String str_copy_link_and_more = str_other_title;// 微信朋友圈，QQ空间，易信朋友圈

        boolean isRank = false;
		if (activity instanceof WebViewActivity) {
			isRank = ((WebViewActivity) activity).isRankDesc();
		}
		// 排行榜分享时以描述作为标题
		if (isRank) {
			str_title = str_main_desc;
			// Weixin, QQ and Yixin friends also take the prefixed description as their title.
			str_other_title = str_main_desc;
			str_main_title = str_main_desc;
			str_copy_link_and_more = str_main_desc;
			str_other_desc = "";
		} 
		switch (v.getId()) {
        case R.id.share_btn_cancel:
            dismiss();
            break;
        case R.id.share_weixinhaoyou:
			// isRank is the helper's last flag for the two Weixin calls, while the two Yixin calls
			// below always pass true.
			shareHelper.shareWebpageToWeixin(activity, 0, shareUrl, str_other_title, str_desc, shareImageUrl,isRank);
            stateId = "1";
            break;
        case R.id.share_weixinpengyouquan:
			shareHelper.shareWebpageToWeixin(activity, 1, shareUrl, str_copy_link_and_more, str_other_desc, shareImageUrl,isRank);
            stateId = "2";
            break;
        case R.id.share_qqhaoyou:
            shareHelper.shareToQQOrQzone(activity, 1, shareUrl, str_other_title, str_desc, shareImageUrl);
            stateId = "3";
            break;
        case R.id.share_qqkongjian:
            shareHelper.shareToQQOrQzone(activity, 0, shareUrl, str_copy_link_and_more, str_other_desc, shareImageUrl);
            stateId = "4";
            break;
        case R.id.share_yixinhaoyou:
			shareHelper.shareWebpageToYixin(activity, 0, shareUrl, str_other_title, str_desc, shareImageUrl, true);
            stateId = "5";
            break;
        case R.id.share_yixinpengyouquan:
			shareHelper.shareWebpageToYixin(activity, 1, shareUrl, str_copy_link_and_more, str_other_desc, shareImageUrl, true);
            stateId = "6";
            break;
        case R.id.share_sina:
            // Weibo gets str_title, which is the bare title unless ranking mode replaced it, and
            // titleFirst as its flag.
            shareHelper.shareToWeibo(activity, shareUrl, str_title, str_other_desc, shareImageUrl, titleFirst);
            stateId = "7";
            break;
        case R.id.share_more:
            // share_more sends only str_main_title and the URL, with no description and no
            // statistics code.
            shareHelper.shareText(activity, str_main_title, shareUrl);
            break;
        case R.id.open_in_browser:
            if (activity instanceof WebViewActivity) {
                IntentRouter.openBrowser(activity, shareUrl);
            }
            break;
        case R.id.copy_link:
            AppUtils.copyToClipboard(activity, shareUrl);
            ToastHelper.show(activity.getResources().getString(R.string.share_copy_message));
            break;
        case R.id.refresh:
            if (activity instanceof WebViewActivity) {
                ((WebViewActivity)activity).runOnUiThread(new ReloadRunnable(this, (WebViewActivity) activity));
            }
            break;
        case R.id.report:
            // The id comes from the activity info, so nothing opens without it; the dynamic menu,
            // which may be null, is passed along.
            ActivityInfo activityInfo = ((WebViewActivity) activity).getFlowActivityInfo();
            if (activityInfo != null) {
                MenuItem menuItem = activity.getDynamicMenu();
                IntentRouter.openReport(activity, activityInfo.getActivity_id(), menuItem);
            }
            break;
		default:
			break;
		}
        reportShare(stateId);
	}

    private void reportShare(String stateId) {
        // Both the target code and statType must be non-empty, so non-share buttons and sheets
        // without a statType upload nothing.
        if (!TextUtils.isEmpty(stateId) && !TextUtils.isEmpty(statType)) {
            Observable o = ShareApi.getInstance().uploadShare(stateId,statType,sourceId);
            new TaskSubscriber.Builder().showDialog(false).build(activity, o);
        }
    }

	/**
	 * Hides the report entry and requests a new layout; callers can use it before show to drop
	 * reporting from the sheet.
	 */
	public void configureWindow() {
		if (reportButton != null) {
			reportButton.setVisibility(View.GONE);
			reportButton.requestLayout();
		}
	}

	/**
	 * Values are read on each click, so they can change between showings of the same sheet.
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

	public void setTitleFirst(boolean titleFirst) {
		this.titleFirst = titleFirst;
	}

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }
}
