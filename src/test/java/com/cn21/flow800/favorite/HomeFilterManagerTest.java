/*
 * Checks the home list's filter panel by loading its default option groups, then selecting and
 * cancelling choices through the manager's asynchronous loaders. Each loader reports a fresh list
 * of FilterGroup to the answered callback, and await hands that list to the test. A group's
 * isSingle reports whether a choice is held in it: false for the top-level type after the default
 * load, true once a select call comes back. The single test chains these calls in order, so each
 * step sees the manager's state as the earlier steps left it.
 */
package com.cn21.flow800.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The home list's filter panel (HomeFilterManager): the options the server offers for the current
 * selection, a choice that sticks once the server answered, and a cancelled top-level type that
 * also clears the groups belonging to it.
 */
public class HomeFilterManagerTest extends AppTestCase {

    /**
     * Latest list delivered by the manager's callback; it stays null between answers so await can
     * tell a new answer from an old one.
     */
    private List<FilterGroup> answer;

    /**
     * Passed as this::answered to every loader, so every answer, whichever call produced it, lands
     * in the same field.
     */
    private void answered(List<FilterGroup> groups) {
        answer = groups;
    }

    /**
     * Polls until an answer arrives, then clears the field before returning it. Without the reset,
     * the next await would return the previous list at once, and the assertions would check stale
     * groups.
     */
    private List<FilterGroup> await() {
        waitFor("the filter options", () -> answer != null);
        List<FilterGroup> groups = answer;
        answer = null;
        return groups;
    }

    /**
     * Linear search by group type. A missing type fails with an AssertionError that names the
     * number, rather than a NullPointerException at the call site.
     */
    private static FilterGroup group(List<FilterGroup> groups, int type) {
        for (FilterGroup g : groups) {
            if (g.getType() == type) {
                return g;
            }
        }
        throw new AssertionError("no group " + type);
    }

    @Test
    public void optionsLoadAndSelectionsFollowTheTopLevelType() {
        // The manager only needs an Activity as its context, so a plain Robolectric-built Activity
        // is enough.
        HomeFilterManager manager = new HomeFilterManager(Robolectric.setupActivity(Activity.class));

        manager.loadDefaultFilterItems(this::answered);
        List<FilterGroup> groups = await();
        // The default load gives seven groups. In that list the top-level type group has items but
        // holds no choice (isSingle false).
        assertEquals(7, groups.size());
        assertEquals("活动类型", group(groups, HomeFilterManager.GROUP_TOP_LEVEL_TYPE).getTitle());
        assertFalse(group(groups, HomeFilterManager.GROUP_TOP_LEVEL_TYPE).isSingle());
        assertFalse(group(groups, HomeFilterManager.GROUP_TOP_LEVEL_TYPE).getItems().isEmpty());

        // Select calls take the group type and the item's value as a String. The cancel call
        // further down takes the value as an int (4).
        manager.loadDoSelectFilterItems(HomeFilterManager.GROUP_TOP_LEVEL_TYPE, "4", this::answered);
        assertTrue(group(await(), HomeFilterManager.GROUP_TOP_LEVEL_TYPE).isSingle());
        manager.loadDoSelectFilterItems(HomeFilterManager.GROUP_CONTRACT_PERIOD, "24", this::answered);
        assertTrue(group(await(), HomeFilterManager.GROUP_CONTRACT_PERIOD).isSingle());
        manager.loadDoSelectFilterItems(HomeFilterManager.GROUP_SORT_RULE, "3", this::answered);
        groups = await();
        assertTrue(group(groups, HomeFilterManager.GROUP_SORT_RULE).isSingle());

        // cancelling the phone-card type (4) drops its contract period too, but keeps the sort rule
        manager.loadCancelSelectFilterItems(HomeFilterManager.GROUP_TOP_LEVEL_TYPE, 4, this::answered);
        groups = await();
        // After the cancel, the top-level type and the contract period are both without a choice.
        // The sort rule still has its choice because it does not belong to type 4.
        assertFalse(group(groups, HomeFilterManager.GROUP_TOP_LEVEL_TYPE).isSingle());
        assertFalse(group(groups, HomeFilterManager.GROUP_CONTRACT_PERIOD).isSingle());
        assertTrue(group(groups, HomeFilterManager.GROUP_SORT_RULE).isSingle());
    }
}
