/*
 * Keeps a chosen code for each of four filter groups and sends all of them with every
 * filter-conditions request to GoodsInfoApi. Select, cancel and default loads all go through
 * loadHomeFilterItems, which swaps in the new code for the touched group only. FilterLoadCallback
 * then stores or resets that group's code and calls getFilterGroup to build the menu. Stored codes
 * last across requests until reSetAllType clears them. mContext is set only by the second
 * constructor, and it is passed to the request builder and used for the error toasts.
 */
package com.cn21.flow800.mall.bean;

import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.mall.goods.GoodsInfoApi;
import com.cn21.flow800.model.FilterItem;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * @describe 过滤菜单处理类
 */
public class FilterManager {
    /**
     * Zero marks a group with no chosen option; it is the start value of every stored code and is
     * what reSetType writes.
     */
    public final static int NO_SELECTED_CODE = 0;

    /**
     * group type
     */
    public final static int GROUP_FLOW_SIZE = 1;
    public final static int GROUP_RECHARGE_REGION = 2;
    public final static int GROUP_TIME_LIMIT = 3;
    public final static int GROUP_EFFECT_TYPE = 4;

    /**
     * One stored code per group. Each is sent with every request, so earlier choices stay in
     * effect when another group changes.
     */
    private int flow_size_selected_code = NO_SELECTED_CODE;
    private int recharge_region_selected_code = NO_SELECTED_CODE;
    private int time_limit_selected_code = NO_SELECTED_CODE;
    private int effect_type_selected_code = NO_SELECTED_CODE;

    Context mContext;

    public FilterManager() {

    }

    public FilterManager(Context context) {
        this.mContext = context;
    }

    /**
     * Selecting an option sends code in the slot for group type, and on success that code is
     * stored as the group's selection. Example: type 2 with code 5 sends the stored flow size,
     * region 5, and the stored time limit and effect type.
     */
    public void loadDoSelectFilterItems(String mch_id, String category_id, int is_reseller, int type, int code, Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(true, mch_id, category_id, is_reseller, type, code, callback, true);
        Logger.logDebug("TAG","动态筛选的选中加载");
    }

    /**
     * Cancelling sends 0 in place of the stored code for group type, and on success that group is
     * reset; the progress dialog is always requested.
     */
    public void loadCancelSelectFilterItems(String mch_id, String category_id, int is_reseller, int type, int position, Callback<List<FilterGroup>> callback) {
        Logger.logDebug("TAG","动态筛选的取消加载");
        loadHomeFilterItems(true, mch_id, category_id, is_reseller, type, 0, callback, false);
    }

    /**
     * Type 0 matches no group, so the default branch sends all four stored codes unchanged. On
     * success, reSetType(0) reaches the default branch of setSelectedCode and leaves every code as
     * it was.
     */
    public void loadDefaultFilterItems(boolean isShowProgress, String mch_id, String category_id, int is_reseller, Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(isShowProgress, mch_id, category_id, is_reseller, 0, 0, callback, false);
    }

