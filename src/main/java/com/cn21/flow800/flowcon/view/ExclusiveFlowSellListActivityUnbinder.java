/*
 * ButterKnife unbinder for ExclusiveFlowSellListActivity. The constructor looks up the title bar,
 * back button and list view in the given source and stores them in the activity's fields, and
 * unbind sets all three back to null.
 */
package com.cn21.flow800.flowcon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ExclusiveFlowSellListActivityUnbinder<T extends ExclusiveFlowSellListActivity>
		implements Unbinder {
	protected T target;

	public ExclusiveFlowSellListActivityUnbinder(T target, Finder finder, Object source) {
		this.target = target;
		target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar,
				"field 'mTitleBarView'", FLTitleBar.class);
		// findRequiredView returns a plain View, so no type check is done for the back button,
		// only a presence check.
		target.mBackBtn = finder.findRequiredView(source, R.id.detail_title_bar_back_btn,
				"field 'mBackBtn'");
		target.mXListView = finder.findRequiredViewAsType(source, R.id.listview,
				"field 'mXListView'", XListView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// The first unbind nulls target, so unbinding twice throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBarView = null;
		target.mBackBtn = null;
		target.mXListView = null;
		// Dropping the reference keeps the unbinder from holding the activity after unbinding.
		this.target = null;
	}
}
