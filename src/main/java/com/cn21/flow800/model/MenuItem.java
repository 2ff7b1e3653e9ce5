/*
 * Holds one serializable menu record: a numeric id, a string menu_id, a name, a logo URL, a link,
 * a product name, participants and a type, all set and read through plain accessors. Equality and
 * hashing look only at menu_id, so the numeric id plays no part in telling two items apart.
 */
package com.cn21.flow800.model;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private String href;
    private int id;
    private String logo_url;
    private String menu_id;
    private String menu_name;
    private String menu_type;
    private String participants;
    private String product_name;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenu_id() {
        return this.menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getMenu_name() {
        return this.menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getLogo_url() {
        return this.logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getHref() {
        return this.href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getParticipants() {
        return this.participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getMenu_type() {
        return this.menu_type;
    }

    public void setMenu_type(String menu_type) {
        this.menu_type = menu_type;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to a MenuItem,
     * and two items whose menu_id is null are equal. For example, items with ids 1 and 2 but the
     * same menu_id compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MenuItem menuItem = (MenuItem) o;
        if (this.menu_id != null) {
            z = this.menu_id.equals(menuItem.menu_id);
        } else if (menuItem.menu_id != null) {
            z = false;
        }
        return z;
    }

    /**
     * Hashes menu_id alone, using 0 when it is null, which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.menu_id != null ? this.menu_id.hashCode() : 0;
    }
}
