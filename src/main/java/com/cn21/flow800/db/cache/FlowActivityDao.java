/*
 * Caches lists of activities in one table and tags each stored row with the nine filter strings
 * the list was fetched under: province, operator, top-level type, sort rule, activity type, price
 * range, card type, phone band and contract period. replaceActivities deletes the rows for one
 * filter combination and inserts the new list inside a single transaction, so either the whole
 * swap lands or the old rows remain. queryActivities reads back the rows for an exact combination,
 * and queryByActivityId finds an activity across every combination. Each public instance method
 * synchronizes on the singleton, opens the shared connection through the manager and ends its work
 * with the base class's closeTransaction.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 流量活动的DAO
 */
public class FlowActivityDao extends TransactionDao {

    /**
     * Created when the class loads, so getInstance has nothing to build and only returns it.
     */
    private static FlowActivityDao instance = new FlowActivityDao();

    public static synchronized FlowActivityDao getInstance() {
        return instance;
    }

    /**
     * 插入活动
     *
     * @param activityInfo   {@link ActivityInfo}
     * @param provinceCode   String
     * @param operator       String
     * @param topLevelType   String
     * @param sortRule       String
     * @param activityType   String
     * @param priceRange     String
     * @param cardType       String
     * @param phoneBand      String
     * @param contractPeriod String
     * @param db             Database
     */
    private synchronized long insertActivity(ActivityInfo activityInfo, String provinceCode, String operator,
                                             String topLevelType, String sortRule, String activityType,
                                             String priceRange, String cardType, String phoneBand, String contractPeriod,
                                             SQLiteDatabase db) {
        // Stays 0 when no database is given; otherwise it becomes the row id from insert, or -1 if
        // SQLite rejects the row.
        long result = 0;
        // A null database skips the insert and reports 0, a value replaceActivities ignores.
        if (db != null) {
            ContentValues cv = new ContentValues();
            cv.put("activity_id", activityInfo.getActivity_id());
            cv.put("product_name", activityInfo.getProduct_name());
            cv.put("activity_title", activityInfo.getActivity_title());
            cv.put("logo_url", activityInfo.getLogo_url());
            cv.put("begin_time", activityInfo.getBegin_time());
            cv.put("end_time", activityInfo.getEnd_time());
            cv.put("participants", activityInfo.getParticipants());
            cv.put("href", activityInfo.getHref());
            // The caller's filter values are stored beside the activity fields so that
            // deleteActivities and queryActivities can find this row by the same nine values.
            cv.put("province_code", provinceCode);
            cv.put("operator", operator);
            cv.put("source_type", activityInfo.getSource_type());
            cv.put("source_desc", activityInfo.getSource_desc());
            cv.put("release_time", activityInfo.getRelease_time());
            cv.put("brand_id", activityInfo.getBrand_id());
            cv.put("brand_name", activityInfo.getBrand_name());
            cv.put("tags", activityInfo.getTags());
            cv.put("sp_tag", activityInfo.getSp_tag());
            cv.put("top_level_type", topLevelType);
            cv.put("sort_rule", sortRule);
            cv.put("activity_type", activityType);
            cv.put("price_range", priceRange);
            cv.put("card_type", cardType);
            cv.put("phone_band", phoneBand);
            cv.put("contract_period", contractPeriod);
            result = db.insert("flow800_flow_activity", "id", cv);
        }
        return result;
    }

