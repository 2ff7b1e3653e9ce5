/*
 * Drives SearchActivity through its views and reads the results of each pager tab. One test opens
 * search from the home tab's search bar, types a keyword and waits for suggestions. It then
 * searches and pages through the activity list, searches a hot word, and clears the history
 * through its dialog. Last, it checks that a newly opened search shows no history. The other test
 * checks that searching with an empty box shows a toast and keeps the home layout.
 */
package com.cn21.flow800.search;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cn21.flow800.R;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.IntentRouter;

import org.junit.Test;

public class SearchActivityTest extends AppTestCase {

    /** The result list of one tab (0 activities, 1 goods, 2 brands), once the pager made it. */
    private static XListView results(SearchActivity search, int tab) {
        // A fragment the pager has not built yet has no view, so this returns null instead of
        // throwing while waitFor keeps polling.
        View page = search.fragments.get(tab).getView();
        return page == null ? null : (XListView) page.findViewById(R.id.search_listView);
    }

    private static String brands(SearchActivity search) {
        XListView list = results(search, 2);
        // An unbuilt brands page reads as "", so the contains checks simply fail until it appears.
        return list == null ? "" : texts(list);
    }

    private static SearchActivity openSearch() {
        IntentRouter.startActivity(app(), SearchActivity.class);
        return started(SearchActivity.class);
    }

    @Test
    public void searchFromTheHomeBarWithSuggestionsResultsAndHistory() {
        mainTab().findViewById(R.id.tab_home_search_bar).performClick();
        SearchActivity search = started(SearchActivity.class);
        waitFor("the hot words", () -> texts(search.mSearchHotRl).contains("签到") && texts(search.mSearchHotRl).contains("全国流量"));

        first(search.mSearchView, EditText.class).setText("晴天");
        waitFor("suggestions", () -> search.mSearchKeywordMatchListView.getVisibility() == View.VISIBLE
                && texts(search.mSearchKeywordMatchListView).contains("晴天应用"));

        tap(search.mSearchTitleBar, "搜索");
        // The first page holds 10 activities, and startLoadMore below brings the list to 11.
        waitFor("a first page of activities and the brand", () -> rows(results(search, 0)) == 10 && brands(search).contains("晴天应用"));
        XListView acts = results(search, 0);
        acts.startLoadMore();
        waitFor("the last activity", () -> rows(acts) == 11);
        assertEquals(0, rows(results(search, 1)));

        first(search.mSearchView, EditText.class).setText("");
        tap(search.mSearchHotRl, "流量");
        waitFor("goods and brands for a hot word", () -> rows(results(search, 1)) > 0
                && brands(search).contains("流量来了") && brands(search).contains("流量商城"));

        first(search.mSearchView, EditText.class).setText("");
        // Two searches were made, so the history holds two entries, and the hot word is first
        // because it was searched last.
        waitFor("the history, newest first", () -> search.historyList.size() == 2 && search.historyList.get(0).equals("流量"));
        tap(search.mSearchHistoryListView, "清空历史搜索");
        tap(dialog(), "确定");
        waitFor("the history hidden", () -> search.mSearchHistoryLayout.getVisibility() == View.GONE);
        SearchActivity again = openSearch();
        // Gives the new activity time to load its history, so an empty list shows the clear was
        // stored and not just hidden.
        idleFor(500);
        assertTrue(again.historyList.isEmpty());
    }

    @Test
    public void emptyKeywordIsCaught() {
        SearchActivity search = openSearch();
        // The search is sent from the keyboard action without the box ever being filled.
        first(search.mSearchView, EditText.class).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.VISIBLE, search.mSearchHomeLayout.getVisibility());
    }
}
