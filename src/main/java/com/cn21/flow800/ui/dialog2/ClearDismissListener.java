/*
 * Resets SessionDialogs.lastContext on any dismissal so the next guarded request can show;
 * SessionDialogs attaches it to the reminder dialog.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.DialogInterface;

final class ClearDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        SessionDialogs.lastContext = null;
    }
}
