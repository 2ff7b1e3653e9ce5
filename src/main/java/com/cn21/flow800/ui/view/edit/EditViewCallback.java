/*
 * Callback with empty default hooks, so a subclass overrides only the events it needs.
 */
package com.cn21.flow800.ui.view.edit;

import android.view.View;

public abstract class EditViewCallback {

    // 焦点发生改变
    public void onFocusChanged(View view, boolean focused) {}

    // 设置了文字，返回设置的文字
    public void onTextSet(String text) {}
}
