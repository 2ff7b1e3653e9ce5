/*
 * Click handler that restarts a collection list from its first page: it zeroes both paging
 * counters, reloads, then shows state 1.
 */
package com.cn21.flow800.fragment;

import android.view.View;

class BaseCollectionResetListener implements View.OnClickListener {
    final BaseCollectionFragment fragment;

    BaseCollectionResetListener(BaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both counters are reset before loadData runs, so the reload asks for the first page and
        // not the next one.
        fragment.pageIndex = 0;
        fragment.pageOffset = 0;
        fragment.loadData();
        fragment.showState(1);
    }
}
