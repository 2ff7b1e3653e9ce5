/*
 * Turns pushed JSON messages into stored records, system notifications, a badge count and a
 * refresh broadcast. handleIncomingMessage parses and filters a message, then sendMessage inserts
 * it into MessageDao and uses the returned row id as the notification id, the PendingIntent
 * request code and the broadcast extra. showNotification picks the screen to open from the message
 * type and wraps that intent in a broadcast to NotifyClickReceiver. updateBadge and
 * cancelRechargeNotifications read unread messages back from MessageDao.
 */
package com.cn21.flow800.support;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.detail.DetailActivity;
import com.cn21.flow800.mall.view.GoodsDetailActivity;
import com.cn21.flow800.mall.view.impl.OrderDetailActivity;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model2.CountHolder;
import com.cn21.flow800.model2.FlowActions;
import com.cn21.flow800.net.json.JsonParser;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.receiver.NotifyClickReceiver;
import com.cn21.flow800.ui.MessageDetailActivity;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageNotifier {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static MessageNotifier instance = new MessageNotifier();
    /**
     * Written by showNotification with the narrowed id of the latest notification.
     */
    private static int lastNotifyId = 0;

    private MessageNotifier() {
    }

    public static MessageNotifier getInstance() {
        return instance;
    }

    /**
     * 解析并处理收到的消息
     * 
     * @param context
     * @param message
     */
    public void handleIncomingMessage(Context context, String message) {
        // A message that fails to parse comes back null and is ignored.
        Message2 incomingMsg = JsonParser.fromJson(message, Message2.class);
        if (incomingMsg != null) {
            incomingMsg.formatExtrObj();
            // Filters, in order: an all-push message needs title, content and send time all
            // non-empty; an all-push or single message needs a logged-in user; and any message
            // already matched in MessageDao is dropped. Example: an all-push message with an empty
            // send time, a single message while logged out, or a repeat whose match count is 1 is
            // ignored.
            if (!incomingMsg.isMsgTypeAllPush() || !(TextUtils.isEmpty(incomingMsg.getTitle()) || TextUtils.isEmpty(incomingMsg.getContent())
                    || TextUtils.isEmpty(incomingMsg.getSendTime()))) {
                if (!incomingMsg.isMsgTypeAllPush() || UserPrefs.isLoggedIn(context)) {
                    if (!incomingMsg.isSingleMessage() || UserPrefs.isLoggedIn(context)) {
                        if (MessageDao.getInstance().countMatchingMessage(incomingMsg) <= 0) {
                            sendMessage(context, incomingMsg);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * 将消息添加至数据库，并发送通知
     * 
     * @param context
     * @param message
     */
    public void sendMessage(Context context, Message2 message) {
        try {
            Logger.logMessage("MessageCenter sendMessage" + message.getContent());
            // The insert comes first because its id keys the notification and the broadcast; an
            // exception anywhere is logged and skips the later steps.
            long messageId = MessageDao.getInstance().insert(message);
            // Notifications can be turned off in NotifyPrefs, but the badge and broadcast still
            // update.
            if (NotifyPrefs.isNotifyShown(context)) {
                showNotification(context, message, messageId);
            }
            updateBadge();
            sendMessageBroadcast(context, (int) messageId);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * sendMessageBroadcast: 发送一个本地广播
     *
     * @param context
     * @param messageId
     */
    public void sendMessageBroadcast(Context context, int messageId) {
        Intent intent = new Intent(FlowActions.ACTION_REFRESH_MESSAGE);
        // Sent through LocalBroadcastManager, so only receivers in this process get it.
        intent.putExtra("mca_id", messageId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * updateBadge: 发布未读数并更新角标
     */
    public void updateBadge() {
        int unreadCount = MessageDao.getInstance().countUnread();
        // Posts the raw count to EventBus before clamping, so subscribers see e.g. 150 while the
        // badge shows 99; a count of 0 clears the badge.
        EventBus.getDefault().post(new CountHolder(unreadCount));

        if (unreadCount >= 1) {
            unreadCount = (unreadCount <= 99) ? unreadCount : 99; // 角标最大值显示99
            BadgeHelper.setBadgeCount(FLApplication.getInstance(), unreadCount);
        } else {
            BadgeHelper.clearBadge(FLApplication.getInstance());
        }
    }

    /**
     * cancelRechargeNotifications: 取消所有通知中的充值消息.
     */
    public void cancelRechargeNotifications() {
        List<Message2> messages = MessageDao.getInstance().getUnreadMessages();
        if (messages != null && !messages.isEmpty()) {
            for (Message2 message : messages) {
                if (message != null && !TextUtils.isEmpty(message.getRemark3())) {
                    Logger.logMessage("cancelRechargeNotifys " + message.getTitle() + " " + message.getRemark3());
                    // Cancels by message.getId(), which matches a posted notification only if it
                    // equals the id showNotification was given.
                    cancelNotification(message.getId());
                }
            }
        }
    }

    /**
     * 显示消息推送Notification
     * 
     * @param context
     * @param message
     * @param messageId
     */
    public void showNotification(Context context, Message2 message, long messageId) {
        // Branches are checked in order, so the first matching type wins: activity, URL, recharge
        // that is not also text, order, goods, then a plain text detail screen.
        Intent realIntent;

        String opentype = message.getSummary();
        String openurl = message.getUrl();
        String title = message.getTitle();
        String content = message.getContent();

        if (message.isMessageWithActivity()) {
            ActivityInfo activityInfo = new ActivityInfo();
            // For activity messages the summary holds the activity id.
            activityInfo.setActivity_id(opentype);
            activityInfo.setHref(openurl);

            if (!TextUtils.isEmpty(openurl)) {
                // Only activity messages with a URL start the background ActivityReportThread for
                // that id.
                new ActivityReportThread(this, opentype).start();
                String url = IntentRouter.appendAppTag(openurl);

                realIntent = new Intent(context, WebViewActivity.class);
                Bundle b = new Bundle();
                b.putString("UEL_KEY", url);
                realIntent.putExtras(b);
                realIntent.putExtra("FLOW_ACTIVITY_INFO", activityInfo);
            } else {
                realIntent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                realIntent.putExtra("activity_id", activityInfo.getActivity_id());
                bundle.putSerializable("FLOW_ACTIVITY_INFO", activityInfo);
                realIntent.putExtras(bundle);
            }
        } else if (message.isMessageWithURL()) {
            if (!TextUtils.isEmpty(openurl)) {
                realIntent = new Intent(context, WebViewActivity.class);
                Bundle b = new Bundle();
                b.putString("UEL_KEY", openurl);
                realIntent.putExtras(b);
                realIntent.putExtra("URL_SHOW_SHARE_MENU", true);
            } else {
                realIntent = new Intent(context, MessageDetailActivity.class);
                realIntent.putExtra("activity_title", title);
                realIntent.putExtra("activity_content", content);
            }
        } else if (!message.isMessageWithText() && message.isMessageWithRecharge()) {
            realIntent = new Intent(context, MessageDetailActivity.class);
            realIntent.putExtra("activity_title", title);
            realIntent.putExtra("activity_content", content);
            realIntent.putExtra("msdId", message.getMsgId());
            realIntent.putExtra("message_id", messageId);
        } else if (message.isMessageWithOrder()) {
            realIntent = new Intent(context, OrderDetailActivity.class);
            realIntent.putExtra("order_id", message.getSummary());
            realIntent.putExtra("activity_title", title);
            realIntent.putExtra("activity_content", content);
        } else if (message.isMessageWithGood()) {
            realIntent = new Intent(context, GoodsDetailActivity.class);
            try {
                // A summary that is not a number logs the exception and leaves goods_id off; the
                // intent is still built.
                realIntent.putExtra("goods_id", Integer.parseInt(message.getSummary()));
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
            realIntent.putExtra("activity_title", title);
            realIntent.putExtra("activity_content", content);
        } else {
            realIntent = new Intent(context, MessageDetailActivity.class);
            realIntent.putExtra("activity_title", title);
            realIntent.putExtra("activity_content", content);
        }

        // Every target carries the stored row id and the server msgId; NEW_TASK is added because
        // the intent travels inside the broadcast and is not started from an activity here.
        realIntent.putExtra("message_id", messageId);
        realIntent.putExtra("msgId", message.getMsgId());
        realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 使用BroadcaseReceiver转至目标页面
        Intent intent = new Intent(context, NotifyClickReceiver.class);
        intent.putExtra("real_intent", realIntent);
        if (messageId != -1)
            intent.putExtra("notify_id", (int) messageId);
        lastNotifyId = (int) messageId;
        // Using messageId as the request code gives each message its own PendingIntent; with a
        // shared code, FLAG_UPDATE_CURRENT would overwrite the earlier extras and every
        // notification would open the newest target.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, (int) messageId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Draw notification

        int icon = R.drawable.icon_notify;

        Notification notification;
        Notification.Builder builder = new Notification.Builder(context).setTicker(content).setSmallIcon(icon).setContentTitle(title)
                .setContentText(content).setContentIntent(contentIntent).setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));

        // BigTextStyle, which shows the full content when expanded, exists from API 16; older
        // versions use the deprecated getNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Notification.BigTextStyle style = new Notification.BigTextStyle();
            style.bigText(content).setBigContentTitle(title);
            builder.setStyle(style);
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting under messageId means a repeat with the same id replaces the earlier
        // notification, and cancelNotification can remove it by that id.
        manager.notify((int) messageId, notification);
    }

    public void cancelNotification(int id) {
        NotificationManager manager = (NotificationManager) FLApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the application context, so it can be called without an activity.
        manager.cancel(id);
    }
}
