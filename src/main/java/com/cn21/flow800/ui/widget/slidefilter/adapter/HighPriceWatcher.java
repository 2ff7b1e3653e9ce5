/*
 * Keeps the adapter's high price in step with the high-price box on every text change and marks
 * the price as edited but not applied. It then sends an analytics event chosen by the code of the
 * first group's first item. Only afterTextChanged does any work.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.util.Logger;

class HighPriceWatcher implements TextWatcher{

    final SlideFilterAdapter mAdapter;
    HighPriceWatcher(SlideFilterAdapter adapter){
        mAdapter=adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Programmatic setText from the adapter or the click listener lands here too, so code that
        // wants mPriceApplied true must set it afterwards.
        mAdapter.mHighPrice = s.toString();
        mAdapter.mUserEdited = true;
        mAdapter.mPriceApplied = false;
        try{
            if(mAdapter.mGroups!=null && mAdapter.mGroups.size()>0){
                // The event depends only on group 0, not on which group holds the price boxes.
                FilterGroup filterGroup=mAdapter.mGroups.get(0);
                Logger.logDebug("Home","第一个筛选大类："+filterGroup.getTitle());
                if(filterGroup.getItems()!=null && filterGroup.getItems().size()>0){
                    int code=filterGroup.getItem(0).getItems_code();
                    Logger.logDebug("Home","第一个筛选大类的子项："+filterGroup.getItem(0).getItems_name());
                    // Codes 3 through 7 each map to their own event name; any other code sends
                    // nothing.
                    switch(code){
                        case 3:
                            StatisticsHelper.trackEvent(mAdapter.mContext,"choose_card_priceinterval_higherprice");
                            break;
                        case 4:
                            StatisticsHelper.trackEvent(mAdapter.mContext,"choose_widebrand_priceinterval_higherprice");
                            break;
                        case 5:
                            StatisticsHelper.trackEvent(mAdapter.mContext,"choose_priceinterval_higherprice");
                            break;
                        case 6:
                            StatisticsHelper.trackEvent(mAdapter.mContext,"choose_phoneaccessory_priceinterval_higherprice");
                            break;
                        case 7:
                            StatisticsHelper.trackEvent(mAdapter.mContext,"choose_other_priceinterval_higherprice");
                            break;
                        default:
                            break;
                    }
                }
            }
        }catch(Exception e){
            // A failure in the lookup or tracking stops here and does not leave the text callback.
            e.printStackTrace();
        }
    }
}
