/*
 * Click handler for the update dialog: a click on the view with id close cancels the dialog's
 * download, and clicks from any other view do nothing.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

import com.cn21.flow800.R;

class CloseClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    CloseClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dialog.cancelDownload();
                break;
            default:
                break;
        }
    }
}
