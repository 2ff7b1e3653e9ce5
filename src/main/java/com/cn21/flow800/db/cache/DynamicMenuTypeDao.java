/*
 * Singleton DAO for dynamic menu groups, whose table it clears through the inherited helpers.
 */
package com.cn21.flow800.db.cache;

/**
 * <p>
 * 动态菜单分组
 */
public class DynamicMenuTypeDao extends TransactionDao {

    private static DynamicMenuTypeDao instance = new DynamicMenuTypeDao();

    public static DynamicMenuTypeDao getInstance() {
        return instance;
    }
}
