/*
 * Opens the exclusive flow sale list when the user taps the button on the no-data prompt that
 * RefreshCallback shows. The context used to start the screen comes from that callback's view
 * model.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.flowcon.view.ExclusiveFlowSellListActivity;

class EmptyExclusiveClickListener implements View.OnClickListener {
    final RefreshCallback callback;

    EmptyExclusiveClickListener(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(callback.viewModel.mContext,
                ExclusiveFlowSellListActivity.class);
        callback.viewModel.mContext.startActivity(intent);
    }
}
