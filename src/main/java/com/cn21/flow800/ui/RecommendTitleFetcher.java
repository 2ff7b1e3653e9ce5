/*
 * Fetches the page at the recommend activity's url with Jsoup and emits its HTML title as the item
 * of an RxJava Observable.
 */
package com.cn21.flow800.ui;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.util.Logger;

class RecommendTitleFetcher implements Observable.OnSubscribe<String> {

    final RecommendActivity activity;

    RecommendTitleFetcher(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        fetchTitle(subscriber);
    }

    /**
     * Jsoup's get blocks on the network, so this must run off Android's main thread. Only
     * IOException is caught, but the finally block emits onNext even if another exception escapes.
     */
    public void fetchTitle(Subscriber<? super String> subscriber) {
        // emits the page title, or "" when it could not be fetched
        String title = "";
        try {
            Document doc = Jsoup.connect(activity.url).get();
            title = doc.title();
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            subscriber.onNext(title);
        }
    }
}
