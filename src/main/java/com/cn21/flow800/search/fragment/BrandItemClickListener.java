/*
 * Handles taps on rows of the brand search list. Each tap records a statistics event, then opens
 * the brand screen for the tapped brand's id. Exceptions from the lookup or navigation are logged.
 */
package com.cn21.flow800.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final SearchBrandFragment fragment;

    BrandItemClickListener(SearchBrandFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // This event is recorded before the try, so it is sent even when the position turns out to
        // be invalid.
        StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_business_viewbusiness");
        try {
            // The header row shifts positions by one: position 1 maps to brands.get(0), and
            // position 0 throws and is logged.
            BrandActivity2 item = fragment.brands.get(position - 1);
            // A blank brand id makes the tap do nothing beyond the statistics event.
            if (!DateUtils.isBlank(item.getBrand_id())) {
                String brandActId = item.getBrand_id();
                IntentRouter.openBrand(fragment.getActivity(), brandActId, 1);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
