/*
 * Coordinates the recharge screen. setSortType loads a goods item, onSearch checks the entered
 * number against it, and onSelected records the order and starts payment by one of two methods.
 * Network work goes through three models (goods, payment and WeChat pay), and release unsubscribes
 * all of them. The requestDone and showLoadingDelay flags are shared with the callbacks, so the
 * loading dialog appears only when a lookup outlasts a short delay. Recharge history is stored in
 * UserPrefs through the search-view hooks.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.bean.PayParams;
import com.cn21.flow800.mall.bean.RechargeGoods;
import com.cn21.flow800.mall.flowlist.KeywordListener;
import com.cn21.flow800.mall.flowlist.SearchView;
import com.cn21.flow800.mall.model.PaySuccessDao;
import com.cn21.flow800.mall.model.impl.GoodsModel;
import com.cn21.flow800.mall.model.impl.PaymentModel;
import com.cn21.flow800.mall.model.impl.WechatPayModel;
import com.cn21.flow800.mall.view.PaySuccessView;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RechargePresenter extends SearchView implements KeywordListener {
    String phone;
    PaySuccessView paySuccessView;
    GoodsModel remoteApi;
    RechargeGoods goods;
    OrderForPaySuccess paySuccessInfo;
    PaymentModel chargeApi;
    WechatPayModel wechatApi;
    /**
     * This is passed to both payment models, and RechargeCheckCallback passes it to submitRecharge
     * as the provider argument.
     */
    int rechargeType;

    /**
     * After ShowLoadingAfterDelayCallback first fires, this is false, and later onSearch and
     * submitRecharge calls use 0 ms instead of 500 ms.
     */
    boolean showLoadingDelay = true;
    /**
     * This starts false and is set by RechargeCheckCallback on every outcome.
     */
    boolean requestDone = false;

    public RechargePresenter(int rechargeType,
                             String phone,
                             PaySuccessView paySuccessView,
                             GoodsModel remoteApi,
                             Activity activity) {
        this.rechargeType = rechargeType;
        this.phone = phone;
        this.paySuccessView = paySuccessView;
        this.remoteApi = remoteApi;
        this.chargeApi = new PaymentModel(activity);
        this.wechatApi = new WechatPayModel(activity);
    }

    @Override
    public void setSortType(int type) {
        remoteApi.queryGoodsById(type, new RechargeGoodsCallback(this));
    }

    @Override
    public void onSearch(String keyword, int type) {
        // the loading dialog appears only if the request is still running after the delay
        int delay = showLoadingDelay ? 500 : 0;
        // Observable.just captures requestDone's value at this moment.
        // ShowLoadingAfterDelayCallback ignores that value and reads the live field after the
        // delay, on the main thread.
        Observable.just(requestDone)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowLoadingAfterDelayCallback(this));

        // The keyword serves as the query and also as the number that RechargeCheckCallback later
        // passes to submitRecharge.
        remoteApi.queryGoods(keyword, type, new RechargeCheckCallback(
                this, keyword));
    }

    /**
     * Called by RechargeCheckCallback for goods type 2, this repeats onSearch's delayed-dialog
     * pattern with PayDismissAction as the subscriber.
     */
    public void submitRecharge(String phone, int provider, String spec) {
        int delay = showLoadingDelay ? 500 : 0;
        Observable.just(requestDone)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayDismissAction(this));

        remoteApi.queryGoodsWithSpec(phone, provider, spec,
                new BalancePayCallback(this));
    }

    public void submitWeChatPay(PayParams payParams, String phone) {
        wechatApi.sendWechatPayRequest(payParams, phone,
                new OrderFetchCallback(this));
    }

    public void checkPhoneOperator(String orderNo, final String phone) {
        // orderNo is sent through payWithAlipay, and the phone number is passed on to
        // PayOrderCallback.
        chargeApi.payWithAlipay(orderNo, new PayOrderCallback(this, phone));
    }

    @Override
    public void setKeyword(String keyword) {
        // createRequestBuilder reads back the same preference written here.
        UserPrefs.setRechargeHistory(FLApplication.getInstance(), keyword);
    }

    @Override
    public String createRequestBuilder() {
        return UserPrefs.getRechargeHistory(FLApplication.getInstance());
    }

    @Override
    public void release() {
        // The two payment models are built from the activity in the constructor, while remoteApi
        // comes from the caller.
        remoteApi.unsubscribeAll();
        chargeApi.unsubscribeAll();
        wechatApi.unsubscribeAll();
    }

    @Override
    public void onSelected(String phone, int payMethod) {
        // The order record is saved before the pay method is checked, so it is written even when
        // the method is unknown or WeChat is unavailable.
        buildOrderInfo(phone);

        switch (payMethod) {
            // Pay methods other than 1 and 2 fall through the switch and only leave the saved
            // record behind.
            case 1:
                paySuccessView.showDialog("", null);

                chargeApi.submitPayment(rechargeType, phone,
                        new PaySignCallback(this));
                break;

            case 2:
                // For method 2, a failed WeChat client check returns with a toast before any
                // dialog is shown.
                if (!wechatApi.isWechatAvailable()) {
                    ToastHelper.show("\u8bf7\u786e\u8ba4\u60a8\u7684\u624b\u673a\u5b89\u88c5\u4e86\u6700\u65b0\u7248\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef");
                    return;
                }

                paySuccessView.showDialog("", null);
                wechatApi.submitPayment(rechargeType, phone,
                        new WechatPrepayCallback(this));
                break;
        }
    }

    private void buildOrderInfo(String phone) {
        // This strips every whitespace character, so "12 34 56" becomes "123456".
        String number = phone.replaceAll("\\s*", "");

        // One record object is reused across selections, so any field not set below keeps its
        // value from an earlier call.
        if (paySuccessInfo == null) {
            paySuccessInfo = new OrderForPaySuccess();
        }

        // Without goods the recharge number is not set either, and the record is saved with
        // whatever fields it already has.
        if (goods != null) {
            paySuccessInfo.setGoods_name(goods.getGoods_name());
            paySuccessInfo.setGoods_type(goods.getGoods_type());
            paySuccessInfo.setRecharge_num(number);
            paySuccessInfo.setTotal_fee(goods.getPrice());
            paySuccessInfo.setRecharge_info(goods.getRecharge_info());
            paySuccessInfo.setActivity_pic_addr(goods.getActivity_pic_addr());
            paySuccessInfo.setActivity_link_addr(goods.getActivity_link_addr());
        }

        // This cast requires paySuccessView to be an Activity.
        PaySuccessDao dao = new PaySuccessDao((Activity) paySuccessView);
        // The record is saved on every selection, before any payment result is known.
        dao.save(paySuccessInfo);
    }
}
