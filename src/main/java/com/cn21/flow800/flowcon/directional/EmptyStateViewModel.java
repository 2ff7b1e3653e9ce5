/*
 * Holds the bindable fields for a screen's placeholder area, plus the wait dialog. Each show
 * method first calls clearVisible, which dismisses a visible dialog and resets every field. It
 * then sets only what that state needs, so leftovers such as a retry listener or an image never
 * carry into the next state. showComplete only clears, which leaves the area hidden.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.LoadingDialog;

public class EmptyStateViewModel {

    public ObservableField<Drawable> imgRes = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subTitle = new ObservableField<>();
    public ObservableField<String> btnStr = new ObservableField<>();
    public ObservableField<View.OnClickListener> click = new ObservableField<>();
    public ObservableField<Boolean> rootVisible = new ObservableField<>();
    public ObservableField<Boolean> isLoading = new ObservableField<>();
    Context mContext;
    /**
     * The most recent dialog; each showWaitProgress call replaces it rather than reusing it.
     */
    protected LoadingDialog progressDialog;
    public EmptyStateViewModel(Context context) {
        mContext = context;
    }

    private void clearVisible() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        imgRes.set(null);
        title.set(null);
        subTitle.set(null);
        click.set(null);
        rootVisible.set(false);
        isLoading.set(false);
        // The button label returns to its default on every reset, so a custom label from the
        // three-argument showNoData lasts only until the next state change.
        btnStr.set("重新加载");
    }

    public void showLoading() {
        clearVisible();
        rootVisible.set(true);
        isLoading.set(true);
        // Loading sets only a title and the loading flag, with no image or click listener.
        title.set("加载中…");
    }

    public void showNoData(String message) {
        clearVisible();
        rootVisible.set(true);
        imgRes.set(mContext.getResources().getDrawable(R.drawable.icon_no_data));
        subTitle.set(message);
    }

    public void showNoData(String title,String btnStr,View.OnClickListener onClickListener){
        clearVisible();
        rootVisible.set(true);
        imgRes.set(mContext.getResources().getDrawable(R.drawable.icon_no_data));
        // The passed title goes into subTitle, the same field the one-argument overload uses for
        // its message.
        subTitle.set(title);
        this.btnStr.set(btnStr);
        click.set(onClickListener);
    }

    public void showNetWorkError(View.OnClickListener onClickListener) {
        clearVisible();
        rootVisible.set(true);
        imgRes.set(mContext.getResources().getDrawable(R.drawable.icon_not_network));
        subTitle.set(mContext.getResources().getString(R.string.error_nonetwork));
        // The listener serves as the retry action; showServerError sets none, so that state has no
        // click handler.
        click.set(onClickListener);
    }

    public void showServerError() {
        clearVisible();
        rootVisible.set(true);
        imgRes.set(mContext.getResources().getDrawable(R.drawable.icon_failure));
        subTitle.set(mContext.getResources().getString(R.string.error_server_default_msg));
    }

    public void showComplete() {
        clearVisible();
    }

    /**
     * 显示请等待进度对话框
     * @param waitTxt 显示的文本字符串，可以为null
     */
    public void showWaitProgress(String waitTxt, DialogInterface.OnCancelListener onCancelListener) {
        showWaitProgress(waitTxt, onCancelListener, true);
    }

    /**
     * 显示请等待进度对话框
     * @param waitTxt 显示的文本字符串，可以为null
     * @param cancelable 对话框是否可取消
     */
    public void showWaitProgress(String waitTxt, DialogInterface.OnCancelListener onCancelListener, boolean cancelable) {
        // Dismisses a dialog that is still showing, so a second call does not leave the earlier
        // one on screen.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The text goes to the constructor and is also set as the message.
        progressDialog = new LoadingDialog(mContext,waitTxt);
        progressDialog.setMessage(waitTxt);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.show();
    }
}
