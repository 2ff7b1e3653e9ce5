/*
 * Opens a favorite brand's page when its row is tapped, passing the brand id and 1. A brand with a
 * blank id does nothing. The statistics event is recorded before the try block, so an exception
 * while tracking is not caught here, unlike lookup errors, which are logged.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class CollectionBrandItemClickListener implements
        AdapterView.OnItemClickListener {

    final CollectionBrandFragment fragment;

    CollectionBrandItemClickListener(CollectionBrandFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_business_viewbusiness");
        try {
            // position参数是从header往后,需要减去header
            BrandActivity2 brand = fragment.brands.get(position - 1);
            // A blank brand id means there is nothing to open, so the tap is ignored after
            // tracking.
            if (!DateUtils.isBlank(brand.getBrand_id())) {
                String brandId = brand.getBrand_id();
                IntentRouter.openBrand(fragment.getActivity(), brandId,
                        1);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }
}
