/*
 * Clears ShareManager's loading indicator whenever the owning ShareDialog closes, and skips the
 * call if the helper is null.
 */
package com.cn21.flow800.ui.dialog200;

import android.content.DialogInterface;

class ShareDismissListener implements DialogInterface.OnDismissListener {
    final ShareDialog owner;

    ShareDismissListener(ShareDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.shareHelper != null) {
            owner.shareHelper.dismissLoading();
        }
    }
}
