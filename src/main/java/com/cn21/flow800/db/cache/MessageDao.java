/*
 * Stores messages in flow800_message_center and answers the counts and pages read from it. Writes
 * go through insert, upsertMessages, markAsRead and the delete helpers, each inside a transaction.
 * Reads go through queryMessages, which maps rows with fillFromCursor in the order of the columns
 * string, and through queryCount. A message matches an existing row when its msgId or its
 * message_id is non-empty and equal to the stored value. redPoint holds read state: 0 is what
 * countUnread and getUnreadMessages select, and markAsRead sets it to 1.
 */
package com.cn21.flow800.db.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cn21.flow800.model.Message2;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessageDao extends TransactionDao {
	private static MessageDao instance = new MessageDao();

	public static MessageDao getInstance() {
		return instance;
	}

	/**
	 * 返回消息InsertId
	 */
	public synchronized long insert(Message2 msg) {
		long rowId = -1;
		SQLiteDatabase db = null;
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();

			ContentValues cv = new ContentValues();
			cv.put("content", msg.getContent());
			cv.put("dispatch", msg.getDispatch());
			cv.put("display", msg.getDisplay());
			cv.put("msgId", msg.getMsgId());
			cv.put("msgType", msg.getMsgType());
			cv.put("openId", msg.getOpenId());
			cv.put("sendTime", msg.getSendTime());
			cv.put("summary", msg.getSummary());
			cv.put("thumbnailUrl", msg.getThumbnailUrl());
			cv.put("title", msg.getTitle());
			cv.put("ttl", msg.getTtl());
			cv.put("url", msg.getUrl());

			cv.put("message_id", msg.getExtraMessageId());
			cv.put("push_type", msg.getExtraPushType());
			cv.put("batch_id", msg.getExtraBatchId());
			cv.put("action", msg.getExtraAction());
			cv.put("params", msg.getExtraParams());
			cv.put("remark1", msg.getRemark1());
			cv.put("remark2", msg.getRemark2());
			cv.put("remark3", msg.getRemark3());
			// A directly inserted message starts with redPoint 0, so countUnread counts it
			// immediately.
			cv.put("redPoint", 0);
			rowId = db.insert("flow800_message_center", "id", cv);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			closeTransaction(db);
		}
		return rowId;
	}

	/**
	 * Inserts new messages and updates those whose msgId or message_id already exists, all in one
	 * transaction. Returns null for a null or empty list, or when every message was new. Otherwise
	 * it returns a list, possibly empty, of updated messages whose stored redPoint was non-zero
	 * and whose incoming isNew is 0.
	 */
	public synchronized List<Message2> upsertMessages(List<Message2> messages) {
		List<Message2> reArrangeMessage = null;
		if (null == messages || messages.isEmpty()){
			return reArrangeMessage;
		}
		SQLiteDatabase db = null;
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();
			for (Message2 msg : messages) {
				String tentativeMsgId  = msg.getMsgId();
				String tentativeExtraId = msg.getExtraMessageId();
				if (TextUtils.isEmpty(tentativeMsgId)){
					tentativeMsgId = "";
				}
				if (TextUtils.isEmpty(tentativeExtraId)){
					tentativeExtraId = "";
				}
				//注意此时的条件，不能用...AND...rawQuery写死，因为两个msg_id都为空时会出错，这里给定空串防止此类条件判断
				Cursor cursor = db.rawQuery("SELECT id , redPoint FROM flow800_message_center "
						+ "WHERE (msgId !='' AND msgId =?) OR "
						+ " ( message_id !='' AND message_id =? )"
						, new String[]{tentativeMsgId , tentativeExtraId});
				// An id of 0 means no row matched, since autoincrement ids start at 1;
				// previousReadStatus is only consulted when a row was found.
				int id = 0;
				int previousReadStatus = 1;
				// Only the first matching row is used; if the two ids match different rows, the
				// other row is left as it is.
				if(cursor.moveToNext()){
					id = cursor.getInt(0);
					previousReadStatus = cursor.getInt(1);
				}
				cursor.close();
				ContentValues cv = new ContentValues();
				cv.put("content", msg.getContent());
				cv.put("dispatch", msg.getDispatch());
				cv.put("display", msg.getDisplay());
				cv.put("msgId", msg.getMsgId());
				cv.put("msgType", msg.getMsgType());
				cv.put("openId", msg.getOpenId());
				cv.put("sendTime", msg.getSendTime());
				cv.put("summary", msg.getSummary());
				cv.put("thumbnailUrl", msg.getThumbnailUrl());
				cv.put("title", msg.getTitle());
				cv.put("ttl", msg.getTtl());
				cv.put("url", msg.getUrl());

				cv.put("message_id", msg.getExtraMessageId());
				cv.put("push_type", msg.getExtraPushType());
				cv.put("batch_id", msg.getExtraBatchId());
				cv.put("action", msg.getExtraAction());
				cv.put("params", msg.getExtraParams());
				cv.put("remark1", msg.getRemark1());
				cv.put("remark2", msg.getRemark2());
				cv.put("remark3", msg.getRemark3());

				if (id > 0){
					if (null == reArrangeMessage){
						reArrangeMessage = new ArrayList<Message2>();
					}
					// Example: a stored redPoint of 1 meeting an incoming isNew of 0 adds the
					// message; a stored redPoint of 0 does not.
					if ((0 != previousReadStatus) && (0 == msg.getIsNew())) {
						reArrangeMessage.add(msg);
					}
					// The update leaves redPoint as stored, so receiving a known message again
					// does not change its read state.
					db.update("flow800_message_center", cv, "id==? " , new String[] { Integer.toString(id)});
				}else {
					// Only newly inserted rows take their read state from the incoming message.
					cv.put("redPoint", msg.getIsNew());
					db.insert("flow800_message_center", "id", cv);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			closeTransaction(db);
		}
		return reArrangeMessage;
	}

	/**
	 * 标为已读管理
	 * @param id
	 */
	public synchronized void markAsRead(int id) {
		final int read = 1;
		SQLiteDatabase db = null;
		try {
			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();

			String sql = "UPDATE flow800_message_center SET redPoint=?  WHERE id=? ";
			db.execSQL(sql, new Object[] { read , id });
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			// Unlike the other writers, this method ends the transaction itself, then refreshes
			// the badge and cancels the notification for the id even if the update failed. Errors
			// there are caught, so closeDatabase below still runs.
			try {
				if (db != null) {
					db.endTransaction();
				}
				MessageNotifier.getInstance().updateBadge();
				MessageNotifier.getInstance().cancelNotification(id);
			} catch (Exception e) {
				Logger.logException(e);
			}
			DatabaseManager.getInstance().closeDatabase();
		}
	}
	
	public synchronized void deleteById(int id){
		deleteByColumn("flow800_message_center" , "id" , id);
	}

	public synchronized void deletePushType1(){
		execInTransaction("DELETE FROM flow800_message_center WHERE push_type=1 ");
	}

	public synchronized void deletePushType3(){
		execInTransaction("DELETE FROM flow800_message_center WHERE push_type=3 ");
	}
	
	/**
	 * Removes the num rows with the smallest ids; with ids 3 to 20 and num 5, rows 3 through 7 go.
	 */
	public synchronized void deleteOldest(int num){
		String sql = "DELETE FROM flow800_message_center "
				+ "WHERE id IN("
				+ "SELECT id FROM flow800_message_center ORDER BY id ASC LIMIT ? "
				+ " OFFSET 0"
				+ ")";
		execInTransaction(sql , Integer.toString(num));
	}

	public synchronized void deleteRemark3Messages(){
		// Matches every row with any stored remark3 value, including an empty string; only SQL
		// NULL is kept.
		String sql = " DELETE FROM flow800_message_center WHERE remark3 IS NOT NULL ";
		execInTransaction(sql);
	}

	/**
	 * Reads columns by position, so indexes 0 to 21 must follow the order of the columns string
	 * below; changing one means changing the other.
	 */
	private void fillFromCursor(Message2 item, Cursor cursor){
		if(item == null || cursor == null){
			return;
		}
		item.setId(cursor.getInt(0));
		item.setContent(cursor.getString(1));
		item.setDispatch(cursor.getString(2));
		item.setDisplay(cursor.getString(3));
		item.setMsgId(cursor.getString(4));
		item.setMsgType(cursor.getString(5));
		item.setOpenId(cursor.getString(6));
		item.setSendTime(cursor.getString(7));
		item.setSummary(cursor.getString(8));
		item.setThumbnailUrl(cursor.getString(9));
		item.setTitle(cursor.getString(10));
		item.setTtl(cursor.getString(11));
		item.setUrl(cursor.getString(12));

		item.setExtraMessageId(cursor.getString(13));
		item.setExtraPushType(cursor.getInt(14));
		item.setExtraBatchId(cursor.getString(15));
		item.setExtraAction(cursor.getString(16));
		item.setExtraParams(cursor.getString(17));
		item.setRemark1(cursor.getString(18));
		item.setRemark2(cursor.getString(19));
		item.setRemark3(cursor.getString(20));

		// The stored redPoint is copied unchanged into the message's new flag, so unread rows
		// carry 0 here.
		item.setNew(cursor.getInt(21));;
	}

	/**
	 * Shared select list for every query that feeds fillFromCursor.
	 */
	private String columns = "id ,content ,dispatch ,display ,msgId ,msgType ,openId ,sendTime ,summary ,thumbnailUrl ,title ,ttl ,url "
			+ ",message_id ,push_type ,batch_id ,action ,params ,remark1 ,remark2 ,remark3 ,redPoint";

	public synchronized List<Message2> getMessages(int offset, int count) {
		// The first parameter binds count and the second binds offset, newest first: offset 20 and
		// count 10 return the 21st to 30th newest rows.
		String sql = "SELECT " + columns + " FROM flow800_message_center ORDER BY id DESC  LIMIT  ?  OFFSET  ? ";
		return queryMessages(sql, new String[]{Integer.toString(count), Integer.toString(offset)});
	}

	public synchronized List<Message2> getPushType1Messages(){
		String sql = "SELECT " + columns + " FROM flow800_message_center "
				+ "WHERE push_type=1  ORDER BY id DESC  LIMIT 2147483647 OFFSET 0";
		return queryMessages(sql, new String[]{});
	}

	public synchronized List<Message2> getMessagesByMsgId(String msgId){
		String sql = "SELECT " + columns + " FROM flow800_message_center WHERE msgId =? ";
		return queryMessages(sql, new String[]{msgId});
	}

	public synchronized List<Message2> getMessageById(long id){
		String sql = "SELECT " + columns + " FROM flow800_message_center WHERE id =? ";
		return queryMessages(sql, new String[]{Long.toString(id)});
	}

	public synchronized int countMatchingMessage(Message2 msg){
		if(null == msg){
			// -1 tells a null message apart from a real count of 0.
			return  -1;
		}
		return countMatching(msg.getMsgId(), msg.getExtraMessageId());
	}

	public synchronized int countMatching(String tentativeMsgId, String tentativeExtraId){
		// Null or empty ids become "" so null is never bound, and the != '' guards keep an empty
		// id from matching rows whose id is also empty.
		if (TextUtils.isEmpty(tentativeMsgId)){
			tentativeMsgId = "";
		}
		if (TextUtils.isEmpty(tentativeExtraId)){
			tentativeExtraId = "";
		}
		String sql = "SELECT COUNT(*) FROM flow800_message_center "
				+ "WHERE (msgId !='' AND msgId =?) OR "
				+ " ( message_id !='' AND message_id =? )";
		return queryCount(sql, new String[] {tentativeMsgId , tentativeExtraId });
	}

	public synchronized int countAll() {
		String sql = "SELECT COUNT(*) FROM flow800_message_center";
		return queryCount(sql, new String[]{});
	}

	public synchronized int countNewerThan(int id){
		String sql = "SELECT COUNT(*) FROM flow800_message_center WHERE id > ? ";
		return queryCount(sql, new String[]{Integer.toString(id)});
	}

	public synchronized int countUnread(){
		String sql = "SELECT COUNT(*) FROM flow800_message_center WHERE redPoint=?  ";
		// The text "0" is compared against the INTEGER-affinity redPoint column, so SQLite
		// converts it and matches unread rows.
		return queryCount(sql, new String[]{"0"});
	}

	public synchronized List<Message2> getUnreadMessages(){
		String sql = "SELECT " + columns + " FROM flow800_message_center WHERE redPoint=?  ";
		return queryMessages(sql, new String[]{"0"});
	}

	/**
	 * Runs without a transaction, maps each row through fillFromCursor, and releases the database
	 * in finally. On an error it returns whatever rows were read before the failure.
	 */
	public synchronized List<Message2> queryMessages(String sql, String[] args){
		List<Message2> result = new ArrayList<Message2>();
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			Cursor cursor = db.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				Message2 item = new Message2();
				fillFromCursor(item, cursor);
				result.add(item);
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
		return result;
	}

	/**
	 * Returns the first column of the first row, or 0 when no row comes back or the query throws,
	 * so a failure reads the same as an empty table.
	 */
	public synchronized int queryCount(String sql, String[] args){
		int count = 0;
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			Cursor cursor = db.rawQuery(sql, args);
			if(cursor.moveToNext()){
				count = cursor.getInt(0);
			}
			cursor.close();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}
		return count;
	}
}
