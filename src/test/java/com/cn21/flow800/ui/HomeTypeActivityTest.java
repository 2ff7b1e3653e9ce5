package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** Home type lists: no live screen opens them, so they are opened with the extras they read. */
public class HomeTypeActivityTest extends AppTestCase {

    /**
     * The extras the list reads: city code, list type and operator. The type chooses the list (1,
     * 2 and 3 below).
     */
    private static Intent type(int type) {
        return new Intent(app(), HomeTypeActivity.class).putExtra("city_code", "CN4401")
                .putExtra("type", type).putExtra("operator", 1);
    }

    /** A type's activities, titled by type; a tap opens one; the long-press menu collects it. */
    @Test
    public void typeListOpensAndCollects() {
        signIn("13312340051");
        HomeTypeActivity list = launch(HomeTypeActivity.class, type(3));
        waitForText(list, "超低门槛|", "下载应用送200M流量");
        // Type 3 holds exactly two activities, so activities of other types would change this
        // count.
        assertEquals("only the type's activities", 2, list.activityInfos.size());
        // Row 0 is the list header, so row 1 is activityInfos.get(0).
        clickRow(list.mXListView, 1);
        Intent detail = nextStarted();
        assertEquals("com.cn21.flow800.detail.WebDetailActivity", detail.getComponent().getClassName());
        assertEquals(list.activityInfos.get(0).getActivity_id(),
                ((ActivityInfo) detail.getSerializableExtra("FLOW_ACTIVITY_INFO")).getActivity_id());

        longPressMenu(list.mXListView, 1, "收藏");
        // The toast follows the server's answer, so it is polled.
        waitFor("collected", () -> "收藏成功".equals(toast()));

        HomeTypeActivity newest = launch(HomeTypeActivity.class, type(2));
        waitForText(newest, "最新上线|");
        // The newest list (type 2) is not limited to type 3's two activities.
        assertTrue(newest.mXListView.getAdapter().getCount() > 2);
    }

    /** Off line: the retry view; back on line, a tap on retry loads from the first page. */
    @Test
    public void retryWhenOffline() {
        online(false);
        HomeTypeActivity list = launch(HomeTypeActivity.class, type(1));
        try {
            waitForText(list, list.getString(com.cn21.flow800.R.string.error_nonetwork));
        } finally {
            // Restored in finally so a failed wait does not leave later tests offline.
            online(true);
        }
        // Retry reloads from the first page, so the first item shows again.
        retry(list);
        waitForText(list, "小编推荐|", "每日签到领30M");
    }
}
