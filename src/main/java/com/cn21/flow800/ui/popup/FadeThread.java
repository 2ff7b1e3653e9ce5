/*
 * Background loop that animates the popup's alpha. Each step changes currentAlpha by alphaStep,
 * sleeps stepDelay ms and asks FadeHandler to apply the value, and a final message pins it to the
 * end point.
 */
package com.cn21.flow800.ui.popup;

import com.cn21.flow800.util.Logger;

class FadeThread extends Thread{
    final FadePopupWindow popup;
    final boolean fadeIn;

    FadeThread(FadePopupWindow popup, boolean fadeIn) {
        super();
        this.popup = popup;
        this.fadeIn = fadeIn;
    }

    @Override
    public void run() {
        try{
            int msgWhat = 1;
            // With 1 - 0.75 and a step of 0.002 this comes to about 125 steps, and 300 / count in
            // integer division gives 2 ms per step.
            int count = (int) ((popup.maxAlpha - popup.minAlpha) / popup.alphaStep);
            popup.stepDelay = popup.fadeDuration / count;
            for (int i = 0; i < count; i++) {
                // A true fadeIn, used when showing, lowers alpha toward minAlpha; false raises it
                // back to maxAlpha.
                if (fadeIn) {
                    popup.currentAlpha -= popup.alphaStep;
                } else {
                    popup.currentAlpha += popup.alphaStep;
                }
				Thread.sleep(popup.stepDelay);
				popup.fadeHandler.sendEmptyMessage(msgWhat);
			}
            if (fadeIn) {
                popup.currentAlpha = popup.minAlpha;
                msgWhat = 1;
            } else {
                popup.currentAlpha = popup.maxAlpha;
                msgWhat = 10;
            }
            popup.fadeHandler.sendEmptyMessage(msgWhat);
        } catch (InterruptedException e) {
            Logger.logException(e);
            Thread.currentThread().interrupt();
        }
    }
}
