/*
 * Click handler that records my_selfservice, then passes to IntentRouter.openWebUrl the URL that
 * ServerConfig.getUrl builds from the customerOrder service path.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

/**
 * 自助服务点击监听器
 */
class SelfServiceClickListener implements View.OnClickListener {
    final TabMineFragment fragment;

    SelfServiceClickListener(TabMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(fragment.getActivity(),
                "my_selfservice");
        IntentRouter.openWebUrl(fragment.getActivity(), ServerConfig.getUrl("/customerOrder/serviceIndex.do"));
    }
}
