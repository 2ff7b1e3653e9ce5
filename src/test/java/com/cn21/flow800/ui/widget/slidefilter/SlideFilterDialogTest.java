/*
 * Drives the slide filter drawer built from SlideFilterAdapter groups. Tapping an option reports
 * it, and tapping a price range also fills the typed low and high fields. A typed range is put in
 * order on the keyboard's Done and reported as text. The reset and submit buttons fire their own
 * callbacks, and only submit closes the drawer. Every callback is logged in order for one list
 * assertion.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.FilterItem;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The slide filter drawer: a tapped option, a typed price range, then 确定 applies and 重置 resets. */
public class SlideFilterDialogTest extends AppTestCase {

    /**
     * Logs the callbacks in the order they fire; JUnit builds a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a group from JSON with unquoted names and single quotes, which Gson.fromJson accepts
     * because it reads leniently; single marks a group that allows one choice.
     */
    private static FilterGroup group(int type, String title, boolean single, String json) {
        FilterGroup g = new FilterGroup();
        g.setType(type);
        g.setTitle(title);
        g.setSingle(single);
        g.setItems(Arrays.asList(new Gson().fromJson(json, FilterItem[].class)));
        return g;
    }

    @Test
    public void optionsAndPriceAreAppliedBySubmit() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // A type 3 price group with two ranges and a type 1 single-choice group, in that order, so
        // row 0 holds the price fields.
        List<FilterGroup> groups = Arrays.asList(
                group(3, "价格区间", false, "[{items_code:1,items_name:'0-50'},{items_code:2,items_name:'50-100'}]"),
                group(1, "活动类型", true, "[{items_code:0,items_name:'全部'},{items_code:1,items_name:'免费领流量'}]"));
        SlideFilterAdapter adapter = new SlideFilterAdapter(host, groups);
        // Each callback appends a tag, so the final list checks both which callbacks fired and
        // their order.
        adapter.setListener(new SlideFilterAdapter.FilterCallback() {
            public void onClear() { calls.add("ok"); }
            public void onSelect(int type, String title, int code, String name) { calls.add(title + ":" + code); }
            public void onPriceSelect(int type, String title, String range, String name) { calls.add(title + ":" + range); }
            public void onSubmit() { calls.add("reset"); }
        });
        FLSlideFilterDialog dialog = new FLSlideFilterDialog(host, adapter);
        dialog.show();
        // Gives the RecyclerView a pass of the looper to lay out its rows, so getChildAt finds
        // both.
        idleFor(100);

        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.dialog_slide_filter_recyclerview);
        assertEquals(2, rows.getChildCount());
        ((GridView) rows.getChildAt(0).findViewById(R.id.filter_gridlview)).performItemClick(null, 1, 1);
        // Tapping 50-100 in the price grid also fills these fields with the range's bounds, 50 and
        // 100.
        EditText low = (EditText) rows.getChildAt(0).findViewById(R.id.filter_type_low_price);
        EditText high = (EditText) rows.getChildAt(0).findViewById(R.id.filter_type_high_price);
        assertEquals("50", low.getText().toString());
        assertEquals("100", high.getText().toString());
        ((GridView) rows.getChildAt(1).findViewById(R.id.filter_gridlview)).performItemClick(null, 1, 1);

        // a typed range, low above high, is put in order when the keyboard's Done is pressed
        low.setText("80");
        high.setText("30");
        // Low 80 above high 30: Done swaps them to 30 and 80, and the range is reported as 30-80.
        high.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("30", low.getText().toString());

        // Reset must leave the drawer open; only submit closes it.
        dialog.findViewById(R.id.dialog_slide_filter_reset_btn).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_slide_filter_submit_btn).performClick();
        assertFalse(dialog.isShowing());
        // Two taps, then the typed range, then the callbacks from the reset and submit buttons, in
        // click order.
        assertEquals(Arrays.asList("价格区间:2", "活动类型:1", "价格区域:30-80", "reset", "ok"), calls);
    }

    @Test
    public void aTypedPriceBeyondAnIntIsApplied() {
        Activity host = Robolectric.setupActivity(Activity.class);
        SlideFilterAdapter adapter = new SlideFilterAdapter(host, Arrays.asList(
                group(3, "价格区间", false, "[{items_code:1,items_name:'0-50'},{items_code:2,items_name:'50-100'}]")));
        adapter.setListener(new SlideFilterAdapter.FilterCallback() {
            public void onClear() { }
            public void onSelect(int type, String title, int code, String name) { }
            public void onPriceSelect(int type, String title, String range, String name) { calls.add(range); }
            public void onSubmit() { }
        });
        FLSlideFilterDialog dialog = new FLSlideFilterDialog(host, adapter);
        dialog.show();
        idleFor(100);

        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.dialog_slide_filter_recyclerview);
        EditText low = (EditText) rows.getChildAt(0).findViewById(R.id.filter_type_low_price);
        EditText high = (EditText) rows.getChildAt(0).findViewById(R.id.filter_type_high_price);
        low.setText("100");
        // 10000000000 is larger than Integer.MAX_VALUE (2147483647), and the range must still
        // arrive unchanged as typed text.
        high.setText("10000000000");
        high.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Exactly one report: 100 is already below the high bound, so no reordering takes place.
        assertEquals(Arrays.asList("100-10000000000"), calls);
    }
}
