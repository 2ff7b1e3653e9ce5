/*
 * Base class that gives the cache DAOs one pattern for writes: open the shared connection from the
 * database manager, run the statement in a transaction, mark it successful, then end the
 * transaction and release the connection. clearTable and deleteByColumn build DELETE statements
 * and hand them to execInTransaction, and subclasses reuse closeTransaction in their own
 * transactional methods.
 */
package com.cn21.flow800.db.cache;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.cn21.flow800.util.Logger;

/**
 * <p>
 * 事务的基类
 */
public class TransactionDao {

    /**
     * 执行事务
     *
     * @param sql  SQL
     * @param args 参数
     */
    protected void execInTransaction(String sql, @Nullable Object... args) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // A literal null passed for the varargs, as clearTable does, arrives as a null array
            // and takes the no-argument form.
            if (args == null) {
                db.execSQL(sql);
            } else {
                db.execSQL(sql, args);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.logException(e);
        } finally {
            closeTransaction(db);
        }
    }

    /**
     * 关闭事务
     *
     * @param db Database
     */
    protected void closeTransaction(SQLiteDatabase db) {
        // With no database there is no transaction to end and no open to release.
        if (db != null) {
            try {
                // The separate try blocks let the open count be released even when ending the
                // transaction throws.
                db.endTransaction();
            } catch (Exception e) {
                Logger.logException(e);
            }
            try {
                DatabaseManager.getInstance().closeDatabase();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * 清除表
     *
     * @param tableName 表名
     */
    protected synchronized void clearTable(String tableName) {
        // The table name is concatenated into the SQL because a placeholder can bind only values,
        // not table names.
        String sql = "DELETE FROM " + tableName;
        execInTransaction(sql, null);
    }

    /**
     * 按字段值删除
     *
     * @param tableName  表名
     * @param columnName 字段名
     * @param id         id
     */
    protected synchronized void deleteByColumn(String tableName, String columnName,
                                               final int id) {
        // For example, tableName "t", columnName "id" and id 5 give "DELETE FROM t WHERE id=? "
        // with 5 bound to the placeholder.
        String sql = "DELETE FROM " + tableName + " WHERE " + columnName + "=? ";
        Object[] args = {id};
        execInTransaction(sql, args);
    }
}
