/*
 * Describes one menu entry. An entry is either a fixed one built from type, icon resource and
 * name, or a dynamic one wrapping a MenuItem and its DynamicMenuType. Equality and hashing look
 * only at the dynamic menu and its type, so all fixed entries that leave both of those null are
 * equal to one another. The flags for missing data and network errors let an entry stand for an
 * error state; they are set separately and are not part of equality.
 */
package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * Title:基础菜单项实体类型
 */

public class MenuItem2 implements Serializable {

    /**
     * These statics are not final, so a value assigned anywhere is seen by every reader across the
     * app.
     */
    public static int DYNAMIC_MENU_SPECAIL = 0;

    public static int DYNAMIC_MENU_TYPE = 1;

    public static int DYNAMIC_MENU_OTHER = 2;

    public static int DYNAMIC_MENU_SHOW_ITEM_SIZE = 4;
    protected int type;
    protected int iconId;
    protected String menu_name;
    protected String logo;
    protected boolean showMore;
    /**
     * Set only by the one-argument constructor or setDynamicMenu; every other constructor leaves
     * it null.
     */
    protected MenuItem dynamicMenu;
    /**
     * Set only through setDynamicMenuType; no constructor assigns it.
     */
    protected DynamicMenuType dynamicMenuType;
    private boolean isNoQGData;//无轻果数据标识
    private boolean isNetError;//网络错误标识


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * 无轻果数据true 有轻果数据false
     * @return
     */
    public boolean isNoQGData() {
        return isNoQGData;
    }

    /**
     * 无轻果数据true 有轻果数据false
     */
    public void setIsNoQGData(boolean isNoQGData) {
        this.isNoQGData = isNoQGData;
    }

    public boolean isNetError() {
        return isNetError;
    }

    public void setIsNetError(boolean netError) {
        isNetError = netError;
    }

    public MenuItem getDynamicMenu() {
        return dynamicMenu;
    }

    public DynamicMenuType getDynamicMenuType() {
        return dynamicMenuType;
    }

    public void setDynamicMenuType(DynamicMenuType dynamicMenuType) {
        this.dynamicMenuType = dynamicMenuType;
    }

    public void setDynamicMenu(MenuItem dynamicMenu) {
        this.dynamicMenu = dynamicMenu;
    }

    public MenuItem2() {
        super();
    }

    public MenuItem2(MenuItem dynamicMenu) {
        super();
        this.dynamicMenu = dynamicMenu;
    }

    /**
     * Fixed-entry constructor: logo stays null and showMore stays false.
     */
    public MenuItem2(int type, int iconId, String menu_name) {
        super();
        this.type = type;
        this.iconId = iconId;
        this.menu_name = menu_name;
    }

    public MenuItem2(int type, int iconId, String menu_name, boolean showMore) {
        super();
        this.type = type;
        this.iconId = iconId;
        this.menu_name = menu_name;
        this.showMore = showMore;
    }

    /**
     * Fullest constructor, yet it still leaves dynamicMenu and dynamicMenuType null, so entries
     * built this way compare equal to each other.
     */
    public MenuItem2(int type, int iconId, String menu_name, String logo, boolean showMore) {
        super();
        this.type = type;
        this.iconId = iconId;
        this.menu_name = menu_name;
        this.logo = logo;
        this.showMore = showMore;
    }
    @Override
    public int hashCode() {
        // Starts from 0 rather than 1, so an entry with both dynamic fields null hashes to 0. With
        // only dynamicMenu set to a value hashing to h, the steps give h and then 31 * h + 0 =
        // 31h.
        final int prime = 31;
        int result = 0;
        result = prime * result + ((dynamicMenu == null) ? 0 : dynamicMenu.hashCode());
        result = prime * result + ((dynamicMenuType == null) ? 0 : dynamicMenuType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // type, iconId, menu_name, logo, showMore and the flags are never compared. For example,
        // new MenuItem2(1, a, "A") equals new MenuItem2(2, b, "B") because both dynamic fields are
        // null on each side, and a HashSet would keep only one of them.
        MenuItem2 other = (MenuItem2) obj;
        if (dynamicMenu == null) {
            if (other.dynamicMenu != null)
                return false;
        } else if (!dynamicMenu.equals(other.dynamicMenu))
            return false;
        if (dynamicMenuType == null) {
            if (other.dynamicMenuType != null)
                return false;
        } else if (!dynamicMenuType.equals(other.dynamicMenuType))
            return false;
        return true;
    }
}
