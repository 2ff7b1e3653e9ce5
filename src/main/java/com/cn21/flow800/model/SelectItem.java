/*
 * Holds one selectable row: an icon resource id, a main text, an optional sub text and an optional
 * numeric id. Each constructor fills a subset of these, and anything left out stays 0 or null. No
 * equals is defined, so rows compare by identity.
 */
package com.cn21.flow800.model;

public class SelectItem {

    private int id;
    private int selectIcon;
    private String selectText;
    private String selectSubText;

    public SelectItem() {
    }
   
    /**
     * Leaves id at 0 and selectSubText null.
     */
    public SelectItem(int selectIcon, String selectText) {
        super();
        this.selectIcon = selectIcon;
        this.selectText = selectText;
    }

    /**
     * id stays 0; only the four-argument constructor or setId sets it.
     */
    public SelectItem(int selectIcon, String selectText, String selectSubText) {
        super();
        this.selectIcon = selectIcon;
        this.selectText = selectText;
        this.selectSubText = selectSubText;
    }
    
    public SelectItem(int id, int selectIcon, String selectText, String selectSubText) {
        super();
        this.id = id;
        this.selectIcon = selectIcon;
        this.selectText = selectText;
        this.selectSubText = selectSubText;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public String getSelectSubText() {
        return selectSubText;
    }

    public void setSelectSubText(String selectSubText) {
        this.selectSubText = selectSubText;
    }
    
    

}
