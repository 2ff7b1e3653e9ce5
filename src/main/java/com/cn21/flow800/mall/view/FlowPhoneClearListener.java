/*
 * Click handler that empties the phone view's text box and hides its contact image.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class FlowPhoneClearListener implements View.OnClickListener {
    final FlowPhoneView view;
    FlowPhoneClearListener(FlowPhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 直接清空文本框
        view.autoTextView.setText("");
        // The image is hidden right after the text is emptied, so the view shows neither text nor
        // that image.
        view.contractImage.setVisibility(View.GONE);
    }
}
