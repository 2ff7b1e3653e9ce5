/*
 * View binding for BaseCollectionFragment: the constructor looks up the required list view by id
 * and stores it in mXListView, and unbind clears that field.
 */
package com.cn21.flow800.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;

public class CollectionFragmentBinding<T extends BaseCollectionFragment> implements Unbinder
{
    protected T target;

    public CollectionFragmentBinding(final T receiver, final Finder finder, final Object o) {
        this.target = receiver;
        receiver.mXListView = finder.findRequiredViewAsType(o, R.id.collection_listView, "field 'mXListView'", XListView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call nulls target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mXListView = null;
        this.target = null;
    }
}
