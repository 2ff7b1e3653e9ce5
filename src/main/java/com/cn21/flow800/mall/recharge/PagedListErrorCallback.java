/*
 * Login-expired listener for PagedListPresenter. On page 0 it shows the empty state, and on later
 * pages it reports a failed load with the current paging counters. In both cases it then opens the
 * relogin dialog.
 */
package com.cn21.flow800.mall.recharge;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.ui.dialog2.SessionDialogs;

class PagedListErrorCallback extends ApiCallback.ErrorListener {
  final PagedListPresenter presenter;

  PagedListErrorCallback(PagedListPresenter pagedListPresenter) {
    this.presenter = pagedListPresenter;
  }

  @Override
  public void onFailure(String errorCode, String errorMessage) {
    if (presenter.page == 0) {
      presenter.flowListView.setEmptyVisible(true);
    } else {
      presenter.flowListView.updateListState(false, presenter.page, presenter.pageSize, presenter.loadedCount);
    }
    SessionDialogs.showReloginDialog(presenter.context, false);
  }
}
