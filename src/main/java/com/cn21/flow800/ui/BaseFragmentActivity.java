/*
 * Base activity that registers itself with the application on create and unregisters on destroy,
 * and tints the status bar before the content is built. It forwards lifecycle, touch and key
 * events to ActivityEventTracker and empties the memory cache each time it stops. Subclasses must
 * call super.onCreate, because the handlers, the tint and the registration are all set up there.
 */
package com.cn21.flow800.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.util.ActivityEventTracker;
import com.cn21.flow800.util.AppLogger;
import com.cn21.flow800.util.CacheManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 尽量继承次类，不要直接继承 Activity
 */
public class BaseFragmentActivity extends AppCompatActivity {

	/**
	 * Both handlers are created in onCreate on the thread that runs it, so they are null before
	 * then. They are package-private so subclasses in this package can reach them.
	 */
	Handler mainHandler;
	Handler secondaryHandler;

	/**
	 * Checked in this order in onCreate: while this is true the default tint is applied and
	 * useAppThemeStatusBar is never consulted.
	 */
	private boolean useDefaultStatusBarTint = true;	
	private boolean useAppThemeStatusBar = false;
	
	public BaseFragmentActivity() {
		
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		FLApplication.getInstance().addActivity(this);
		
		mainHandler = new Handler();
		secondaryHandler = new Handler();
		
		// The tint runs before super.onCreate so the window flag, and setTheme in the app-theme
		// branch, are in place before the activity's window and content are built.
		if(useDefaultStatusBarTint) {
			applyDefaultStatusBar();
		} else if (useAppThemeStatusBar) {
			applyAppThemeStatusBar();
		}
		
		super.onCreate(savedInstanceState);
		
		ActivityEventTracker.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		ActivityEventTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		ActivityEventTracker.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		ActivityEventTracker.onStop(this);
		
		// Runs on every stop, so the cache is emptied whenever this activity leaves the screen,
		// not only when it is destroyed.
		clearMemoryCache();
	}
	
	@Override
	protected void onDestroy() {
		AppLogger.log(getClass().getSimpleName() + "- onDestroy");
		
		// Unregistered before super.onDestroy, matching the registration that comes first in
		// onCreate.
		FLApplication.getInstance().removeActivity(this);
		
		super.onDestroy();
	};
	
	@Override
	public void finish() {
		AppLogger.log(getClass().getSimpleName() + "- finish");
		super.finish();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
     * 手动清除内存缓存
     */
	protected void clearMemoryCache() {
		CacheManager.getInstance().clearMemoryCache();
		
		try {
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ActivityEventTracker.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		ActivityEventTracker.onKeyDown(keyCode, event);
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
	
	@TargetApi(19) private void applyAppThemeStatusBar() {
		// Below API 19 there is no translucent status bar, so nothing is changed and the system
		// default stays.
		if (Build.VERSION.SDK_INT >= 19) {
			setTheme(R.style.AppTheme);
			setTranslucentStatusBar(true);
			// The tint manager paints a view of the chosen colour behind the now-translucent
			// status bar; the navigation bar is left untinted.
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			int tintColor = getResources().getColor(R.color.viewfinder_title);
			tintManager.setTintColor(tintColor);
			tintManager.setStatusBarTintColor(tintColor);
		}
	}
	
	@TargetApi(19) private void applyDefaultStatusBar() {
		if(Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatusBar(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			int tintColor = getResources().getColor(R.color.titlebar_rl_background);
			tintManager.setTintColor(tintColor);
			tintManager.setStatusBarTintColor(tintColor);
		}
	}
	
	@TargetApi(19)private void setTranslucentStatusBar(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Sets or clears only the translucent-status bit and keeps every other window flag;
			// the change takes effect when the attributes are written back.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
