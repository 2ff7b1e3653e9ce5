/*
 * Drives a decode loop between two threads. The constructor starts the preview and asks for one
 * frame, which goes to DecodeHandler on a background thread. DecodeHandler crops the frame to the
 * scanner rectangle, tries zxing on it, and replies here with DECODE_SUCCEEDED or DECODE_FAILED. A
 * failure asks for the next frame, and a success ends the loop. The running flag, which
 * quitSynchronously also sets, turns any later reply into a no-op.
 */
package com.cn21.flow800.ui.widget.qrcode.decoding;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cn21.flow800.ui.CaptureActivity;
import com.cn21.flow800.ui.widget.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan on the capture screen: starts the preview, decodes preview frames one by one on a
 * background thread with zxing, and hands the first code read to the activity.
 */
public final class CaptureHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Hints are added only when given, so with none the reader falls back to its defaults.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("qrcode-decode");
        // The thread must be started before DecodeHandler is built, since that handler binds to
        // the thread's looper.
        decodeThread.start();
        decodeHandler = new DecodeHandler();
        // The preview goes first because requestPreviewFrame does nothing unless the camera is
        // previewing.
        CameraManager.getInstance().startPreview();
        CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        // Replies that arrive after a success or after quitSynchronously are dropped here.
        if (!running) {
            return;
        }
        switch (message.what) {
            case DECODE_SUCCEEDED:
                running = false;
                activity.handleDecodeResult((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                // Frames are requested one at a time, so at most one decode runs at once.
                CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    /** Stops the preview and the decode thread; no result comes after this returns. */
    public void quitSynchronously() {
        // The flag is cleared first so that a reply already queued here is ignored; the
        // removeMessages calls at the end drop the rest.
        running = false;
        CameraManager.getInstance().stopPreview();
        decodeHandler.removeCallbacksAndMessages(null);
        decodeThread.quit();
        try {
            // The join waits at most 500 ms, then returns even if the thread is still finishing.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed.
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /** Decodes the frame area inside the scanner's frame rectangle. */
    private final class DecodeHandler extends Handler {
        DecodeHandler() {
            super(decodeThread.getLooper());
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what != DECODE) {
                return;
            }
            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            Result result = null;
            try {
                Rect frame = CameraManager.getInstance().getFramingRect();
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int screenW = dm.widthPixels;
                int screenH = dm.heightPixels;
                // The framing rectangle is in screen pixels. When the screen and the frame differ
                // in orientation, the rectangle's axes and the screen sizes are swapped to match
                // the frame.
                if ((screenW < screenH) != (width < height)) {
                    frame = new Rect(frame.top, frame.left, frame.bottom, frame.right);
                    int t = screenW;
                    screenW = screenH;
                    screenH = t;
                }
                // Screen pixels are scaled to frame pixels, multiplying before dividing. Example:
                // a 1080x1920 screen with a 1280x720 frame. The rect (216,424,864,1072) swaps to
                // (424,216,1072,864) against 1920x1080, then scales to (282,144,714,576), a
                // 432x432 crop.
                frame = new Rect(frame.left * width / screenW, frame.top * height / screenH,
                        frame.right * width / screenW, frame.bottom * height / screenH);
                // The crop is clamped inside the frame, since PlanarYUVLuminanceSource rejects a
                // crop that does not fit the data.
                int left = Math.max(0, Math.min(frame.left, width - 1));
                int top = Math.max(0, Math.min(frame.top, height - 1));
                int w = Math.min(frame.width(), width - left);
                int h = Math.min(frame.height(), height - top);
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (Exception e) {
                // Most frames hold no readable code.
            } finally {
                // reset clears the state that decodeWithState keeps between calls, so each frame
                // starts fresh.
                reader.reset();
            }
            // Any thrown exception leaves result null, which becomes DECODE_FAILED so the loop
            // goes on. The reply runs on CaptureHandler's own looper.
            Message reply = Message.obtain(CaptureHandler.this, result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result);
            reply.sendToTarget();
        }
    }
}
