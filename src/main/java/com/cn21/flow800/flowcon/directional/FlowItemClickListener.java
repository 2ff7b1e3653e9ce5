/*
 * Handles taps on a goods item and on its secondary action, since the presenter registers it for
 * both. It records a statistics event, then opens PlaceOrderActivity through IntentRouter with the
 * goods id, goods type and bound app id as Serializable extras.
 */
package com.cn21.flow800.flowcon.directional;

import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.mall.view.impl.PlaceOrderActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

import java.io.Serializable;
import java.util.HashMap;

class FlowItemClickListener implements ClickCallback<GoodsItem> {
    final DirectionalFlowListPresenter presenter;

    FlowItemClickListener(DirectionalFlowListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(GoodsItem item) {
        StatisticsHelper.trackEvent(presenter.mContext, "directionalflowlist_buy");
        HashMap<String, Serializable> param = new HashMap<>();
        param.put("goods_id", item.getGoods_id());
        // goods_type is always 2 for items from this list, whatever the item.
        param.put("goods_type", 2);
        param.put("bind_appid", item.getBand_app_id());
        IntentRouter.startActivityWithExtras(presenter.mContext, PlaceOrderActivity.class, param);
    }
}
