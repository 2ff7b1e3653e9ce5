/*
 * Shows the activity rules in a dialog titled "活动规则", preferring the detailed rule text over the
 * short one and showing the toast "暂无规则" when both are blank.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog.DetailDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

class RuleDialogClickListener implements View.OnClickListener {

    final DetailActivity activity;

    RuleDialogClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before the rule check, so taps that find no rule are counted too.
        StatisticsHelper.trackEvent(activity.context, "actdetails_viewrule");
        DetailDialog ruleDialog = new DetailDialog(activity.context);
        ruleDialog.setDetailTitle("活动规则");
        List<String> list = new ArrayList<>();
        // detailInfo must be loaded before the tap; the list only ever holds one entry, the first
        // non-blank rule.
        if (!DateUtils.isBlank(activity.detailInfo.getDetail_activity_rule())) {
            list.add(activity.detailInfo.getDetail_activity_rule());
            ruleDialog.addTextItems(list);
            ruleDialog.show();
        } else if (!DateUtils.isBlank(activity.detailInfo.getShort_activity_rule())) {
            list.add(activity.detailInfo.getShort_activity_rule());
            ruleDialog.addTextItems(list);
            ruleDialog.show();
        } else {
            ToastHelper.show("暂无规则");
        }
    }
}
