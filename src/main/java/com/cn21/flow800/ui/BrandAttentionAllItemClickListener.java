/*
 * Opens the brand behind a tapped row of the full brand list in BrandAttentionAllActivity. The
 * row's item is read back from the list view's adapter by position, and only a non-blank brand id
 * leads to IntentRouter.openBrand. Any exception, such as a failed cast or a null item, is logged
 * and the tap is ignored.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class BrandAttentionAllItemClickListener implements AdapterView.OnItemClickListener {
                final BrandAttentionAllActivity activity;

                BrandAttentionAllItemClickListener(BrandAttentionAllActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        BrandActivity2 brand = (BrandActivity2) activity.mXListView.getAdapter().getItem(position);
                        if (!DateUtils.isBlank(brand.getBrand_id())) {

                            String brandId = brand.getBrand_id();
                            IntentRouter.openBrand(activity.context, brandId, 1);
                        }
                    } catch (Exception ex) {
                        Logger.logException(ex);
                    }
                }
            }
