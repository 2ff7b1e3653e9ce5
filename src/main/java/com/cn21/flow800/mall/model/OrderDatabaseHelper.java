/*
 * Opens the order database through OrmLite as one shared helper holding a single table of
 * paid-order records, and hands out a DAO for it. The database version is the app's version code,
 * so an install with a higher code triggers onUpgrade.
 */
package com.cn21.flow800.mall.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 订单数据库帮助类
 */
public class OrderDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static OrderDatabaseHelper instance;
    private static int version = 1;

    public OrderDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public synchronized static OrderDatabaseHelper getInstance(Context context) {
        // The application context is kept so the shared helper does not hold on to a caller's
        // activity.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (OrderDatabaseHelper.class) {
                try {
                    PackageInfo pi = context.getPackageManager().
                            getPackageInfo(context.getPackageName(), 0);
                    version = pi.versionCode;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                    version = 1;
                }
                instance = new OrderDatabaseHelper(context, "llll_order.db",
                        null, version);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Creates the table through the helper's own connection source. An exception is only
            // printed, so a failed creation leaves no table.
            TableUtils.createTable(this.connectionSource, OrderForPaySuccess.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Drops with errors ignored, so a missing table is tolerated, and any stored rows are
            // lost. For example, moving from version code 5 to 6 recreates the table empty.
            TableUtils.dropTable(this.connectionSource, OrderForPaySuccess.class, true);
            onCreate(database, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Dao getOrderDao() throws SQLException {
        return super.getDao(OrderForPaySuccess.class);
    }
}
