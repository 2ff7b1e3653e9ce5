/*
 * Click handler that empties the header's text box and hides its contact image.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

class PhoneHeaderClearListener implements View.OnClickListener {

    final PhoneHeaderView view;

    PhoneHeaderClearListener(PhoneHeaderView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 直接清空文本框
        view.autoTextView.setText("");
        // The image is hidden after the text is cleared, so the header shows neither text nor that
        // image.
        view.contractImage.setVisibility(View.GONE);
    }
}
