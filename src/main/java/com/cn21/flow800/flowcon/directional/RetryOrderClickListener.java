/*
 * Retry button on the network-error view that FirstPageCallback shows. A tap calls
 * getDirectionalFlowOrder on the same view model to request the order list again.
 */
package com.cn21.flow800.flowcon.directional;

import android.view.View;

class RetryOrderClickListener implements View.OnClickListener {
    final FirstPageCallback callback;

    RetryOrderClickListener(FirstPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.viewModel.getDirectionalFlowOrder();
    }
}
