/*
 * Tests the mall tab's card and other pages. Both pages extend TabMallActFragment, whose items
 * list gives the order of activity ids. The cards page groups cards into series with one tab per
 * series, and selecting a tab scrolls the list to that series' start. The other page sorts by
 * newest or hottest, filters through a dialog panel, and collects by long press.
 */
package com.cn21.flow800.maintab.view;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** The mall tab's pages "号卡" (TabMallCardFragment) and "其它" (TabMallActOtherFragment). */
public class TabMallPagesTest extends AppTestCase {

    /**
     * Activity ids of the page's items in list order, separated by single spaces for exact
     * comparison.
     */
    private static String ids(TabMallActFragment page) {
        StringBuilder sb = new StringBuilder();
        for (ActivityInfo a : page.items) {
            sb.append(a.getActivity_id()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void cardsPageListsSeriesJumpsAndCollects() {
        signIn(PHONE);
        TabMallCardFragment cards = fragment(tab(mainTab(), 1), TabMallCardFragment.class);
        // Two series and two tabs, with activity 1006 as the first card.
        waitFor("the card series", () -> cards.cardItems.size() == 2 && cards.tabLayout.getTabCount() == 2);
        assertEquals("1006", cards.cardItems.get(0).getFlActivityInfo().getActivity_id());
        idleFor(100);
        // idleFor lets the list lay out first. Position getHeaderViewsCount() is the first card's
        // row.
        longPressMenu(cards.mXListView, cards.mXListView.getHeaderViewsCount(), "收藏");
        waitFor("collected", () -> toast().equals("收藏成功"));
        // Selecting the second tab scrolls the list so that the row at seriesTabIndexes[1] comes
        // first.
        cards.tabLayout.getTabAt(1).select();
        idleFor(100);
        assertEquals(cards.seriesTabIndexes.get(1).intValue(), cards.mXListView.getFirstVisiblePosition());
    }

    @Test
    public void otherPageSortsFiltersAndCollects() {
        signIn(PHONE);
        TabMallActOtherFragment other = fragment(tab(mainTab(), 1), TabMallActOtherFragment.class);
        // Newest first is the default order. The hot order then puts 1021 first.
        waitFor("the sales, newest first", () -> ids(other).equals("1008 1019 1020 1021"));
        other.sortHeader.sortHeaderHotText.performClick();
        waitFor("the hottest first", () -> ids(other).equals("1021 1008 1020 1019"));
        other.sortHeader.sortHeaderNewText.performClick();
        waitFor("the newest again", () -> ids(other).equals("1008 1019 1020 1021"));

        other.sortHeader.sortHeaderChooseRL.performClick();
        waitFor("the filter panel", () -> dialogTexts().contains("20元以下"));
        tap(dialog(), "20元以下");
        // The "20元以下" filter leaves 1008 and 1019, and reset restores all four.
        waitFor("sales up to 20 yuan", () -> ids(other).equals("1008 1019"));
        tap(dialog(), "重置");
        waitFor("all sales again", () -> ids(other).equals("1008 1019 1020 1021"));

        // The first row is long-pressed and collected, and the success toast confirms it.
        longPressMenu(other.mListView, other.mListView.getHeaderViewsCount(), "收藏");
        waitFor("collected", () -> toast().equals("收藏成功"));
    }
}
