/*
 * Serializable record of an app the VPN can manage. Uid, name and package are fixed at
 * construction, while label, token and the proxied and selected flags are set later. Equality and
 * hash code use only label and token.
 */
package com.cn21.flowcon.vpn;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * VPN可管理的App信息
 * 客户端可见
 */
public class VpnAppInfo implements Serializable {

    /** 应用的UID */
    private int uid;
    /** 应用名称 */
    private String appName;
    /** 应用包名 */
    private String packageName;

    /** 应用Token */
    private String token;
    /** 展示名称 */
    private String label;
    /** 状态是否开启 */
    private boolean proxied = false;

    private boolean selected = false;

    public VpnAppInfo(int uid, String appName, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
        this.appName = appName;
    }

    public boolean isProxied() {
        return proxied;
    }
    public void setProxied(boolean proxied) {
        this.proxied = proxied;
    }

    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Only the token accessors are synchronized; the other fields are read and written without a
     * lock.
     */
    public synchronized void setToken(String token) {
        this.token = token;
    }
    public synchronized String getToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }
    public String getAppName() {
        return appName;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VpnAppInfo that = (VpnAppInfo) o;

        // Uid, appName, packageName and both flags are ignored, so two apps with the same label
        // and token are equal; TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(label, that.getLabel()) && TextUtils.equals(token, that.getToken());
    }

    @Override
    public int hashCode() {
        // Combines token and label like equals, with null counting as 0, so equal objects hash
        // alike.
        int result = token != null ? token.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
