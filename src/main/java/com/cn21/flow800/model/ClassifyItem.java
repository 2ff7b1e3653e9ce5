package com.cn21.flow800.model;

import java.util.List;

/**
 * One group of themes: its name and its themes.
 */
public class ClassifyItem {

    private String classify_name;
    /**
     * The themes of this group, in the order the server sent them.
     */
    private List<ThemeItem> item;

    public String getClassify_name() {
        return classify_name;
    }

    public List<ThemeItem> getItem() {
        return item;
    }
}
