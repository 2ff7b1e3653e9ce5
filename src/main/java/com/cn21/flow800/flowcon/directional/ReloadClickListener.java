/*
 * Reload button for the network error shown when the list's first page fails. A tap shows the
 * loading state and zeros the offset and total so the reply is treated as a first page again. It
 * then repeats loadOrderList on the same presenter.
 */
package com.cn21.flow800.flowcon.directional;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final FlowListCallback callback;

    ReloadClickListener(FlowListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.presenter.showLoading();
        callback.presenter.mOffset = 0;
        callback.presenter.mTotalCount = 0;
        callback.presenter.loadOrderList();
    }
}
