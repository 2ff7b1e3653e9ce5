/*
 * Reads the saved search keywords from the DAO and emits the list once per subscription;
 * loadHistory subscribes it on the io scheduler so the query runs off the main thread, and
 * HistoryUpdateAction consumes the list.
 */
package com.cn21.flow800.search;

import com.cn21.flow800.db.cache.SearchHistoryDao;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class HistoryLoadOnSubscribe implements Observable.OnSubscribe<List<String>> {
    final SearchActivity activity;

    HistoryLoadOnSubscribe(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        emitHistory(subscriber);
    }

    public void emitHistory(Subscriber<? super List<String>> subscriber) {
        List<String> historyList = SearchHistoryDao.getInstance().getSearchHistory();
        subscriber.onNext(historyList);
    }
}
