/*
 * ButterKnife unbinder for ExclusiveFlowBoughtListActivity. The constructor looks up the title bar
 * and list view in the given source and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package com.cn21.flow800.flowcon.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ExclusiveFlowBoughtListActivityUnbinder<T extends ExclusiveFlowBoughtListActivity>
		implements Unbinder {
	protected T target;

	public ExclusiveFlowBoughtListActivityUnbinder(T target, Finder finder, Object source) {
		this.target = target;
		// findRequiredViewAsType fails if the id is missing or the view has another type, and the
		// string names the field in that error.
		target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar,
				"field 'mTitleBarView'", FLTitleBar.class);
		target.mXListView = finder.findRequiredViewAsType(source, R.id.listview,
				"field 'mXListView'", XListView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of the first unbind, so a second call throws here.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBarView = null;
		target.mXListView = null;
		this.target = null;
	}
}
