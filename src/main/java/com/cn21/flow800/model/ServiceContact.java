/*
 * Holds three customer service contact strings and a key; AccountInfo.getFLServiceContact fills
 * one from its own matching fields. The accessors do no checking, so any field may be null.
 */
package com.cn21.flow800.model;

public class ServiceContact {
    private String service_qq;
    private String service_tel;
    private String service_wechat;
    private String key;

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getService_wechat() {
        return service_wechat;
    }

    public void setService_wechat(String service_wechat) {
        this.service_wechat = service_wechat;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
