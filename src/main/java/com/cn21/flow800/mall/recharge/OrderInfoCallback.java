/*
 * Receives the order details requested by OrderPayPresenter.createRequestBuilder and stores them
 * on the presenter for prepareOrderInfo to use later. It then shows the goods and clears the busy
 * flag. An order whose status code is 1 and goods type is 2 goes on to a goods query through the
 * balance model, which PayResultCallback handles.
 */
package com.cn21.flow800.mall.recharge;

import android.app.Activity;

import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class OrderInfoCallback extends ApiCallback {
  final OrderPayPresenter presenter;

  OrderInfoCallback(OrderPayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o, String url) {
    handleOrderInfo((OrderDetail) o, url);
  }

  public void handleOrderInfo(OrderDetail result, String url) {
    // Stored before anything else, so a later showFlows call copies these details into
    // paySuccessInfo.
    presenter.orderInfo = result;
    presenter.tabMallView.showGoodsInfo(result);
    presenter.tabMallView.setBusy(false);
    // Any status code other than 1 only shows loading. With status 1 and goods type 2, loading is
    // shown, then hidden, and queryGoodsWithSpec starts; with status 1 and type 1, loading stays
    // shown.
    if (1 == result.getOrder_status_code()) {
      presenter.tabMallView.showLoading();
      if (2 == result.getGoods_type()) {
        presenter.tabMallView.hideLoading();
        presenter.balanceApi.queryGoodsWithSpec(result.getRecharge_num(),
            result.getGoods_id(), result.getBand_app_id(),
            new PayResultCallback(this));
      }
    } else {
      presenter.tabMallView.showLoading();
    }
  }

  @Override
  public void onLogionExpiredError(String code, String message) {
    super.onLogionExpiredError(code, message);
    SessionDialogs.showReloginDialog((Activity) presenter.tabMallView, false);
  }

  @Override
  public void onServerError(String code, String message) {
    super.onServerError(code, message);
    presenter.tabMallView.setEmptyVisible(true);
  }

  @Override
  public void onNetworkError(String code, String message) {
    super.onNetworkError(code, message);
    // A network error makes the loading state visible, whereas a server error shows the empty
    // state.
    presenter.tabMallView.setLoadingVisible(true);
  }
}
