/*
 * Opens the detail screen for the activity behind a tapped card row.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class CardItemClickListener implements AdapterView.OnItemClickListener {
    final TabMallCardFragment fragment;

    CardItemClickListener(TabMallCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        try {
            // The item comes from the list's own adapter rather than cardItems, so position counts
            // rows the way that adapter does. A failed cast or lookup is logged and the tap is
            // ignored.
            ActCardItem cardItem = (ActCardItem) fragment.mXListView.getAdapter().getItem(position);
            ActivityInfo info = cardItem.getFlActivityInfo();
            IntentRouter.openActivityInfo(fragment.context, info);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
