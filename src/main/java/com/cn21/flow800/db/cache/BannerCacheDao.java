/*
 * Singleton DAO for the banner cache table, which the database manager clears through the
 * inherited helpers.
 */
package com.cn21.flow800.db.cache;

/**
 * <p>
 * 缓存BannerDao
 */
public class BannerCacheDao extends TransactionDao {
    private static BannerCacheDao instance = new BannerCacheDao();

    public synchronized static BannerCacheDao getInstance() {
        return instance;
    }

}
