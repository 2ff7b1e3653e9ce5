/*
 * Exercises the city pickers against the bundled city data. CitySearchActivity shows the located
 * city, the hot cities and the history. A chosen city becomes the browsing city stored in
 * UserPrefs and is added to the history. Pinyin search works once the background index exists.
 * ProvinceSelectActivity starts CitySelectActivity for the chosen province, and picking a city
 * posts a CitySelectedEvent on EventBus, after which both screens finish.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.widget.citylist.adapter2.CityEntry;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.ui.widget.citylist.selection.CitySelectedEvent;
import com.cn21.flow800.util.IntentRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The city pickers over the bundled city database: search, hot, history and located city; province then city. */
public class CityListTest extends AppTestCase {

    /**
     * Opens search the way the app does: IntentRouter starts it from a host activity, and the
     * recorded intent is replayed into a built CitySearchActivity so that its extras match.
     */
    private CitySearchActivity openCitySearch() {
        Activity host = Robolectric.setupActivity(Activity.class);
        IntentRouter.openCitySearch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CitySearchActivity.class, intent).setup().get();
    }

    @Test
    public void citySearchShowsLocatedHotHistoryAndFindsByPinyin() {
        // Sets 广州 as the browsing city so the located-city label has a known value.
        UserPrefs.setGlobalCity(RuntimeEnvironment.getApplication(), "CN4401", "广州", "CN44", "广东");
        CitySearchActivity activity = openCitySearch();

        assertEquals("广州", ((TextView) activity.findViewById(R.id.city_locate)).getText().toString());
        // The screen should show 8 hot cities and 42 list rows not counting header views; with no
        // history yet, the history grid is never created and stays null.
        assertEquals(8, activity.hotGridView.getAdapter().getCount());
        assertEquals(42, activity.cityListView.getAdapter().getCount() - activity.cityListView.getHeaderViewsCount());
        assertEquals(null, activity.historyGridView);

        // a hot city: it becomes the browsing city and the first history entry
        activity.hotGridView.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals("上海", UserPrefs.getGlobalCityName(activity));

        // Reopening the screen reads the stored city and the new history back.
        activity = openCitySearch();
        assertEquals("上海", ((TextView) activity.findViewById(R.id.city_locate)).getText().toString());
        assertEquals("上海", ((CityItem) activity.historyGridView.getAdapter().getItem(0)).getCityName());

        // pinyin search, once the background index is built
        CitySearchActivity a = activity;
        // Filtering with null only returns results once the background index is built, so polling
        // until the list is non-empty keeps the test from typing too early.
        waitFor("the search index", () -> {
            a.searchHelper.filterCities(null);
            return !a.searchHelper.getSearchResults().isEmpty();
        });
        // A query with matches shows the result list and hides the home layout.
        a.mCitySearchView.setTextAndFocus("hangzhou", true);
        assertEquals(View.VISIBLE, a.mSearchResultListView.getVisibility());
        assertEquals(View.GONE, a.mCityHomeLayout.getVisibility());
        assertEquals("杭州", ((CityEntry) a.mSearchResultListView.getAdapter().getItem(0)).getCityItem().getCityName());
        a.mSearchResultListView.performItemClick(null, 0, 0);
        assertEquals("杭州", UserPrefs.getGlobalCityName(a));
        // History is stored as names each followed by '|', oldest first: 上海 and then 杭州.
        assertEquals("上海|杭州|", UserPrefs.getCacheCityHistoryList(a));

        // A query that matches nothing shows the no-result layout instead.
        a.mCitySearchView.setTextAndFocus("xyzq", true);
        assertEquals(View.VISIBLE, a.mSearchNoResultLayout.getVisibility());
    }

    /**
     * Filled by onCitySelected while the test is registered; JUnit builds a new instance for each
     * test, so it starts as null.
     */
    private CitySelectedEvent selected;

    /**
     * Uses EventBus's default thread mode, which delivers on the posting thread, so the field is
     * set by the time performItemClick returns.
     */
    @Subscribe
    public void onCitySelected(CitySelectedEvent event) {
        selected = event;
    }

    @Test
    public void provinceThenCityPostsTheChoice() {
        ProvinceSelectActivity provinces = Robolectric.buildActivity(ProvinceSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProvinceSelectActivity.class)).setup().get();
        waitFor("the provinces", () -> provinces.mProvinceListView.getAdapter() != null);
        ListView list = provinces.mProvinceListView;
        // Finds 广东 by its label rather than assuming a position; if the label appeared twice, the
        // loop would keep the last match.
        int guangdong = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("广东".equals(list.getAdapter().getItem(i))) {
                guangdong = i;
            }
        }
        // The chosen province goes to the city screen as the province_name extra.
        list.performItemClick(null, guangdong, guangdong);
        Intent intent = shadowOf(provinces).getNextStartedActivity();
        assertEquals("广东", intent.getStringExtra("province_name"));

        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        waitFor("the cities of 广东", () -> cities.mCityListView.getAdapter() != null);
        // The bundled data gives 广东 five cities.
        assertEquals(5, cities.mCityListView.getAdapter().getCount());
        // Registered only around the click, and unregistered in finally, so the test object does
        // not stay on the process-wide default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            cities.mCityListView.performItemClick(null, 0, 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(selected);
        assertEquals("广东", selected.getCity().getProvinceName());
        assertTrue(cities.isFinishing());
        // The province screen only finishes after the main looper runs, so a short idle comes
        // before the check.
        idleFor(10);
        assertTrue(provinces.isFinishing());
    }
}
