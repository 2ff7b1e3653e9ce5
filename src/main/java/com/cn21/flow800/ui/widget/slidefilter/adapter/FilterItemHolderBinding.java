/*
 * Connects the five views of a filter item row to the fields of a
 * SlideFilterAdapter.FilterItemHolder by resource id through ButterKnife's Finder, and clears them
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type, and the quoted field names appear in that failure message. The binding holds the holder
 * from construction until unbind.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.FLGridView;

public class FilterItemHolderBinding<T extends SlideFilterAdapter.FilterItemHolder> implements Unbinder {
  protected T holder;

  public FilterItemHolderBinding(final T holder, Finder finder, Object view) {
    this.holder = holder;
    holder.mFilterTypeTitle = finder.findRequiredViewAsType(view, R.id.filter_type_title, "field 'mFilterTypeTitle'", TextView.class);
    holder.mFilterPriceLL = finder.findRequiredViewAsType(view, R.id.filter_type_price_input_ll, "field 'mFilterPriceLL'", LinearLayout.class);
    holder.mFilterLowEdit = finder.findRequiredViewAsType(view, R.id.filter_type_low_price, "field 'mFilterLowEdit'", EditText.class);
    holder.mFilterHighEdit = finder.findRequiredViewAsType(view, R.id.filter_type_high_price, "field 'mFilterHighEdit'", EditText.class);
    holder.mFilterGridView = finder.findRequiredViewAsType(view, R.id.filter_gridlview, "field 'mFilterGridView'", FLGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.holder;
    // unbind may run only once: it ends by nulling holder, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each field set in the constructor is nulled so the holder keeps no reference to the row's
    // views.
    target.mFilterTypeTitle = null;
    target.mFilterPriceLL = null;
    target.mFilterLowEdit = null;
    target.mFilterHighEdit = null;
    target.mFilterGridView = null;
    this.holder = null;
  }
}
