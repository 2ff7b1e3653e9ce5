/*
 * Scans QR codes from the live camera or from a gallery image the user picks, and opens the
 * decoded text as a web page. Camera startup waits for the preview surface: onResume either opens
 * the camera at once or registers this class as the surface callback, and surfaceCreated then
 * finishes the job. onPause tears down the CaptureHandler and the camera driver so that the next
 * resume starts fresh. Live decoding ends in handleDecodeResult, which routes the text and closes
 * the page. A network listener added in onCreate and removed in onDestroy keeps the viewfinder
 * told of connectivity.
 */
package com.cn21.flow800.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.widget.qrcode.camera.CameraManager;
import com.cn21.flow800.ui.widget.qrcode.decoding.CaptureHandler;
import com.cn21.flow800.ui.widget.qrcode.decoding.InactivityTimer;
import com.cn21.flow800.qrcode.zxing.view.ViewfinderView;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.NetworkUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码扫描、识别的Activity
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * These static fields hold the default display's width and height from the most recent
     * onCreate, and every instance shares them.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * onActivityResult matches the literal 123 instead of this field, so changing one value means
     * changing the other.
     */
    private final int requestCode = 123;
    ImageView lightImage = null;
    private ImageView imgDirImage = null;
    TextView lightText = null;
    /**
     * Torch state. turnOffLight acts only when this is true.
     */
    boolean lightOn = false;
    String imagePath = null;
    private CaptureHandler captureHandler;
    ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to decide whether the
     * camera can be opened immediately.
     */
    private boolean hasSurface;
    /**
     * decodeFormats and characterSet are only ever assigned null in this class, so CaptureHandler
     * always receives null for both.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private Bitmap cachedBitmap = null;
    private FLTitlebarView titleBar;
    private Dialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture);

        this.titleBar = (FLTitlebarView) this.findViewById(R.id.titlebar_rl);
        this.titleBar.setBackgroundResource(R.color.viewfinder_title);
        this.titleBar.setTitleRes(R.string.qrcode);
        this.titleBar.setLeftBackVisible(true);
        this.titleBar.hideRightIcons();
        this.titleBar.setLeftBackClickListener(new CaptureBackListener(this));
        this.titleBar.setStatusBackground();

        Display display = this.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        this.viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        lightImage = (ImageView) findViewById(R.id.capture_light_img);
        // clickListener is declared further down, but as a field initializer it is already set by
        // the time onCreate runs.
        lightImage.setOnClickListener(clickListener);
        imgDirImage = (ImageView) findViewById(R.id.capture_imgdir_img);
        imgDirImage.setOnClickListener(clickListener);
        lightText = (TextView) findViewById(R.id.capture_light_text);

        hasSurface = false;
        // The timer is shut down in onDestroy and notified on every decode result.
        inactivityTimer = new InactivityTimer(this);

        // NetBroadcastReceiver.listeners is static, so this listener stays reachable from it until
        // onDestroy removes it.
        NetBroadcastReceiver.listeners.add(netListener);
    }

    public void showProgress() {
        // Each call builds a new dialog and overwrites the reference, so dismissProgress can
        // cancel only the most recent one.
        this.progressDialog = new LoadingDialog(CaptureActivity.this, CaptureActivity.this.getResources().getString(R.string.qrcode_decode_scaning));
        this.progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            this.progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the viewfinder's network flag on every resume. Later changes arrive through
        // netListener.
        viewfinderView.setNetworkAvailable(NetworkUtils.isNetworkAvailable(this));

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Quitting synchronously and then nulling the handler lets initCamera build a new one on
        // the next resume, because it creates a handler only when the field is null. The camera
        // driver is closed after decoding has stopped.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        NetBroadcastReceiver.listeners.remove(netListener);
        super.onDestroy();
    }

    /**
     * Handler scan result
     */
    public void handleDecodeResult(Result result, Bitmap barcode) {

        inactivityTimer.onActivity();

        String resultText = result.getText();
        // Null or empty text shows a scan-failure toast. In both cases the activity finishes once
        // the result is handled.
        if (resultText != null && !"".equals(resultText)) {
            handleResultText(resultText);
        } else {
            ToastHelper.show(getResources().getString(R.string.qrcode_decode_scan_fail));
        }
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening the camera throws, the error is logged and no CaptureHandler is created,
            // so getHandler stays null and no live decoding takes place.
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            com.cn21.flow800.util.Logger.logException(ioe);
            return;
        } catch (RuntimeException e) {
            com.cn21.flow800.util.Logger.logException(e);
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surface creation initialises the camera. initCamera already catches
        // failures from opening the driver, so this catch covers RuntimeExceptions from
        // constructing CaptureHandler, and it finishes the page.
        if (!hasSurface) {
            hasSurface = true;
            try {
                initCamera(holder);
            } catch (RuntimeException ex) {
                com.cn21.flow800.util.Logger.logException(ex);
                finish();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        // Null while paused or before the camera has opened.
        return captureHandler;
    }

    public void resetViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    /**
     * 解析并处理二维码文本
     *
     * @param resultString 扫描得到的文本
     */
    void handleResultText(String resultString) {
        // Every non-empty decoded string goes to the web-URL opener as it is.
        IntentRouter.openWebUrlWithShareMenu(CaptureActivity.this, resultString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the gallery pick. Only RESULT_OK with request code 123 is acted on, and the
        // progress dialog is shown before the image path is resolved.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    showProgress();
                    if (data != null) {
                        Uri uri = data.getData();
                        // A URI with an authority is queried as a content URI, and the file path
                        // is read from the MediaStore DATA column of the first row. A URI without
                        // an authority has its path used directly.
                        if (!TextUtils.isEmpty(uri.getAuthority())) {
                            Cursor cursor = getContentResolver().query(uri,
                                    new String[]{MediaStore.Images.Media.DATA},
                                    null, null, null);
                            if (null == cursor) {
                                ToastHelper.show("未找到图片");
                                return;
                            }
                            try {
                                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (!cursor.moveToFirst() || dataIndex < 0) {
                                    ToastHelper.show("未找到图片");
                                    return;
                                }
                                imagePath = cursor.getString(dataIndex);
                            } finally {
                                cursor.close();
                            }
                        } else {
                            imagePath = uri.getPath();
                        }

                        // imagePath is assigned before the thread starts, and Thread.start makes
                        // that write visible to the new thread.
                        new Thread(new CaptureDecodeRunnable(this)).start();
                    } else {
                        ToastHelper.show("未找到图片");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /* 灯光与相册按钮的点击监听 */
    private View.OnClickListener clickListener = new CaptureClickListener(this);

    /* 网络改变的监听 */
    private NetBroadcastReceiver.NetworkChangeListener netListener = new CaptureNetworkListener(this);

    /* 关闭灯光 */
    public void turnOffLight() {
        // Does nothing when the torch is already off. Otherwise it clears the flag, restores the
        // turn-on label and switches the torch off.
        if (lightOn) {
            lightOn = false;
            lightText.setText(R.string.turn_on_the_light);
            CameraManager.getInstance().setTorch(lightOn);
        }
    }
}
