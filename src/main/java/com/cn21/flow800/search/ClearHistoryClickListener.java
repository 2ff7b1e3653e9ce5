/*
 * Asks before clearing search history. A click on the history footer builds and shows a
 * confirmation dialog whose cancel button goes to DismissDialogClickListener and whose confirm
 * button goes to DismissDialogClickListener2, with both holding the same dialog.
 */
package com.cn21.flow800.search;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog200.FLCommDialog;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final FLCommDialog historyDialog = new FLCommDialog(activity);
        // Passes 8, the numeric value of View.GONE, together with an empty title.
        historyDialog.setTitleWithVisibility(8, "");
        historyDialog.setMessage(activity.getString(R.string.search_notice_del_history));
        historyDialog.setCancelAction(activity.getString(R.string.search_concel), new DismissDialogClickListener(this, historyDialog));
        historyDialog.setConfirmAction(activity.getString(R.string.search_sure), new DismissDialogClickListener2(this, historyDialog));
        historyDialog.show();
    }
}