    private void loadHomeFilterItems(boolean isShowProgress, String mch_id, String category_id, int is_reseller, int type, int code, Callback<List<FilterGroup>> callback, boolean isSelected) {
        Observable<FilterData> homeFilterObservable = null;
        switch (type) {
            case GROUP_FLOW_SIZE:
                homeFilterObservable = GoodsInfoApi.getInstance().getScreenConditions(mch_id, category_id, is_reseller, code, recharge_region_selected_code, time_limit_selected_code, effect_type_selected_code);
                break;
            case GROUP_RECHARGE_REGION:
                homeFilterObservable = GoodsInfoApi.getInstance().getScreenConditions(mch_id, category_id, is_reseller, flow_size_selected_code, code, time_limit_selected_code, effect_type_selected_code);
                break;
            case GROUP_TIME_LIMIT:
                homeFilterObservable = GoodsInfoApi.getInstance().getScreenConditions(mch_id, category_id, is_reseller, flow_size_selected_code, recharge_region_selected_code, code, effect_type_selected_code);
                break;
            case GROUP_EFFECT_TYPE:
                homeFilterObservable = GoodsInfoApi.getInstance().getScreenConditions(mch_id, category_id, is_reseller, flow_size_selected_code, recharge_region_selected_code, time_limit_selected_code, code);
                break;
            default:
                homeFilterObservable = GoodsInfoApi.getInstance().getScreenConditions(mch_id, category_id, is_reseller, flow_size_selected_code, recharge_region_selected_code, time_limit_selected_code, effect_type_selected_code);
                break;
        }
        TaskSubscriber.Builder taskBuilder =
                new TaskSubscriber.Builder();
        // build starts the request with mContext. The callback holds this manager so it can update
        // the stored codes once the response arrives.
        taskBuilder.showDialogWithMessageRes(isShowProgress, R.style.progress_dialog_no_shadow, "")
                .callback(new FilterLoadCallback(this, isSelected, type, code, callback))
                .build(mContext, homeFilterObservable);
    }

    /**
     * Returns an empty list for null data. Otherwise it returns one group per non-null array, in
     * the fixed order flow size, region, time limit, effect type, each tagged with its group
     * constant.
     */
    public List<FilterGroup> getFilterGroup(FilterData data) {
        List<FilterGroup> lists = new ArrayList<>();
        if (data == null) {
            return lists;
        }
        if (data.getFlow_items() != null) {
            lists.add(createFilterGroup(GROUP_FLOW_SIZE, "规格", data.getFlow_items(), flow_size_selected_code));
        }
        if (data.getRecharge_region_items() != null) {
            lists.add(createFilterGroup(GROUP_RECHARGE_REGION, "范围", data.getRecharge_region_items(), recharge_region_selected_code));
        }
        if (data.getTime_limit_items() != null) {
            lists.add(createFilterGroup(GROUP_TIME_LIMIT, "有效期", data.getTime_limit_items(), time_limit_selected_code));
        }
        if (data.getEffect_time_items() != null) {
            lists.add(createFilterGroup(GROUP_EFFECT_TYPE, "生效类型", data.getEffect_time_items(), effect_type_selected_code));
        }
        return lists;
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list backed by it. The single flag is false
     * while the group's stored code is 0 and true for any other code: stored 0 gives false, and 7
     * gives true.
     */
    private FilterGroup createFilterGroup(int groupType, String groupTitle, FilterItem[] filterItems, int selectedCode) {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setType(groupType);
        filterGroup.setTitle(groupTitle);
        filterGroup.setItems(Arrays.asList(filterItems));
        if (NO_SELECTED_CODE == selectedCode) {
            filterGroup.setSingle(false);
        } else {
            filterGroup.setSingle(true);
        }
        return filterGroup;
    }

    public void reSetAllType() {
        flow_size_selected_code = NO_SELECTED_CODE;
        recharge_region_selected_code = NO_SELECTED_CODE;
        time_limit_selected_code = NO_SELECTED_CODE;
        effect_type_selected_code = NO_SELECTED_CODE;
    }

    public void reSetType(int type) {
        setSelectedCode(type, NO_SELECTED_CODE);
    }

    /**
     * Unknown types only log and change nothing, which is how the default load keeps the current
     * selection.
     */
    public void setSelectedCode(int type, int code) {
        switch (type) {
            case GROUP_FLOW_SIZE:
                flow_size_selected_code = code;
                break;
            case GROUP_RECHARGE_REGION:
                recharge_region_selected_code = code;
                break;
            case GROUP_TIME_LIMIT:
                time_limit_selected_code = code;
                break;
            case GROUP_EFFECT_TYPE:
                effect_type_selected_code = code;
                break;
            default:
                Logger.logDebug("TAG","加载默认选项");
                break;
        }
    }
}
