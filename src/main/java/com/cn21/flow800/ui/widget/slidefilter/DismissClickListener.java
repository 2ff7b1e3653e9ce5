/*
 * Click handler that closes the slide filter dialog it was given whenever the view it is attached
 * to is clicked.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final FLSlideFilterDialog mDialog;

    DismissClickListener(FLSlideFilterDialog dialog){
        mDialog=dialog;
    }
    @Override
        public void onClick(View v) {
            mDialog.dismiss();
        }
}
