/*
 * Handles a tap on a push notification. The stored message for the notify id is marked read
 * locally and on the push service, and a red-point refresh is broadcast. The click is then either
 * reported through MessageApi or passed to MessageClickHandler. Finally MainTabActivity is opened
 * with the intent from the real_intent extra stacked on top. Any exception is only logged, so a
 * failing step skips every step after it.
 */
package com.cn21.flow800.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.model2.FlowActions;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.util.MessageClickHandler;
import com.cn21.push.NewPushServiceManager;
import com.cn21.push.inter.ResponeListener;

import java.util.List;

import rx.Observable;

public class NotifyClickReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(final Context context, Intent intent)
	{
		try
		{
			int notifyId = intent.getExtras().getInt("notify_id");
			// This stays empty when no stored message matches, which skips the remote mark-read
			// call.
			String msgDbId = "";
			final List<Message2> messageList = MessageDao.getInstance().getMessageById(notifyId);
			if (messageList != null && !messageList.isEmpty())
			{
				MessageDao.getInstance().markAsRead(notifyId);
				msgDbId = messageList.get(0).getMsgId();
				sendRedPointBroadcast(context, notifyId);
			}

			if (!TextUtils.isEmpty(msgDbId))
			{
				final String msgId = msgDbId;
				NewPushServiceManager.getInstance().markReadMsg(FLApplication.getInstance(), msgId,
						new ResponeListener()
						{
							@Override
							public void onCallBack(String result) {
								Logger.logVerbose("MessageClick", "---msgId:" + msgId + result);
							}
						});
			}
			

			// Messages flagged as single go through MessageApi with a silent TaskSubscriber that
			// has no dialog and no callback. All other messages go to MessageClickHandler, so at
			// most one of these two branches runs.
			if(messageList!=null&&!messageList.isEmpty()&&messageList.get(0).isSingleMessage()) {
				//自定义消息点击通过接口统一处理上传
				Observable observable = MessageApi.getInstance().handleMessageList(messageList, 1);
				TaskSubscriber.Builder builder = new TaskSubscriber.Builder();

				builder.showDialog(false).callback(null).build(context, observable);
			}

			if(messageList!=null&&!messageList.isEmpty()&&!messageList.get(0).isSingleMessage()){
				MessageClickHandler.handleClick(context, messageList.get(0));
			}
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			mainIntent.setClass(context,MainTabActivity.class);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			Intent realIntent =intent.getParcelableExtra("real_intent");
			// Starting both intents together puts the main screen beneath the target. Backing out
			// of the target then lands in the app instead of leaving it.
			context.startActivities(new Intent[]{mainIntent,realIntent});

		}
		catch (Exception e)
		{
			Logger.logException(e);
		}
	}



	public void sendRedPointBroadcast(Context context, int notifyId)
	{
		Intent intent = new Intent(FlowActions.ACTION_REFRESH_MESSAGE_REDPOINT);
		intent.putExtra("mca_redpoint_id", notifyId);
		LocalBroadcastManager.getInstance(context)
							 .sendBroadcast(intent);
	}
}
