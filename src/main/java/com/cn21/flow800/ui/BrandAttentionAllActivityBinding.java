/*
 * Follows the same binding pattern for BrandAttentionAllActivity, filling only its title bar and
 * list fields from source and clearing both on unbind; unbinding twice throws because target is
 * already null.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class BrandAttentionAllActivityBinding<T extends BrandAttentionAllActivity> implements Unbinder
{

	protected T target;

	public BrandAttentionAllActivityBinding(T activity, Finder finder, Object source)
	{

		this.target = activity;

		activity.mTitleBar = finder.findRequiredViewAsType(source, R.id.brand_attention_all_titlebar, "field 'mTitleBar'", FLTitleBar.class);
		activity.mXListView = finder.findRequiredViewAsType(source, R.id.brand_attention_all_list, "field 'mXListView'", XListView.class);

	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBar = null;
		target.mXListView = null;
		// Nulling target last marks the binding as cleared for the check at the top of unbind.
		this.target = null;
	}
}
