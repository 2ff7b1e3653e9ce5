/*
 * Decodes a QR code from an image file and reports the outcome back to ImageMenuDialog. The decode
 * runs first, then a fixed 500 ms pause, then the menu's progress is hidden whatever happened. The
 * outcome is chosen from two things: whether a result was found and the menu's scanning flag. It
 * goes to the menu's handler as message 101 with scanResult set, or as message 1, or it becomes a
 * failure toast.
 */
package com.cn21.flow800.ui.dialog;

import android.os.Handler;
import android.os.Looper;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.widget.qrcode.QrCodeDecoder;
import com.cn21.flow800.util.Logger;
import com.google.zxing.Result;

/**
 * 异步解析图片 Runnable
 */
class QrDecodeTask implements Runnable {
    final ImageMenuDialog scanner;
    final String imagePath;

    QrDecodeTask(ImageMenuDialog scanner, String imagePath) {
        this.scanner = scanner;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        Result result = QrCodeDecoder.decodeImage(imagePath);
        try {
            Thread.sleep(500);
        } catch (IllegalArgumentException | InterruptedException e) {
            Logger.logException(e);
        } finally {
            scanner.hideProgress();
            // A failed decode shows its toast on the main thread's Looper, so this thread
            // ends after posting it.
            if (result == null) {
                if (!scanner.scanning) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.show(scanner.dialogContext.getResources().getString(R.string.qrcode_decode_image_fail));
                        }
                    });
                }
            } else {
                // A result found while scanning is false is stored in scanResult before message
                // 101 is sent, so the value is in place when the handler receives it.
                if (!scanner.scanning) {
                    scanner.scanResult = QrCodeDecoder.toScanResult(result.toString());
                    scanner.handler.sendEmptyMessage(101);
                } else {
                    scanner.handler.sendEmptyMessage(1);
                }
            }
        }
    }
}
