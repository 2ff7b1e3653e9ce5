/*
 * Fragment-hosting counterpart of the plain base activity. It registers with Flow800Application on
 * create and unregisters on destroy, reports lifecycle, touch and key events to EventTracker, and
 * clears the CacheManager cache on every stop. Before super.onCreate it applies the title-bar tint
 * or, if titleBarEnabled is turned off first, the translucent theme; it has no transparent option.
 * Its three fragment helpers create a fragment by class and save or restore it in a state Bundle.
 * Saving and restoring both key the fragment by a class name.
 */
package com.cn21.flow800;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.cn21.flow800.util.CacheManager;
import com.cn21.flow800.util.EventTracker;
import com.cn21.flow800.util.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Built in onCreate on the thread that runs it, for subclasses to post work to.
     */
    Handler handler;

    /**
     * Defaults to true, so translucentEnabled matters only after setTitleBarEnabled(false) is
     * called before super.onCreate.
     */
    private boolean titleBarEnabled = true;
    private boolean translucentEnabled = false;

    public void setTitleBarEnabled(boolean titleBarEnabled) {
        this.titleBarEnabled = titleBarEnabled;
    }

    public void setTranslucentEnabled(boolean translucentEnabled) {
        this.translucentEnabled = translucentEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Flow800Application.getInstance().addActivity(this);
        handler = new Handler();
        // The window setup comes before super.onCreate so that the translucent theme is in place
        // before any view is inflated.
        if(titleBarEnabled){
            applyStatusBarTint();
        } else if(translucentEnabled){
            applyTranslucentTheme();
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
        // Empties the cache on each stop, not just on destroy.
        releaseMemory();
    }

    @Override
    protected void onDestroy() {
        // Unlike the plain base activity, this logs before unregistering and before the framework
        // teardown.
        Logger.log(getClass().getSimpleName() + "- onDestroy");
        Flow800Application.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Logs before delegating, so the entry is written before super.finish runs.
        Logger.log(getClass().getSimpleName() + "- finish");
        super.finish();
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
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @TargetApi(19)
    private void applyTranslucentTheme() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Switches to the translucent theme, sets the status-bar flag, and tints with
            // viewfinder_title; this runs only on API 19 and above.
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
            // Keeps the current theme and tints the status bar with the title-bar background
            // colour.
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
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets and AND-NOT clears only FLAG_TRANSLUCENT_STATUS; setAttributes then applies
            // the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 从class中创建Fragment
     *
     * @param args
     * @param clazz
     * @return
     */
    protected  <T extends Fragment> T createFragment(Bundle args, Class<T> clazz) {
        // Fragment.instantiate builds the fragment from its class name and attaches args as its
        // arguments. The cast matches because the name comes from clazz.
        return (T) Fragment.instantiate(this, clazz.getName(), args);
    }

    /**
     * 恢复Fragment
     *
     * @param savedInstanceState
     * @param clazz
     * @return
     */
    protected  <T extends Fragment> T restoreFragment(Bundle savedInstanceState,
                                                      Class<T> clazz) {
        // Looks up the key clazz.getName(). This matches saveFragment only when the saved
        // fragment's runtime class is exactly clazz, not a subclass. When the key is absent, the
        // support FragmentManager returns null.
        return (T) getSupportFragmentManager().getFragment(savedInstanceState,
                clazz.getName());
    }

    /**
     * 缓存Fragment
     *
     * @param outState
     * @param fragment
     */
    protected  <T extends Fragment> void saveFragment(Bundle outState, T fragment) {
        try {
            // putFragment throws when the fragment is not managed by this FragmentManager. That
            // exception is caught and printed, which leaves outState without the entry, so a later
            // restoreFragment call returns null.
            getSupportFragmentManager().putFragment(outState,
                    fragment.getClass().getName(), fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
