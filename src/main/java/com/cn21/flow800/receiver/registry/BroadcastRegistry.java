/*
 * Static helpers that register and unregister broadcast receivers, logging failures instead of
 * throwing them. For local download receivers it keeps a shared list of download keys. This gives
 * each key at most one DownloadBroadcastReceiver, and a receiver is unregistered only while its
 * key is still in the list.
 */
package com.cn21.flow800.receiver.registry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.receiver.DownloadBroadcastReceiver;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;

public class BroadcastRegistry
{
	/**
	 * Holds the download keys that have a live local receiver. The list is shared by every caller
	 * in the process.
	 */
	private static ArrayList<String> registeredActions = new ArrayList<String>();
	
	public static void unregisterReceiver(Context context,BroadcastReceiver receiver)
	{
		try
	    {
	    	context.unregisterReceiver(receiver);
	    }
	    catch(Exception e)
	    {
	    	Logger.logException(e);
	    }
	}
	
	public static void registerReceiver(Context context,BroadcastReceiver receiver,String action)
	{
		try
	    {
	    	context.registerReceiver(receiver,new IntentFilter(action));
	    }
	    catch(Exception e)
	    {
	    	Logger.logException(e);
	    }
	}	
	
	public static void registerLocalReceiver(String downloadKey,IntentFilter intentFilter) {
		try {
			// A repeated key returns without creating a second receiver for the same download.
			if (!registeredActions.contains(downloadKey)) {
				registeredActions.add(downloadKey);
				LocalBroadcastManager localBroadcastManager =
						LocalBroadcastManager.getInstance(FLApplication.getInstance());
				localBroadcastManager.registerReceiver(new DownloadBroadcastReceiver(downloadKey),
						intentFilter);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public static void unregisterLocalReceiver(String downloadKey,
											   DownloadBroadcastReceiver receiver) {
		try {
			// remove returns false for an unknown key, so a second call for the same key leaves
			// the receiver untouched.
			if (registeredActions.remove(downloadKey)) {
				LocalBroadcastManager localBroadcastManager =
						LocalBroadcastManager.getInstance(FLApplication.getInstance());
				localBroadcastManager.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}


	
}
