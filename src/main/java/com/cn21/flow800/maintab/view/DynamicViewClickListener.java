/*
 * Sends the user to the system settings screen when the dynamic view is clicked, using the context
 * held by that view.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class DynamicViewClickListener implements View.OnClickListener {


    final FlowHomeDynamicView dynamicView;

    DynamicViewClickListener(FlowHomeDynamicView dynamicView) {
        this.dynamicView = dynamicView;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openSystemSettings(dynamicView.context);
    }
}
