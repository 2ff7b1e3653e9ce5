/*
 * Cancel-button handler for the image menu's confirmation dialog: a click only dismisses that
 * dialog and changes nothing in the menu.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ImageMenuDialog scanner;
    final CustomDialog dialog;

    DismissClickListener(ImageMenuDialog scanner, CustomDialog dialog) {
        this.scanner = scanner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
