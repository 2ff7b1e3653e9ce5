/*
 * Creates and migrates the app's SQLite cache schema through SQLiteOpenHelper. A fresh install
 * goes through onCreate, which replays every migration step from 0 up to the current version, so
 * new installs and upgrades follow the same path. onUpgrade walks each integer version between the
 * old and new numbers, and applyVersion runs the DDL registered for that number. Numbers with no
 * case do nothing. A schema change therefore needs a new case and a DATABASE_VERSION at least that
 * high.
 */
package com.cn21.flow800.db.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FlowDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "flow800_info.db";
	/**
	 * Only case labels at or below this value are ever applied, so a new case above it stays
	 * dormant until this number is raised.
	 */
	private static final int DATABASE_VERSION = 220;

	public FlowDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Treating creation as an upgrade from 0 runs cases 1 through 220 in ascending order, so
		// each table exists before a later case alters it.
		onUpgrade(db, 0, DATABASE_VERSION);
	}

	/**
	 * Runs only the schema changes introduced at exactly this version number; any other number
	 * falls to default and changes nothing.
	 */
	private void applyVersion(SQLiteDatabase db, int version){
		String sql = null;
		switch(version){
		case 1:
			sql = "CREATE TABLE IF NOT EXISTS flow800_activity_info_history"
					+ "(id INTEGER primary key autoincrement"
					+ ",activity_id VARCHAR(50)"
					+ ",startdate datetime"
					+ ")";
			db.execSQL(sql);
			break;
		// Version 110 creates the menu and activity cache tables that versions 120, 130, 200, 210
		// and 220 extend with ALTER TABLE.
		case 110:
			sql = "CREATE TABLE IF NOT EXISTS flow800_dynamic_menu"
					+ "(id INTEGER primary key autoincrement"
					+ ",menu_name VARCHAR(256)"
					+ ",logo_url VARCHAR(512)"
					+ ",href VARCHAR(512)"
					+ ")";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_flow_activity"
					+ "(id INTEGER primary key autoincrement"
					+ ",activity_id VARCHAR(256)"
					+ ",product_name VARCHAR(512)"
					+ ",activity_title VARCHAR(512)"
					+ ",logo_url VARCHAR(512)"
					+ ",begin_time VARCHAR(64)"
					+ ",end_time VARCHAR(64)"
					+ ",participants VARCHAR(32)"
					+ ",href VARCHAR(512)"
					+ ",province_code VARCHAR(32)"
					+ ",operator VARCHAR(8)"
					+ ")";
			db.execSQL(sql);
			break;
		case 114:
			sql = "CREATE TABLE IF NOT EXISTS flow800_special_activity_recharge"
					+ "(id INTEGER primary key autoincrement"
					+ ",activity_id VARCHAR(50)"
					+ ",recharge VARCHAR(512)"
					+ ",status VARCHAR(16)"
					+ ",startdate datetime"
					+ ")";
			db.execSQL(sql);
			break;
		case 120:
			// ALTER TABLE ADD has no IF NOT EXISTS form, so each column-adding case must run only
			// once per database; repeating it fails on the duplicate column.
			sql = "ALTER TABLE flow800_flow_activity ADD release_time VARCHAR(64)";
			db.execSQL(sql);
			
			sql = "ALTER TABLE flow800_dynamic_menu ADD menu_id VARCHAR(64)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_dynamic_menu ADD product_name VARCHAR(512)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_dynamic_menu ADD participants VARCHAR(32)";
			db.execSQL(sql);
			sql ="ALTER TABLE flow800_dynamic_menu ADD menu_type VARCHAR(64)";
			db.execSQL(sql);
			
			// CREATE TABLE IF NOT EXISTS, by contrast, can be repeated without error on a database
			// that already has the table.
			sql = "CREATE TABLE IF NOT EXISTS flow800_dynamic_menu_type"
					+ "(id INTEGER primary key autoincrement"
					+ ",menu_type VARCHAR(256)"
					+ ",menu_name VARCHAR(256)"
					+ ",logo VARCHAR(512)"
					+ ",total_count INTEGER"
					+ ",item_count INTEGER"
					+ ")";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_flow_activity_recharge_temp"
					+ "(id INTEGER primary key autoincrement"
					+ ",activity_id VARCHAR(256)"
					+ ",product_name VARCHAR(512)"
					+ ",activity_title VARCHAR(512)"
					+ ",logo_url VARCHAR(512)"
					+ ",begin_time VARCHAR(64)"
					+ ",end_time VARCHAR(64)"
					+ ",participants VARCHAR(32)"
					+ ",href VARCHAR(512)"
					+ ",last_notify_time VARCHAR(64)"
					+ ",notify_count VARCHAR(8)"
					+ ")";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_message_center"
					+ "(id INTEGER primary key autoincrement"
					+ ",display VARCHAR(512)"
					+ ",title VARCHAR(512)"
					+ ",summary VARCHAR(512)"
					+ ",content VARCHAR(512)"
					+ ",url VARCHAR(512)"
					+ ",thumbnailUrl VARCHAR(512)"
					+ ",sendTime VARCHAR(512)"
					+ ",ttl VARCHAR(512)"
					+ ",dispatch VARCHAR(512)"
					+ ",msgId VARCHAR(512)"
					+ ",msgType VARCHAR(512)"
					+ ",openId VARCHAR(512)"
					+ ",redPoint INTEGER"
					+ ",remark1 VARCHAR(512)"
					+ ",remark2 VARCHAR(512)"
					+ ",remark3 VARCHAR(512)"
					+ ")";
			db.execSQL(sql);
			break;
		// Version 130 adds province_code to both menu tables, plus the source columns on
		// flow800_flow_activity.
		case 130:
			sql = "ALTER TABLE flow800_flow_activity ADD source_type VARCHAR(64)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD source_desc VARCHAR(512)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_dynamic_menu_type ADD province_code VARCHAR(32)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_dynamic_menu ADD province_code VARCHAR(32)";
			db.execSQL(sql);
			break;
		case 200:
			// Version 200 empties the activity and both menu cache tables before adding columns,
			// so no rows cached under the older layout survive.
			sql = "DELETE FROM flow800_flow_activity";
			db.execSQL(sql);
			sql = "DELETE FROM flow800_dynamic_menu";
			db.execSQL(sql);
			sql = "DELETE FROM flow800_dynamic_menu_type";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_search_history"
					+ "(id INTEGER primary key autoincrement"
					+ ",key_word VARCHAR(50)"
					+ ")";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_banner_info_cache"
					+ "(id INTEGER primary key autoincrement"
					+ ",banner_id VARCHAR(256)"
					+ ",banner_url VARCHAR(512)"
					+ ",type VARCHAR(8)"
					+ ",param VARCHAR(512)"
					+ ",operator VARCHAR(8)"
					+ ",city_code VARCHAR(32)"
					+ ")";
			db.execSQL(sql);
			
			sql = "CREATE TABLE IF NOT EXISTS flow800_home_brands_cache"
					+ "(id INTEGER primary key autoincrement"
					+ ",brand_id VARCHAR(256)"
					+ ",brand_name VARCHAR(512)"
					+ ",logo_url VARCHAR(512)"
					+ ",activity_title VARCHAR(512)"
					+ ",release_time VARCHAR(64)"
					+ ",operator VARCHAR(8)"
					+ ",city_code VARCHAR(32)"
					+ ")";
			db.execSQL(sql);
			
			// These columns, and batch_id from version 211, are the ones MessageDao writes and
			// reads by position alongside the original message columns.
			sql = "ALTER TABLE flow800_message_center ADD message_id VARCHAR(128)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_message_center ADD push_type INTEGER";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_message_center ADD action VARCHAR(256)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_message_center ADD params VARCHAR(1024)";
			db.execSQL(sql);
			
			sql = "ALTER TABLE flow800_flow_activity ADD brand_id VARCHAR(256)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD brand_name VARCHAR(256)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD tags VARCHAR(64)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD top_level_type VARCHAR(32)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD sort_rule VARCHAR(32)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD activity_type VARCHAR(32)";
			db.execSQL(sql);
			break;
		case 210:
			sql = "ALTER TABLE flow800_flow_activity ADD sp_tag VARCHAR(8)";
			db.execSQL(sql);
			break;
		case 211:
			sql = "ALTER TABLE flow800_message_center ADD batch_id VARCHAR(128)";
			db.execSQL(sql);
			break;
		// Case 220 equals DATABASE_VERSION, so it is currently the last step any upgrade or fresh
		// creation reaches.
		case 220:
			sql = "ALTER TABLE flow800_flow_activity ADD price_range VARCHAR(64)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD card_type VARCHAR(32)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD phone_band VARCHAR(32)";
			db.execSQL(sql);
			sql = "ALTER TABLE flow800_flow_activity ADD contract_period VARCHAR(32)";
			db.execSQL(sql);
			break;
		default:
			break;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: upgrading from 130 to 220 calls applyVersion for 131 through 220, but only 200,
		// 210, 211 and 220 have cases, so those four run in that order.
		for (int i = oldVersion + 1; i <= newVersion; i++) {
			applyVersion(db , i);
		}
	}
}
