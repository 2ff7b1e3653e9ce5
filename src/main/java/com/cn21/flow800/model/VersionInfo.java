/*
 * Serializable holder for the result of a version-update check: update type, latest version number
 * and name, download address and description, each behind a getter and setter with no checks.
 * Until they are set, the ints read 0 and the strings read null.
 */
package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * 后台检查版本更新返回
 **/
public class VersionInfo implements Serializable {
    private int update_type;        //更新状态
    private int latest_version_no;    //版本序号
    private String latest_version_name;    //版本名称
    private String download_url;    //更新包的下载地址
    private String update_desc;    //版本更新说明

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public int getLatest_version_no() {
        return latest_version_no;
    }

    public void setLatest_version_no(int latest_version_no) {
        this.latest_version_no = latest_version_no;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

}
