/*
 * Tests the home feed fragment: paging, refresh, sorting, the slide filter, long-press collecting,
 * moving an activity to joined, back-to-top, the flow gauge, switching operator and city, and the
 * cache fallback. home waits for the ten cards of the first page, and ids renders the card order
 * as space-separated activity ids so each test can compare orders directly. row maps an activity
 * index to its visible child in the list.
 */
package com.cn21.flow800.maintab.view;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.widget.citylist.view.CitySearchActivity;

import java.io.IOException;

import org.junit.Test;

/**
 * Every test starts from the first page of ten cards, which home waits for.
 */
public class TabHomeFragmentV22Test extends AppTestCase {

    /**
     * Ten cards mark a loaded first page. Later pages and reloads are detected by changes in
     * activityCards.
     */
    private static TabHomeFragmentV22 home(MainTabActivity main) {
        TabHomeFragmentV22 home = fragment(main, TabHomeFragmentV22.class);
        waitFor("the first page", () -> home.activityCards.size() == 10);
        return home;
    }

    /**
     * Activity ids in feed order, separated by single spaces, so startsWith and equals can check
     * an ordering.
     */
    private static String ids(TabHomeFragmentV22 home) {
        StringBuilder sb = new StringBuilder();
        for (ActivityInfo a : home.activityCards) {
            sb.append(a.getActivity_id()).append(' ');
        }
        return sb.toString().trim();
    }

    /** The row of the feed showing that activity (the list's first rows are its headers). */
    private static View row(TabHomeFragmentV22 home, int index) {
        // getChildAt only indexes visible children. The position is therefore shifted by the
        // headers and then by the first visible position. A row scrolled off screen gives null.
        int position = home.mListView.getHeaderViewsCount() + index;
        return home.mListView.getChildAt(position - home.mListView.getFirstVisiblePosition());
    }

    @Test
    public void feedPagesToTheEndAndRefreshes() {
        TabHomeFragmentV22 home = home(mainTab());
        // newest first: the flow activities of group 1 for China Telecom
        assertTrue(ids(home), ids(home).startsWith("1005 1003 1002 1001"));
        waitFor("the hint and the notice", () -> texts(home.suspensionTitle).contains("搜索活动、品牌、流量包")
                && texts(home.suspensionTitle).contains("流量特卖周末开启，低至5折"));
        tap(home.suspensionTitle, "流量特卖周末开启，低至5折");
        // The notice opens a bridge page whose UEL_KEY names activity 1008.
        assertEquals(HostStandIns.root() + "/page/bridge.html?activity_id=1008", nextStarted().getStringExtra("UEL_KEY"));

        // The second page adds four cards (10 + 4 = 14). Load-more then turns off because that
        // page was the last.
        home.mListView.startLoadMore();
        waitFor("the second page", () -> home.activityCards.size() == 14);
        assertFalse(home.mListView.isLoadMoreEnabled());

        // A refresh replaces the list with the first page again instead of keeping the fourteen
        // cards.
        home.onRefresh();
        waitFor("the refreshed first page", () -> home.activityCards.size() == 10);
    }

    @Test
    public void sortBarSortsByHotAndNewest() {
        TabHomeFragmentV22 home = home(mainTab());
        tap(home.sortBar, "最热活动");
        // Hot order keeps 1005 first but reverses the other three of the newest order.
        waitFor("the hottest first", () -> ids(home).startsWith("1005 1001 1002 1003"));
        tap(home.sortBar, "最新活动");
        waitFor("the newest first", () -> ids(home).startsWith("1005 1003 1002 1001"));
    }

    @Test
    public void slideFilterAppliesATypeAndResets() {
        TabHomeFragmentV22 home = home(mainTab());
        tap(home.sortBar, "筛选");
        waitFor("the filter panel", () -> dialogTexts().contains("话费优惠"));
        // The filter panel is a dialog. "本地" moves 1003 ahead of 1005 and shows the local tab's
        // selected mark.
        tap(dialog(), "本地");
        // local first: Guangdong's own offer leads
        waitFor("local ones first", () -> ids(home).startsWith("1003 1005"));
        assertEquals(View.VISIBLE, home.sortBar.mSortLocalTabSelected.getVisibility());
        tap(dialog(), "话费优惠");
        // Adding "话费优惠" narrows the feed to exactly these four ids.
        waitFor("only phone-bill offers", () -> ids(home).equals("1003 1018 1015 1012"));
        tap(dialog(), "重置");
        waitFor("the whole feed again", () -> home.activityCards.size() == 10);
    }

