/*
 * Finds the title bar and province list views by resource ID and stores them in the target
 * activity, then clears both on unbind. It uses the same two view IDs as the city selection
 * binding. Each lookup is required, and unbind throws if it is called twice.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ProvinceSelectActivityBinding<T extends ProvinceSelectActivity>
        implements Unbinder {
    protected T target;

    public ProvinceSelectActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleBar = (FLTitleBar) finder.findRequiredViewAsType(source, R.id.city_select_titlebar, "field 'mTitleBar'", FLTitleBar.class);
        target.mProvinceListView = (ListView) finder.findRequiredViewAsType(source, R.id.city_select_list, "field 'mProvinceListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mProvinceListView = null;

        // Clearing the reference marks the binding as spent, so a later unbind throws.
        this.target = null;
    }
}
