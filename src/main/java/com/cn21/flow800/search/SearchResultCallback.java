/*
 * Receives the result of a keyword-match request and refreshes the activity's suggestion list from
 * it. Network and server errors only pass through to the base callback.
 */
package com.cn21.flow800.search;

import java.util.List;

import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.search.result.KeywordMatchResponse;
import com.cn21.flow800.search.result.SearchKeyword;

class SearchResultCallback extends ResultCallback {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetWorkError(String flwErrCode, String errMessage) {
        super.onNetWorkError(flwErrCode, errMessage);
    }

    @Override
    public void onServerError(String flwErrCode, String errMessage) {
        super.onServerError(flwErrCode, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type is ignored, and the current suggestions stay as they are.
        if (result instanceof KeywordMatchResponse) {
            KeywordMatchResponse matchResponse = (KeywordMatchResponse) result;
            List<SearchKeyword> searchKeywords = matchResponse.getItem();
            // The shared list is cleared before it is refilled. A response whose item list is null
            // therefore leaves the adapter empty instead of showing the previous matches.
            activity.keywordMatches.clear();

            if (searchKeywords != null) {

                activity.keywordMatches.addAll(searchKeywords);
            }
            // The adapter gets the same list object that the activity keeps.
            activity.keywordMatchAdapter.setKeywords(activity.keywordMatches);
        }
    }
}
