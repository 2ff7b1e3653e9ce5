/*
 * Describes one menu entry, extending LoadState, keyed by found_id and carrying display text, a
 * logo given as an int (menu_logo) or a URL string, a link and a type. Equality and hashing both
 * depend on found_id alone, so entries with the same found_id collapse to one in hash-based
 * collections whatever their other fields hold. isFlowActivity reads the type, and
 * convertToActivityInfo passes the id and link on to an ActivityInfo.
 */
package com.cn21.flow800.model;

public class MenuActivity extends LoadState {
    /**
     * These are the values for activity_type. isFlowActivity checks only for 1, so 2 and the unset
     * default 0 both give false.
     */
    public static final int ACTIVITY_TYPE_ACT = 1;
    public static final int ACTIVITY_TYPE_URL = 2;
    public static final String MENU_BRAND = "F003";
    public static final String MENU_FEE = "F004";
    public static final String MENU_FLOW = "F001";
    public static final String MENU_SPEED = "F005";
    public static final String MENU_SQURE = "F002";
    private String activity_desc;
    private String activity_href;
    private String activity_id;
    private String activity_name;
    private int activity_type;
    private String found_id;
    private boolean isDivide;
    private String logo_url;
    private int menu_logo;

    public String getFound_id() {
        return this.found_id;
    }

    public void setFound_id(String found_id) {
        this.found_id = found_id;
    }

    public String getActivity_href() {
        return this.activity_href;
    }

    public void setActivity_href(String activity_href) {
        this.activity_href = activity_href;
    }

    public int getActivity_type() {
        return this.activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getLogo_url() {
        return this.logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getActivity_name() {
        return this.activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_desc() {
        return this.activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public String getActivity_id() {
        return this.activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public int getMenu_logo() {
        return this.menu_logo;
    }

    public void setMenu_logo(int menu_logo) {
        this.menu_logo = menu_logo;
    }

    public boolean isDivide() {
        return this.isDivide;
    }

    public void setDivide(boolean isDivide) {
        this.isDivide = isDivide;
    }

    public MenuActivity() {
    }

    /**
     * Compares only found_id, and two null ids count as equal. Because the test is instanceof, a
     * subclass instance can also equal a MenuActivity. For example, two entries with found_id
     * "F001" but different names and types are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuActivity)) {
            return false;
        }
        MenuActivity other = (MenuActivity) o;
        if (this.found_id != null) {
            z = this.found_id.equals(other.found_id);
        } else if (other.found_id != null) {
            z = false;
        }
        return z;
    }

    /**
     * Matches equals by hashing found_id alone, with 0 for null, so equal objects always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return this.found_id != null ? this.found_id.hashCode() : 0;
    }

    public boolean isFlowActivity() {
        return ACTIVITY_TYPE_ACT == this.activity_type;
    }

    /**
     * Leaves activity_type at 0 and isDivide false. Objects built here therefore report
     * isFlowActivity() as false until setActivity_type(ACTIVITY_TYPE_ACT) is called.
     */
    public MenuActivity(String found_id, String activity_name, String activity_desc, int menu_logo) {
        this.found_id = found_id;
        this.activity_name = activity_name;
        this.activity_desc = activity_desc;
        this.menu_logo = menu_logo;
    }

    public MenuActivity(String found_id, String activity_name, String activity_desc, int menu_logo, boolean isDivide) {
        this.found_id = found_id;
        this.activity_name = activity_name;
        this.activity_desc = activity_desc;
        this.menu_logo = menu_logo;
        this.isDivide = isDivide;
    }

    /**
     * Copies only activity_id, and activity_href as href, into a new ActivityInfo. Every other
     * field of the result keeps whatever the ActivityInfo constructor gives it.
     */
    public ActivityInfo convertToActivityInfo() {
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setActivity_id(this.activity_id);
        activityInfo.setHref(this.activity_href);
        return activityInfo;
    }
}
