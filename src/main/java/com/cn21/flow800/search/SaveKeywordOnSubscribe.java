/*
 * Stores one keyword through the DAO when subscribed and emits whether it was added; saveHistory
 * runs it on the io scheduler, and HistoryCheckAction reloads the visible history when the result
 * is true.
 */
package com.cn21.flow800.search;

import com.cn21.flow800.db.cache.SearchHistoryDao;

import rx.Observable;
import rx.Subscriber;

class SaveKeywordOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final SearchActivity activity;
    final String keyword;

    SaveKeywordOnSubscribe(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        emitSaveResult(subscriber);
    }

    public void emitSaveResult(Subscriber<? super Boolean> subscriber) {
        boolean added = SearchHistoryDao.getInstance().addSearchKeyword(keyword);
        subscriber.onNext(added);
    }
}
