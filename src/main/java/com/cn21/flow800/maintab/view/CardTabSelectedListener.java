/*
 * Moves the card list to the first card of the series whose tab was picked.
 */
package com.cn21.flow800.maintab.view;

import android.support.design.widget.TabLayout;

import com.cn21.flow800.util.Logger;

class CardTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TabMallCardFragment fragment;

    CardTabSelectedListener(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // selectedTab is stored first, so CardScrollListener does not select this tab again
            // while the list scrolls past it.
            fragment.selectedTab = tab.getPosition();
            int selection = fragment.seriesTabIndexes.get(tab.getPosition());
            // No jump while the list is moving, because during scrolling the tab follows the list
            // rather than leading it.
            if (selection >= 0 && !fragment.isLoading) {
                fragment.mXListView.setSelection(selection);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // ignore
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // ignore
    }
}
