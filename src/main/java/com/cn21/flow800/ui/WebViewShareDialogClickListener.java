/*
 * Builds and shows the share dialog for the current web page. The share fields come from the first
 * source present, in this order: an activity record, a dynamic menu, the showShareMenu flag, the
 * rankDesc flag. When none of these applies, every text field stays empty. The link then goes
 * through appendAppTag, and the two flag cases also call configureWindow before the dialog is
 * shown.
 */
package com.cn21.flow800.ui;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.ui.dialog200.WebShareDialog;
import com.cn21.flow800.util.IntentRouter;

class WebViewShareDialogClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewShareDialogClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These defaults are used when no branch matches: all fields empty and the title shown
        // first.
        String href = "", title = "", desc = "", imageUrl = "", sourceId = "", statType = "";
        boolean titleFirst = true;
        if (activity.activityInfo != null) {
            href = activity.activityInfo.getHref();
            String activityTitle = activity.activityInfo.getActivity_title();
            imageUrl = activity.activityInfo.getLogo_url();
            // Missing activity fields fall back to the page URL. For example, an empty href and an
            // empty logo both become activity.url.
            if (TextUtils.isEmpty(href)) {
                href = activity.url;
            }
            // The title uses the activity's own title first, then the page title, then the URL.
            title = TextUtils.isEmpty(activity.pageTitle) ? activity.url : activity.pageTitle;
            if (!TextUtils.isEmpty(activityTitle)) {
                title = activityTitle;
            }
            desc = TextUtils.isEmpty(activity.pageTitle) ? activity.url : activity.pageTitle;
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = activity.url;
            }
            sourceId = activity.activityInfo.getActivity_id();
            // statType is set to "1" for an activity share and "2" for a menu share. The two flag
            // branches leave it empty.
            statType = "1";
        } else if (activity.dynamicMenu != null) {
            href = activity.dynamicMenu.getHref();
            title = activity.dynamicMenu.getMenu_name();
            desc = TextUtils.isEmpty(activity.pageTitle) ? activity.url : activity.pageTitle;
            imageUrl = activity.dynamicMenu.getLogo_url();
            sourceId = activity.dynamicMenu.getMenu_id();
            statType = "2";
        } else if (activity.showShareMenu) {
            title = TextUtils.isEmpty(activity.pageTitle) ? activity.url : activity.pageTitle;
            // With a page title, the URL becomes the description. Without one, the URL is already
            // the title, so the description is left empty.
            desc = TextUtils.isEmpty(activity.pageTitle) ? "" : activity.url;
            imageUrl = activity.url;
            href = activity.url;
            // This is the only branch that sets titleFirst to false.
            titleFirst = false;
        } else if (activity.rankDesc) {
            title = TextUtils.isEmpty(activity.pageTitle) ? activity.url : activity.pageTitle;
            // The description uses the static currentUrl, which WebViewMessageHandler updates, and
            // falls back to this activity's url.
            desc = TextUtils.isEmpty(WebViewActivity.currentUrl) ? activity.url
                    : WebViewActivity.currentUrl;
            imageUrl = activity.defaultUrl;
            href = activity.url;
            titleFirst = true;
        }

        href = IntentRouter.appendAppTag(href);

        WebShareDialog dlg = new WebShareDialog(activity);
        dlg.setShareUrl(href);
        dlg.setShareTitle(title);
        dlg.setShareDesc(desc);
        dlg.setShareImageUrl(imageUrl);
        dlg.setTitleFirst(titleFirst);
        dlg.setSourceId(sourceId);
        dlg.setStatType(statType);
        if (activity.showShareMenu || activity.rankDesc) {
            dlg.configureWindow();
        }
        dlg.show();
    }
}
