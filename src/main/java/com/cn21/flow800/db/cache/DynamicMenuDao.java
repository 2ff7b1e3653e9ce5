/*
 * Singleton DAO for dynamic menus; all its operations come from the transaction base.
 */
package com.cn21.flow800.db.cache;

/**
 * 动态菜单DAO
 */
public class DynamicMenuDao extends TransactionDao {

    private static DynamicMenuDao instance = new DynamicMenuDao();

    public static DynamicMenuDao getInstance() {
        return instance;
    }

}
