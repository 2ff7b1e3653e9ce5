/*
 * Placeholder list entry whose two flags mark that all data has loaded or that the network failed;
 * both are false until set.
 */
package com.cn21.flow800.model;

/**
 * 占位Model，用于表示已加载所有数据或网络错误的状态
 */
public class LoadState extends Placeholder {

    boolean isNoData;       //已加载所有数据

    boolean isNetErr;       //网络错误

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public boolean isNetErr() {
        return isNetErr;
    }

    public void setNetErr(boolean netErr) {
        isNetErr = netErr;
    }
}
