package com.cn21.flow800.ui.widget.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera for the QR scanner, shows its preview, hands single preview frames to a
 * decode handler, and gives the frame rectangle the scanner draws and decodes in.
 */
public final class CameraManager {

    /**
     * Stays null until init runs, so getInstance returns null before the first init call.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept, so this long-lived instance holds no activity.
            // Later init calls keep the first instance.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager getInstance() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            // The holder is attached only when the camera is first opened. A later call with
            // another holder keeps the first one until closeDriver.
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // The preview is stopped first so that previewing is false again when the next camera
            // opens.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears a pending one-shot callback so no frame is delivered after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame is sent to the handler as the given message: obj the frame's bytes
     * (YUV), arg1 and arg2 its width and height.
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // The size is read when the frame arrives, so arg1 and arg2 always match the
                    // bytes in data.
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (handler != null) {
                        handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** The centred square the scanner frames: three fifths of the screen's shorter side. */
    public Rect getFramingRect() {
        // Computed once and cached. A later change of screen size or rotation does not update it.
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
            int left = (metrics.widthPixels - side) / 2;
            // A third, not a half, of the spare height goes above, so the square sits above
            // centre. On a 1080x1920 screen: side 648, left 216, top 424.
            int top = (metrics.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
