/*
 * Copies a freshly loaded history list into the activity's backing list, refreshes the adapter,
 * and shows the history block only when there is at least one entry.
 */
package com.cn21.flow800.search;

import android.view.View;

import java.util.List;

import rx.functions.Action1;

class HistoryUpdateAction implements Action1<List<String>> {
    final SearchActivity activity;

    HistoryUpdateAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<String> historyList) {
        updateHistory(historyList);
    }

    public void updateHistory(List<String> historyList) {
        // Runs on the main thread because loadHistory calls observeOn, and the adapter and view
        // calls here need that thread.
        activity.historyList.clear();
        activity.historyList.addAll(historyList);
        activity.historyAdapter.notifyDataSetChanged();
        if (historyList.isEmpty()) {
            activity.mSearchHistoryLayout.setVisibility(View.GONE);
        } else {
            activity.mSearchHistoryLayout.setVisibility(View.VISIBLE);
        }
    }
}
