/*
 * Shares one writable SQLite connection among the cache DAOs and counts how many callers currently
 * hold it. openDatabase raises the count and fetches the connection from the lazily built helper
 * on the first open. closeDatabase lowers the count and closes the connection when it reaches
 * zero, so each open has to be paired with one close. The open, close and clear methods all lock
 * the single instance, so DAOs on different threads do not interleave their opens and closes.
 */
package com.cn21.flow800.db.cache;

import android.database.sqlite.SQLiteDatabase;

import com.cn21.flow800.FLApplication;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 管理数据库
 */
public class DatabaseManager {
    /**
     * Number of callers holding the connection; the connection is closed only when this drops back
     * to zero.
     */
    private AtomicInteger openCount = new AtomicInteger();
    private static FlowDatabaseHelper cacheHelper;// 缓存数据的数据库
    private static DatabaseManager instance;
    private SQLiteDatabase database;

    /**
     * Builds the instance and the static helper on the first call; openDatabase also rebuilds the
     * helper if it is absent.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        if (cacheHelper == null) {
            cacheHelper = new FlowDatabaseHelper(FLApplication.getInstance());
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (cacheHelper == null) {
            cacheHelper = new FlowDatabaseHelper(FLApplication.getInstance());
        }
        // Only the first holder fetches the connection; for example, two opens followed by one
        // close leave the count at 1 and the connection open for the second holder.
        if (openCount.incrementAndGet() == 1) {
            database = cacheHelper.getWritableDatabase();
        }
        if (database == null) {
            database = cacheHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Only the last holder's close shuts the connection; earlier closes just lower the count.
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    /**
     * 清空全部数据
     */
    public synchronized void clearAllTables() {
        // Each clear runs in its own transaction and logs its own SQL errors, so a failing table
        // does not stop the tables after it or undo those before.
        FlowActivityDao.getInstance().clearAll();
        BannerCacheDao.getInstance().clearTable("flow800_banner_info_cache");
        DynamicMenuDao.getInstance().clearTable("flow800_dynamic_menu");
        DynamicMenuTypeDao.getInstance().clearTable("flow800_dynamic_menu_type");
        HomeBrandsCacheDao.getInstance().clearTable("flow800_home_brands_cache");
        MessageDao.getInstance().clearTable("flow800_message_center");
        SearchHistoryDao.getInstance().clearTable("flow800_search_history");
    }
}
