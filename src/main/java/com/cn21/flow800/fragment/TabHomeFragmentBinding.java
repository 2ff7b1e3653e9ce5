/*
 * View binding for TabHomeFragment. The constructor resolves ten required views from the source
 * object by resource id and writes them into the fragment's fields. unbind nulls those fields and
 * drops the target. Listeners such as DynamicNotifyCallback and NoNetworkNoticeReceiver read these
 * fields, so they depend on the binding having run and not yet been undone.
 */
package com.cn21.flow800.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.FLTabLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * The type parameter lets a subclass of TabHomeFragment reuse this binding for the same fields.
 */
public class TabHomeFragmentBinding<T extends TabHomeFragment> implements Unbinder
{
    protected T target;

    /**
     * findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
     * field name appears only in that error.
     */
    public TabHomeFragmentBinding(final T receiver, final Finder finder, final Object o) {
        this.target = receiver;
        receiver.mTabHomeTitlebar = finder.findRequiredViewAsType(o, R.id.tab_home_titlebar, "field 'mTabHomeTitlebar'", FLTitleBar.class);
        receiver.mTabHomeSearchBar = finder.findRequiredViewAsType(o, R.id.tab_home_search_bar, "field 'mTabHomeSearchBar'", FLSearchView.class);
        receiver.mTypeTabLayout = finder.findRequiredViewAsType(o, R.id.tab_home_type_tablayout, "field 'mTypeTabLayout'", FLTabLayout.class);
        receiver.mNoNetworkNotice = finder.findRequiredViewAsType(o, R.id.tab_home_no_network_notice, "field 'mNoNetworkNotice'", RelativeLayout.class);
        receiver.mSortNewTab = finder.findRequiredViewAsType(o, R.id.sort_new, "field 'mSortNewTab'", TextView.class);
        receiver.mSortHotTab = finder.findRequiredViewAsType(o, R.id.sort_hot, "field 'mSortHotTab'", TextView.class);
        receiver.mSortLocalTab = finder.findRequiredViewAsType(o, R.id.sort_local, "field 'mSortLocalTab'", TextView.class);
        receiver.mDynamicNotifyLayout = finder.findRequiredViewAsType(o, R.id.tab_home_dynamic_notify_layout, "field 'mDynamicNotifyLayout'", RelativeLayout.class);
        receiver.mDynamicNotifyTv = finder.findRequiredViewAsType(o, R.id.tab_home_dynamic_notify_tv, "field 'mDynamicNotifyTv'", TextView.class);
        receiver.mDynamicNotifyIvClose = finder.findRequiredViewAsType(o, R.id.tab_home_dynamic_notify_icon_close, "field 'mDynamicNotifyIvClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared at the end of the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every bound field is nulled, so the fragment keeps no references to these views after
        // unbinding.
        this.target.mTabHomeTitlebar = null;
        this.target.mTabHomeSearchBar = null;
        this.target.mTypeTabLayout = null;
        this.target.mNoNetworkNotice = null;
        this.target.mSortNewTab = null;
        this.target.mSortHotTab = null;
        this.target.mSortLocalTab = null;
        this.target.mDynamicNotifyLayout = null;
        this.target.mDynamicNotifyTv = null;
        this.target.mDynamicNotifyIvClose = null;
        this.target = null;
    }
}
