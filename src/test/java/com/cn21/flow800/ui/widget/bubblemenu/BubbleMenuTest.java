package com.cn21.flow800.ui.widget.bubblemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.testing.AppTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The bubble menu of a long-pressed list row hands the chosen item and the row back. */
public class BubbleMenuTest extends AppTestCase {

    @Test
    public void longPressShowsTheMenuAndAChoiceReachesTheCallback() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(host);
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        host.setContentView(list);
        List<String> chosen = new ArrayList<>();
        BubbleMenu.create().attachToListView(host, list, Arrays.asList("收藏", "分享"),
                (anchor, anchorPosition, view, position) -> chosen.add(anchorPosition + ":" + position));
        idleFor(100);

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        idleFor(100);
        RecyclerView items = (RecyclerView) popup.getContentView().findViewById(R.id.rv_bubble);
        assertEquals(2, items.getChildCount());
        assertEquals("分享", ((TextView) items.getChildAt(1).findViewById(R.id.tv_bubble)).getText().toString());

        items.getChildAt(1).performClick();
        assertEquals(Arrays.asList("2:1"), chosen);
        assertFalse(popup.isShowing());
    }
}
