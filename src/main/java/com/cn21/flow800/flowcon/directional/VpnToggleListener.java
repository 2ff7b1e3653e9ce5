/*
 * Decides what a tap on the open button does, checking in order: first request not finished,
 * server data error, the order list, network state, WiFi, and only then toggling the VPN. Each
 * blocking case shows a toast or dialog and returns without touching the VPN.
 */
package com.cn21.flow800.flowcon.directional;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;

class VpnToggleListener implements View.OnClickListener {

    final DirectionalFlowViewModel controller;

    VpnToggleListener(DirectionalFlowViewModel controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(controller.mContext, "directionalflow_open");
        if(!controller.mFlagFirstReqComp){
            // Before the first request completes, a cancelable wait dialog with no text appears
            // instead of any toggle.
            controller.emptyVM.showWaitProgress(null, null);
        } else if(controller.mFlagServerDataError){
            ToastHelper.show("数据校验失败，请在加载成功后使用");
        } else if(null != controller.mAdapter.get()
                && 1 < controller.mAdapter.get().getCount()) {
            // 直到倒数第二项的订单状态都为 4 时提示尚未到账
            int initialIndex = 0;
            // Scans from the top while items have status 4; reaching index count-2 still at 4
            // blocks the toggle. With 3 items at statuses 4, 4, x, the toast shows at index 1.
            // With 4, 2, x, the loop breaks at index 1 and moves on. The last item never decides.
            for (int curIdx = initialIndex; curIdx < controller.mAdapter.get().getCount(); curIdx++) {
                if (4 == controller.mAdapter.get().getFlowItem(curIdx).getOrder_status() &&
                        controller.mAdapter.get().getCount() - 2 == curIdx) {
                    ToastHelper.show("您订购的流量包尚未到账，请在订购成功后使用");
                    return;
                } else if (4 != controller.mAdapter.get().getFlowItem(curIdx).getOrder_status())
                    break;
            }
            if(!controller.flowconModel.isVpnRunning() && controller.flowconModel.isNetworkUnavailable()){
                ToastHelper.show("当前无网络，请打开网络连接后使用专属流量");
                return;
            }
            if(controller.flowconModel.isWifiActive()){
                ToastHelper.show("您正在使用WiFi，不会使用专属流量");
                return;
            }
            // Refreshes the cached state first, so the toggle acts on the VPN's real state, then
            // re-reads it after the start or stop call.
            controller.updateVpnState();
            if (controller.isVpnOpen()) {
                controller.flowconModel.stopVpn();
            } else {
                controller.flowconModel.startVpn();
            }
            controller.updateVpnState();
        } else {
            ToastHelper.show("您尚未订购专属流量，请在订购后使用");
        }
    }
}
