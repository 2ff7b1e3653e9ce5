/*
 * Opens the customer order service index page, built by ServerConfig.getUrl from the relative
 * path, through IntentRouter.openWebUrl on each tap.
 */
package com.cn21.flow800.detail;

import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.util.IntentRouter;

class ServiceIndexClickListener implements View.OnClickListener {

    final WebDetailActivity activity;

    ServiceIndexClickListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentRouter.openWebUrl(activity.context, ServerConfig.getUrl("/customerOrder/serviceIndex.do"));
    }
}
