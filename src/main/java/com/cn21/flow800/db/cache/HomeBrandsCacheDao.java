/*
 * Singleton DAO for the home brands cache table, which it clears through the inherited transaction
 * helpers.
 */
package com.cn21.flow800.db.cache;

/**
 * <p>
 * 首页brands的DAO
 */
public class HomeBrandsCacheDao extends TransactionDao {

    private static HomeBrandsCacheDao instance = new HomeBrandsCacheDao();

    public synchronized static HomeBrandsCacheDao getInstance() {
        return instance;
    }
}
