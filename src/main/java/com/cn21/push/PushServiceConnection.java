/*
 * Binder callback for the push services that NewPushServiceManager binds; it writes straight into
 * the manager's fields, which it shares with the manager and the other connections. Each connected
 * service is added to the manager's services list and its SDK version is recorded. A service
 * reporting admin becomes the main control service. Once enabled plus disabled connections equal
 * allConnCounts and a version is recorded for each enabled one, chooseMainSerivce picks the main
 * service.
 */
package com.cn21.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cn21.push.service.NewPushServiceStub;
import com.cn21.push.util.PushLog;

class PushServiceConnection implements ServiceConnection {

	final NewPushServiceManager	manager;

	/**
	 * @param manager
	 *            管理器
	 */
	PushServiceConnection(NewPushServiceManager manager) {
		super();
		this.manager = manager;
	}

	/**
	 * 连接被意外断开，一般是Service的进程死掉了。
	 * 
	 * @param name
	 *            连接断开的Service的名字
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		PushLog.verbose(NewPushServiceManager.TAG, "onServiceDisconnected--" + name);
	}

	/**
	 * 服务绑定成功后取得服务接口，记录其版本和是否为管理员，所有连接完成后选择主服务。
	 * 
	 * @param name
	 *            已连接的Service的名字
	 * @param service
	 *            服务的通信通道
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		PushLog.verbose(NewPushServiceManager.TAG, "ServiceConnection--------------------------------------" + name);
		try {
			// service1 is overwritten by each connection, so it holds only the latest one, while
			// services keeps all of them.
			manager.service1 = NewPushServiceStub.asInterface(service);
			if (manager.service1 != null) {
				PushLog.debug(NewPushServiceManager.TAG,
					"service1包名" + manager.service1.getClass().getPackage() + " service的packageNme："
						+ name.getPackageName() + "-----ClassName:" + name.getClassName() + "------"
						+ name.getShortClassName());
				manager.services.add(manager.service1);

				int versionCode = manager.service1.getSdkVersionCode();
				boolean isAdmin = manager.service1.isAdmin();
				PushLog.debug(NewPushServiceManager.TAG, "sdk版本是：" + versionCode + "是否是管理员：" + isAdmin
					+ " service的packageNme：" + name.getPackageName());
				// If several services report admin, the one that connects last replaces the
				// earlier ones.
				if (isAdmin) {
					manager.mMainControlService = manager.service1;
					manager.isHasAdmin = isAdmin;
					manager.adminPackageName = name.getPackageName();
					PushLog.debug(NewPushServiceManager.TAG, "adminPackageName11：" + manager.adminPackageName);
				}
				manager.versionArray.add(versionCode);

				if ((manager.enableConnCount + manager.disableConnCount == manager.allConnCounts) && manager.versionArray.size() == manager.enableConnCount) {

					PushLog.debug(NewPushServiceManager.TAG,
						"chooseMainSerivce()" + "conns大小-----" + manager.conns.size() + " disableConnCount:"
							+ manager.disableConnCount + " enableConnCount_:" + manager.enableConnCount + " versionArray.size():" + manager.versionArray.size());
					manager.chooseMainSerivce();
				}
			}
		} catch (Exception e) {
			PushLog.debug(NewPushServiceManager.TAG, "onServiceConnected出错------" + e.toString());
			PushLog.logException(NewPushServiceManager.TAG, "onServiceConnected出错------", e);
		}
	}

}
