/*
 * Focus listener that passes every focus change of the view it is attached to, with the view and
 * its new state, into editView.notifyFocusChanged.
 */
package com.cn21.flow800.ui.view.edit;

import android.view.View;

class EditFocusListener implements View.OnFocusChangeListener {

    final FLBaseEditView editView;

    EditFocusListener(FLBaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editView.notifyFocusChanged(view, hasFocus);
    }
}
