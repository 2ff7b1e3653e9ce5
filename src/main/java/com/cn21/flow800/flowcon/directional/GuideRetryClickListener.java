/*
 * Retry button for the guide screen's network-error view. A tap repeats the usage-instruction
 * request on the view model this GuideCallback serves, so the new reply updates the same screen.
 */
package com.cn21.flow800.flowcon.directional;

import android.view.View;

class GuideRetryClickListener implements View.OnClickListener {
    final GuideCallback callback;

    GuideRetryClickListener(GuideCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.viewModel.introductioinForUse();
    }
}
