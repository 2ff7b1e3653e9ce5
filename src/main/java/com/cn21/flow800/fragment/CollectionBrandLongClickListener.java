/*
 * Starts removing a favorite brand when its bubble-menu entry is chosen. It records a statistics
 * event, reads the brand at position minus one, and, for a non-blank brand id, calls
 * FavoriteHelper.delete with 2 and the id. A delete callback tied to that index updates the list
 * when the helper reports back.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class CollectionBrandLongClickListener implements BubbleListAdapter.ItemClickCallback {

    final CollectionBrandFragment fragment;

    CollectionBrandLongClickListener(CollectionBrandFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(View adapterView, int position, View clickedView, int id) {

        try {
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_business_cancelcollect");

            int index = position - 1;
            BrandActivity2 brand = fragment.brands.get(index);
            String brandId = brand.getBrand_id();
            if (!DateUtils.isBlank(brandId)) {
                FavoriteHelper helper = FavoriteHelper.newInstance(fragment.getActivity());
                // The callback reads the row during construction, before delete is called, so the
                // captured row is the one that was long-pressed.
                helper.delete(2, brandId, new CollectionBrandDeleteCallback(this, index));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
