/*
 * Describes one theme tile. It combines server fields read from JSON with a local icon resource
 * and a click listener supplied by whoever builds the item. The two local fields carry
 * @Expose(deserialize = false), so Gson does not fill them from JSON when it honours Expose
 * annotations. Objects built that way keep iconId 0 and no listener until the setters run.
 */
package com.cn21.flow800.model;

import android.view.View;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Title: 主题馆 条目
 */

public class ThemeItem implements Serializable {

    /**
     * Fixed version for Java serialization of this class.
     */
    private static final long serialVersionUID = 8880947603895030403L;
    private String theme_id;
    private String name;
    /**
     * The count is kept as a String, so callers parse it if they need a number.
     */
    private String count;
    private String logo_url;

    @Expose(deserialize = false)
    private int iconId;

    @Expose(deserialize = false)
    private View.OnClickListener menuOnClickListener;

    public ThemeItem(String theme_id, String name, String count, String logo_url, int iconId,
            View.OnClickListener menuOnClickListener) {
        super();
        this.theme_id = theme_id;
        this.name = name;
        this.count = count;
        this.logo_url = logo_url;
        this.iconId = iconId;
        this.menuOnClickListener = menuOnClickListener;
    }

    /**
     * Same as the six-argument form, except that menuOnClickListener stays null.
     */
    public ThemeItem(String theme_id, String name, String count, String logo_url, int iconId) {
        super();
        this.theme_id = theme_id;
        this.name = name;
        this.count = count;
        this.logo_url = logo_url;
        this.iconId = iconId;
    }

    /**
     * For JSON or setter-based filling; every field starts at null or 0.
     */
    public ThemeItem() {
        super();
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public View.OnClickListener getMenuOnClickListener() {
        return menuOnClickListener;
    }

    public void setMenuOnClickListener(View.OnClickListener menuOnClickListener) {
        this.menuOnClickListener = menuOnClickListener;
    }

}
