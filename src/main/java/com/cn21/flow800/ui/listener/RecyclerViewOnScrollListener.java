/*
 * A RecyclerView scroll listener that only logs each scroll-state change under the tag "test";
 * scroll offsets are passed to the base class and otherwise ignored.
 */
package com.cn21.flow800.ui.listener;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        Log.d("test", "StateChanged = " + newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
