/*
 * Shows an alert as soon as the activity is created, naming the app from the "appName" extra. Its
 * positive button starts ExclusiveFlowBoughtListActivity; any way the dialog closes finishes this
 * activity, so it leaves nothing behind on screen.
 */
package com.cn21.flow800.flowcon.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn21.flow800.flowcon.view.ExclusiveFlowBoughtListActivity;

/**
 * A dialog over whatever app is in front, started by FlowconAppBR when an exclusive-flow order of
 * the app in extra "appName" takes effect. "去开启" opens the bought list with the VPN switch.
 */
public class GlobalDialogAty extends Activity {
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appName = getIntent().getStringExtra("appName");
        if (TextUtils.isEmpty(appName)) {
            // A missing or empty extra falls back to a generic name, so the message text always
            // reads whole.
            appName = "此应用";
        }
        dialog = new AlertDialog.Builder(this)
                .setTitle("流量来了")
                .setMessage("您订购的" + appName + "专属流量已生效，开启专属流量后使用" + appName + "即可免流量。")
                .setNegativeButton("知道了", null)
                .setPositiveButton("去开启", new OpenListener(this))
                .create();
        // Both buttons and a cancel dismiss the dialog, so every path ends the activity here.
        dialog.setOnDismissListener(new FinishListener(this));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing when the activity is destroyed, so its window does not
        // outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Static listeners hold the activity through an explicit field instead of an implicit outer
     * reference.
     */
    static class OpenListener implements DialogInterface.OnClickListener {
        final Activity activity;

        OpenListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.startActivity(new Intent(activity, ExclusiveFlowBoughtListActivity.class));
        }
    }

    static class FinishListener implements DialogInterface.OnDismissListener {
        final Activity activity;

        FinishListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            activity.finish();
        }
    }
}
