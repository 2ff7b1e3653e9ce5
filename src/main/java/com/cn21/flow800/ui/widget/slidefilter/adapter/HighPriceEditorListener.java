/*
 * Handles the done key on the high-price box: it hides the keyboard, stores the typed value,
 * builds the range string and reports it to mListener as a price selection. Other actions return
 * false and are not consumed.
 */
package com.cn21.flow800.ui.widget.slidefilter.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class HighPriceEditorListener implements TextView.OnEditorActionListener{
    final SlideFilterAdapter mAdapter;
    final SlideFilterAdapter.FilterItemHolder mHolder;
    HighPriceEditorListener(SlideFilterAdapter adapter,SlideFilterAdapter.FilterItemHolder holder){
        mAdapter=adapter;
        mHolder=holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isDone = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            mAdapter.mHighPrice = v.getText().toString();
            // With no low price the range is just -high, for example -300, and no swap happens.
            if (mAdapter.mLowPrice.equals("")) {
                mAdapter.mPriceRange = "-" + mAdapter.mHighPrice;
            } else {
                // With a low of 80 and a typed high of 30, this swaps them to 30 and 80 and
                // rewrites both boxes, so the range becomes 30-80.
                mAdapter.applyPriceInput(mHolder);
                mAdapter.mPriceRange = mAdapter.mLowPrice + "-" + mAdapter.mHighPrice;
            }
            // Set after applyPriceInput, because its setText calls run the watchers, which set
            // both flags the other way.
            mAdapter.mPriceApplied = true;
            mAdapter.mUserEdited = true;
            if (mAdapter.mListener != null) {
                mAdapter.mListener.onPriceSelect(3, "价格区域", mAdapter.mPriceRange, "价格");
            }
            isDone = true;
        }
        return isDone;
    }
}
