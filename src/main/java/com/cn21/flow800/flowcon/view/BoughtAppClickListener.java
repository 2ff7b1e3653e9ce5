/*
 * Handles a click on a bought order by logging an analytics event and trying to launch the apps
 * bound to that order. If no app can be launched, it shows a toast asking the user to install the
 * app from an app market.
 */
package com.cn21.flow800.flowcon.view;

import com.cn21.flow800.flowcon.response.item.FlowOrder;
import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.PermissionUtils;

class BoughtAppClickListener implements ClickCallback {

    final ExclusiveFlowBoughtListActivity activity;

    BoughtAppClickListener(ExclusiveFlowBoughtListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Object obj) {
        // The callback passes an untyped object, so it is cast to FlowOrder, and any other type
        // throws ClassCastException.
        FlowOrder flowOrder = (FlowOrder) obj;
        promptInstallApp(flowOrder);
    }

    public void promptInstallApp(FlowOrder flowOrder) {
        StatisticsHelper.trackEvent(activity, "directionalflow_openapplication");
        boolean result = PermissionUtils.launchApp(activity, flowOrder.getBind_apps());
        if (!result) {
            // Generic name used when the order lists no bound app names.
            String appName = "此应用";
            if (flowOrder != null && !flowOrder.getBind_app_names().isEmpty()) {
                appName = flowOrder.getBind_app_names();
            }
            String str = "请去应用市场下载安装" + appName;
            ToastHelper.show(str);
        }
    }
}
