/*
 * Turns a hot-word search response into the home title text. On success it scans the response
 * items for the first item of type 6 and shows that item's first hot word. A null response, a
 * server error or a network error clears the text to an empty string. Each failure path calls the
 * ApiCallback superclass handler before clearing.
 */
package com.cn21.flow800.maintab.home;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.search.result.HotItem;
import com.cn21.flow800.search.result.HotItemResponse;

import java.util.List;

/**
 * The type Hot word search callback.
 */
class HotWordSearchCallback extends ApiCallback {

    /**
     * The Owner.
     */
    final HomePresenter owner;

    /**
     * Instantiates a new Hot word search callback.
     *
     * @param owner the owner
     */
    HotWordSearchCallback(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result, String message) {
        handleSearchResult((HotItemResponse)result, message);
    }

    /**
     * Handle search result.
     *
     * @param response the response
     * @param message  the message
     */
    public void handleSearchResult(HotItemResponse response, String message) {
        if (null != response) {
            List<HotItem> hotItems = response.getItem();
            // A null or empty item list changes nothing, so the previous title text stays in
            // place.
            if (null != hotItems && hotItems.size() > 0) {
                for (int i = 0; i < hotItems.size(); i++) {
                    HotItem item = hotItems.get(i);
                    // 热搜类型为6，取第一个
                    if (6 == item.getType()) {
                        String[] hotWords = item.getHot_words();
                        if (null != hotWords && hotWords.length > 0) {
                            //默认显示第一个
                            owner.homeFragment.updateTitleCity(item.getHot_words()[0]);
                        }
                        // The scan stops at the first type-6 item even if it has no hot words. For
                        // example, items of types [3, 6 with no words, 6 with "x"] leave the title
                        // unchanged.
                        break;
                    }
                }
            }
        } else {
            //无返回结果时热词置空
            owner.homeFragment.updateTitleCity("");
        }
    }

    @Override
    public void onServerError(String failureCode, String failureMessage) {
        // The superclass handling runs first, then the title text is cleared.
        super.onServerError(failureCode, failureMessage);
        owner.homeFragment.updateTitleCity("");
    }

    @Override
    public void onNetworkError(String failureCode, String failureMessage) {
        super.onNetworkError(failureCode, failureMessage);
        owner.homeFragment.updateTitleCity("");
    }
}
