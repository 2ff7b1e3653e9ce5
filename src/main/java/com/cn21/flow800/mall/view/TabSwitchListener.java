package com.cn21.flow800.mall.view;

import android.support.design.widget.TabLayout;

import com.cn21.flow800.mall.bean.DescriptionBean;
import com.cn21.flow800.stat.StatisticsHelper;

import java.util.List;

/**
 * 产品参数和图文详情的切换
 */
class TabSwitchListener implements TabLayout.OnTabSelectedListener {

    final GoodsDetailActivity activity;

    TabSwitchListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    /**
     * Clears the container first so the two tabs never stack their views; position 1 binds the
     * parameter list, any other position binds the picture-text descriptions.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.mParamContainer.removeAllViews();
        if (tab.getPosition() == 1) {
            activity.bindParamItems(activity.goodsDetail.getParam_items());
            StatisticsHelper.trackEvent(activity, "goodsdetails_productparameters");
        } else {
            // Second clear is redundant with the one above but harmless.
            activity.mParamContainer.removeAllViews();
            // Assumes goodsDetail is loaded; a tab switch before loading throws on null.
            List<DescriptionBean> detailPic = activity.goodsDetail.getPic_text();
            activity.bindDescriptions(detailPic);
            StatisticsHelper.trackEvent(activity, "goodsdetails_graphicdetails");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
