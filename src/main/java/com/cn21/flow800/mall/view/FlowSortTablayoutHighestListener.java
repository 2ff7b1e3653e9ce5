/*
 * Click handler for the tab layout's first tab. It highlights mTab1, greys mTab2, stores selection
 * 1 and pushes it to the linked header. It then asks the presenter for goods of type 1 and records
 * a statistics event.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.stat.StatisticsHelper;

class FlowSortTablayoutHighestListener implements View.OnClickListener{
    final FlowSortTablayout tablayout;

    FlowSortTablayoutHighestListener(FlowSortTablayout tablayout) {
        this.tablayout = tablayout;
    }

    @Override
    public void onClick(View v) {
        tablayout.mTab1.setTextColor(tablayout.context.getResources().getColor(R.color.default_blue_normal));
        tablayout.mTab2.setTextColor(tablayout.context.getResources().getColor(R.color.default_font_black_99));
        // Index 1 is shared by the stored selection, the header sync and the goods type.
        tablayout.selectedTab = 1;
        // Calling header.selectTab keeps the header's tabs in step with this layout.
        tablayout.header.selectTab(tablayout.selectedTab);
        tablayout.presenter.loadGoodsByType(tablayout.selectedTab);
        StatisticsHelper.trackEvent(tablayout.context, "flowMall_highestsales");
    }
}