    /**
     * 按条件删除activities
     *
     * @param provinceCode   String
     * @param operator       String
     * @param topLevelType   String
     * @param sortRule       String
     * @param activityType   String
     * @param priceRange     String
     * @param cardType       String
     * @param phoneBand      String
     * @param contractPeriod String
     * @param db             Database
     */
    private synchronized void deleteActivities(String provinceCode, String operator,
                                               String topLevelType,
                                               String sortRule, String activityType, String priceRange, String cardType,
                                               String phoneBand, String contractPeriod, SQLiteDatabase db) {
        if (db != null) {
            // Removes only rows whose nine filter columns all equal the given values; rows cached
            // under any other combination, such as the same province with another sort rule, are
            // kept.
            String sql = "DELETE FROM flow800_flow_activity"
                    + " WHERE province_code=?"
                    + " AND operator=?"
                    + " AND top_level_type=?"
                    + " AND sort_rule=?"
                    + " AND activity_type=?"
                    + " AND price_range=?"
                    + " AND card_type=?"
                    + " AND phone_band=?"
                    + " AND contract_period=?"
                    + " ";
            Object[] args = {provinceCode, operator, topLevelType, sortRule, activityType, priceRange,
                    cardType, phoneBand, contractPeriod};
            // Runs inside the caller's transaction; it neither begins nor ends one itself.
            db.execSQL(sql, args);
        }
    }

    /**
     * 清除表
     */
    public synchronized void clearAll() {
        // Deletes every row whatever its filter values; execInTransaction receives a null argument
        // array and so runs the plain execSQL form.
        String sql = "DELETE FROM flow800_flow_activity";
        execInTransaction(sql, null);
    }

    /**
     * 删除旧的并且插入
     *
     * @param list           {@link ActivityInfo}
     * @param provinceCode   String
     * @param operator       String
     * @param topLevelType   String
     * @param sortRule       String
     * @param activityType   String
     * @param priceRange     String
     * @param cardType       String
     * @param phoneBand      String
     * @param contractPeriod String
     */
    public synchronized void replaceActivities(List<ActivityInfo> list, String provinceCode, String operator,
                                               String topLevelType, String sortRule, String activityType,
                                               String priceRange, String cardType, String phoneBand,
                                               String contractPeriod) {
        // A null list leaves the cache untouched, while an empty list still deletes the old rows
        // for the combination and inserts nothing.
        if (list == null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            // The delete and the inserts share this transaction: for example, replacing 5 cached
            // rows with a list of 3 leaves exactly 3 rows for the combination, and an exception
            // midway rolls back to the original 5.
            db.beginTransaction();
            // Deleting first keeps rows for one combination from piling up across refreshes, since
            // inserting alone would add the new list next to the previous one.
            deleteActivities(provinceCode, operator, topLevelType, sortRule, activityType, priceRange, cardType,
                    phoneBand, contractPeriod, db);

            for (ActivityInfo activityInfo : list) {
                insertActivity(activityInfo, provinceCode, operator, topLevelType, sortRule, activityType, priceRange,
                        cardType, phoneBand, contractPeriod, db);
            }
            // Reached once every insert call has returned without throwing; a -1 from a rejected
            // insert does not stop the commit.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is only logged; the method returns normally and the rolled-back
            // transaction keeps the old rows.
            Logger.logException(e);
        } finally {
            // Ends the transaction, committing only if it was marked successful, then releases the
            // manager's open count.
            closeTransaction(db);
        }
    }

