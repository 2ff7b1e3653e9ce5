/*
 * Opens the details of a tapped favorite activity, unless its offline flag is "1", in which case a
 * toast says it is offline. The adapter position is one ahead of the favorites index. Exceptions,
 * including index -1 from position 0, are logged.
 */
package com.cn21.flow800.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

class CollectionActItemClickListener implements AdapterView.OnItemClickListener  {

    final CollectionActFragment fragment;

    CollectionActItemClickListener(CollectionActFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{

            //统计---进入活动
            StatisticsHelper.trackEvent(fragment.getActivity(), "mycollect_viewact");
            ActivityInfo activityInfo = fragment.favorites.get(position - 1);
            //下线活动不能点击
            if (!DateUtils.isBlank(activityInfo.getIs_offline()) && "1".equals(activityInfo.getIs_offline())) {
                ToastHelper.show("该活动已下线");
            } else {
                IntentRouter.openActivityInfo(fragment.getActivity(),
                        activityInfo);
            }
        }catch (Exception e){
            Logger.logException(e);
        }
    }
}
