/*
 * Click handler that only calls finishLoadMore on the header's presenter.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class PhoneHeaderSortClickListener implements View.OnClickListener {

    final PhoneHeaderView view;

    PhoneHeaderSortClickListener(PhoneHeaderView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.presenter.finishLoadMore();
    }
}
