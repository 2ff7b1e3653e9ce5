/*
 * Turns taps on a grid cell in one group row into callback calls, updating the adapter's shared
 * price state on the way. The group comes from the row position fixed at bind time, and the item
 * comes from the tapped cell position. mListener takes precedence, and mMultiListener is used only
 * when mListener is null.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.FilterItem;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

class FilterItemClickListener  implements AdapterView.OnItemClickListener{
    final int mPosition;
    final SlideFilterAdapter mAdapter;
    final SlideFilterAdapter.FilterItemHolder mHolder;
    FilterItemClickListener(SlideFilterAdapter adapter,int position,SlideFilterAdapter.FilterItemHolder holder){
        mAdapter=adapter;
        mPosition=position;
        mHolder=holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterGroup filterGroup = mAdapter.mGroups.get(mPosition);
        FilterItem filterItem = filterGroup.getItem(position);
        if (mAdapter.mListener != null) {
            // A type 3 group whose title contains the price keyword is the price group; every tap
            // in it first marks the price as applied.
            if (filterGroup.getType() == 3 && filterGroup.getTitle().contains("价格")) {
                mAdapter.mPriceApplied = true;
                if (!filterGroup.isSingle()) {
                    String name = filterItem.getItems_name();
                    // A name such as 100-200 fills both boxes with low 100 and high 200. 100-
                    // splits into one part because trailing empty parts are dropped, so high is
                    // empty. -200 gives an empty low and a high of 200.
                    if (name.contains("-")) {
                        String[] prices = name.split("\\-");
                        if (prices != null && prices.length >= 1) {
                            mAdapter.mLowPrice = prices[0];
                        } else {
                            mAdapter.mLowPrice = "";
                        }
                        if (prices != null && prices.length >= 2) {
                            mAdapter.mHighPrice = prices[1];
                        } else {
                            mAdapter.mHighPrice = "";
                        }

                        // These setText calls fire the price watchers attached in
                        // onBindViewHolder, which set mUserEdited true and mPriceApplied false;
                        // mUserEdited is reset just below.
                        mHolder.mFilterLowEdit.setText(mAdapter.mLowPrice);
                        mHolder.mFilterHighEdit.setText(mAdapter.mHighPrice);
                    }
                    mAdapter.mUserEdited = false;
                    mAdapter.mListener.onPriceSelect(filterGroup.getType(), filterGroup.getTitle(), String.valueOf(filterItem.getItems_code()), filterItem.getItems_name());
                } else {
                    // Single-choice price groups clear both prices and boxes (firing the watchers
                    // as well) before reporting the item code.
                    mAdapter.mLowPrice = "";
                    mAdapter.mHighPrice= "";

                    mHolder.mFilterLowEdit.setText(mAdapter.mLowPrice);
                    mHolder.mFilterHighEdit.setText(mAdapter.mHighPrice);
                    mAdapter.mListener.onSelect(filterGroup.getType(), filterGroup.getTitle(), filterItem.getItems_code(), filterItem.getItems_name());
                }
            } else {
                // mCurrentSingle is the single flag of the price group bound most recently.
                if (mAdapter.mCurrentSingle) {
                    mAdapter.mUserEdited = false;
                }
                if (!filterGroup.isSingle()) {
                    mAdapter.mListener.onPriceSelect(filterGroup.getType(), filterGroup.getTitle(), String.valueOf(filterItem.getItems_code()), filterItem.getItems_name());
                } else {
                    mAdapter.mListener.onSelect(filterGroup.getType(), filterGroup.getTitle(), filterItem.getItems_code(), filterItem.getItems_name());
                }
            }
        } else if(mAdapter.mMultiListener != null){
            // In this path, groups that are not single go to onSelect and single groups go to
            // onMultiSelect.
            if (!filterGroup.isSingle()) {
                mAdapter.mMultiListener.onSelect(filterGroup.getType(), filterGroup.getTitle(), filterItem.getItems_code(), filterItem.getItems_name());
            } else {
                mAdapter.mMultiListener.onMultiSelect(filterGroup.getType(), filterGroup.getTitle(), filterItem.getItems_code(), filterItem.getItems_name());
            }
        }
    }
}
