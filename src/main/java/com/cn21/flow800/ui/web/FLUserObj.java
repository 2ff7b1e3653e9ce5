package com.cn21.flow800.ui.web;

import com.cn21.flow800.model.UserInfo;

/**
 * The signed-in user as the game page gets it (as JSON, encrypted by FLGameJsObject).
 */
public class FLUserObj {
    /**
     * The field names, snake_case included, are the JSON keys the game page reads, so renaming one
     * changes what the page sees.
     */
    private String phone_id;
    private String phone_number;
    private String nickname;
    private String header;
    private int sex;
    private int age;
    private String city_name;
    private int operator;

    /** Null when no user is signed in. */
    public static FLUserObj getUserObj(UserInfo userInfo) {
        // Null in, null out; callers pass null on to the page when no user is signed in.
        if (userInfo == null) {
            return null;
        }
        FLUserObj obj = new FLUserObj();
        obj.phone_id = userInfo.getPhone_id();
        obj.phone_number = userInfo.getPhone_number();
        obj.nickname = userInfo.getNickname();
        obj.header = userInfo.getHeader();
        obj.sex = userInfo.getSex();
        obj.age = userInfo.getAge();
        obj.city_name = userInfo.getCity_name();
        obj.operator = userInfo.getOperator();
        return obj;
    }
}
