/*
 * Item click handler for the found list. Position 0 is ignored, and every other row maps to
 * items[position - 1], which is routed to the found-item screen.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.util.IntentRouter;

class SubFoundItemClickListener implements AdapterView.OnItemClickListener {
    final SubFoundListFragment subFoundFragment;

    SubFoundItemClickListener(SubFoundListFragment subFoundFragment) {
        this.subFoundFragment = subFoundFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            // Row positions are one ahead of the items list, so position 3 opens items[2]; the
            // clamp keeps a negative result at index 0.
            int idx = position - 1;
            idx = idx < 0 ? 0 : idx;
            MenuActivity bean = (MenuActivity) subFoundFragment.items.get(idx);

            IntentRouter.openFoundItem(subFoundFragment.getActivity(), bean);
        }
    }
}
