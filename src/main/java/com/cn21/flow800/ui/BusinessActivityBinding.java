/*
 * Attaches the business form's views to fields of BusinessActivity and clears them again. The
 * constructor looks up the title bar and five form editors (simple text fields, a selection field
 * and a multi-line field) under source through the Butterknife Finder, so the layout must contain
 * each id with a matching view class. unbind nulls the same six fields and the target; a second
 * call throws since the target is already gone.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class BusinessActivityBinding<T extends BusinessActivity> implements Unbinder
{

	protected T target;

	public BusinessActivityBinding(T activity, Finder finder, Object source)
	{

		this.target = activity;

		// A missing id or wrong view class makes the required lookup fail at once, naming the
		// field in the message.
		activity.mBusinessEtName = finder.findRequiredViewAsType(source, R.id.business_et_name, "field 'mBusinessEtName'", FLEditSimpleView.class);
		activity.mBusinessEtPhone = finder.findRequiredViewAsType(source, R.id.business_et_phone, "field 'mBusinessEtPhone'", FLEditSimpleView.class);
		activity.mBusinessEtCompany = finder.findRequiredViewAsType(source, R.id.business_et_company, "field 'mBusinessEtCompany'", FLEditSimpleView.class);
		activity.mBusinessEtCooperation = finder.findRequiredViewAsType(source, R.id.business_et_cooperation, "field 'mBusinessEtCooperation'", FLEditSelectView.class);
		activity.mBusinessEtMessage = finder.findRequiredViewAsType(source, R.id.business_et_message, "field 'mBusinessEtMessage'", FLEditMultiLineView.class);
		activity.mBusinessTitleBar = finder.findRequiredViewAsType(source, R.id.business_titlebar, "field 'mBusinessTitleBar'", FLTitleBar.class);

	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mBusinessEtName = null;
		target.mBusinessEtPhone = null;
		target.mBusinessEtCompany = null;
		target.mBusinessEtCooperation = null;
		target.mBusinessEtMessage = null;
		target.mBusinessTitleBar = null;
		this.target = null;
	}
}
