/*
 * Builds one label/value row per parameter inside a container, rebuilding it fully on each
 * renderParams call and passing text through an HTML-aware setter.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.mall.bean.MallParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品，订单参数处理类
 */
public class ParamListRenderer {

    private Context context;
    private LinearLayout container;
    private List<MallParam> params = new ArrayList<>();
    public ParamListRenderer(Context context, LinearLayout container) {
        this.context = context;
        this.container =container;
    }

    public void renderParams(List<MallParam> list) {
        params.clear();
        // Clearing first means a null or empty list leaves the container empty.
        container.removeAllViews();
        Logger.logDebug("TAG","list.size:"+(list == null));
        if(list != null){
            params.addAll(list);
        }
        for (int i = 0; i < params.size(); i++) {
            // Blank names get no row, but a blank value alone still gets one. Three params with an
            // empty middle name give two rows.
            if(DateUtils.isBlank(params.get(i).getParam_name()))
                continue;
            // Inflated with no parent, so addView below supplies the row's layout params.
            RelativeLayout layoutParam = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_activity_detail_param, null);
            TextView labelTV = (TextView) layoutParam.findViewById(R.id.item_activity_detail_param_label);
            TextView descTV = (TextView) layoutParam.findViewById(R.id.item_activity_detail_param_desc);
            DateUtils.setHtmlText(labelTV,params.get(i).getParam_name());
            DateUtils.setHtmlText(descTV,params.get(i).getParam_value());
            container.addView(layoutParam);
        }
    }
}
