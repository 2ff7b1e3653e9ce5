package com.cn21.flow800.ui;

import android.os.Looper;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.widget.qrcode.QrCodeDecoder;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.Logger;
import com.google.zxing.Result;

/**
 * Decodes a QR code from the chosen local image on a background thread.
 */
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
                // The progress dialog stays up at least 200 ms after decoding.
                Thread.sleep(200);
            } catch (InterruptedException | IllegalArgumentException ex) {
                Logger.logException(ex);
            } finally {
                activity.dismissProgress();

                if (result == null) {
                    // A toast shown from this worker thread needs a Looper; loop() blocks here, so
                    // this thread does not end after a failed decode.
                    Looper.prepare();
                    ToastHelper.show(activity.getResources().getString(R.string.qrcode_decode_image_fail));
                    Looper.loop();
                } else {
                    String recode = QrCodeDecoder.toScanResult(result
                            .toString());
                    activity.handleResultText(recode);
                    activity.finish();
                }
            }

        }
    }
