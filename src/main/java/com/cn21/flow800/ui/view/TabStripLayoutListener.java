/*
 * On the first global layout after registration, removes itself and scrolls the tab strip to the
 * pager's current page. This lines the strip up with the page already shown.
 */
package com.cn21.flow800.ui.view;

import android.view.ViewTreeObserver;

class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    TabStripLayoutListener(PagerSlidingTabStrip stripView) {
        strip = stripView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layouts do not scroll the strip back.
        strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        strip.currentPosition = strip.pager.getCurrentItem();
        strip.scrollToChild(strip.currentPosition, 0);
    }
}
