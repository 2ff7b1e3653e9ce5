/*
 * Shows the search delete button only while the input has focus, clearing is enabled and the text
 * is not blank. Otherwise the button is hidden. Gaining or losing focus is also passed on to the
 * text-change listener along with the search view.
 */
package com.cn21.flow800.ui.view;

import android.view.View;

import com.cn21.flow800.util.DateUtils;

class SearchFocusListener implements View.OnFocusChangeListener {
    final FLSearchView searchView;

    SearchFocusListener(FLSearchView currentView) {
        searchView = currentView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Blank is judged with DateUtils.isBlank, the same test the text watcher applies on
            // each edit.
            if (!DateUtils.isBlank(searchView.mSearchViewInput.getText().toString()) && searchView.clearEnabled) {
                searchView.mSearchViewDelete.setVisibility(View.VISIBLE);
            } else {
                searchView.mSearchViewDelete.setVisibility(View.GONE);
            }
            if (null != searchView.textChangeListener) {
                searchView.textChangeListener.onFocusChanged(searchView, true);
            }
        } else {
            searchView.mSearchViewDelete.setVisibility(View.GONE);
            if (null != searchView.textChangeListener) {
                searchView.textChangeListener.onFocusChanged(searchView, false);
            }
        }
    }
}
