/*
 * Adds or removes a favorite for an activity, a brand or a goods item by starting the matching
 * network request. Both collect and delete first check login and, if the user is not logged in,
 * call IntentRouter.startEmpty and send nothing. Otherwise they store the given listener, pick the
 * API call from the type code and run it through TaskSubscriber. The callback is built with this
 * helper, so the listener and message fields stored on it are reachable when the result arrives.
 * The message setters therefore need to be called before collect or delete.
 */
package com.cn21.flow800.favorite;

import android.app.Activity;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.util.IntentRouter;

import rx.Observable;


public class FavoriteHelper {
    /**
     * Type codes accepted by collect and delete; activity and brand go through CollectionApi,
     * goods through GoodsInfoApi.
     */
    public final static int TYPE_ACTIVITY = 1;
    public final static int TYPE_BRAND = 2;
    public final static int TYPE_GOODS = 3;

    /**
     * Texts set by the setters below; package-private, so the same-package callbacks that are
     * given this helper can read them.
     */
    String collectOKMsg;
    String collectExistMsg;
    String collectErrorMsg;
    String deleteOKMsg;
    String deleteNotExistMsg;
    String deleteErrorMsg;

    /**
     * Replaced on every logged-in collect or delete call, so a call without a listener clears the
     * one stored before.
     */
    FavoriteCollectListener collectListener;
    FavoriteDeleteListener deleteListener;

    private Activity mContext;

    public static FavoriteHelper newInstance(Activity context) {
        return new FavoriteHelper(context);
    }

    public FavoriteHelper(Activity context) {
        mContext = context;
    }

    public void collect(int type, String id) {
        collect(type, id, null);
    }

    public void collect(int type, String id, FavoriteCollectListener listener) {
        // Not logged in: the listener is left unchanged and no request is made.
        if (!UserPrefs.isLoggedIn(FLApplication.getInstance())) {
            IntentRouter.startEmpty(mContext);
            return;
        }

        setCollectListener(listener);
        Observable<?> actionObservable = null;
        switch (type) {
            case TYPE_ACTIVITY:
                actionObservable = CollectionApi.getInstance().collectActivity(id);
                break;
            case TYPE_BRAND:
                actionObservable = CollectionApi.getInstance().collectBrand(id);
                break;
            case TYPE_GOODS:
                actionObservable = GoodsInfoApi.getInstance().collectGoods(id);
                break;
        }

        // Expired sessions log in again automatically without sending the user back to the login
        // screen; CollectCallback gets this helper to reach the listener and messages.
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .returnToLoginAllowed(false)
                .callback(new CollectCallback(this))
                .build(mContext, actionObservable);
    }

    public void delete(int type, String id) {
        delete(type, id, null);
    }

    /**
     * Same flow as collect, but with the removal calls and DeleteCallback.
     */
    public void delete(int type, String id, FavoriteDeleteListener listener) {
        if (!UserPrefs.isLoggedIn(mContext)) {
            IntentRouter.startEmpty(mContext);
            return;
        }

        setDeleteListener(listener);
        Observable<?> actionObservable = null;
        switch (type) {
            case TYPE_ACTIVITY:
                actionObservable = CollectionApi.getInstance().delCollectionActivity(id);
                break;
            case TYPE_BRAND:
                actionObservable = CollectionApi.getInstance().delCollectionBrand(id);
                break;
            case TYPE_GOODS:
                actionObservable = GoodsInfoApi.getInstance().cancelCollection(id);
                break;
        }

        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .returnToLoginAllowed(false)
                .callback(new DeleteCallback(this))
                .build(mContext, actionObservable);
    }

    public void setCollectOKMsg(String collectOKMsg) {
        this.collectOKMsg = collectOKMsg;
    }

    public void setCollectErrorMsg(String collectErrorMsg) {
        this.collectErrorMsg = collectErrorMsg;
    }

    public void setCollectExistMsg(String collectExistMsg) {
        this.collectExistMsg = collectExistMsg;
    }

    public void setDeleteNotExistMsg(String deleteNotExistMsg) {
        this.deleteNotExistMsg = deleteNotExistMsg;
    }

    public void setDeleteOKMsg(String deleteOKMsg) {
        this.deleteOKMsg = deleteOKMsg;
    }

    public void setDeleteErrorMsg(String deleteErrorMsg) {
        this.deleteErrorMsg = deleteErrorMsg;
    }

    public void setCollectListener(FavoriteCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setDeleteListener(FavoriteDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * Both hooks are no-ops by default, so a subclass overrides only the outcome it needs.
     */
    public static abstract class FavoriteCollectListener {
        public void doSuccess() {
        }

        public void doExist() {
        }
    }

    public static abstract class FavoriteDeleteListener {
        public void doSuccess() {
        }

        public void doNotExist() {
        }
    }
}
