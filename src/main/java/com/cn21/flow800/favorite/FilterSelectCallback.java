/*
 * Handles the filter-options response to a select or cancel request from HomeFilterManager. The
 * manager's stored codes change only here, after success, so each request is built from the
 * previous state plus the new item code. On success it records or clears the group's code. For a
 * cancelled top-level type it also clears the groups tied to that type and posts a FilterSelection
 * on EventBus. It then rebuilds the groups from the response and hands them to the callback; on
 * errors it shows a default toast.
 */
package com.cn21.flow800.favorite;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.callback.Callback;
import com.cn21.flow800.maintab.model.FilterSelection;
import com.cn21.flow800.model.FilterOptions;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;

import org.greenrobot.eventbus.EventBus;

class FilterSelectCallback extends ResultCallback<FilterOptions> {
    final HomeFilterManager manager;
    final boolean isDoSelect;
    final int group_id;
    final String item_code;
    final Callback callback;

    FilterSelectCallback(HomeFilterManager manager,boolean isDoSelect, int group_id,String item_code,Callback callback){
        this.manager = manager;
        this.isDoSelect = isDoSelect;
        this.group_id = group_id;
        this.item_code = item_code;
        this.callback = callback;
    }

    @Override
    public void onSuccess(FilterOptions filterOptions) {
        if (isDoSelect) {

            // Price range codes stay strings; every other group is parsed, so a non-numeric code
            // there throws NumberFormatException.
            if (group_id == HomeFilterManager.GROUP_PRICE_RANGE)
                manager.setSelectedCode(group_id, item_code );
             else
                manager.setSelectedCode(group_id, Integer.parseInt(item_code));

        } else {
            if (group_id == HomeFilterManager.GROUP_TOP_LEVEL_TYPE) {

                // Clear the groups tied to the cancelled top-level type and announce the change
                switch (item_code) {
                    // Example: cancelling top-level "3" clears price range and card type here, and
                    // top-level itself is cleared below; "6" and "7" clear only price range.
                    case "3":
                        manager.reSetType( HomeFilterManager.GROUP_PRICE_RANGE);
                        manager.reSetType( HomeFilterManager.GROUP_CARD_TYPE);
                        EventBus.getDefault().post(new FilterSelection(group_id, Integer.parseInt(item_code)));
                        break;
                    case "4":
                        manager.reSetType( HomeFilterManager.GROUP_PRICE_RANGE);
                        manager.reSetType( HomeFilterManager.GROUP_CONTRACT_PERIOD);
                        EventBus.getDefault().post(new FilterSelection(group_id, Integer.parseInt(item_code)));
                        break;
                    case "5":
                        manager.reSetType( HomeFilterManager.GROUP_PRICE_RANGE);
                        manager.reSetType( HomeFilterManager.GROUP_PHONE_BRAND);
                        EventBus.getDefault().post(new FilterSelection(group_id, Integer.parseInt(item_code)));
                        break;
                    case "6":
                        manager.reSetType( HomeFilterManager.GROUP_PRICE_RANGE);
                        EventBus.getDefault().post(new FilterSelection(group_id, Integer.parseInt(item_code)));
                        break;
                    case "7":
                        manager.reSetType( HomeFilterManager.GROUP_PRICE_RANGE);
                        EventBus.getDefault().post(new FilterSelection(group_id, Integer.parseInt(item_code)));
                        break;
                    // Other codes, such as the "-1" sent by the one-argument cancel, post no event
                    // and clear only the group itself.
                    default:
                        break;
                }
            }
            // For group -1 from a default load this matches no case in setSelectedCode, so no
            // state changes.
            manager.reSetType( group_id);
        }
        // Runs after the state update, so each group's single flag reflects the new selection.
        callback.onCallback(manager.getFilterGroup(filterOptions));

    }

    /**
     * Base handling runs first, then a default server-error toast using the manager's context.
     */
    @Override
    public void onServerError(String code, String dec) {
        super.onServerError(code, dec);
        ToastHelper.show(manager.mContext.getString((R.string.error_server_default_msg)));
    }

    @Override
    public void onNetWorkError(String code, String dec) {
        super.onNetWorkError(code, dec);
        ToastHelper.show(manager.mContext.getString((R.string.error_network_default_msg)));
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }
}
