/*
 * Writes through four DAOs from db.cache and reads back what the screens would read. They cover
 * the filtered activity pages, search history, seen activities with their one-month expiry, and
 * the activity behind a special recharge. Activity pages come from ActivityApi with a blocking
 * call. Other rows are built by hand with ids starting with 99, or with 1005, so they can be told
 * apart from seed data.
 */
package com.cn21.flow800.db.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's SQLite cache (db.cache): what the screens store comes back as they read it.
 */
public class CacheDaoTest extends AppTestCase {

    /**
     * Keeps list order, so comparing id lists checks row order as well as content.
     */
    private static List<String> ids(List<ActivityInfo> list) {
        List<String> ids = new ArrayList<>();
        for (ActivityInfo a : list) {
            ids.add(a.getActivity_id());
        }
        return ids;
    }

    /** The home list's cache (HomePresenter.saveFilterItems / loadSavedFilterItems). */
    @Test
    public void activityPagesAreCachedPerFilter() {
        ActivityListResponse page = (ActivityListResponse) ActivityApi.getInstance()
                .queryActivityList(1, "CN00", 0, 0, 1, 0, 5, 0, "-1", -1, -1, -1, 0).toBlocking().first();
        FlowActivityDao dao = FlowActivityDao.getInstance();

        // The nine strings together form the filter key. Reading with the same nine values must
        // return the stored page in the same order.
        dao.replaceActivities(page.getItem(), "CN00", "1", "1", "3", "0", "-1", "-1", "-1", "-1");
        List<ActivityInfo> cached = dao.queryActivities("CN00", "1", "1", "3", "0", "-1", "-1", "-1", "-1");
        assertEquals(ids(page.getItem()), ids(cached));
        assertEquals(page.getItem().get(0).getActivity_title(), cached.get(0).getActivity_title());
        // Changing only the second key value to "2" finds nothing, so rows are scoped to the whole
        // key.
        assertTrue(dao.queryActivities("CN00", "2", "1", "3", "0", "-1", "-1", "-1", "-1").isEmpty());
        assertEquals(1, dao.queryByActivityId(page.getItem().get(0).getActivity_id()).size());

        // Replacing with a one-item sublist under the same key leaves one row, so replace drops
        // that key's earlier rows instead of appending.
        dao.replaceActivities(page.getItem().subList(0, 1), "CN00", "1", "1", "3", "0", "-1", "-1", "-1", "-1");
        assertEquals(1, dao.queryActivities("CN00", "1", "1", "3", "0", "-1", "-1", "-1", "-1").size());
    }

    /** The search screen's history. */
    @Test
    public void searchHistoryKeepsTheLatestFirstAndEachKeywordOnce() {
        SearchHistoryDao dao = SearchHistoryDao.getInstance();
        dao.addSearchKeyword("流量");
        dao.addSearchKeyword("话费");
        // Re-adding "流量" moves it back to the front without a second copy, giving the order
        // asserted below. A blank keyword is rejected with false.
        dao.addSearchKeyword("流量");
        assertFalse(dao.addSearchKeyword("  "));
        assertEquals(List.of("流量", "话费"), dao.getSearchHistory());

        assertTrue(dao.clearSearchHistory());
        assertEquals(Collections.emptyList(), dao.getSearchHistory());
    }

    /** The activities seen (red dots), kept for a month. */
    @Test
    public void seenActivitiesExpireAfterAMonth() {
        // Times are written as 14-digit year-to-second strings in the US locale so the digits do
        // not depend on the device.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Calendar old = Calendar.getInstance();
        // Two months back is well past the one-month limit, so only 9901 should expire.
        old.add(Calendar.MONTH, -2);
        ActivityInfo seenLongAgo = new ActivityInfo();
        seenLongAgo.setActivity_id("9901");
        seenLongAgo.setRelease_time(format.format(old.getTime()));
        ActivityInfo seenNow = new ActivityInfo();
        seenNow.setActivity_id("9902");
        seenNow.setBegin_time(format.format(Calendar.getInstance().getTime()));
        ActivityHistoryDao dao = ActivityHistoryDao.getInstance();
        dao.insert(seenLongAgo);
        dao.insert(seenNow);
        assertEquals(List.of("9901", "9902"), seen(dao.listHistory()));

        dao.deleteExpired();
        assertEquals(List.of("9902"), seen(dao.listHistory()));
    }

    /**
     * Each entry is the id followed by '|' and more data. An entry without '|' makes substring(0,
     * -1) throw. Keeping only ids starting with 99 ignores rows that do not belong to this test.
     */
    private static List<String> seen(List<String> history) {
        List<String> ids = new ArrayList<>();
        for (String entry : history) {
            String id = entry.substring(0, entry.indexOf('|'));
            if (id.startsWith("99")) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The activity a special recharge was made for, whose name the recharge message shows. */
    @Test
    public void rechargeTempKeepsTheActivity() {
        ActivityInfo info = new ActivityInfo();
        info.setActivity_id("1005");
        info.setProduct_name("流量来了");
        RechargeTempDao dao = RechargeTempDao.getInstance();
        // Asserting absence first proves that the later true comes from insertTemp.
        assertFalse(dao.hasActivity("1005"));

        dao.insertTemp(info);
        assertTrue(dao.hasActivity("1005"));
        assertEquals("流量来了", dao.queryTempByActivityId("1005").get(0).getProduct_name());
    }
}
