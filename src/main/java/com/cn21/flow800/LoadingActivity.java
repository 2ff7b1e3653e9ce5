package com.cn21.flow800;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.cn21.flow800.config.CarrierConfig;
import com.cn21.flow800.helper.GuideUtil;
import com.cn21.flow800.helper.LoginSession;

/**
 * Splash screen that shows the load image and copies the API config from LoginSession into
 * CarrierConfig.ApiConfig. It then starts LoadingInitThread and posts LoadingDelayTask 2000 ms
 * later on a new Handler. startNextActivity opens GuideActivity on first launch and
 * MainTabActivity afterwards, forwarding any launch Uri, and closes this screen.
 */
public class LoadingActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitleBarEnabled(false);
		setTranslucentEnabled(false);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loading);
		
		ImageView imgView = (ImageView) findViewById(R.id.load_img);
		// Alpha runs from 1.0 to 1.0, so the image stays fully opaque for the 500 ms.
		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 1.0f);
		alphaAnim.setDuration(500);
		imgView.startAnimation(alphaAnim);
		
		handler = new Handler();
		handler.postDelayed(new LoadingDelayTask(this), 2000);
		
		// Failures here are only logged; the delayed task is already posted, so navigation still
		// goes ahead.
		try {
			CarrierConfig.ApiConfig = LoginSession.getApiConfig(this);
			new LoadingInitThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 1.如果有scheme的话，就传到目标Activity里面去;
	 * 2.进入引导页或主界面.
	 */
	final void startNextActivity() {
		boolean showedGuid = GuideUtil.hasShownGuide(this);
		Intent intent = new Intent();
		addSchemeUri(intent);

		if (!showedGuid) {
			// The guide is marked as shown before it opens, so later launches go straight to
			// MainTabActivity.
			GuideUtil.setGuideShown(this);
			intent.setClass(this, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			intent.setClass(this, MainTabActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Does nothing for a null intent; otherwise copies the launching intent's data Uri, if any, as
	 * a string extra.
	 */
	private void addSchemeUri(Intent intent) {
		if (intent == null) {
			return;
		}
		Uri uri = getIntent().getData();
		if (uri != null) {
			intent.putExtra("scheme_cn21_uri", uri.toString());
		}
	}
}
