/*
 * Applies the popup's current alpha to the host window on the looper it was built with; the
 * message's what value is ignored.
 */
package com.cn21.flow800.ui.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FadeHandler extends Handler {
    final FadePopupWindow popup;

    FadeHandler(FadePopupWindow popup, Looper loop) {
        super(loop);
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {
        popup.setWindowAlpha(popup.currentAlpha);
    }
}
