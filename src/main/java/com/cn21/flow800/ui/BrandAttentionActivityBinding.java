/*
 * Attaches the views of the brand attention screen to fields of a BrandAttentionActivity and later
 * detaches them. The constructor looks up seven views by id under source through the Butterknife
 * Finder and stores each one straight into an activity field, so the layout must contain every id.
 * unbind nulls the same fields and the held target, and a second call throws.
 */
package com.cn21.flow800.ui;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class BrandAttentionActivityBinding<T extends BrandAttentionActivity> implements Unbinder
{

	/**
	 * Activity whose fields are filled; it becomes null once unbind has run, which is how a
	 * repeated unbind is detected.
	 */
	protected T target;

	public BrandAttentionActivityBinding(T activity, Finder finder, Object source)
	{

		this.target = activity;

		// Each required lookup fails at once if the id is missing under source or the view is not
		// of the given class; the quoted field name is used in that failure message.
		activity.mTitleBar = finder.findRequiredViewAsType(source, R.id.brand_attention_titlebar, "field 'mTitleBar'", FLTitleBar.class);
		activity.mXListView = finder.findRequiredViewAsType(source, R.id.brand_attention_list, "field 'mXListView'", XListView.class);
		activity.mRecommendListView = finder.findRequiredViewAsType(source, R.id.brand_attention_recommend_list, "field 'mRecommendListView'", ListView.class);
		activity.mBrandRecommendRl = finder.findRequiredViewAsType(source, R.id.brand_attention_no_brands_rl, "field 'mBrandRecommendRl'", RelativeLayout.class);
		activity.mBrandGoAllBtn = finder.findRequiredViewAsType(source, R.id.brand_attention_no_brands_btn, "field 'mBrandGoAllBtn'", Button.class);
		activity.viewEmptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'viewEmptyLayout'", EmptyLayout.class);
		activity.mRecommendTitle = finder.findRequiredViewAsType(source, R.id.brand_attention_recommend_title, "field 'mRecommendTitle'", TextView.class);

	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBar = null;
		target.mXListView = null;
		target.mRecommendListView = null;
		target.mBrandRecommendRl = null;
		target.mBrandGoAllBtn = null;
		target.viewEmptyLayout = null;
		target.mRecommendTitle = null;
		this.target = null;
	}
}
