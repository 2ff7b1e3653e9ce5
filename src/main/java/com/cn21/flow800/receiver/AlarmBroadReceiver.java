/*
 * Handles the recharge alarm broadcast. It checks the pending special-recharge records and either
 * stops the polling alarm when none remain or starts the recharge service to process them.
 */
package com.cn21.flow800.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn21.flow800.db.cache.SpecialRechargeDao;
import com.cn21.flow800.util.AlarmUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.util.List;

public class AlarmBroadReceiver extends BroadcastReceiver
{
	/**
	 * 闹钟响应广播接收
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger.logMessage("AlarmBroadReceiver onReceive");
		// Other actions are ignored. Putting the constant string on the left also keeps a null
		// action from throwing.
		if ("com.cn21.flow800.action.AlarmRecharge".equals(intent.getAction()))
		{
			List rechargeList = SpecialRechargeDao.getInstance().queryPending();
			Logger.logMessage("activity recharge size:" + rechargeList.size());
			if(rechargeList.isEmpty())
			{
				AlarmUtils.stopPollingRechargeService(context);
			}
			else
			{
				IntentRouter.startRechargeService(context, null);
			}
		}
	}
}
