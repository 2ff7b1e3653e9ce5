/*
 * Click handler that asks the dialog's adapter to submit the current selection through whichever
 * callback the adapter has set.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.view.View;

class ResetClickListener  implements View.OnClickListener{
        final FLSlideFilterDialog mDialog;

        ResetClickListener(FLSlideFilterDialog dialog){
            mDialog=dialog;
        }

        @Override
        public void onClick(View v) {
            mDialog.mAdapter.submitSelection();
        }
    }
