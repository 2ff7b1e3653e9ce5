/*
 * Singleton client for the search page: each method puts its arguments into a string map, posts it
 * to one endpoint through the inherited post, and maps the reply with ResponseConverter into that
 * endpoint's model class. Hot words take no parameters, suggestion sends only the keyword, and the
 * typed search also sends paging values.
 */
package com.cn21.flow800.net.api3;

import com.cn21.flow800.net.convert.ResponseConverter;
import com.cn21.flow800.search.result.HotItemResponse;
import com.cn21.flow800.search.result.KeywordMatchResponse;
import com.cn21.flow800.search.result.SearchResultPage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * [API]搜索页相关
 */
public class SearchApi extends BaseApiClient {

    private static SearchApi instance = new SearchApi();

    private SearchApi() {}

    public static SearchApi getInstance() {
        return instance;
    }

    /**
     * 获取搜索热词
     */
    public Observable fetchHotWords() {
        Map<String, String> params = new HashMap<String, String>();

        return post(params, "getHotSearchList.do")
                .map(new ResponseConverter<HotItemResponse>(HotItemResponse.class));
    }

    /**
     * 关键词联想
     */
    public Observable matchKeyword(String keyword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);

        return post(params, "keywordMatch.do").map(new ResponseConverter<KeywordMatchResponse>(KeywordMatchResponse.class));
    }

    /**
     * 关键词搜索
     */
    public Observable searchByType(String keyword, int is_hotword, int type, int offset, int count) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        // Numeric arguments are sent as decimal strings, so is_hotword 1, type 2, offset 20 and
        // count 10 become "1", "2", "20" and "10"; no range check is made here.
        params.put("is_hotword", Integer.toString(is_hotword));
        params.put("type", Integer.toString(type));
        params.put("offset", Integer.toString(offset));
        params.put("count", Integer.toString(count));

        return post(params, "keywordSearchByType.do").map(new ResponseConverter<SearchResultPage>(SearchResultPage.class));
    }
}
