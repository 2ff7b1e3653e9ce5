/*
 * Passes a NoticeInfo reply from the dynamic-notify request to the presenter's view. Replies of
 * other types are dropped, and no error handler is overridden here.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.net.callback.ResultCallback;

class DynamicNotifyCallback extends ResultCallback {
    final ActivityListPresenter presenter;

    DynamicNotifyCallback(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof NoticeInfo) {
            presenter.view.setListFilter((NoticeInfo) obj);
        }
    }
}
