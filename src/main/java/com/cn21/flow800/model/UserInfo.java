/*
 * Serializable profile that UserPrefs stores as one Gson JSON string. access_token, phone_id, the
 * city and province codes and names, and operator have getters only, while the editable profile
 * fields also have setters.
 */
package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * The signed-in user's profile, as clientLogin.do and getUserInfo.do answer it.
 */
public class UserInfo implements Serializable {

    /**
     * Changing this value makes profiles serialized earlier with Java serialization fail to
     * deserialize; the JSON copy in UserPrefs does not depend on it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * UserPrefs.saveLogin also writes this token under its own key, but only when it is not empty.
     */
    private String access_token;
    private String phone_id;
    private String phone_number;
    private String header;
    private String nickname;
    /**
     * sex and age are ints, so a missing value reads as 0.
     */
    private int sex;
    private int age;
    /**
     * UserPrefs.getUserRefPhoneId returns this value, or the empty text when no profile is stored.
     */
    private String ref_phone_id;
    private String city_code;
    private String city_name;
    /**
     * The province code and name are read through UserPrefs.getUserProvinceCode and
     * getUserProvinceName. Those methods answer the empty text only when no profile is stored; a
     * stored profile that lacks these fields still gives null.
     */
    private String province_code;
    private String province_name;
    /**
     * UserPrefs.getUserOperator falls back to 0 when no profile is stored. That fallback differs
     * from the default of the browsing operator.
     */
    private int operator;

    public String getAccess_token() {
        return access_token;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRef_phone_id() {
        return ref_phone_id;
    }

    public void setRef_phone_id(String ref_phone_id) {
        this.ref_phone_id = ref_phone_id;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public int getOperator() {
        return operator;
    }
}
