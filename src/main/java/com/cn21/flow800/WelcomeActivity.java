package com.cn21.flow800;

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

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs.AccountStore;
import com.cn21.flow800.prefs.LaunchHelper;

/**
 * 启动页，显示启动图后进入引导页或主页面
 */
public class WelcomeActivity extends Activity {

    private ImageView loadingImage = null;

    private Handler handler = null;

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
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 判断是否第一次登陆，显示导航页
                navigateNext();
            }
        }, 1000);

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
        Intent intent = new Intent();
        this.putSchemeExtra(intent);
        if (!hasLaunched) {
            // Marked before starting the guide, so the next launch goes straight to the main tab.
            LaunchHelper.markLaunched(this);
            intent.setClass(this, GuideActivity.class);
            startActivity(intent);
            // Both branches finish this screen, so back never returns to the splash.
            finish();
        } else {
            intent.setClass(this, MainTabActivity.class);
            startActivity(intent);
            finish();
        }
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
        BitmapDrawable bd = (BitmapDrawable) loadingImage.getBackground();
        // The drawable is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap.
        loadingImage.setBackgroundResource(0);
        bd.setCallback(null);
        bd.getBitmap().recycle();
    }
}
