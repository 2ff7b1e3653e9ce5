/*
 * Popup that dims its host activity's window while it is shown. Showing or dismissing it starts a
 * FadeThread, which steps currentAlpha between maxAlpha and minAlpha. FadeHandler then applies
 * each step to the window on the main looper. Setting noShowFade or noDismissFade skips the
 * matching fade.
 */
package com.cn21.flow800.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;

public class FadePopupWindow extends PopupWindow {
	Activity hostActivity;
	int margin = 0;
	int itemHeight = 48;

	public boolean noDismissFade = false;
	public boolean noShowFade = false;

	Handler fadeHandler;
	Window window;
	WindowManager.LayoutParams layoutParams;
	int fadeDuration = 300;

	float minAlpha = 0.75f;
	float maxAlpha = 1f;
	float currentAlpha = maxAlpha;
	/**
	 * FadeThread overwrites this with fadeDuration divided by the step count.
	 */
	int stepDelay = 20;
	float alphaStep = 0.002f;

	public FadePopupWindow(Activity activity, int animationStyle) {
		this.hostActivity = activity;

		this.margin = DisplayUtils
				.dipToPx(this.hostActivity.getResources(), 9);
		fadeHandler = new FadeHandler(this, this.hostActivity.getMainLooper());

		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0));
		// A style of zero or less falls back to CustomPopupWinAnimation.
		if (animationStyle <= 0)
			animationStyle = R.style.CustomPopupWinAnimation;
		this.setAnimationStyle(animationStyle);
	}

	private void animateAlpha(boolean isShow) {
		if (isShow) {
			// Showing starts at full opacity and FadeThread lowers it; dismissing starts at the
			// dimmed level and raises it.
			this.currentAlpha = maxAlpha;
		} else {
			this.currentAlpha = minAlpha;
		}
		new FadeThread(this, isShow).start();
	}

	void setWindowAlpha(float windowAlpha) {
		// The window and its attributes are fetched on the first call and reused after that.
		if (layoutParams == null) {
			layoutParams = hostActivity.getWindow().getAttributes();
		}
		if (window == null) {
			window = hostActivity.getWindow();
		}
		layoutParams.alpha = windowAlpha;
		window.setAttributes(layoutParams);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (!this.noDismissFade)
			this.animateAlpha(false);
	}

	@Override
	public void showAtLocation(android.view.View parent, int gravity, int x,
							   int y) {
		super.showAtLocation(parent, gravity, x, y);
		if (!this.noShowFade)
			this.animateAlpha(true);
	}

	@Override
	public void showAsDropDown(final View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		if (!this.noShowFade)
			this.animateAlpha(true);
	}
}
