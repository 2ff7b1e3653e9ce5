/*
 * Opens a followed brand's page when a row is tapped. The row position minus one indexes the
 * activity's brands list, and IntentRouter.openBrand is called only if that brand's id is not
 * blank according to DateUtils.isBlank.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class BrandAttentionItemClickListener implements AdapterView.OnItemClickListener {
    final BrandAttentionActivity activity;

    BrandAttentionItemClickListener(BrandAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Tapping row 3 reads brands element 2; any exception here or in routing is logged,
            // and the tap does nothing more.
            BrandActivity2 brandActivity2 = activity.brands.get(position - 1);
            if (!DateUtils.isBlank(brandActivity2.getBrand_id())) {
                String brandId = brandActivity2.getBrand_id();
                // 可以跳转
                IntentRouter.openBrand(activity.context, brandId, 1);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
