/*
 * Looks up four required views from the source by resource ID and stores them in the target
 * activity's fields, keeping the target so that unbind can later null those same fields. Each
 * lookup is required, so the constructor has to run after the activity's layout is in place.
 * Unbind may be called once; after that the binding no longer holds a target.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLSearchView;

public class CitySearchActivityBinding<T extends CitySearchActivity>
        implements Unbinder {
    /**
     * Holds the activity only until unbind; a null value marks the binding as cleared.
     */
    protected T target;

    public CitySearchActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mCitySearchView = (FLSearchView) finder.findRequiredViewAsType(source, R.id.city_searchview, "field 'mCitySearchView'", FLSearchView.class);
        target.mSearchResultListView = (ListView) finder.findRequiredViewAsType(source, R.id.city_search_result_list, "field 'mSearchResultListView'", ListView.class);
        target.mCityHomeLayout = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.city_city_home_layout, "field 'mCityHomeLayout'", RelativeLayout.class);
        target.mSearchNoResultLayout = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.city_search_no_result, "field 'mSearchNoResultLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCitySearchView = null;
        target.mSearchResultListView = null;
        target.mCityHomeLayout = null;
        target.mSearchNoResultLayout = null;

        // Dropping the reference means this binding no longer keeps the activity reachable.
        this.target = null;
    }
}
