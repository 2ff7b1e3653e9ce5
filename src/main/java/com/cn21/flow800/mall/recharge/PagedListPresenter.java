/*
 * Loads a goods list page by page through TripleIntModel, passing the goods id, page index and
 * page size. It sets success, server-error, network-error and login-expired listeners on the
 * builder returned by request(false).
 */
package com.cn21.flow800.mall.recharge;

import android.content.Context;

import com.cn21.flow800.mall.flowlist.PagePanelView;
import com.cn21.flow800.mall.model.TripleIntModel;
import com.cn21.flow800.mall.model.impl.TripleIntModelImpl;
import com.cn21.flow800.mall.view.FlowListView;

public class PagedListPresenter extends PagePanelView {
  /**
   * page starts at 0 and is reset to 0 by showPage, and pageSize stays 15. This class never
   * changes loadedCount. PagedListErrorCallback reads all three values.
   */
  int page = 0, pageSize = 15, loadedCount = 0;
  FlowListView flowListView;
  TripleIntModel model;
  Context context;

  public PagedListPresenter(Context context, FlowListView flowListView) {
    this.context = context;
    this.flowListView = flowListView;
    model = new TripleIntModelImpl();
  }

  @Override public void showGoods(int goodsId, boolean isSilent) {
    model.request(goodsId, page, pageSize, request(false)
        .setSuccessListener(new PageLoadCallback(this, isSilent))
        .setServerErrorListener(new RechargeReloadListener(this))
        .setNetworkErrorListener(new RechargeRetryListener(this))
        .setLoginExpiredListener(new PagedListErrorCallback(this)).build());
  }

  @Override public void showPage(int goodsId) {
    // Resetting page makes the error callback treat a failure as a first-page failure and show the
    // empty state.
    page = 0;
    showGoods(goodsId, true);
  }

  @Override public void release() {
    model.unsubscribeAll();
  }
}
