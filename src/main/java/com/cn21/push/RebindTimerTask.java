/*
 * Timer task run each minute by rigsterSystemClock: with a controller it calls
 * handBindPushService(1) on even ticks only, resetting at ten, so ticks 2, 4, 6, 8, 10 act;
 * without one, every tick.
 */
package com.cn21.push;

import com.cn21.push.util.PushLog;

import java.util.TimerTask;

class RebindTimerTask extends TimerTask {

	final NewPushServiceManager manager;
	
	RebindTimerTask(NewPushServiceManager newPushService) {
		this.manager = newPushService;
	}

	@Override
	public void run() {
		manager.reBindInterval++;
		if (manager.isHasAdmin) {
			if (manager.reBindInterval % 2 == 0) {

				if (manager.reBindInterval == 10) {
					manager.reBindInterval = 0;
				}
				manager.handBindPushService(1);
			} else {
				PushLog.debug(NewPushServiceManager.TAG, "rigsterSystemClock()-->:有主控服务存在");
			}

		} else {
			manager.handBindPushService(1);
		}
	};
}
