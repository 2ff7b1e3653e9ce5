/*
 * Binds and unbinds three views of the participated-activities screen in ButterKnife's Unbinder
 * style. The constructor finds the title bar, list view and empty layout by id and stores them in
 * the target's fields. unbind nulls those fields again.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ParticipateAtyListActivityBinding<T extends ParticipateAtyListActivity> implements Unbinder {
    protected T target;

    public ParticipateAtyListActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when a view id is missing, and the quoted field name
        // appears in its error.
        target.mTitleBarView = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBarView'", FLTitleBar.class);
        target.mXListView = finder.findRequiredViewAsType(source, R.id.aty_participate_aty_list_listview, "field 'mXListView'", XListView.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Target is cleared at the end of the first unbind, so a second call throws; each binding
        // can be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleBarView = null;
        target.mXListView = null;
        target.emptyLayout = null;
        this.target = null;
    }
}
