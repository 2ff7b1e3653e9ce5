/*
 * Drives payment of one existing order: createRequestBuilder loads the order details, and
 * showFlows starts an Alipay payment for flag 1 or a WeChat payment for flag 2. The callback
 * classes in this package carry each step forward by reading and writing the presenter's
 * package-private fields. Alipay goes sign, pay, then status check, while WeChat goes sign, then
 * pay request. Before any payment starts, the details that OrderInfoCallback stored are copied
 * into paySuccessInfo and saved, so the success screen can show them.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.bean.PayParams;
import com.cn21.flow800.mall.flowlist.FilterPanelView;
import com.cn21.flow800.mall.model.PaySuccessDao;
import com.cn21.flow800.mall.model.impl.GoodsModel;
import com.cn21.flow800.mall.model.impl.PaymentModel;
import com.cn21.flow800.mall.model.impl.StringRequestModelImpl;
import com.cn21.flow800.mall.model.impl.WechatPayModel;
import com.cn21.flow800.mall.view.TabMallView;
import com.cn21.flow800.ui.dialog2.ToastHelper;

public class OrderPayPresenter extends FilterPanelView {
    StringRequestModelImpl orderApi;
    PaymentModel alipayApi;
    WechatPayModel wechatApi;
    GoodsModel balanceApi;

    String orderId;
    TabMallView tabMallView;
    /**
     * Set by OrderInfoCallback. While it is still null, prepareOrderInfo saves a paySuccessInfo
     * with no goods fields copied.
     */
    OrderDetail orderInfo;
    /**
     * Created lazily by prepareOrderInfo and read by AlipayStatusCallback when the payment
     * succeeds.
     */
    OrderForPaySuccess paySuccessInfo;

    public OrderPayPresenter(String orderId, Activity activity, TabMallView tabMallView) {
        this.orderId = orderId;
        this.orderApi = new StringRequestModelImpl();
        this.alipayApi = new PaymentModel(activity);
        this.wechatApi = new WechatPayModel(activity);
        this.balanceApi = new GoodsModel();
        this.tabMallView = tabMallView;
    }

    @Override
    public void createRequestBuilder() {
        orderApi.request(orderId, new OrderInfoCallback(this));
    }

    @Override
    public void showFlows(String payCode, int flag) {
        // Runs before the flag check, so the pay-success info is saved even when the flag matches
        // no case or WeChat is unavailable.
        prepareOrderInfo();
        String orderId = this.orderId;
        // Flags other than 1 and 2 start no payment.
        switch (flag) {
            case 1:
                tabMallView.showDialog("", null);
                alipayApi.prepayOrder(orderId, new AlipaySignCallback(this));
                break;
            case 2: // 需要客户端安装微信
                // When WeChat is not available, only a toast is shown; no dialog appears and no
                // request is sent.
                if (!wechatApi.isWechatAvailable()) {
                    ToastHelper.show("\u8bf7\u786e\u8ba4\u60a8\u7684\u624b\u673a\u5b89\u88c5\u4e86\u6700\u65b0\u7248\u7684\u5fae\u4fe1\u5ba2\u6237\u7aef");
                } else {
                    tabMallView.showDialog("", null);
                    wechatApi.queryPayment(orderId, new WechatSignCallback(this));
                }
                break;
        }
    }

    public void payWechat(PayParams params, String orderId) {
        wechatApi.sendWechatPayRequest(params, orderId, new OrderLoadCallback(this));
    }

    public void payAlipay(String sign, String orderId) {
        alipayApi.payWithAlipay(sign, new AlipayPayCallback(this, orderId));
    }

    @Override
    public void hideLoading() {
        // Passes no callback, so this class does not handle the query's result.
        orderApi.queryOrder(orderId);
    }

    /**
     * Cancels all four models' subscriptions so no callback touches tabMallView after the page is gone.
     */
    @Override
    public void release() {
        orderApi.unsubscribeAll();
        alipayApi.unsubscribeAll();
        wechatApi.unsubscribeAll();
        balanceApi.unsubscribeAll();
    }

    /**
     * Copies display fields from orderInfo into paySuccessInfo and persists it through
     * PaySuccessDao. The same object is reused, so a second showFlows call overwrites its fields.
     */
    private void prepareOrderInfo() {
        if (null == paySuccessInfo) {
            paySuccessInfo = new OrderForPaySuccess();
        }
        if (null != orderInfo) {
            paySuccessInfo.setGoods_name(orderInfo.getGoods_name());
            paySuccessInfo.setGoods_type(orderInfo.getGoods_type());
            paySuccessInfo.setRecharge_num(orderInfo.getRecharge_num());
            paySuccessInfo.setTotal_fee(orderInfo.getTotal_fee());
            paySuccessInfo.setRecharge_info(orderInfo.getRecharge_info());
            paySuccessInfo.setActivity_pic_addr(orderInfo.getActivity_pic_addr());
            paySuccessInfo.setActivity_link_addr(orderInfo.getActivity_link_addr());
        }
        // The cast requires tabMallView to be an Activity.
        PaySuccessDao dao = new PaySuccessDao((Activity) tabMallView);
        // Saved on every call, whether or not orderInfo has arrived yet.
        dao.save(paySuccessInfo);
    }
}
