/*
 * Clears SessionDialogs.lastContext on any dismissal. SessionDialogs attaches it to the cancelable
 * error dialog, so a back press also lets the next error show.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.DialogInterface;

final class ResetDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        SessionDialogs.lastContext = null;
    }
}
