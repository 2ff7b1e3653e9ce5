/*
 * Starts removing a favorite activity when its bubble-menu entry is picked. It records a
 * statistics event and reads the row at position minus one. If the activity id is not blank, it
 * calls FavoriteHelper.delete with 1 and the id. A delete callback built for the same index
 * removes the row once the helper reports back.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleListAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class CollectionActLongClickListener implements BubbleListAdapter.ItemClickCallback {

    final CollectionActFragment fragment;

    CollectionActLongClickListener(CollectionActFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(View adapterView, int position, View clickedView, int id) {

        try{
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_act_cancelcollect");
            int index = position - 1;
            ActivityInfo activityInfo = fragment.favorites.get(index);
            String activityId = activityInfo.getActivity_id();
            if (!DateUtils.isBlank(activityId)) {
                FavoriteHelper helper = FavoriteHelper.newInstance(fragment
                        .getActivity());
                // The callback is constructed before the request is sent, so it captures the row
                // while index still points at it.
                helper.delete(1, activityId,
                        new CollectionActDeleteCallback(this, index));
            }
        }catch (Exception e){
            Logger.logException(e);
        }
    }
}
