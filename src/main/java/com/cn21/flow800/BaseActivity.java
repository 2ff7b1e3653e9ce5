/*
 * Base class for the app's plain activities. It registers each instance with Flow800Application on
 * create and removes it on destroy, and it reports lifecycle, touch and key events to
 * EventTracker. It clears the CacheManager cache on every stop. Before super.onCreate it applies
 * at most one status-bar style, checking the flags in the order title bar, translucent,
 * transparent. For a setter to take effect, a subclass must call it before super.onCreate, and it
 * must turn off titleBarEnabled to reach the other two styles. onStart looks up optional loading,
 * no-network and timeout layouts, which the visibility helpers toggle only when they were found.
 */
package com.cn21.flow800;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cn21.flow800.util.CacheManager;
import com.cn21.flow800.util.EventTracker;
import com.cn21.flow800.util.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class BaseActivity extends Activity {
    RelativeLayout loadingLayout; // 加载布局
    RelativeLayout noNetworkLayout; // 无网络布局
    RelativeLayout timeoutLayout; // 超时布局
    /**
     * onStart does not look this up, so setContentVisible changes it only after a subclass has
     * assigned it.
     */
    RelativeLayout contentLayout;
    /**
     * Created in onCreate, so it is bound to the looper of the thread running onCreate, normally
     * the main thread.
     */
    Handler handler;
    /**
     * Evaluated when the instance is built, so it holds the concrete subclass's simple name, for
     * example "AboutActivity".
     */
    String tag = getClass().getSimpleName();// 获得当前类的名字

    /**
     * Defaults to true, so the title-bar tint wins over the translucent and transparent flags
     * unless it is switched off.
     */
    private boolean titleBarEnabled = true;
    private boolean translucentEnabled = false;
    private boolean transparentEnabled = false;

    public void setTitleBarEnabled(boolean titleBarEnabled) {
        this.titleBarEnabled = titleBarEnabled;
    }

    public void setTranslucentEnabled(boolean translucentEnabled) {
        this.translucentEnabled = translucentEnabled;
    }

    public void setTransparentEnabled(boolean transparentEnabled) {
        this.transparentEnabled = transparentEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Flow800Application.getInstance().addActivity(this);
        handler = new Handler();
        // This runs before super.onCreate so that the theme and the window flag are set before any
        // content view is created; if it ran later, setTheme would not affect the inflated views.
        if(titleBarEnabled){
            applyStatusBarTint();
        } else if(translucentEnabled){
            applyTranslucentTheme();
        } else if(transparentEnabled){
            applyTransparentStatusBar();
        }
        super.onCreate(savedInstanceState);
        EventTracker.trackCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.trackResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.trackPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.trackStop(this);
        // Runs on every stop, so the cache is emptied whenever any activity using this base leaves
        // the screen, not only when it is destroyed.
        releaseMemory();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the framework teardown, which mirrors the registration done first in
        // onCreate.
        Flow800Application.getInstance().removeActivity(this);
        super.onDestroy();
        Logger.log(getClass().getSimpleName() + "- onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        Logger.log(getClass().getSimpleName() + "- finish");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 释放内存
     */
    protected void releaseMemory() {
        CacheManager.getInstance().clear();
        try {
            // System.gc only asks the VM for a collection; it may do nothing.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        EventTracker.trackTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        EventTracker.trackKey(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        try {
            // onStart runs after the subclass's onCreate has called setContentView, so these ids
            // can be found. findViewById returns null when an id is absent, which leaves the field
            // null so the helpers skip it. A view of another type throws ClassCastException, which
            // is caught here.
            loadingLayout = (RelativeLayout) findViewById(R.id.loading_view_layout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            noNetworkLayout = (RelativeLayout) findViewById(R.id.view_no_network_relativelayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            timeoutLayout = (RelativeLayout) findViewById(R.id.view_timeout_network_relativelayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    /**
     * 显示加载布局
     *
     * @param visible
     */
    void setLoadingVisible(boolean visible) {
        if (loadingLayout != null) {
            // The value true shows the layout and false sets it to GONE, so the hidden layout
            // takes no space. A missing layout makes the call a no-op.
            loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示无网络布局
     *
     * @param visible
     */
    void setNoNetworkVisible(boolean visible) {
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 设置无网络布局按钮的监听器
     *
     * @param listener
     */
    void setNoNetworkRetryListener(View.OnClickListener listener) {
        if (noNetworkLayout != null) {
            try {
                // If the layout lacks the retry button, findViewById returns null. The resulting
                // NullPointerException is caught and printed, and no listener is set.
                noNetworkLayout.findViewById(R.id.flow_list_item_notnetwork_btn).setOnClickListener(
                        listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 显示超时布局
     *
     * @param visible
     */
    void setTimeoutVisible(boolean visible) {
        if (timeoutLayout != null) {
            timeoutLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置超时按钮的监听器
     *
     * @param listener
     */
    void setTimeoutRetryListener(View.OnClickListener listener) {
        if (timeoutLayout != null) {
            try {
                // The timeout layout uses its own button id, distinct from the no-network retry
                // button.
                timeoutLayout.findViewById(R.id.flow_list_item_timeoutnetwork_btn).setOnClickListener(
                        listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void setContentVisible(boolean visible) {
        if (contentLayout != null) {
            contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @TargetApi(19)
    private void applyTranslucentTheme() {
        // Below API 19 none of these styles applies, and the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= 19) {
            // Only this style changes the theme; it also tints the status bar with the
            // viewfinder_title colour.
            setTheme(R.style.AppTheme_Translucent);
            setTranslucentFlag(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // disable navigation bar tint
            tintManager.setNavigationBarTintEnabled(false);
            // set a custom tint color for all system bars
            int color = getResources().getColor(R.color.viewfinder_title);
            tintManager.setTintColor(color);
            tintManager.setStatusBarTintColor(color);
        }
    }

    @TargetApi(19)
    private void applyStatusBarTint() {
        if (Build.VERSION.SDK_INT >= 19) {
            // This style keeps the current theme and tints the status bar with the title-bar
            // background colour.
            setTranslucentFlag(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // disable navigation bar tint
            tintManager.setNavigationBarTintEnabled(false);
            // set a custom tint color for all system bars
            int color = getResources().getColor(R.color.titlebar_rl_background);
            tintManager.setTintColor(color);
            tintManager.setStatusBarTintColor(color);
        }
    }

    @TargetApi(19)
    private void applyTransparentStatusBar() {
        if(Build.VERSION.SDK_INT >= 19){
            setTranslucentFlag(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // disable navigation bar tint
            tintManager.setNavigationBarTintEnabled(false);
            // set a custom tint color for all system bars
            int color = getResources().getColor(R.color.transparent);
            tintManager.setTintColor(color);
            tintManager.setStatusBarTintColor(color);
        }
    }

    @TargetApi(19)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Setting ORs in FLAG_TRANSLUCENT_STATUS and clearing ANDs with its complement, so all
        // other window flags are left unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The modified attributes are applied only when they are written back to the window here.
        win.setAttributes(winParams);
    }
}
