/*
 * Checks how the feed adapter and the card adapter bind activities fetched through ActivityApi
 * into rows. Each test loads data with blocking calls, builds an adapter on a Robolectric activity
 * and inflates rows one at a time. Small helpers turn a row into plain strings (a text view, the
 * tag strip, the series header), so assertions compare text instead of views. A hidden view reads
 * as "-", which lets one assertion check both visibility and content.
 */
package com.cn21.flow800.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActCardSeries;
import com.cn21.flow800.model.ActCardSeriesList;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.testing.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The activity feed's rows and the card list's rows, bound from the server's activities. */
public class ActivityAdaptersTest extends AppTestCase {

    /**
     * Any non-visible view, whether invisible or gone, returns "-". A visible view that is not a
     * TextView throws ClassCastException.
     */
    private static String text(View row, int id) {
        View v = row.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "-";
    }

    /**
     * Joins the tags in child order with single spaces, and trim drops the trailing space: tags
     * "A" and "B" give "A B", and no tags give the empty string.
     */
    private static String tags(View row) {
        LinearLayout tags = (LinearLayout) row.findViewById(R.id.flow_list_item_tags_ll);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            sb.append(((TextView) tags.getChildAt(i)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * The header's visibility decides the result. When it is shown, the name and the English name
     * are joined by one space, as in "星耀系列 STAR".
     */
    private static String series(View row) {
        return row.findViewById(R.id.flow_list_item_series).getVisibility() == View.VISIBLE
                ? text(row, R.id.flow_list_item_series_name) + " " + text(row, R.id.flow_list_item_series_english_name) : "-";
    }

    /**
     * A null convertView makes each call inflate a fresh row, so no two assertions share recycled
     * views.
     */
    private static View row(android.widget.BaseAdapter adapter, ListView list, int position) {
        return adapter.getView(position, null, list);
    }

    /**
     * Looks rows up by id instead of by position because the list is two pages joined together.
     * The first match wins, and a missing id fails the test.
     */
    private static int indexOf(List<ActivityInfo> items, String activityId) {
        for (int i = 0; i < items.size(); i++) {
            if (activityId.equals(items.get(i).getActivity_id())) {
                return i;
            }
        }
        throw new AssertionError("no activity " + activityId);
    }

    @Test
    public void activityRowsShowTitlePriceTagsAndMarks() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // the first page of the feed, then that of the priced activities (top-level type 3)
        List<ActivityInfo> items = new ArrayList<>();
        // The type 0 page comes first and the type 3 page is appended after it. An activity
        // returned by both appears twice, and indexOf finds its first copy.
        for (int topLevelType : new int[]{0, 3}) {
            items.addAll(((ActivityListResponse) ActivityApi.getInstance().queryActivityList(3, "CN4401", 0,
                    topLevelType, 1, 0, 10, 0, "-1", -1, -1, -1, 0).toBlocking().first()).getItem());
        }
        ActivityInfoAdapter adapter = new ActivityInfoAdapter(host, items);
        ListView list = new ListView(host);

        View free = row(adapter, list, indexOf(items, "1001"));
        assertEquals("新用户注册送500M全国流量", text(free, R.id.flow_list_item_tv1));
        assertEquals("-", text(free, R.id.flow_list_item_price_integer_tv1));
        assertEquals("免费 全国流量", tags(free));
        assertEquals("热门", text(free, R.id.flow_list_item_special_tag_tv));

        View paid = row(adapter, list, indexOf(items, "1003"));
        // The price is split over two views, the integer part and the decimal part with its point,
        // so 50.00 reads as "50" and ".00".
        assertEquals("50", text(paid, R.id.flow_list_item_price_integer_tv1));
        assertEquals(".00", text(paid, R.id.flow_list_item_price_decimal_tv1));
        assertEquals("省内", text(paid, R.id.flow_list_item_special_tag_tv));
    }

    @Test
    public void cardRowsHeadEachSeries() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ActCardSeriesList cards = (ActCardSeriesList) ActivityApi.getInstance().getCardList("CN4401", 0, 1).toBlocking().first();
        List<ActCardItem> items = new ArrayList<>();
        for (ActCardSeries s : cards.getItems()) {
            for (int j = 0; j < s.getItem().size(); j++) {
                // Only the first card of each series gets the series fields, so each series has
                // exactly one row carrying header data. Later cards use the plain constructor.
                items.add(j == 0 ? new ActCardItem(s.getCard_series(), s.getSeries_name(), s.getSeries_english_name(), s.getItem().get(j))
                        : new ActCardItem(s.getItem().get(j)));
            }
        }
        ActInfoCardAdapter adapter = new ActInfoCardAdapter(host, items);
        ListView list = new ListView(host);
        // the seed's two card series, one card each in Guangzhou: 1006 in 星耀系列, 1007 in 合约系列
        assertEquals(2, adapter.getCount());
        View star = row(adapter, list, 0);
        assertEquals("星耀4G手机卡 月租19元", text(star, R.id.flow_list_item_tv1));
        assertEquals("星耀系列 STAR", series(star));
        View contract = row(adapter, list, 1);
        assertEquals("畅享合约机 0元购", text(contract, R.id.flow_list_item_tv1));
        assertEquals("合约系列 CONTRACT", series(contract));
    }
}
