/*
 * Background producer in the activity-list pipeline. It takes the item list out of the response,
 * hands it to RedDotHelper.markNewActivities and updates the fragment's loaded flag. It then emits
 * the list, or null, to ActivityListAction.
 */
package com.cn21.flow800.fragment;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

class ActivityListLoader implements Observable.OnSubscribe {
    final ActivityListCallback owner;
    final ActivityListResponse result;

    ActivityListLoader(final ActivityListCallback owner, final ActivityListResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void call(final Object o) {
        this.loadItems((Subscriber) o);
    }

    public void loadItems(final Subscriber<? super List<ActivityInfo>> subscriber) {
        List<ActivityInfo> item = null;
        try {
            // A response clears loaded. A missing response on a first-page request passes null to
            // the red-dot helper and sets loaded, which NetworkReconnectListener checks before it
            // retries. A missing response for a later page leaves loaded as it was.
            if (this.result != null) {
                item = this.result.getItem();
                this.owner.fragment.loaded = false;
                RedDotHelper.markNewActivities(item);
                final int offset = this.owner.offset;
            } else if (this.owner.offset == 0) {
                RedDotHelper.markNewActivities(null);
                this.owner.fragment.loaded = true;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        } finally {
            // Emitted from finally, so the subscriber always receives exactly one value, possibly
            // null, followed by onCompleted.
            subscriber.onNext(item);
            subscriber.onCompleted();
        }
    }

}
