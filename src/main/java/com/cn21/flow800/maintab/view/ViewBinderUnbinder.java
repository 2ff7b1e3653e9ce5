/*
 * Binds five views from the layout into a TabHomeFragmentV22's fields and clears them again. The
 * constructor looks up each view by id through the butterknife Finder and casts it to the field's
 * type. unbind sets the same fields, and its own target, to null.
 */
package com.cn21.flow800.maintab.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class ViewBinderUnbinder<T extends TabHomeFragmentV22> implements Unbinder {
    protected T target;

    public ViewBinderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.statusBarRL = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBarRL'", RelativeLayout.class);
        target.mListView = finder.findRequiredViewAsType(source, R.id.home_fragment_listView, "field 'mListView'", XListView.class);
        target.toTopImageView = finder.findRequiredViewAsType(source, R.id.to_top_image, "field 'toTopImageView'", ImageView.class);
        target.mHomeSuspensionTitleInside = finder.findRequiredViewAsType(source, R.id.home_fragment_suspension_title, "field 'mHomeSuspensionTitleInside'", HomeSuspensionTitleImpl.class);
        target.mHomeSortbarViewInside = finder.findRequiredViewAsType(source, R.id.home_fragment_suspension_filter, "field 'mHomeSortbarViewInside'", HomeSortbarView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so unbind must be called at most once per
        // binder.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.statusBarRL = null;
        target.mListView = null;
        target.toTopImageView = null;
        target.mHomeSuspensionTitleInside = null;
        target.mHomeSortbarViewInside = null;

        this.target = null;
    }
}
