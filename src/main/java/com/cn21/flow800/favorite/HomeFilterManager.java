/*
 * Keeps the current selection for each home filter group and asks ActivityApi for the filter
 * options that fit it. loadHomeFilterItems copies the stored codes into one getActivityConditions
 * call, puts the new item code (or -1 on a cancel) in the changed group's slot, and runs it
 * through TaskSubscriber with a FilterSelectCallback. Stored codes change only when that callback
 * succeeds, through setSelectedCode and reSetType. The callback then calls getFilterGroup to turn
 * the response into FilterGroup lists. A reset goes through ResetFilterCallback instead, which
 * clears every code.
 */
package com.cn21.flow800.favorite;

import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.model.FilterItem;
import com.cn21.flow800.model.FilterOptions;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeFilterManager {
    /**
     * Group ids used as switch keys here and in the callbacks; NO_SELECTED_CODE marks an integer
     * group with nothing chosen.
     */
    public static final int GROUP_TOP_LEVEL_TYPE  = 0;
    public static final int GROUP_ACTIVITY_TYPE   = 1;
    public static final int GROUP_SORT_RULE       = 2;
    public static final int GROUP_PRICE_RANGE     = 3;
    public static final int GROUP_CARD_TYPE       = 4;
    public static final int GROUP_PHONE_BRAND     = 5;
    public static final int GROUP_CONTRACT_PERIOD = 6;
    public static final int NO_SELECTED_CODE      = -1;

    /**
     * One stored code per group; price range is kept as a string, with "-1" as its empty value,
     * and the others as ints.
     */
    private int top_level_type_selected_code = NO_SELECTED_CODE;
    private int activity_type_selected_code = NO_SELECTED_CODE;
    private int sort_rule_selected_code = NO_SELECTED_CODE;
    private String price_range_selected_code = "-1";
    private int card_type_selected_code = NO_SELECTED_CODE;
    private int phone_brand_selected_code = NO_SELECTED_CODE;
    private int contract_period_selected_code = NO_SELECTED_CODE;
    /**
     * Sent as the last argument of every conditions request; reSetAllType leaves it unchanged.
     */
    private int top_level_type_group = -1;

    /**
     * Package-private so the callbacks can load toast strings from it; also passed to
     * TaskSubscriber and StatisticsHelper.
     */
    Context mContext;

    public HomeFilterManager(Context context){
        mContext = context;
    }

    public void setTopLevelTypeGroup(int group){this.top_level_type_group = group;}

    /**
     * Selecting: the item code goes into the request and becomes the group's stored code after
     * success.
     */
    public void loadDoSelectFilterItems(int group_id, String item_code, Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(group_id,item_code,callback,true,true);
    }

    /**
     * Sends "-1", so the request carries -1 for the group; a top-level cancel with it takes the
     * default branch, which clears only the top-level slot.
     */
    public void loadCancelSelectFilterItems(int group_id, Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(group_id,"-1",callback,false,true);
    }
    /**
     * For the top-level group the code chooses which tied conditions are dropped too; for example
     * 3 also clears price range and card type.
     */
    public void loadCancelSelectFilterItems(int group_id,int item_code, Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(group_id,String.valueOf(item_code),callback,false,true);
    }

    /**
     * Group -1 reaches the default branch: the request repeats the stored codes, no dialog is
     * shown, and no state changes on success.
     */
    public void loadDefaultFilterItems(Callback<List<FilterGroup>> callback) {
        loadHomeFilterItems(-1,"-1",callback,false,false);
    }

    /**
     * Sends -1 for every selection but keeps top_level_type_group; stored codes are cleared only
     * if this request succeeds.
     */
    public void loadResetFilterItems(Callback<List<FilterGroup>> callback){

        Observable<FilterOptions> observable = ActivityApi.getInstance().getActivityConditions(-1,-1,-1,"-1",-1,-1,-1 ,top_level_type_group);
        Logger.logDebug("Home", "homeFilter->default：top_level_type_selected_code:-1 activity_type_selected_code:-1 price_range_selected_code:-1 card_type_selected_code:-1 phone_brand_selected_code:-1 contract_period_selected_code:-1 top_level_type_group:-1");
        new TaskSubscriber.Builder()
                .showDialogWithMessageRes(true, R.style.progress_dialog_no_shadow, "")
                .callback(new ResetFilterCallback(this,callback))
                .build(mContext, observable);

    }

    /**
     * Argument order is top-level, activity type, sort rule, price range (string), card type,
     * phone brand, contract period, top_level_type_group. Example: with nothing stored, choosing
     * card type "2" sends -1, -1, -1, "-1", 2, -1, -1 and the group value.
     */
    private void loadHomeFilterItems(int group_id, final String item_code, final Callback<List<FilterGroup>> callback, final boolean isDoSelect,boolean showDialog) {
        Observable<FilterOptions> observable = null;
        switch (group_id) {
            case GROUP_ACTIVITY_TYPE:
                // Integer.parseInt throws on a non-numeric item code; the "-1" of a cancel parses
                // to -1.
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, Integer.parseInt(item_code), sort_rule_selected_code, price_range_selected_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                StatisticsHelper.trackEvent(mContext,"act_type_all");
                break;
            case GROUP_PRICE_RANGE:
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, sort_rule_selected_code, item_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                // The string code goes into the price range slot without parsing.
                StatisticsHelper.trackEvent(mContext,"choose_pricetag_");
                break;
            case GROUP_CARD_TYPE:
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, Integer.parseInt(item_code), phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                StatisticsHelper.trackEvent(mContext,"choose_cardtype_");
                break;
            case GROUP_PHONE_BRAND:
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, card_type_selected_code, Integer.parseInt(item_code), contract_period_selected_code, top_level_type_group);
                StatisticsHelper.trackEvent(mContext,"choose_phonebrand_");
                break;
            case GROUP_SORT_RULE:
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, Integer.parseInt(item_code), price_range_selected_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                break;
            case GROUP_CONTRACT_PERIOD:
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, card_type_selected_code, phone_brand_selected_code, Integer.parseInt(item_code), top_level_type_group);
                StatisticsHelper.trackEvent(mContext,"choose_widebrand_time_");
                break;
            case GROUP_TOP_LEVEL_TYPE:

                // Cancel: the top-level slot is always -1 in these requests.
                if (!isDoSelect) {
                    // Cancelling a top-level type also drops the conditions that belong to it
                    switch (item_code) {
                        // Codes 3, 4 and 5 also clear card type, contract period or phone brand,
                        // each along with price range; 6 and 7 clear only price range.
                        // FilterSelectCallback applies the same resets after success.
                        case "3":
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, "-1", -1, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                            break;
                        case "4":
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, "-1", card_type_selected_code, phone_brand_selected_code, -1, top_level_type_group);
                            break;
                        case "5":
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, "-1", card_type_selected_code, -1, contract_period_selected_code, top_level_type_group);
                            break;
                        case "6":
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, "-1", card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                            break;
                        case "7":
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, "-1", card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                            break;
                        // Any other code, including "-1", keeps every other stored code.
                        default:
                            observable = ActivityApi.getInstance().getActivityConditions(-1, activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                            break;
                    }

                } else {

                    // Select: the parsed code goes into the top-level slot.
                    observable = ActivityApi.getInstance().getActivityConditions(Integer.parseInt(item_code), activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                }
                // Code "1" logs one extra event before the common top-level event.
                if (item_code.equals("1"))
                    StatisticsHelper.trackEvent(mContext,"choose_flowact_");
                StatisticsHelper.trackEvent(mContext,"choose_acttype_");
                break;
            default:
                // Reached by group -1 from loadDefaultFilterItems and by any unknown group id;
                // sends the stored codes unchanged.
                observable = ActivityApi.getInstance().getActivityConditions(top_level_type_selected_code, activity_type_selected_code, sort_rule_selected_code, price_range_selected_code, card_type_selected_code, phone_brand_selected_code, contract_period_selected_code, top_level_type_group);
                Logger.logDebug("Home", "加载默认筛选项\n" +
                        "top_level_type_selected_code:" + top_level_type_selected_code + "\n" +
                        "activity_type_selected_code:" + activity_type_selected_code + "\n" +
                        "sort_rule_selected_code:" + sort_rule_selected_code + "\n" +
                        "price_range_selected_code:" + price_range_selected_code + "\n" +
                        "card_type_selected_code:" + card_type_selected_code + "\n" +
                        "phone_brand_selected_code:" + phone_brand_selected_code + "\n" +
                        "contract_period_selected_code:" + contract_period_selected_code + "\n" +
                        "top_level_type_group:" + top_level_type_group);
                break;
        }
        if (observable != null) {
            // The callback gets the original group and item code so it can update the matching
            // stored code after success.
            new TaskSubscriber.Builder()
                    .showDialogWithMessageRes(showDialog, R.style.progress_dialog_no_shadow, "")
                    .callback(new FilterSelectCallback(this,isDoSelect,group_id,item_code,callback))
                    .build(mContext, observable);
        }
    }

    /**
     * Adds groups in a fixed order, only for item lists present in the response, and tags each
     * with its stored code; a null response gives an empty list.
     */
    final List<FilterGroup> getFilterGroup(FilterOptions filterOptions) {
        List<FilterGroup> filterGroups = new ArrayList<>();
        if (filterOptions != null) {
            if (filterOptions.getTop_level_type_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_TOP_LEVEL_TYPE, "活动类型", filterOptions.getTop_level_type_items(), top_level_type_selected_code));
            }
            if (filterOptions.getActivity_type_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_ACTIVITY_TYPE, "分类", filterOptions.getActivity_type_items(), activity_type_selected_code));
            }
            if (filterOptions.getSort_rule_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_SORT_RULE, "活动排序", filterOptions.getSort_rule_items(), sort_rule_selected_code));
            }
            if (filterOptions.getPrice_range_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_PRICE_RANGE, "价格区域", filterOptions.getPrice_range_items(), price_range_selected_code));
            }
            if (filterOptions.getCard_type_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_CARD_TYPE, "号卡类型", filterOptions.getCard_type_items(), card_type_selected_code));
            }
            if (filterOptions.getPhone_brand_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_PHONE_BRAND, "手机品牌", filterOptions.getPhone_brand_items(), phone_brand_selected_code));
            }
            if (filterOptions.getContract_period_items() != null) {
                filterGroups.add(createFilterGroup(GROUP_CONTRACT_PERIOD, "合约周期", filterOptions.getContract_period_items(), contract_period_selected_code));
            }
        }

        return filterGroups;
    }

    /**
     * A group is marked single when its stored code is set, and not single when the code equals
     * NO_SELECTED_CODE.
     */
    private FilterGroup createFilterGroup(int groupType, String groupTitle, List<FilterItem> filterItems, int groupSelectedCode) {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setType(groupType);
        filterGroup.setTitle(groupTitle);
        filterGroup.setItems(filterItems);
        if (groupSelectedCode == NO_SELECTED_CODE)
            filterGroup.setSingle(false);
        else
            filterGroup.setSingle(true);
        return filterGroup;
    }
    /**
     * String variant for price range, where "-1" means nothing is selected.
     */
    private FilterGroup createFilterGroup(int groupType, String groupTitle, List<FilterItem> filterItems, String groupSelectedCode) {
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setType(groupType);
        filterGroup.setTitle(groupTitle);
        filterGroup.setItems(filterItems);
        if (groupSelectedCode.equals("-1"))
            filterGroup.setSingle(false);
        else
            filterGroup.setSingle(true);
        return filterGroup;
    }

    /**
     * Clears all seven selections; top_level_type_group is kept.
     */
    public void reSetAllType() {
        top_level_type_selected_code = NO_SELECTED_CODE;
        activity_type_selected_code = NO_SELECTED_CODE;
        sort_rule_selected_code = NO_SELECTED_CODE;
        price_range_selected_code = "-1";
        card_type_selected_code = NO_SELECTED_CODE;
        phone_brand_selected_code = NO_SELECTED_CODE;
        contract_period_selected_code = NO_SELECTED_CODE;
    }

    /**
     * Price range resets to "-1" through the string overload and the other groups to
     * NO_SELECTED_CODE; an unknown id changes nothing.
     */
    public void reSetType(int groupId) {
        if(groupId ==GROUP_PRICE_RANGE)
            setSelectedCode(groupId,"-1");
        else
         setSelectedCode(groupId,  NO_SELECTED_CODE);
    }

    /**
     * Integer groups only: GROUP_PRICE_RANGE and unknown ids match no case and are ignored.
     */
    public void setSelectedCode(int groupId, int code) {
       switch (groupId){
           case GROUP_TOP_LEVEL_TYPE:
               top_level_type_selected_code = code;
               Logger.logDebug("Home","top_level_type_selected_code: "+ top_level_type_selected_code);
               break;
           case GROUP_ACTIVITY_TYPE:
               activity_type_selected_code = code;

               Logger.logDebug("Home","activity_type_selected_code: "+ activity_type_selected_code);
               break;
           case GROUP_SORT_RULE:
               sort_rule_selected_code = code;
               Logger.logDebug("Home","sort_rule_selected_code: "+ sort_rule_selected_code);
               break;
           case GROUP_CARD_TYPE:
               card_type_selected_code = code;
               Logger.logDebug("Home","card_type_selected_code: "+ card_type_selected_code);
               break;
           case GROUP_PHONE_BRAND:
               phone_brand_selected_code = code;
               Logger.logDebug("Home","phone_brand_selected_code: "+ phone_brand_selected_code);
               break;
           case GROUP_CONTRACT_PERIOD:
               contract_period_selected_code = code;
               Logger.logDebug("Home","contract_period_selected_code: "+ contract_period_selected_code);
               break;
       }
    }
    /**
     * groupId is not checked; this overload always writes the price range code.
     */
    public void setSelectedCode(int groupId, String code) {
        this.price_range_selected_code = code;
        Logger.logDebug("Home","price_range_selected_code: "+  price_range_selected_code);
    }

}
