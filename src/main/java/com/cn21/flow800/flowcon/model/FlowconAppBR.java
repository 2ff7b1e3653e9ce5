/*
 * Reacts to broadcasts from the VPN proxy library by posting notifications, opening a dialog and
 * logging failures; broadcasts with no extras are ignored. A state broadcast with stage 5 posts a
 * foreground notification through the proxy manager. Order broadcasts open GlobalDialogAty for
 * status 6 or post an expiry notice for status 5, at most once per order id. Exception broadcasts
 * post a notice and send a key-path log through UEDAgent. Every notification is built by
 * showNotification, whose flag chooses between startForeground and NotificationManager.
 */
package com.cn21.flow800.flowcon.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.cn21.flow800.R;
import com.cn21.flow800.flowcon.view.ExclusiveFlowBoughtListActivity;
import com.cn21.flow800.flowcon.view.widget.GlobalDialogAty;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.util.Logger;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;
import com.cn21.ued.apm.util.UEDAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowconAppBR extends BroadcastReceiver {
  /**
   * Order ids already handled by this receiver instance. The status-6 and status-5 branches share
   * it, so an id that already opened the dialog will not later produce the expiry notice on the
   * same instance. It lives only as long as the instance.
   */
  List<String> notifiedOrderIds = new ArrayList<>();
  @Override public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      Bundle bundle = intent.getExtras();
      if (bundle == null) return;

      switch (action) {
        case "com.cn21.flowcon.vpn.state.action":
          int stage = bundle.getInt("fc_vpn_stage");
          if (5 == stage) {
            // Passing true makes showNotification hand the notification to the proxy manager's
            // startForeground instead of posting it with NotificationManager.
            showNotification(context, "正在使用专属流量", true);
          }
          break;

        case "com.cn21.flowcon.vpn.order.action":
          int orderStatus = bundle.getInt("vpn_data_order_status");
          String appName = bundle.getString("vpn_data_app_name");
          String orderId = bundle.getString("vpn_data_order_id");

          if (6 == orderStatus) {
            // A status-6 broadcast with no order id is dropped before any dialog. The id is
            // recorded only when the dialog is actually shown, so while the user preference is off
            // the id stays unrecorded and can still trigger the dialog once the preference is
            // turned on.
            if (orderId == null) break;
            //通知接收
            if (notifiedOrderIds.indexOf(orderId) < 0 && UserPrefs.isShowGlobalBroadcastDialog(context)) {
              notifiedOrderIds.add(orderId);
              Intent i = new Intent(context, GlobalDialogAty.class);
              i.putExtra("appName", appName);
              // NEW_TASK is needed because the activity is started from a receiver context rather
              // than from an activity.
              i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(i);
            }
          } else if (5 == orderStatus) {
            if (orderId == null) break;
            //通知过期
            if (notifiedOrderIds.indexOf(orderId) < 0) {
              notifiedOrderIds.add(orderId);
              String message = "您订购的" + appName + "专属流量已过期,请知悉。";
              showNotification(context, message, false);
            }
          }
          break;

        case "com.cn21.flowcon.vpn.exception.action":
          showNotification(context, "专属流量能力使用过程中发生异常", false);

          String exception = bundle.getString("vpn_data_exception");
          String exp_appName = bundle.getString("vpn_data_app_name");
          String exp_orderId = bundle.getString("vpn_data_order_id");
          String exp_orderStatus = bundle.getString("vpn_data_order_status");

          // The consumption text is read from an extra whose key is the flow action string itself.
          String flowInfo = bundle.getString("com.cn21.flowcon.vpn.flow.action");
          String expInfo = "订单号：" + exp_orderId + "，绑定应用：" + exp_appName + "，订单状态：+" + exp_orderStatus + "，消耗信息：" + flowInfo + "，错误信息：" + exception;


          //优先使用用户号码，没有时使用订单号
          String orderNumber = exp_orderId;
          // The stored phone number replaces the order id as the log key whenever it is non-empty,
          // so the order id is used only for users with no saved number.
          String userNumber = UserPrefs.getUserPhoneNumber(context);
          if (!TextUtils.isEmpty(userNumber))
            orderNumber = userNumber;

          UEDAgent.trackKeyPathLog(orderNumber, "定向流量能力使用过程发生异常", expInfo);
          break;

        case "com.cn21.flowcon.vpn.flow.action":
          break;

        case "com.cn21.flowcon.vpn.authorize.action":
          break;
      }
    }
  }

  private void showNotification(Context context, String message, Boolean foregroudStart){
    try{
      // An empty message is replaced by a default service title; the caller's text is otherwise
      // shown unchanged in both the collapsed and the expanded view.
      if (message.isEmpty()) {
        message = "专属流量服务";
      }

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setWhen(System.currentTimeMillis())
          .setSmallIcon(R.drawable.app_icon)
          .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
          .setAutoCancel(true)
          .setTicker("流量来了")
          .setContentTitle("流量来了")
          .setContentText(message);
      //以下设置为了发出提示音、震动
      builder.setDefaults(NotificationCompat.DEFAULT_SOUND
          | NotificationCompat.DEFAULT_VIBRATE);
      // BigTextStyle lets a long message such as the expiry text wrap in the expanded notification
      // instead of being cut to one line.
      builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

      Intent intent = new Intent(context, ExclusiveFlowBoughtListActivity.class);
      Intent notificationIntent = intent;
      // A random request code makes each PendingIntent distinct. FLAG_CANCEL_CURRENT cancels any
      // existing PendingIntent that matches the same code and intent before the new one is
      // created.
      PendingIntent contentIntent = PendingIntent.getActivity(context,
          new Random().nextInt(),
          notificationIntent,
          PendingIntent.FLAG_CANCEL_CURRENT);
      builder.setContentIntent(contentIntent);

      // The foreground path uses id 1 and every other notice uses id 2, so a new expiry or
      // exception notice replaces the previous one instead of stacking.
      if (foregroudStart) {
        ICGVpnProxyManager.getInstance().startForeground(1, builder.build());
      } else {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(2, builder.build());
      }
    }catch (Exception ex) {
      // Any failure while building or posting the notification is logged here and never reaches
      // onReceive.
      Logger.logException(ex);
    }
  }
}
