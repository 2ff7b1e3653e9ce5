/*
 * Keeps a separate table of activities for recharge follow-up, and each row holds basic activity
 * fields plus a last notification time and a notification count. insertTemp adds a row on every
 * call and does not look for an existing one; hasActivity answers whether any row exists for an
 * activity id, and queryTempByActivityId reads the stored fields back. Only the insert runs in a
 * transaction, so it ends through closeTransaction, while the two reads release the shared
 * connection straight through the manager.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 充值临时表DAO
 */
public class RechargeTempDao extends TransactionDao {

    private static RechargeTempDao instance = new RechargeTempDao();

    public synchronized static RechargeTempDao getInstance() {
        return instance;
    }

    /**
     * 插入数据
     *
     * @param activityInfo {@link ActivityInfo}
     */
    public synchronized long insertTemp(ActivityInfo activityInfo) {
        // A null activity is refused with -1 before any database work, so the open count is not
        // touched.
        if (activityInfo == null) {
            return -1;
        }
        // Stays 0 if an SQLException is thrown before insert returns; -1 then means SQLite
        // rejected the row, and any other value is the new row id.
        long result = 0;
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("activity_id", activityInfo.getActivity_id());
            cv.put("product_name", activityInfo.getProduct_name());
            cv.put("activity_title", activityInfo.getActivity_title());
            cv.put("logo_url", activityInfo.getLogo_url());
            cv.put("begin_time", activityInfo.getBegin_time());
            cv.put("end_time", activityInfo.getEnd_time());
            cv.put("participants", activityInfo.getParticipants());
            cv.put("href", activityInfo.getHref());
            // A new row starts with the current time as its last notification time and a notify
            // count of 0.
            cv.put("last_notify_time", DateUtils.formatDate(new Date()));
            cv.put("notify_count", "0");
            result = db.insert("flow800_flow_activity_recharge_temp", "id", cv);
            Logger.logObjectWarning(this, "insert to db ,id :" + result + " ,info:" + activityInfo.getProduct_name());
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return result;
    }

    /**
     * 是否已经存在
     *
     * @param activityId String
     * @return boolean
     */
    public synchronized boolean hasActivity(String activityId) {
        SQLiteDatabase db = null;
        boolean exists = false;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            String where = "SELECT "
                    + "id "
                    + ",activity_id "
                    + " FROM flow800_flow_activity_recharge_temp where activity_id=? ";
            // Appending "" turns a null id into the string "null", so the bind argument is never
            // null.
            String args[] = {activityId + ""};
            Cursor cursor = db.rawQuery(where, args);
            // One row is enough to answer; the selected columns are never read.
            if (cursor.moveToNext()) {
                exists = true;
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // No transaction was begun for this read, so the open count is released directly
            // rather than through closeTransaction.
            try {
                DatabaseManager.getInstance().closeDatabase();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return exists;
    }

    /**
     * 按活动ID查
     *
     * @param activityId String
     * @return List<{@link ActivityInfo}>
     */
    public synchronized List<ActivityInfo> queryTempByActivityId(String activityId) {
        // A null or empty id is replaced by "" so the bound argument is non-null; it then matches
        // only rows whose activity_id is the empty string.
        if (TextUtils.isEmpty(activityId)) {
            activityId = "";
        }
        // Returned even when the read fails, holding the rows read before the exception.
        List<ActivityInfo> list = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            String sql = "SELECT "
                    + "id "
                    + ",activity_id "
                    + ",product_name "
                    + ",activity_title "
                    + ",logo_url "
                    + ",begin_time "
                    + ",end_time "
                    + ",participants "
                    + ",href "
                    + "FROM flow800_flow_activity_recharge_temp"
                    + " WHERE activity_id=? "
                    + " ";
            String[] args = {activityId};
            Cursor cursor = db.rawQuery(sql, args);
            ActivityInfo activityInfo;
            while (cursor.moveToNext()) {
                activityInfo = new ActivityInfo();
                // Indexes follow the SELECT order, 0 for id through 8 for href; the notification
                // time and count are not loaded.
                activityInfo.setId(cursor.getInt(0));
                activityInfo.setActivity_id(cursor.getString(1));
                activityInfo.setProduct_name(cursor.getString(2));
                activityInfo.setActivity_title(cursor.getString(3));
                activityInfo.setLogo_url(cursor.getString(4));
                activityInfo.setBegin_time(cursor.getString(5));
                activityInfo.setEnd_time(cursor.getString(6));
                activityInfo.setParticipants(cursor.getString(7));
                activityInfo.setHref(cursor.getString(8));
                list.add(activityInfo);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            try {
                DatabaseManager.getInstance().closeDatabase();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return list;
    }
}
