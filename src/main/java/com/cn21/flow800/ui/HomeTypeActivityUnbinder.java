/*
 * Binds HomeTypeActivity's title bar and list fields through ButterKnife's Finder in the
 * constructor, and clears them again in unbind.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class HomeTypeActivityUnbinder<T extends HomeTypeActivity> implements Unbinder {

	protected T activity;

	public HomeTypeActivityUnbinder(T activity, Finder finder, Object object) {
		this.activity = activity;
		
		// Each lookup is required, and the description string names the field in the error that is
		// raised when the view is missing or has another type.
		activity.mTitleBar = finder.findRequiredViewAsType(object, R.id.home_type_titlebar, "field 'mTitleBar'", FLTitleBar.class);
		activity.mXListView = finder.findRequiredViewAsType(object, R.id.home_type_xlist, "field 'mXListView'", XListView.class);
	}

	@Override
	public void unbind() {
		T target = activity;
		// Because activity is cleared at the end of unbind, a second call throws here instead of
		// running again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		
		activity.mTitleBar = null;
		activity.mXListView = null;

		activity = null;
	}

}
