/*
 * Callbacks a page implements so its presenter can show data, a dialog, and the empty, loading or
 * busy states.
 */
package com.cn21.flow800.mall.view;

/**
 * 显示基本的页面
 */
public interface BaseView {

    void showData(Object data);

    void showDialog(String error, String message);

    void setEmptyVisible(boolean visible);

    void setLoadingVisible(boolean visible);

    void setBusy(boolean busy);
}
