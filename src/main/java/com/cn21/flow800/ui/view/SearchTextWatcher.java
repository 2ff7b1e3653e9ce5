/*
 * Keeps the delete button's visibility in step with the search text on every edit, and passes the
 * new text to the text-change listener. The before and after callbacks do nothing.
 */
package com.cn21.flow800.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cn21.flow800.util.DateUtils;

class SearchTextWatcher implements TextWatcher {
    final FLSearchView searchView;

    SearchTextWatcher(FLSearchView currentView) {
        searchView = currentView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Focus is not checked here, unlike in the focus listener, so text set while the field
        // lacks focus can still show the button.
        if (!DateUtils.isBlank(s.toString()) && searchView.clearEnabled) {
            searchView.mSearchViewDelete.setVisibility(View.VISIBLE);
        } else {
            searchView.mSearchViewDelete.setVisibility(View.GONE);
        }
        if (null != searchView.textChangeListener) {
            searchView.textChangeListener.onTextSet(searchView.mSearchViewInput.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