    /**
     * 按各种排序条件查询活动
     *
     * @param provinceCode   String
     * @param operator       String
     * @param topLevelType   String
     * @param sortRule       String
     * @param activityType   String
     * @param priceRange     String
     * @param cardType       String
     * @param phoneBand      String
     * @param contractPeriod String
     * @return List<ActivityInfo> {@link ActivityInfo}
     */
    public synchronized List<ActivityInfo> queryActivities(String provinceCode, String operator,
                                                           String topLevelType,
                                                           String sortRule, String activityType, String priceRange, String cardType,
                                                           String phoneBand, String contractPeriod) {
        // Returned even on failure: the exception is logged and the list holds whatever rows were
        // read before it, possibly none.
        List<ActivityInfo> list = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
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
                    + ",source_type "
                    + ",source_desc "
                    + ",release_time "
                    + ",brand_id "
                    + ",brand_name "
                    + ",tags "
                    + ",sp_tag "
                    + "FROM flow800_flow_activity"
                    + " WHERE province_code=?"
                    + " AND operator=?"
                    + " AND top_level_type=?"
                    + " AND sort_rule=?"
                    + " AND activity_type=?"
                    + " AND price_range=?"
                    + " AND card_type=?"
                    + " AND phone_band=?"
                    + " AND contract_period=?"
                    + " ";
            // Bound in the same order as the nine placeholders in the WHERE clause; reordering one
            // list without the other would compare values against the wrong columns.
            String[] args = {provinceCode, operator, topLevelType, sortRule, activityType, priceRange,
                    cardType, phoneBand, contractPeriod};
            // rawQuery binds every argument as a string, which matches the string filter values
            // that insertActivity stored.
            Cursor cursor = db.rawQuery(sql, args);
            ActivityInfo info;
            while (cursor.moveToNext()) {
                info = new ActivityInfo();
                // Cursor indexes follow the SELECT column order, from 0 for id to 15 for sp_tag;
                // the filter columns are not read back because the WHERE clause makes them equal
                // to the arguments.
                info.setId(cursor.getInt(0));
                info.setActivity_id(cursor.getString(1));
                info.setProduct_name(cursor.getString(2));
                info.setActivity_title(cursor.getString(3));
                info.setLogo_url(cursor.getString(4));
                info.setBegin_time(cursor.getString(5));
                info.setEnd_time(cursor.getString(6));
                info.setParticipants(cursor.getString(7));
                info.setHref(cursor.getString(8));
                info.setSource_type(cursor.getString(9));
                info.setSource_desc(cursor.getString(10));
                info.setRelease_time(cursor.getString(11));
                info.setBrand_id(cursor.getString(12));
                info.setBrand_name(cursor.getString(13));
                info.setTags(cursor.getString(14));
                info.setSp_tag(cursor.getString(15));
                list.add(info);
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
     * 按activity Id查
     *
     * @param activityId String
     * @return List<ActivityInfo>
     */
    public synchronized List<ActivityInfo> queryByActivityId(String activityId) {
        // Null is returned for a null or empty id; a non-empty id yields a list, which is empty
        // when nothing matches.
        List<ActivityInfo> list = null;
        if (!TextUtils.isEmpty(activityId)) {
            list = new ArrayList<>();
            SQLiteDatabase db = null;
            try {
                db = DatabaseManager.getInstance().openDatabase();
                db.beginTransaction();
                // The query is not limited by filter values, so an activity cached under several
                // filter combinations comes back once per combination.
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
                        + ",source_type "
                        + ",source_desc "
                        + ",release_time "
                        + ",brand_id "
                        + ",brand_name "
                        + ",tags "
                        + ",sp_tag "
                        + "FROM flow800_flow_activity"
                        + " WHERE activity_id=? "
                        + " ";
                String[] args = {activityId};
                Cursor cursor = db.rawQuery(sql, args);
                ActivityInfo info;
                while (cursor.moveToNext()) {
                    info = new ActivityInfo();
                    info.setId(cursor.getInt(0));
                    info.setActivity_id(cursor.getString(1));
                    info.setProduct_name(cursor.getString(2));
                    info.setActivity_title(cursor.getString(3));
                    info.setLogo_url(cursor.getString(4));
                    info.setBegin_time(cursor.getString(5));
                    info.setEnd_time(cursor.getString(6));
                    info.setParticipants(cursor.getString(7));
                    info.setHref(cursor.getString(8));
                    info.setSource_type(cursor.getString(9));
                    info.setSource_desc(cursor.getString(10));
                    info.setRelease_time(cursor.getString(11));
                    info.setBrand_id(cursor.getString(12));
                    info.setBrand_name(cursor.getString(13));
                    info.setTags(cursor.getString(14));
                    info.setSp_tag(cursor.getString(15));
                    list.add(info);
                }
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                closeTransaction(db);
            }
        }
        return list;
    }
}
