/*
 * Opens the web page linked from a tapped task row in the wallet list.
 */
package com.cn21.flow800.wallet;

import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.wallet.model.TaskItem;

class WalletActivityItemClickListener implements AdapterView.OnItemClickListener {
    final WalletActivity activity;

    WalletActivityItemClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the balance row and is skipped. Other positions are shifted down by one
        // before the adapter lookup, so position 3 reads getWalletItem(2).
        if (position != 0) {
            try {
                TaskItem item = activity.adapter.getWalletItem(position - 1);
                IntentRouter.openWebUrl(activity, item.getHref());
            } catch (AndroidRuntimeException
                    | NullPointerException
                    | ClassCastException e) {
                // A missing item or href, a wrong item type, or a failure to start the page is
                // only logged, and the tap then does nothing.
                Logger.logException(e);
            }
        }
    }
}
