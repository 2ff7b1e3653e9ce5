package com.cn21.flow800.ui.view.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of an edit view's input to the view (which updates its word count and tells
 * its content listener).
 */
class WordCountWatcher implements TextWatcher {

    final FLBaseEditView editView;

    WordCountWatcher(FLBaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per change. It passes a String copy of the whole text, not the Editable, which
        // goes on changing.
        editView.notifyTextChanged(s.toString());
    }
}
