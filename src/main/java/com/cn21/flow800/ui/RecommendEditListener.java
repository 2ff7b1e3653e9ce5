/*
 * Re-checks the recommend form's submit state each time an edit view reports that its text was
 * set.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.view.edit.EditViewCallback;

class RecommendEditListener extends EditViewCallback {
    final RecommendActivity activity;

    RecommendEditListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextSet(String content) {
        activity.updateSubmitState();
    }
}
