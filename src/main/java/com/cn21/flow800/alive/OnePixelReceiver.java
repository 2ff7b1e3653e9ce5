/*
 * Opens the one-pixel activity when the screen turns off and closes it when the screen turns on;
 * other actions do nothing.
 */
package com.cn21.flow800.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn21.flow800.util.Logger;

/**
 * 进程保活两套方案备份：本功能
 */
public class OnePixelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){
            // launch skips starting when an instance is already recorded, so repeated screen-off
            // broadcasts open only one activity.
            OnePixelActivity.launch(context);
            Logger.logDebug("OnePixelReceiver","1px--screen off-");
        }
        else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
            OnePixelActivity.stop();
            Logger.logDebug("OnePixelReceiver","1px--screen on-");
        }
    }

}
