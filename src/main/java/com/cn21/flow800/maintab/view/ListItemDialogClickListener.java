/*
 * Click handler for a dialog shown over a list row. It opens the activity at that row when it is a
 * real card, and in every case dismisses the dialog afterwards.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.RedDotHelper;

class ListItemDialogClickListener implements View.OnClickListener {
    final TabHomeFragmentV22 fragment;
    final int position;
    final View itemView;
    final NoticeDialog dialog;

    ListItemDialogClickListener(TabHomeFragmentV22 fragment, int position, View itemView, NoticeDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The position is resolved through the list's own adapter, the same lookup the plain item
        // click uses. Null items and entries carrying empty info open nothing.
        ActivityInfo activityInfo = (ActivityInfo) fragment.mListView.getAdapter().getItem(position);
        if (activityInfo != null && (activityInfo.getEmptyInfo() == null)) {
            RedDotHelper.hideRedDot(itemView, activityInfo);
            IntentRouter.openActivityInfo(fragment.getActivity(), activityInfo);
        }
        dialog.dismiss();
    }
}
