/*
 * Restarts a search from its first page when the retry view is tapped, then switches to the
 * loading state.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final BaseSearchFragment fragment;

    RefreshClickListener(BaseSearchFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Resetting offset makes the page callback clear the old rows when the result arrives.
        fragment.offset = 0;
        fragment.totalCount = 0;
        fragment.loadData();
        // The loading state is set after the request starts, and the page callback later replaces
        // it with the list or an error state.
        fragment.showState(1);
    }
}
