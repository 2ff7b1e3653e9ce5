/*
 * Serializable contact with an id and a name, plus a grouping letter that is either supplied
 * through the constructor or setter, or derived lazily from the upper-cased converted name.
 */
package com.cn21.flow800.model;

import com.cn21.flow800.util.FileUtils;

import java.io.Serializable;

public class ContactItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;

    public String ID;

    public ContactItem() {

    }

    public ContactItem(String ID, String name) {
        this.name = name;
        this.ID = ID;
    }

    public String getID() {
        return this.ID;
    }

    private String firstLetter = null;
    private String namePinYin = null;

    public ContactItem(String ID, String name, String firstLetter) {
        this(ID, name);
        this.firstLetter = firstLetter;
    }

    /**
     * A converted name starting with "A" gives "A"; one starting with a digit or any character
     * outside A–Z gives "#". The result is cached, so a later change to name does not alter it.
     */
    public String getFirstLetter() {
        if (firstLetter == null) {
            firstLetter = getNamePinYin().substring(0, 1);
            if (!firstLetter.matches("[A-Z]"))
                firstLetter = "#";
        }
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * Computed once from FileUtils.toPinYin, upper-cased and cached; stays null while name is
     * null.
     */
    public String getNamePinYin() {
        if (namePinYin == null && this.name != null)
            namePinYin = FileUtils.getInstance().toPinYin(this.name).toUpperCase();
        return namePinYin;
    }
}
