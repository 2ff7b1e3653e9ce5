/*
 * Handles one goods-page request for BrandGoodsFragment. onSuccess merges the page and updates
 * paging, and the error hooks record flags. onEnd refreshes the list and, when no rows remain,
 * chooses a retry view, an empty view or a no-goods message. One server error code is not counted
 * as a server error.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsCollectionBean;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.ui.dialog2.XListViewHelper;

import java.util.List;

class BrandGoodsCallback extends ResultCallback {

    final BrandGoodsFragment fragment;

    /**
     * True only after a non-null item list is merged; otherwise onEnd tells the refresh helper the
     * load failed.
     */
    boolean success = false;
    /**
     * Set on a network error, so the retry view is shown even when the network still looks
     * available.
     */
    boolean networkError = false;
    boolean serverError = false;

    BrandGoodsCallback(BrandGoodsFragment fa) {
        this.fragment = fa;
    }

    @Override
    public void onSuccess(Object object) {
        Logger.logVerbose("TAG", "获取商店商品列表成功");

        try {
            if (object instanceof GoodsCollectionBean) {
                GoodsCollectionBean tempObject = (GoodsCollectionBean) object;
                List<GoodsInfo> items = tempObject.getItems();
                if (items != null) {
                    // Page index 0 means a first load or a retry, so old goods are cleared first.
                    // For example, a retry made when the index has reached 20 resets it to 0, so
                    // the list is replaced rather than extended.
                    if (fragment.pageIndex == 0) {
                        fragment.items.clear();
                    }
                    fragment.items.addAll(items);

                    Logger.logVerbose("TAG", "获取商店商品成功");

                    // next_offset drives the next request, and total_count is kept in pageOffset
                    // for the refresh helper.
                    fragment.pageIndex = tempObject.getNext_offset();
                    fragment.pageOffset = tempObject.getTotal_count();
                    success = true;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
            Logger.logVerbose("TAG", "获取商店商品列表失败：" + e.toString());
        }
    }


    @Override
    public void onServerError(String errorCode, String errorMsg) {
        success = false;
        // Error code "10058" leaves serverError false. With an empty list, onEnd then skips the
        // plain empty view and shows the no-brand-goods icon and message instead. Every other code
        // sets the flag true.
        serverError = !"10058".equals(errorCode);
        Logger.logVerbose("TAG", "获取商店商品errorCode：" + errorCode);
        Logger.logVerbose("TAG", "获取商店商品errorMsg：" + errorMsg);
    }

    @Override
    public void onNetWorkError(String errorCode, String errorMsg) {

        success = false;
        // A network error sets networkError, so an empty list shows the retry view even when
        // the network still looks available.
        networkError = true;
        Logger.logVerbose("TAG", "获取商店商品onNetWorkError");
    }

    @Override
    public void onEnd() {
        Logger.logVerbose("TAG", "获取商店商品onEnd()");

        // Runs after the outcome hooks and reads the flags they set; the adapter is notified
        // before visibility is chosen.
        fragment.adapter.notifyDataSetChanged();

        XListViewHelper.updateRefreshState(fragment.listView, success,
                fragment.handler, fragment.pageIndex, fragment.pageSize,
                fragment.pageOffset);
        fragment.setBusy(false);
        // An empty list hides the list view. The retry view wins when the network check fails or a
        // network error was recorded, and the empty view is used for a server error.
        if (fragment.items.isEmpty()) {
            fragment.listView.setVisibility(View.INVISIBLE);

	            /*
				 * 如果无可用网络或不能连接，那么就显示出错状态
				 */
            if (!NetworkUtils.isNetworkAvailable(fragment.context) || networkError) {
                fragment.setLoadingVisible(true);
                // A fresh retry listener is set each time; clicking it resets paging to 0 and
                // calls loadGoods(true).
                fragment.setRetryListener(new BrandGoodsRetryListener(this));
            }
	            /*
	             * 否则的话，显示没有数据的状态
	             */
            else if (serverError) {
                fragment.setEmptyVisible(true);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorImageId(R.drawable.icon_no_data);
                errorInfo.setErrorMessage(fragment
                        .getString(R.string.error_no_brand_goods));
                fragment.showEmptyState(true, errorInfo);
            }
        } else {
            fragment.listView.setVisibility(View.VISIBLE);
        }

    }

}
