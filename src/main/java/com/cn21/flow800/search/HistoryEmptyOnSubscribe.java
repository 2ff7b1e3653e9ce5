/*
 * Clears the stored search history when subscribed and emits the DAO's boolean result once;
 * SearchActivity.checkHistoryEmpty runs it on the io scheduler and passes the flag to
 * HistoryVisibilityAction.
 */
package com.cn21.flow800.search;

import com.cn21.flow800.db.cache.SearchHistoryDao;

import rx.Observable;
import rx.Subscriber;

class HistoryEmptyOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final SearchActivity activity;

    HistoryEmptyOnSubscribe(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        emitEmptyFlag(subscriber);
    }

    public void emitEmptyFlag(Subscriber<? super Boolean> subscriber) {
        boolean cleared = SearchHistoryDao.getInstance().clearSearchHistory();
        subscriber.onNext(cleared);
    }
}
