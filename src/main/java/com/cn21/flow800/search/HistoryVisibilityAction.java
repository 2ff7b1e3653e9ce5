/*
 * Runs on the main thread after HistoryEmptyOnSubscribe clears history: a true result hides the
 * history block and false leaves it shown, so the list stays visible when the DAO reports nothing
 * cleared.
 */
package com.cn21.flow800.search;

import android.view.View;

import rx.functions.Action1;

class HistoryVisibilityAction implements Action1<Boolean> {
    final SearchActivity activity;

    HistoryVisibilityAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean deleted) {
        updateHistoryVisibility(deleted);
    }

    public void updateHistoryVisibility(Boolean isCleared) {
        if (isCleared) {
            activity.mSearchHistoryLayout.setVisibility(View.GONE);
        } else {
            activity.mSearchHistoryLayout.setVisibility(View.VISIBLE);
        }
    }
}
