/*
 * Stores an introduction, a label and a website as three Strings with no checks.
 */
package com.cn21.flow800.detail.activity;

public class WebsiteInfo {
    private String introduction;
    private String website_label;
    private String website;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getWebsite_label() {
        return website_label;
    }

    public void setWebsite_label(String website_label) {
        this.website_label = website_label;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * The address is kept as plain text and is not parsed or checked as a URL, so malformed or
     * empty values pass through unchanged.
     */
    public void setWebsite(String website) {
        this.website = website;
    }
}
