/*
 * Records recharge orders for special activities, one row per order with a start date and a status
 * of "0" for pending or "1" for done. The app id and phone number are kept only inside an
 * encrypted string together with the activity id. Lookups therefore select rows in SQL by activity
 * id or status, then decrypt each row with readRecharge and compare the phone number in Java.
 * Status changes apply to every row with the activity id. The insert, update and lookup methods
 * each run one transaction on the shared connection, end it with closeTransaction and log any
 * exception instead of throwing it.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.crypto.TeaStringCipher;
import com.cn21.flow800.model.ActivityParticipation;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 专项活动充值DAO
 */
public class SpecialRechargeDao extends TransactionDao {
    private static SpecialRechargeDao instance = new SpecialRechargeDao();

    /**
     * Private, so the eagerly built instance is the only one.
     */
    private SpecialRechargeDao() {
    }

    public static SpecialRechargeDao getInstance() {
        return instance;
    }

    /**
     * 插入一个新的充值订单
     *
     * @param info ActivityParticipation
     * @return id long
     */
    public synchronized long insertRecharge(ActivityParticipation info) {
        SQLiteDatabase db = null;
        // Stays -1 if anything throws, including a null info, which fails at its first getter and
        // is logged.
        long id = -1;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();
            cv.put("activity_id", info.getActivity_id());
            // For example, activity "A1", app id "7" and phone "555" are joined as "A1|7|555"
            // before encryption; readRecharge splits on the same bar, so none of the three parts
            // may contain it.
            String recharge = info.getActivity_id() + "|" + info.getApp_id() + "|" + info.getPhone_num();
            cv.put("recharge", TeaStringCipher.encrypt(recharge, AppConfig.secret));
            cv.put("status", "0"); // 状态：0-未完成，1-完成 ，默认未完成
            // Written in the DateUtils format that readRecharge parses back into a date.
            cv.put("startdate", DateUtils.formatDate(new Date()));
            id = db.insert("flow800_special_activity_recharge", "id", cv);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return id;
    }

    /**
     * 更新状态
     *
     * @param activityId String
     * @param status     String
     */
    public synchronized void updateStatus(String activityId, String status) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // Matches on the plain activity_id column, so every order for the activity gets the
            // new status, whatever its phone number.
            String sql = "UPDATE flow800_special_activity_recharge SET status=? "
                    + " WHERE activity_id=? ";
            Object args[] = {status, activityId};
            db.execSQL(sql, args);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
    }

    /**
     * 充值成功
     *
     * @param activityId 活动ID
     */
    public synchronized void markRecharged(String activityId) {
        // Writes "1", the same value markCompleted writes and isRechargeSuccess looks for.
        updateStatus(activityId, "1");
    }

    /**
     * 完成
     *
     * @param activityId 活动ID
     */
    public synchronized void markCompleted(String activityId) {
        updateStatus(activityId, "1");
    }

    /**
     * 等待
     *
     * @param activityId 活动ID
     */
    public synchronized void markPending(String activityId) {
        // Puts the orders back to "0", the status queryPending selects.
        updateStatus(activityId, "0");
    }

    /**
     * 清除表
     */
    public synchronized void clearAll() {
        // Deletes every order in one transaction through the base helper.
        clearTable("flow800_special_activity_recharge");
    }

    /**
     * 读取充值订单
     *
     * @param cursor Cursor
     * @return ActivityParticipation
     */
    private ActivityParticipation readRecharge(@NonNull Cursor cursor) throws UnsupportedEncodingException {
        ActivityParticipation info = new ActivityParticipation();
        // Columns are read by position, so each caller's SELECT must list id, activity_id,
        // recharge, status and startdate in that order.
        info.setId(cursor.getInt(0));
        info.setActivity_id(cursor.getString(1));
        String recharge = TeaStringCipher.decrypt(cursor.getString(2), AppConfig.secret);
        // split takes a regular expression, so the bar is escaped; it also drops trailing empty
        // strings, so "A1|7|" gives only two parts, and any result under three parts makes the
        // index lookups below throw, which the calling methods catch and log.
        String[] strs = recharge.split("\\|");
        // Replaces the activity id read from the column with the one from the decrypted string.
        info.setActivity_id(strs[0]);
        info.setApp_id(strs[1]);
        info.setPhone_num(strs[2]);
        info.setStatus(cursor.getString(3));
        info.setStartDate(DateUtils.parseDate(cursor.getString(4)));
        return info;
    }

    /**
     * 查询所有未完成的充值订单
     *
     * @return List<ActivityParticipation>
     */
    public synchronized List<ActivityParticipation> queryPending() {
        List<ActivityParticipation> list = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            String sql = "SELECT "
                    + "id "
                    + ",activity_id "
                    + ",recharge "
                    + ",status "
                    + ",startdate "
                    + "FROM flow800_special_activity_recharge "
                    + "WHERE status=? ";
            // Only orders still at "0" are returned; orders marked "1" by markRecharged or
            // markCompleted are left out.
            String[] args = {"0"};
            Cursor cursor = db.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // A row that fails to decrypt or split ends the loop through the catch block, so
                // the list keeps only the orders read before it.
                list.add(readRecharge(cursor));
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return list;
    }

    /**
     * 按活动ID查询是否发起过充值
     *
     * @param activityId String
     * @param phoneNum   String
     * @return boolean
     */
    public synchronized boolean isRechargedBy(String activityId, String phoneNum) {
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            String sql = "SELECT "
                    + "id "
                    + ",activity_id "
                    + ",recharge "
                    + ",status "
                    + ",startdate "
                    + "FROM flow800_special_activity_recharge "
                    + "WHERE activity_id=? ";
            // Appending "" turns a null activity id into the string "null".
            String[] args = {activityId + ""};
            Cursor cursor = db.rawQuery(sql, args);
            // Matching rows are checked until one for phoneNum is found, so rows for other phone
            // numbers of the same activity do not hide it.
            while (!result && cursor.moveToNext()) {
                ActivityParticipation participation = readRecharge(cursor);
                // A null or empty phone number never matches, so for it the result stays false.
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.equals(participation.getPhone_num())) {
                    result = true;
                }
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return result;
    }

    /**
     * 按活动ID查询是否已经充值成功
     *
     * @param activityId String
     * @param phoneNum   String
     * @return boolean
     */
    public synchronized boolean isRechargeSuccess(String activityId, String phoneNum) {
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            String sql = "SELECT "
                    + "id "
                    + ",activity_id "
                    + ",recharge "
                    + ",status "
                    + ",startdate "
                    + "FROM flow800_special_activity_recharge "
                    + "WHERE activity_id=? AND status=1 ";
            // Same lookup as isRechargedBy, except that only rows already at status 1 are
            // decrypted and compared.
            String[] args = {activityId + ""};
            Cursor cursor = db.rawQuery(sql, args);
            // Successful rows are checked until one for phoneNum is found, as in isRechargedBy.
            while (!result && cursor.moveToNext()) {
                ActivityParticipation participation = readRecharge(cursor);
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.equals(participation.getPhone_num())) {
                    result = true;
                }
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return result;
    }
}
