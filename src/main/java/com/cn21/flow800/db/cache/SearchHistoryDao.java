/*
 * Keeps the search keywords in one table, read and written through the shared DatabaseManager
 * connection. Each method is synchronized on the single instance and runs its statements inside a
 * transaction that closeTransaction ends in a finally block. A failure is logged and turned into
 * false or an empty list, never thrown to the caller.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords the user searched for, newest first (table flow800_search_history).
 */
public class SearchHistoryDao extends TransactionDao {

    private static SearchHistoryDao instance = new SearchHistoryDao();

    public static SearchHistoryDao getInstance() {
        return instance;
    }

    /**
     * Stores a keyword the user searched for. A blank keyword is not stored; one already stored
     * moves to the top. Answers whether the history changed.
     */
    public synchronized boolean addSearchKeyword(String keyword) {
        if (DateUtils.isBlank(keyword)) {
            return false;
        }
        boolean added = false;
        SQLiteDatabase db = null;
        try {
            // db stays null if opening throws, and closeTransaction is handed that null.
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // Deleting before inserting keeps one row per keyword, and the new row replaces the
            // old one's place in the id order getSearchHistory reads.
            db.delete("flow800_search_history", "key_word=?", new String[]{keyword});
            ContentValues cv = new ContentValues();
            cv.put("key_word", keyword);
            // insert gives -1 when the row could not be written, which becomes false.
            added = db.insert("flow800_search_history", "id", cv) != -1;
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.logException(e);
            added = false;
        } finally {
            closeTransaction(db);
        }
        return added;
    }

    /**
     * The stored keywords, the latest search first.
     */
    public synchronized List<String> getSearchHistory() {
        List<String> result = new ArrayList<String>();
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // ORDER BY id DESC lists the row inserted last first; an empty table gives an empty
            // list.
            Cursor cursor = db.rawQuery("SELECT key_word FROM flow800_search_history ORDER BY id DESC", null);
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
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
     * Deletes every stored keyword; answers whether it succeeded.
     */
    public synchronized boolean clearSearchHistory() {
        boolean cleared = false;
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // A null where clause deletes every row.
            db.delete("flow800_search_history", null, null);
            db.setTransactionSuccessful();
            // Set only after every statement ran, so any exception leaves the answer false.
            cleared = true;
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
        return cleared;
    }
}