    @Test
    public void scrolledBackPricedOfferOffersNoCloseButton() {
        TabHomeFragmentV22 home = home(mainTab());
        // 1005 (closable) then 1003 (priced, not closable): back at 1003 it gets a closable row's view
        int headers = home.mListView.getHeaderViewsCount();
        home.mListView.setSelection(headers + 2);
        idleFor(100);
        home.mListView.setSelection(headers + 1);
        idleFor(100);
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.item_btn_x).getVisibility());
    }

    @Test
    public void longPressCollectsAndJoinedMovesAnActivity() {
        signIn(PHONE);
        TabHomeFragmentV22 home = home(mainTab());
        int position = home.mListView.getHeaderViewsCount();
        // The first data row is at the header count. The second collect of the same activity gets
        // the already-collected toast.
        longPressMenu(home.mListView, position, "收藏");
        waitFor("collected", () -> toast().equals("收藏成功"));
        longPressMenu(home.mListView, position, "收藏");
        waitFor("already collected", () -> toast().equals("该活动已收藏"));

        // The close button of the first row asks whether the activity was joined. Confirming
        // removes 1005 from the top.
        row(home, 0).findViewById(R.id.item_btn_x).performClick();
        assertTrue(dialogTexts(), dialogTexts().contains("已参加过该活动"));
        tap(dialog(), "已参加");
        waitFor("moved to joined", () -> !ids(home).startsWith("1005"));
        assertEquals("活动移至“已参加”中", toast());
    }

    @Test
    public void backToTopReturnsToTheFirstRow() {
        TabHomeFragmentV22 home = home(mainTab());
        long t = SystemClock.uptimeMillis();
        // A 100-pixel upward drag, from y 400 to y 300 over 20 ms, followed by a jump to position
        // 8, shows the back-to-top button.
        home.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        home.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        home.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
        home.mListView.setSelection(8);
        idleFor(100);
        assertEquals(View.VISIBLE, home.toTopImageView.getVisibility());
        home.toTopImageView.performClick();
        idleFor(100);
        // The click returns the list to position 0 and hides the button again.
        assertEquals(0, home.mListView.getFirstVisiblePosition());
        assertEquals(View.GONE, home.toTopImageView.getVisibility());
    }

    @Test
    public void flowGaugeShowsTheSignedInUsersPlan() {
        signIn(PHONE);
        TabHomeFragmentV22 home = home(mainTab());
        // The gauge shows 512M and 1536M together, 2048M in all.
        waitFor("used and remaining flow", () -> texts(home.suspensionTitle).contains("512M")
                && texts(home.suspensionTitle).contains("1536M"));
    }

    @Test
    public void operatorAndCitySwitchReloadTheFeed() {
        MainTabActivity main = mainTab();
        TabHomeFragmentV22 home = home(main);
        // The operator name on the title bar opens a popup menu. Picking China Unicom reloads the
        // feed under that operator.
        tap(home.suspensionTitle, "电信");
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        idleFor(100);
        tap(menu.getContentView(), "中国联通");
        // China Unicom in Guangzhou: the weekend pack of 1004 joins the list
        waitFor("the Unicom feed", () -> ids(home).contains("1004") && texts(home.suspensionTitle).contains("联通"));

        tap(home.suspensionTitle, "广州");
        CitySearchActivity cities = started(CitySearchActivity.class);
        // The city list loads asynchronously, so the test waits until "北京" can be found before
        // tapping it.
        waitFor("the city list", () -> find(cities.getWindow().getDecorView(), "北京") != null);
        tap(cities.getWindow().getDecorView(), "北京");
        waitFor("the Beijing feed", () -> !ids(home).contains("1004") && texts(home.suspensionTitle).contains("北京"));
    }

    @Test
    public void firstPageComesFromTheCacheWhenTheServerIsDown() throws IOException {
        // The first load fills the cache. With the server stopped, a newly launched main screen
        // shows those ten cards and sets loaded. The finally block restarts the server even when
        // the wait fails.
        home(mainTab());
        HostStandIns.stop();
        try {
            TabHomeFragmentV22 offline = fragment(launch(MainTabActivity.class), TabHomeFragmentV22.class);
            waitFor("the cached first page", () -> offline.activityCards.size() == 10 && offline.loaded);
        } finally {
            HostStandIns.start();
        }
    }
}
