/*
 * WebView that applies one fixed set of settings from every constructor: JavaScript and opening
 * windows on, gesture zoom with the on-screen controls hidden, DOM storage and databases on, and
 * software rendering on API 11 and later.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;

import com.cn21.flow800.util.Logger;

public class FLWebView extends WebView{

	public FLWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSettings();
	}

	public FLWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}
	
	public FLWebView(Context context) {
		super(context);
		initSettings();
	}

	public void initSettings(){
		//设置WebView属性，能够执行Javascript脚本  
		WebSettings settings = getSettings();
		
		setSaveEnabled(true);
		settings.setSavePassword(false);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		try {
			// Images load automatically only on KITKAT and later; on older releases they are not
			// fetched while this setting stays off.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	            settings.setLoadsImagesAutomatically(true);
	        } else {
	        	settings.setLoadsImagesAutomatically(false);
	        }
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		if (Build.VERSION.SDK_INT >= 11) {
			// A software layer turns off hardware acceleration for this view alone.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		// 缩放
		settings.setSupportZoom(true);
	    settings.setBuiltInZoomControls(true);
	    settings.setUseWideViewPort(true);
	    settings.setDisplayZoomControls(false);
	    settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
	    settings.setLoadWithOverviewMode(true);
	    
	    settings.setRenderPriority(RenderPriority.NORMAL);
	    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	    
	    settings.setDomStorageEnabled(true);
	    settings.setDatabaseEnabled(true);

	    // Database, app cache and geolocation data all share one directory under the app's
	    // internal files dir. cacheSubDir is already set here because field initializers run
	    // before the constructor body calls this method.
	    String cacheDirPath = getContext().getFilesDir().getAbsolutePath() + cacheSubDir;
	    Logger.log(this,"cacheDirPath="+cacheDirPath);
	    
	    settings.setDatabasePath(cacheDirPath);
	    settings.setAppCachePath(cacheDirPath);
	    settings.setAppCacheEnabled(true);	    
	    settings.setGeolocationEnabled(true);
	    settings.setGeolocationDatabasePath(cacheDirPath);
	}

	private String cacheSubDir = "/webcache";

}
