/*
 * Binds LargeImageActivity's pager, title, description and bottom layout fields through
 * ButterKnife's Finder in the constructor, and clears all four in unbind.
 */
package com.cn21.flow800.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.comm.view.photoview.PhotoViewPager;
import com.cn21.flow800.R;

public class LargeImageActivityUnbinder<T extends LargeImageActivity> implements Unbinder {

	protected T activity;

	public LargeImageActivityUnbinder(T activity, Finder finder, Object object) {
		this.activity = activity;
		
		// Each lookup is required, and the description string names the field in the error that is
		// raised when the view is absent or has another type.
		activity.mViewPager = finder.findRequiredViewAsType(object, R.id.viewPager, "field 'mViewPager'", PhotoViewPager.class);
		activity.mTitleTextView = finder.findRequiredViewAsType(object, R.id.title, "field 'mTitleTextView'", TextView.class);
		activity.mDescTextView = finder.findRequiredViewAsType(object, R.id.desc, "field 'mDescTextView'", TextView.class);
		activity.mBottomLayout = finder.findRequiredViewAsType(object, R.id.guide_buttom_layout, "field 'mBottomLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// A null target means unbind has already run, so a second call throws instead of clearing
		// again.
		T target = activity;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		
		activity.mViewPager = null;
		activity.mTitleTextView = null;
		activity.mDescTextView = null;
		activity.mBottomLayout = null;

		activity = null;
	}

}
