/*
 * Decodes a QR code from the image at imagePath of CaptureActivity, meant to run off the main
 * thread. After a short pause it dismisses the progress indicator, then either posts a failure
 * toast to the main thread or converts the result to scan text, hands it to handleResultText and
 * closes the activity.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.qrcode.QrCodeDecoder;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;
import com.google.zxing.Result;

class CaptureDecodeRunnable implements Runnable{
        final CaptureActivity activity;
        CaptureDecodeRunnable(CaptureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // 异步处理扫描本地二维码
            Result result = QrCodeDecoder.decodeImage(activity.imagePath);
            try {
                // An interrupted 200 ms pause is only logged; the finally block still dismisses
                // progress and delivers the result.
                Thread.sleep(200);
            } catch (InterruptedException | IllegalArgumentException ex) {
                Logger.logException(ex);
            } finally {
                activity.dismissProgress();

                if (result == null) {
                    // A toast must be shown on the main thread, so it is posted there and this
                    // thread ends after a failed decode.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(activity.getResources().getString(R.string.qrcode_decode_image_fail));
                        }
                    });
                } else {
                    String recode = QrCodeDecoder.toScanResult(result
                            .toString());
                    activity.handleResultText(recode);
                    activity.finish();
                }
            }

        }
    }
