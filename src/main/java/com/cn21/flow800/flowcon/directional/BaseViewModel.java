/*
 * Base for screen view models. It routes state changes through one EmptyStateViewModel, which
 * presents loading, empty, error and wait-dialog states. Subclasses supply cancelNetwork to stop
 * their requests. Each forwarding helper here does nothing once emptyVM has been set to null
 * through setEmptyVM.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * ViewModel 基类，通过 emptyVM 显示加载、空数据和错误状态
 */
public abstract class BaseViewModel {
    protected Context mContext;
    public EmptyStateViewModel emptyVM;

    public BaseViewModel(Context context) {
        mContext = context;
        emptyVM = new EmptyStateViewModel(mContext);
        // Runs inside the base constructor, before subclass field initializers, so each view model
        // starts in the loading state.
        showLoading();
    }

    /**
     * Subclasses must stop their in-flight requests here.
     */
    abstract public void cancelNetwork();

    public void showLoading(){
        if(null!=emptyVM)
            emptyVM.showLoading();
    }

    public void showNoData(String message){
        if(null!=emptyVM)
            emptyVM.showNoData(message);
    }

    public void showNetWorkError(View.OnClickListener clickListener){
        if(null!=emptyVM)
            emptyVM.showNetWorkError(clickListener);
    }

    public void showServerError(){
        if(null!=emptyVM)
            emptyVM.showServerError();
    }

    public void showComplete(){
        if(null!=emptyVM)
            emptyVM.showComplete();
    }

    /**
     * 显示请等待进度对话框
     * @param waitTxt 显示的文本字符串，可以为null
     */
    public void showWaitProgress(String waitTxt, DialogInterface.OnCancelListener onCancelListener) {
        if (null != emptyVM) {
            emptyVM.showWaitProgress(waitTxt, onCancelListener);
        }
    }

    /**
     * 显示请等待进度对话框
     */
    public void showWaitProgress(DialogInterface.OnCancelListener onCancelListener) {
        // Passes null as the text; the two-argument emptyVM overload makes the dialog cancelable.
        if (null != emptyVM) {
            emptyVM.showWaitProgress(null, onCancelListener);
        }
    }

    public EmptyStateViewModel getEmptyVM() {
        return emptyVM;
    }

    public void setEmptyVM(EmptyStateViewModel emptyVM) {
        this.emptyVM = emptyVM;
    }
}
