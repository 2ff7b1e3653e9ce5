/*
 * Reacts to system package broadcasts. An install or replace sends an installChange broadcast with
 * status 1 on a new thread, may delete the matching downloaded APK, and starts the recharge
 * service for that package. A removal only sends installChange with status 2. Install and replace
 * differ only in whether the deletion runs before or after the broadcast. An exception from any
 * step is logged and ends the handling of that broadcast.
 */
package com.cn21.flow800.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.AppUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cyrovio.multithread.sdk.DownloadDbHelper;
import com.cyrovio.multithread.sdk.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PackageBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
    {
		try
		{
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
			{// 安装
				String dataString = intent.getDataString();
				// The data string has the form package:<name>, so stripping the scheme leaves the
				// bare package name.
				String mPackName = dataString.replace("package:", "");
                sendInstallBroadcast(context, "installChange", 1, mPackName);
                deleteInstalledPackage(context, mPackName);
				notifyPackageChanged(context, mPackName);
			}

			if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED))
			{// 删除
				String dataString = intent.getDataString();
				String mPackName = dataString.replace("package:", "");
                sendInstallBroadcast(context, "installChange", 2, mPackName);
			}

			if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED))
	         {// 替换
				String dataString = intent.getDataString();
				String mPackName = dataString.replace("package:", "");
	            deleteInstalledPackage(context, mPackName);
                sendInstallBroadcast(context, "installChange", 1, mPackName);
				notifyPackageChanged(context, mPackName);
	         }
		}
		catch (Exception e)
		{
			Logger.logException(e);
		}
    }

    //发送安装状态广播
    private void sendInstallBroadcast(final Context mContext,final String action,final int statue,final String packageName){
		// Each call starts its own thread running PackageInstallRunnable, which sends the
		// broadcast through the given context.
		new Thread(new PackageInstallRunnable(this, mContext, action, statue, packageName))
				.start();
	}

	private void deleteInstalledPackage(Context context, String packageName) throws IOException
	{
		// Auto-deletion defaults to on when the setting has never been stored.
		boolean isAutoDelete = (Boolean)EncodedPrefs.getValue(context, AppConfig.secret,
				"INSTALLED_DELETE_AUTO", true);
		if(isAutoDelete)
		{
			DownloadDbHelper.init(context);
			List<DownloadInfo> downloadInfoList = DownloadDbHelper.getInstance().getAllDownloadResults();
			if(downloadInfoList == null || downloadInfoList.isEmpty())
			{
				return;
			}
			
			for(DownloadInfo info:downloadInfoList)
			{
				// Only records in state 3 are considered. Each such file that still exists is read
				// for its package name and is deleted only when that name equals the package just
				// installed.
				if(info.getState() == 3)
				{
					File newFile = new File(info.getUrl());
					if(newFile.exists())
					{
						String packName = AppUtils.getPackageNameFromApk(context, info.getUrl());
						if(packName != null && packName.equals(packageName))
						{
							boolean deleteUncompleted = newFile.delete();
							if(deleteUncompleted)
							{
								ToastHelper.show("自动删除安装包成功");
							}
						}
					}
				}
			}
		}
	}

	private void notifyPackageChanged(Context context,String packName)
	{
		Logger.logMessage("Broadcast packageName:" + packName);
		// An empty package name starts no service.
		if(!TextUtils.isEmpty(packName))
		{
			IntentRouter.startRechargeService(context,packName);
		}
	}

}
