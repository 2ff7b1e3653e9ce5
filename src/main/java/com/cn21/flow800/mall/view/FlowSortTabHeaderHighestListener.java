/*
 * Click handler for the header's first sort tab. It colours tab1 blue and tab2 grey, records tab 1
 * as selected and mirrors that into the tab layout. It then asks the presenter to load goods for
 * type 1 and logs a statistics event.
 */
package com.cn21.flow800.mall.view;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.stat.StatisticsHelper;

class FlowSortTabHeaderHighestListener implements View.OnClickListener {
    final FlowSortTabHeader header;

    FlowSortTabHeaderHighestListener(FlowSortTabHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.tab1Text.setTextColor(header.context.getResources().getColor(R.color.default_blue_normal));
        header.tab2Text.setTextColor(header.context.getResources().getColor(R.color.default_font_black_99));
        // The same index 1 is used for the stored selection, the layout sync and the presenter's
        // goods type.
        header.selectedTab = 1;
        // Mirroring the choice into tabLayout keeps that tab bar showing the same selected tab as
        // this header.
        header.tabLayout.selectTab(header.selectedTab);
        header.presenter.loadGoodsByType(header.selectedTab);
        StatisticsHelper.trackEvent(header.context, "flowMall_highestsales");
    }
}
