package com.cn21.flow800.model;

/**
 * The notice shown on the home page (getDynamicNotify.do).
 */
public class NoticeInfo {

    /**
     * Identifies the notice; NotifyPrefs keeps the id of the one last dismissed.
     */
    private String notify_id;
    private String title;
    private String href;

    public String getNotify_id() {
        return notify_id;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
