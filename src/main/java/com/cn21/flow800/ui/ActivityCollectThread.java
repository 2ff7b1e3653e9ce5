/*
 * Inserts one activity record into the history store on its own thread, so the database write
 * stays off the thread that calls start().
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.db.cache.ActivityHistoryDao;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.Logger;

class ActivityCollectThread extends Thread {
    final ThemelListActivity activity;
    final ActivityInfo item;

    ActivityCollectThread(ThemelListActivity activity, ActivityInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public synchronized void run() {
        try {
            ActivityHistoryDao.getInstance().insert(item);
        } catch (Exception ex) {
            // A failed insert is only logged, and the caller is given no signal that it failed.
            Logger.logException(ex);
        }
    }
}
