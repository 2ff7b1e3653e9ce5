package com.cn21.flow800.ui;

import android.text.TextUtils;
import android.view.View;

import com.cn21.flow800.ui.dialog2.ToastHelper;

/**
 * Shared click handler of the referrer screen: the "保存" text submits the number, the back view
 * closes the screen and the delete button clears the field.
 */
class RecommendClickListener implements View.OnClickListener {
    final RecommendPhoneActivity activity;

    RecommendClickListener(RecommendPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by identity, so one instance serves all three.
        if (view == activity.titlebar.rightSettingText) {
            // Spaces and dashes are removed first, so "138-0000 0000" becomes digits only; an
            // input made only of those characters counts as empty.
            activity.phoneNumber = activity.phoneEdit.getText().toString().replace(" ", "").replace("-", "");
            if (TextUtils.isEmpty(activity.phoneNumber)) {
                ToastHelper.show("还没有填写号码");
                return;
            }
            // Only spaces and dashes are removed. Any other character reaches the submit as typed.
            RecommendPhoneActivity.callSubmitRecommend(activity, activity.phoneNumber);
        } else if (view == activity.titlebar.leftBackButton) {
            activity.finish();
        } else if (view == activity.phoneDeleteButton) {
            // Clearing the field fires the field's text watcher, which hides this button again.
            activity.phoneEdit.setText("");
        }
    }
}
