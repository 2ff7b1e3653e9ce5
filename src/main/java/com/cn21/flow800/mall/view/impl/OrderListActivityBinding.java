/*
 * Binds the order list screen's title bar, list view and empty layout into the activity's fields
 * at construction, and sets those fields back to null on unbind. Each lookup is required, so a
 * view id missing from the layout fails at bind time instead of leaving a null field.
 */
package com.cn21.flow800.mall.view.impl;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class OrderListActivityBinding<T extends OrderListActivity> implements Unbinder {

	protected T target;

	public OrderListActivityBinding(T target, Finder finder, Object object) {
		this.target = target;

		target.mTitleBarView = finder.findRequiredViewAsType(object, R.id.title_bar, "field 'mTitleBarView'",
				FLTitleBar.class);
		target.mXListView = finder.findRequiredViewAsType(object, R.id.aty_order_list_listview,
				"field 'mXListView'", XListView.class);
		target.emptyLayout = finder.findRequiredViewAsType(object, R.id.view_empty_layout, "field 'emptyLayout'",
				EmptyLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is set to null at the end of the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBarView = null;
		target.mXListView = null;
		target.emptyLayout = null;

		this.target = null;
	}
}
