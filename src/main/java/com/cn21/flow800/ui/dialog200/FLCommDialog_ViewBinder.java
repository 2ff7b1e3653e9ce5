/*
 * Binds FLCommDialog: bind() casts the source to the dialog and creates a CommDialogUnbinder that
 * looks the views up in the context argument.
 */
package com.cn21.flow800.ui.dialog200;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FLCommDialog_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object source, Object context) {
        return bindDialog(finder, (FLCommDialog) source, context);
    }

    public Unbinder bindDialog(Finder finder, FLCommDialog target, Object context) {
        return new CommDialogUnbinder<>(target, finder, context);
    }
}
