/*
 * Holds the keyword suggestions returned for a match request. item can be null, and
 * SearchResultCallback checks for that.
 */
package com.cn21.flow800.search.result;

import java.util.List;

public class KeywordMatchResponse {

    private List<SearchKeyword> item;

    public List<SearchKeyword> getItem() {
        return item;
    }

    public void setItem(List<SearchKeyword> item) {
        this.item = item;
    }
}
