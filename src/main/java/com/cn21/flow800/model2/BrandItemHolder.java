/*
 * Wraps one UserInfo, set only in the constructor and read through its getter.
 */
package com.cn21.flow800.model2;

import com.cn21.flow800.model.UserInfo;

public class BrandItemHolder {
    private UserInfo item;

    public BrandItemHolder(UserInfo item) {
        this.item = item;
    }

    public UserInfo getItem() {
        return item;
    }
}
