/*
 * Click handler that has the dialog's adapter report a clear through its callback and then
 * dismisses the dialog.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.view.View;

class SubmitClickListener  implements View.OnClickListener{
    final FLSlideFilterDialog mDialog;

    SubmitClickListener(FLSlideFilterDialog dialog){
        mDialog=dialog;
    }

    @Override
    public void onClick(View v) {
        mDialog.mAdapter.clearSelection();
        mDialog.dismiss();
    }
}
