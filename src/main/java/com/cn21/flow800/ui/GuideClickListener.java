/*
 * Click handler that moves on from GuideActivity by calling its enterMainTab method.
 */
package com.cn21.flow800.ui;

import android.view.View;

class GuideClickListener implements android.view.View.OnClickListener
	{
		final GuideActivity activity;

		GuideClickListener(GuideActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			activity.enterMainTab();
		}
	}
