/*
 * Receives the result of saving a keyword, delivered on the main thread, and reloads the history
 * list only when the save reported true.
 */
package com.cn21.flow800.search;

import rx.functions.Action1;

class HistoryCheckAction implements Action1<Boolean> {
    final SearchActivity activity;

    HistoryCheckAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean added) {
        onHistoryChecked(added);
    }

    public void onHistoryChecked(Boolean historyAdded) {
        if (historyAdded) {
            activity.loadHistory();
        }
    }
}
