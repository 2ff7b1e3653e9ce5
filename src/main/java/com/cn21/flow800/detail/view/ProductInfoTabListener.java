/*
 * Switches the product-info section between its two containers as tabs are selected, and logs each
 * switch as a statistics event.
 */
package com.cn21.flow800.detail.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class ProductInfoTabListener implements TabLayout.OnTabSelectedListener {

  final DetailProductInfoView productInfoView;

  ProductInfoTabListener(DetailProductInfoView productInfoView) {
    this.productInfoView = productInfoView;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Position 1 shows the parameter container. Every other position, including 0, shows the brief
    // description, so a third tab would show it as well.
    if (tab.getPosition() == 1) {
      productInfoView.mParamContainer.setVisibility(View.VISIBLE);
      productInfoView.mBriefDescriptionContainer.setVisibility(View.GONE);
      StatisticsHelper.trackEvent(productInfoView.getContext(), "actdetails_productparameters");
    } else {
      productInfoView.mBriefDescriptionContainer.setVisibility(View.VISIBLE);
      productInfoView.mParamContainer.setVisibility(View.GONE);
      StatisticsHelper.trackEvent(productInfoView.getContext(), "actdetails_imagetext");
    }
  }

  /**
   * Only selection is handled. Unselect and reselect do nothing, so tapping the current tab logs
   * no event.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }
}
