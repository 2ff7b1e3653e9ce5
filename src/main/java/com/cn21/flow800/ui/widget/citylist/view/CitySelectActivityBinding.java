/*
 * Finds the title bar and city list views by resource ID and stores them in the target activity,
 * then clears both fields on unbind. Each lookup is required, so a layout missing either ID fails
 * at construction. Unbind works once and throws if it is repeated.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class CitySelectActivityBinding<T extends CitySelectActivity>
        implements Unbinder {
    protected T target;

    public CitySelectActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleBar = (FLTitleBar) finder.findRequiredViewAsType(source, R.id.city_select_titlebar, "field 'mTitleBar'", FLTitleBar.class);
        target.mCityListView = (ListView) finder.findRequiredViewAsType(source, R.id.city_select_list, "field 'mCityListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields releases the view references that the activity holds.
        target.mTitleBar = null;
        target.mCityListView = null;

        this.target = null;
    }
}
