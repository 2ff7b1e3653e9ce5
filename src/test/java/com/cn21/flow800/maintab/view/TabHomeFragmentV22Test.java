package com.cn21.flow800.maintab.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn21.flow800.fragment.ScreenTestCase;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.ui.MainTabActivity;

import org.junit.Test;

public class TabHomeFragmentV22Test extends ScreenTestCase {

    private static TabHomeFragmentV22 home(MainTabActivity main) {
        TabHomeFragmentV22 home = fragment(main, TabHomeFragmentV22.class);
        waitFor("the first page", () -> home.activityCards.size() == 10);
        return home;
    }

    private static String ids(TabHomeFragmentV22 home) {
        StringBuilder sb = new StringBuilder();
        for (ActivityInfo a : home.activityCards) {
            sb.append(a.getActivity_id()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void feedPagesToTheEndAndRefreshes() {
        TabHomeFragmentV22 home = home(mainTab());
        // newest first: the flow activities of group 1 for China Telecom
        assertTrue(ids(home), ids(home).startsWith("1005 1003 1002 1001"));
        waitFor("the hint and the notice", () -> texts(home.suspensionTitle).contains("搜索活动、品牌、流量包")
                && texts(home.suspensionTitle).contains("流量特卖周末开启，低至5折"));

        home.mListView.startLoadMore();
        waitFor("the second page", () -> home.activityCards.size() == 14);
        assertFalse(home.mListView.isLoadMoreEnabled());

        home.onRefresh();
        waitFor("the refreshed first page", () -> home.activityCards.size() == 10);
        System.out.println("SCREEN " + texts(home.getView()));
    }

    @Test
    public void sortBarSortsByHotAndNewest() {
        TabHomeFragmentV22 home = home(mainTab());
        tap(home.sortBar, "最热活动");
        waitFor("the hottest first", () -> ids(home).startsWith("1005 1001 1002 1003"));
        tap(home.sortBar, "最新活动");
        waitFor("the newest first", () -> ids(home).startsWith("1005 1003 1002 1001"));
    }
}
