/*
 * Binds the search screen's views into fields of a SearchActivity and clears them again. The
 * constructor looks up each view by resource id in the given source and stores it on the target,
 * and unbind sets the same fields back to null. Both methods touch the same thirteen fields, so a
 * view added to one must be added to the other. A binding can be unbound once, because unbind
 * drops its reference to the target.
 */
package com.cn21.flow800.search;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.PagerSlidingTabStrip;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * The type parameter lets any subclass of SearchActivity be bound. target holds the activity from
 * construction until unbind.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {

    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType fails if the id is absent from source or
     * the view is not of the given class, and the quoted field text names the field in that error.
     */
    public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSearchTitleBar = finder.findRequiredViewAsType(source, R.id.activity_search_titlebar, "field 'mSearchTitleBar'", FLTitleBar.class);
        target.mSearchView = finder.findRequiredViewAsType(source, R.id.activity_search_searchview, "field 'mSearchView'", FLSearchView.class);
        target.mSearchKeywordMatchListView = finder.findRequiredViewAsType(source, R.id.search_keyword_match_list, "field 'mSearchKeywordMatchListView'", ListView.class);
        target.mSearchHomeLayout = finder.findRequiredViewAsType(source, R.id.search_home_layout, "field 'mSearchHomeLayout'", RelativeLayout.class);
        target.mSearchResultXlistView = finder.findRequiredViewAsType(source, R.id.search_result_xlistview, "field 'mSearchResultXlistView'", XListView.class);
        target.mSearchNoDataLayout = finder.findRequiredViewAsType(source, R.id.search_no_data_rl, "field 'mSearchNoDataLayout'", RelativeLayout.class);
        target.mSearchHistoryListView = finder.findRequiredViewAsType(source, R.id.search_history_list, "field 'mSearchHistoryListView'", ListView.class);
        target.mSearchHistoryLayout = finder.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", RelativeLayout.class);
        target.mSearchHotRl = finder.findRequiredViewAsType(source, R.id.search_hot_rl, "field 'mSearchHotRl'", LinearLayout.class);
        // The field named mSearchResultRV receives the view with the expandable-list id, typed as
        // a RecyclerView.
        target.mSearchResultRV = finder.findRequiredViewAsType(source, R.id.search_result_expandable_list, "field 'mSearchResultRV'", RecyclerView.class);
        target.mSearchResultThreeType = finder.findRequiredViewAsType(source, R.id.search_result_three_type, "field 'mSearchResultThreeType'", LinearLayout.class);
        target.search_result_tab = finder.findRequiredViewAsType(source, R.id.search_result_tab, "field 'search_result_tab'", PagerSlidingTabStrip.class);
        target.search_result_viewpager = finder.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'search_result_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and checking for null makes a second unbind throw instead of quietly
        // doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchTitleBar = null;
        target.mSearchView = null;
        target.mSearchKeywordMatchListView = null;
        target.mSearchHomeLayout = null;
        target.mSearchResultXlistView = null;
        target.mSearchNoDataLayout = null;
        target.mSearchHistoryListView = null;
        target.mSearchHistoryLayout = null;
        target.mSearchHotRl = null;
        target.mSearchResultRV = null;
        target.mSearchResultThreeType = null;
        target.search_result_tab = null;
        target.search_result_viewpager = null;

        // Clearing target releases the activity and makes the null check above reject any later
        // call.
        this.target = null;
    }
}
