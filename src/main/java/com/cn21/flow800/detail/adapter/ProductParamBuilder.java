/*
 * Renders label and value rows for product parameters into a given LinearLayout. renderParams
 * resets the shared items list and the container, then fills items with fixed labels for one of
 * three product groups chosen by type. It inflates one row for each item whose value is not blank.
 * The order of the addParam calls sets the order of the rows.
 */
package com.cn21.flow800.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ProductParams;
import com.cn21.flow800.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductParamBuilder {
    private Context context;
    private LinearLayout container;
    /**
     * Rebuilt on each renderParams call; it holds every label of the chosen group, including those
     * with blank values.
     */
    private List<ParamItem> items = new ArrayList<>();

    public ProductParamBuilder(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Types 3, 4 and 5 select addPhoneParams, addPerformanceParams and addDeviceParams. Any other
     * type, or null params, leaves the container empty.
     */
    public void renderParams(int type, ProductParams params) {
        items.clear();
        container.removeAllViews();

        switch (type) {
            case 3:
                addPhoneParams(params);
                break;
            case 4:
                addPerformanceParams(params);
                break;
            case 5:
                addDeviceParams(params);
                break;
        }

        for (int i = 0; i < items.size(); i++) {
            // Blank values are skipped here rather than in addParam, so a missing field just drops
            // its row.
            if (DateUtils.isBlank(items.get(i).getValue())) {
                continue;
            }
            // Inflated without a parent, so the root layout attributes from the XML are not
            // applied, and addView gives the row the container's default params.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_activity_detail_param, null);
            TextView label = (TextView) layout.findViewById(R.id.item_activity_detail_param_label);
            TextView value = (TextView) layout.findViewById(R.id.item_activity_detail_param_desc);
            label.setText(items.get(i).getLabel());
            // Values are set through DateUtils.setHtmlText, while labels are set as plain text.
            DateUtils.setHtmlText(value, items.get(i).getValue());
            container.addView(layout);
        }
    }

    /**
     * Turns any value that DateUtils.isBlank treats as blank into an empty string before storing
     * it.
     */
    private void addParam(String label, String value) {
        value = (DateUtils.isBlank(value) ? "" : value);
        items.add(new ParamItem(label, value));
    }

    private void addPhoneParams(ProductParams params) {
        if (params != null) {
            addParam("号码归属省", params.getProvinces());
            addParam("号码归属市", params.getCities());
            addParam("号卡类型", params.getCard_type());
            addParam("运营商", params.getOperator());
            addParam("品牌", params.getBrand());
            addParam("套餐", params.getPlan_desc());
            addParam("套餐特征", params.getPlan_feature());
            addParam("套餐月保底消费", params.getPlan_price());
            addParam("网络类型", params.getNetwork_type());
        }
    }

    private void addPerformanceParams(ProductParams params) {
        if (params != null) {
            addParam("宽带速率", params.getSpeed());
            addParam("业务类型", params.getBusi_type());
            addParam("合约周期", params.getContract_period());
            addParam("省份", params.getProvinces());
            addParam("地市", params.getCities());
            addParam("运营商", params.getOperator());
            addParam("报装套餐", params.getPlan_type());
            addParam("报装方式", params.getApply_type());
            addParam("订金", params.getDeposit());
        }
    }

    private void addDeviceParams(ProductParams params) {
        if (params != null) {
            addParam("品牌", params.getBrand());
            addParam("CPU型号", params.getCpu_model());
            addParam("核心数", params.getCore_num());
            addParam("产品名称", params.getProduct_name());
            addParam("上市时间", params.getLaunch_time());
            addParam("网络类型", params.getNetwork_type());
            addParam("网络模式", params.getNetwork_model());
            addParam("款式", params.getStyle());
            addParam("手机尺寸", params.getSize());
            addParam("内存RAM", params.getRam());
            addParam("内存ROM", params.getRom());
            addParam("屏幕尺寸", params.getScreen_size());
            addParam("手机颜色", params.getColor());
            addParam("前置摄像头", params.getFront_camera());
            addParam("后置摄像头", params.getRear_camera());
            addParam("操作系统", params.getOs());
            addParam("触摸屏类型", params.getTouch_screen());
            addParam("键盘类型", params.getKeyboard());
            addParam("分辨率", params.getScreen_resolution());
            addParam("手机类型", params.getType());
            addParam("电池容量", params.getBattery_capacity());
            addParam("运营商", params.getOperator());
            addParam("购机类型", params.getBuy_type());
            addParam("套餐", params.getPlan());
            addParam("附加功能", params.getExtra_function());
            addParam("售后服务", params.getAfter_service());
        }
    }

    /**
     * A label and value pair with no setters, built by addParam and read back when the rows are
     * inflated.
     */
    public static class ParamItem {
        private String label;
        private String value;

        public ParamItem(String t, String v) {
            label = t;
            value = v;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
