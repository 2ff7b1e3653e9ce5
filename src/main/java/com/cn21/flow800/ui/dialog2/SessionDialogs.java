/*
 * Shows the app-wide relogin, error, reminder and eligibility dialogs. It uses the shared
 * lastContext field to keep the same context from stacking repeat dialogs. Each show method is
 * synchronized, builds a new dialog and compares the caller's context with lastContext. The button
 * and dismiss listeners in this package set lastContext back to null, so the next request can
 * show.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.view.widget.CommonDialog;
import com.cn21.flow800.support.StringResources;
import com.cn21.flow800.ui.dialog.CustomDialog;

/**
 * 全局常用提示对话框.
 */
public class SessionDialogs {
    /**
     * Context of the last dialog request, or null once a dialog was handled. It is volatile
     * because the listeners write it without holding the class lock.
     */
    static volatile Context lastContext;

    /**
     * 显示重新登录提示对话框.
     */
    public static synchronized void showReloginDialog(Context context,
                                                      boolean finishOnClick) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleVisibility(View.GONE);
        dialog.setMessage("登录已过期，请重新登录");
        dialog.setCancelable(false);
        dialog.setCancelVisibility(View.GONE);
        dialog.setConfirmButton(0, "我知道了",
                new ReloginClickListener(dialog, context, finishOnClick));
        // A second call with the same context, before any listener resets lastContext, builds the
        // dialog but never shows it.
        if (!dialog.isShowing() && lastContext != context) {
            dialog.show();
        }
        // Recorded even when the dialog was not shown; this dialog has no dismiss listener, so
        // only its button resets lastContext.
        lastContext = context;
    }

    /**
     * 显示错误对话框.
     */
    public static synchronized void showErrorDialog(Context context, String message) {
        // Passes a busy-system default text to StringResources to use in place of message.
        String msg = StringResources.getStringOrDefault(
                context, message, "系统繁忙，请稍后再试");
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleVisibility(View.GONE);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.setCancelButton(0, context.getResources().getString(R.string.cancel),
                new DismissClickListener(dialog));
        dialog.setConfirmButton(0, "意见反馈", new FeedbackClickListener(dialog, context));
        // Back presses and outside taps dismiss this cancelable dialog without a button, so this
        // listener is what clears lastContext then.
        dialog.setOnDismissListener(new ResetDismissListener());
        if (!dialog.isShowing() && lastContext != context) {
            dialog.show();
        }
        lastContext = context;
    }

    /**
     * 显示温馨提示对话框.
     *
     * @param context 上下文
     */
    public static synchronized void showReminderDialog(final Context context) {
        CustomDialog mCustomDialog = new CustomDialog(context);
        mCustomDialog.showCenterTitle("温馨提示");
        mCustomDialog.setMessage(context.getResources().getString(R.string.activity_report_reminder_msg1));
        mCustomDialog.setCancelable(true);
        // The confirm slot carries the cancel action and the cancel slot carries the eligibility
        // check; both listeners clear lastContext.
        mCustomDialog.setConfirmButton(0, "取消",
                new CancelStatusListener(context, mCustomDialog));
        mCustomDialog.setCancelButton(0, "领取资格查询",
                new CheckStatusClickListener(context, mCustomDialog));
        mCustomDialog.setOnDismissListener(new ClearDismissListener());
        if (!mCustomDialog.isShowing() && lastContext != context) {
            mCustomDialog.show();
        }
        lastContext = context;
    }

    /**
     * 显示领取资格提醒对话框.
     *
     * @param context 上下文
     */
    public static synchronized void showEligibilityDialog(final Context context) {
        // Unlike the other methods, this one sets lastContext only when the dialog is actually
        // shown.
        if (context != lastContext) {
            CommonDialog mCommonDialog = new CommonDialog(context,
                    new KnowClickListener(context), new NoRemindClickListener(context))
                    .setButtonTexts("我知道了", "不再提醒")
                    .setTitleText(context.getString(R.string.activities_detail_dialog_eligibility_title))
                    .setRemindText(context.getString(R.string.activities_detail_dialog_eligibility_msg1))
                    .setRedRemindText(context.getString(R.string.activities_detail_dialog_eligibility_msg2));
            // Any dismissal stores the eligibility timestamp and clears lastContext.
            mCommonDialog.setOnDismissListener(new DismissTimeListener(context));
            mCommonDialog.show();
            lastContext = context;
        }
    }

}
