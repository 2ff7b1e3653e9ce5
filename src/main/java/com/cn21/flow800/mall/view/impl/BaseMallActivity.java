/*
 * A base activity shared by the mall screens that implements BaseView. It keeps at most one
 * loading dialog, a ready flag, and two request holders that are released in onDestroy. Subclasses
 * must set context before calling showDialog, call markReady once their content is bound, and
 * register their models through addRequest or setOrderPresenter. The other BaseView overrides only
 * pass through to BaseActivity.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Context;

import com.cn21.flow800.mall.recharge.PaymentTask;
import com.cn21.flow800.mall.model.BaseModel;
import com.cn21.flow800.mall.view.BaseView;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog.LoadingDialog;

public class BaseMallActivity extends BaseActivity implements BaseView {
    public Context context;
    protected LoadingDialog progressDialog;
    /**
     * Read by showData: while it is false, a result closes the screen instead of only dismissing
     * the dialog.
     */
    protected boolean ready;

    protected BaseModel goodsPresenter;
    protected PaymentTask orderPresenter;

    public void markReady() {
        this.ready = true;
    }

    @Override
    public void showDialog(String title, String message) {
        // An open dialog is dismissed before a new one is built, so a second call replaces the
        // first and never stacks dialogs.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(context, message);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        // The dialog can be cancelled, and cancelling it is handled by DialogCancelListener.
        progressDialog.setOnCancelListener(new DialogCancelListener(this));
        progressDialog.show();
    }

    @Override
    public void showData(Object result) {
        // Once markReady has run, a result only closes the loading dialog; a result that arrives
        // before that finishes the activity.
        if (ready) {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            finish();
        }
    }

    @Override
    public void setBusy(boolean isBusy) {
        super.setBusy(isBusy);
    }

    @Override
    public void showLoadFailed(boolean clearScreen) {
        super.showLoadFailed(clearScreen);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        super.setEmptyVisible(visible);
    }

    @Override
    public void showNetworkError(boolean clearScreen) {
        super.showNetworkError(clearScreen);
    }

    @Override
    public void showBlank(boolean clearScreen) {
        super.showBlank(clearScreen);
    }

    protected void setOrderPresenter(PaymentTask presenter) {
        orderPresenter = presenter;
    }

    /**
     * Only one BaseModel is kept, so a second call replaces the first and only the latest one is
     * unsubscribed in onDestroy.
     */
    protected void addRequest(BaseModel presenter) {
        this.goodsPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its activity window.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (null != goodsPresenter) {
            goodsPresenter.unsubscribeAll();
        }
        if (null != orderPresenter) {
            orderPresenter.release();
        }
    }
}
