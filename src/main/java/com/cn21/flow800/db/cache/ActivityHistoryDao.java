/*
 * Records activity ids with a start date in flow800_activity_info_history, removes rows older than
 * a month, and lists what remains. Each method opens the database through DatabaseManager, works
 * inside a transaction, and passes the handle to closeTransaction in a finally block, so cleanup
 * runs even after an exception. All three methods are synchronized on the single shared instance,
 * so their calls never overlap.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ActivityHistoryDao extends TransactionDao {
	private static ActivityHistoryDao instance = new ActivityHistoryDao();

	public static ActivityHistoryDao getInstance() {
		return instance;
	}

	public synchronized long insert(ActivityInfo info) {
		long rowId = -1;
		SQLiteDatabase db = null;
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();

			ContentValues cv = new ContentValues();
			cv.put("activity_id", info.getActivity_id());
			final String releaseTime = info.getRelease_time();
			// The start date falls back to begin_time when release_time is null or empty, so an
			// activity with no release time still gets a date.
			cv.put("startdate", DateUtils.formatDateTime(TextUtils.isEmpty(releaseTime) ? info.getBegin_time() : releaseTime));
			// rowId stays -1 if this insert fails or any earlier step throws; in those cases
			// setTransactionSuccessful is never reached.
			rowId = db.insert("flow800_activity_info_history", "id", cv);
			Logger.logObjectWarning(this, "insert to db ,id :" + rowId + " ,info:" + info.logInfo());
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			closeTransaction(db);
		}
		return rowId;
	}

	public synchronized void deleteExpired() {
		SQLiteDatabase db = null;
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();
			final String oneMonthAgo = DateUtils.getOneMonthAgo();
			Logger.logObjectWarning(this, "delete date "+ oneMonthAgo);
			// A row is deleted when its stored startdate is earlier than the cutoff returned by
			// getOneMonthAgo.
			String sql = "DELETE FROM flow800_activity_info_history "
					+ "WHERE startdate < datetime('" + oneMonthAgo + "')";
			db.execSQL(sql);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			closeTransaction(db);
		}
	}

	public synchronized List<String> listHistory() {
		SQLiteDatabase db = null;
		List<String> result = new ArrayList<String>();
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();
			String sql = "SELECT id ,activity_id ,startdate FROM flow800_activity_info_history";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				// Each entry joins activity_id and startdate with a pipe, so activity "42" becomes
				// "42|" followed by its start date.
				result.add(cursor.getString(1) + "|" + cursor.getString(2));
				Logger.logObjectWarning(this, cursor.getString(0) + " : " + cursor.getString(1) + " : "
						+ cursor.getString(2));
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
