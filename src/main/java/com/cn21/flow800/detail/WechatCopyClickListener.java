/*
 * Logs the "actdetails_get" event, then shows an alert with the detail's wechat id when it is not
 * blank, or a warning dialog otherwise.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.DateUtils;

class WechatCopyClickListener implements View.OnClickListener {

    final DetailActivity activity;

    WechatCopyClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(activity.context, "actdetails_get");
        // detailInfo must already be loaded; the id is read twice, once for the check and once for
        // the alert text.
        if (!DateUtils.isBlank(activity.detailInfo.getWechat_id())) {
            activity.showAlert(
                    activity.getString(R.string.activities_detail_dialog_weixin_msg1),
                    activity.detailInfo.getWechat_id());
        } else {
            activity.showWarningDialog(activity.getString(R.string.activities_detail_dialog_weixin_msg2));
        }
    }
}
