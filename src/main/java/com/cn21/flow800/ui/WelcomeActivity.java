package com.cn21.flow800.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs.AccountStore;
import com.cn21.flow800.prefs.LaunchHelper;

/**
 * 启动页，显示启动图后进入引导页或主页面
 */
public class WelcomeActivity extends Activity {

    private ImageView loadingImage = null;

    Handler handler = null;

    /**
     * Set once the splash has moved on (or an ad was clicked), so a later timer does not open the
     * main tab a second time.
     */
    boolean adClicked = false;

    /**
     * Set once the splash-ad wait is over, so the delay timer leaves the navigation to the ad flow.
     */
    boolean adHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // init actions
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        loadingImage = (ImageView) findViewById(R.id.load_img);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_img);
        BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
        loadingImage.setBackgroundDrawable(bd);

        handler = new Handler();
        // After 1000 ms, navigation runs on the main thread, whether or not the setup below has
        // finished.
        // 判断是否第一次登陆，显示导航页
        navigateNext();

        // Failures while reading the account or starting the init thread are only printed, so the
        // timed navigation still goes ahead.
        try{
            AppConfig.account = AccountStore.getAccount(this);
            new WelcomeInitThread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void navigateNext() {
        boolean hasLaunched = LaunchHelper.hasLaunched(this);
        if (!hasLaunched) {
            handler.postDelayed(new WelcomeStartRunnable(this), 1000);
        } else {
            // The splash-ad wait: the ad cache is trimmed and the timeout armed; the delay opens the
            // main tab unless an ad took over.
            new SplashAdListener(this).start();
            handler.postDelayed(new WelcomeDelayRunnable(this), 1000);
        }
    }

    /**
     * Opens the guide on the first start.
     */
    final void enterGuide() {
        Intent intent = new Intent();
        this.putSchemeExtra(intent);
        // Marked before starting the guide, so the next launch goes straight to the main tab.
        LaunchHelper.markLaunched(this);
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        // Both branches finish this screen, so back never returns to the splash.
        finish();
    }

    /**
     * Opens the main tab on later starts.
     */
    final void enterMain() {
        Intent intent = new Intent();
        this.putSchemeExtra(intent);
        intent.setClass(this, MainTabActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the launching intent's data URI, as a string, to the next screen under
     * "scheme_cn21_uri". Without a URI no extra is added.
     */
    private void putSchemeExtra(Intent intent) {
        if (intent != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                String string = data.toString();
                intent.putExtra("scheme_cn21_uri", string);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers still pending must not open a screen after this one is gone.
        handler.removeCallbacksAndMessages(null);
        BitmapDrawable bd = (BitmapDrawable) loadingImage.getBackground();
        // The drawable is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap.
        loadingImage.setBackgroundResource(0);
        bd.setCallback(null);
        bd.getBitmap().recycle();
    }

    /**
     * The splash-ad flow: trims the ad cache and arms the ad timeout. No ad is shown, so the
     * timers alone decide when the main tab opens.
     */
    static class SplashAdListener {
        /**
         * Milliseconds the splash waits for an ad before giving up.
         */
        static final long AD_TIMEOUT = 3000;

        final WelcomeActivity activity;

        SplashAdListener(WelcomeActivity activity) {
            this.activity = activity;
        }

        void start() {
            new WelcomeInitTask(this).execute();
            activity.handler.postDelayed(new WelcomeTimeoutRunnable(this), AD_TIMEOUT);
        }
    }
}
