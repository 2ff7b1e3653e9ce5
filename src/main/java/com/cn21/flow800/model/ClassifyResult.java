/*
 * Wraps a list of ClassifyItem entries in a package-private field, stored and returned as given.
 */
package com.cn21.flow800.model;

import java.util.List;

public class ClassifyResult {
    List<ClassifyItem> classify_item;

    public List<ClassifyItem> getClassify_item() {
        return classify_item;
    }

    public void setClassify_item(List<ClassifyItem> classify_item) {
        this.classify_item = classify_item;
    }
}
