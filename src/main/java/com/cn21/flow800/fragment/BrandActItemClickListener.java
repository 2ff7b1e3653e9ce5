/*
 * Opens a brand activity from its list row. After logging a statistics event it hides the row's
 * red dot and routes to the ActivityInfo screen, logging any exception.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.RedDotHelper;

/**
 * 品牌活动列表项的点击监听器
 */
class BrandActItemClickListener implements AdapterView.OnItemClickListener {
    final BrandActFragment brandActFragment;

    BrandActItemClickListener(BrandActFragment baf) {
        this.brandActFragment = baf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            StatisticsHelper.trackEvent(brandActFragment.context, "business_actcollect");
            // Row position is shifted down by one, so position 3 reads items index 2. An
            // out-of-range index throws and is logged by the catch.
            ActivityInfo ai = brandActFragment.items.get(position - 1);
            // The dot is hidden on the clicked row view before navigation starts.
            RedDotHelper.hideRedDot(view, ai);
            IntentRouter.openActivityInfo(brandActFragment.context, ai);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
