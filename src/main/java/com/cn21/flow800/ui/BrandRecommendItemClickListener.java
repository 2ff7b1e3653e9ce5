/*
 * Opens a recommended brand when its row is tapped. The item is taken straight from the recommend
 * list view's adapter at the tapped position, with no offset, and IntentRouter.openBrand runs only
 * when its brand id is not blank.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class BrandRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final BrandAttentionActivity activity;

    BrandRecommendItemClickListener(BrandAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        try {
            // An item that is not a BrandActivity2, or any other failure, throws and is only
            // logged.
            BrandActivity2 brand = (BrandActivity2) activity.mRecommendListView.getAdapter().getItem(position);
            if (!DateUtils.isBlank(brand.getBrand_id())) {
                String brandId = brand.getBrand_id();
                // 可以跳转
                IntentRouter.openBrand(activity.context, brandId, 1);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
