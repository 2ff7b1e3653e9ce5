/*
 * Collects a business-cooperation request (name, phone, company, cooperation type and an optional
 * message) and uploads it. Content listeners on four inputs call back into updateSubmitState,
 * which enables the title bar's submit text only when the required fields are filled and a
 * cooperation type is chosen. Submit re-validates each field in turn, copies the values into
 * fields and hands them to postSubmit for the network call. The cooperationIndex field is the
 * selection state that both checks read, and 0 means nothing is chosen.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.edit.EditViewCallback;
import com.cn21.flow800.ui.view.edit.FLEditMultiLineView;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 商务合作
 */
public class BusinessActivity extends BaseActivity {
    @BindView(R.id.business_titlebar)
    FLTitleBar mBusinessTitleBar;
    @BindView(R.id.business_et_name)
    FLEditSimpleView mBusinessEtName;
    @BindView(R.id.business_et_phone)
    FLEditSimpleView mBusinessEtPhone;
    @BindView(R.id.business_et_company)
    FLEditSimpleView mBusinessEtCompany;
    @BindView(R.id.business_et_cooperation)
    FLEditSelectView mBusinessEtCooperation;
    @BindView(R.id.business_et_message)
    FLEditMultiLineView mBusinessEtMessage;

    /**
     * Holds the selected cooperation type, where 0 means none. Within this class it is only ever
     * reset to 0. updateSubmitState treats any value at or below 0 as unchosen, while submit
     * rejects exactly 0.
     */
    int cooperationIndex = 0;
    /**
     * One listener instance is shared by the four watched inputs. The message box is not
     * registered, so typing there never changes the submit state.
     */
    private EditViewCallback editListener = new BusinessEditChangeListener(this);
    private String userName;
    private String phone;
    private String company;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring state clears every input and the selection, so a recreated page starts as an
        // empty form instead of showing restored text.
        mBusinessEtName.setInputText("");
        mBusinessEtPhone.setInputText("");
        mBusinessEtCompany.setInputText("");
        mBusinessEtCooperation.setInputText("");
        mBusinessEtMessage.setInputText("");
        cooperationIndex = 0;
    }

    private void setupViews() {
        setupTitleBar();
        mBusinessEtCooperation.setOnClickListener(new BusinessFieldClickListener(this));

        mBusinessEtName.setContentListener(editListener);
        mBusinessEtPhone.setContentListener(editListener);
        mBusinessEtCompany.setContentListener(editListener);
        mBusinessEtCooperation.setContentListener(editListener);
        // Runs once during setup, so the submit text starts disabled while the form is empty.
        updateSubmitState();
    }

    private void setupTitleBar() {
        mBusinessTitleBar.attachStatusBar(true, 0, null);
        mBusinessTitleBar.setTitle("商务合作");
        mBusinessTitleBar.getLeftIcon().setOnClickListener(new BusinessFinishClickListener(this));
        mBusinessTitleBar.setRightText("提交").setOnClickListener(new BusinessSubmitClickListener(this));
    }

    final void updateSubmitState() {
        // The message is optional and is not checked here. For example, with name, phone and
        // company filled but cooperationIndex still 0, submit stays disabled.
        if (DateUtils.isBlank(mBusinessEtName.getInputText()) || DateUtils.isBlank(mBusinessEtPhone.getInputText())
                || DateUtils.isBlank(mBusinessEtCompany.getInputText()) || cooperationIndex <= 0) {
            mBusinessTitleBar.setRightEnabled(false);
        } else {
            mBusinessTitleBar.setRightEnabled(true);
        }
    }

    final void submit() {
        // Checks run in display order and stop at the first failure, so only one toast is shown.
        // The userName, phone and company fields are written only after their own check passes,
        // and postSubmit runs only when every check passes.
        if (DateUtils.isBlank(mBusinessEtName.getInputText())) {
            ToastHelper.show("请输入您的姓名");
            return;
        } else {
            userName = mBusinessEtName.getInputText();
        }
        if (DateUtils.isBlank(mBusinessEtPhone.getInputText())) {
            ToastHelper.show("请输入您的手机号码");
            return;
        } else if (!PhoneUtils.isPhoneNumber(mBusinessEtPhone.getInputText())) {
            ToastHelper.show("请输入正确的11位手机号码");
            return;
        } else {
            phone = mBusinessEtPhone.getInputText();
        }
        if (DateUtils.isBlank(mBusinessEtCompany.getInputText())) {
            ToastHelper.show("请输入您所在的公司名称");
            return;
        } else {
            company = mBusinessEtCompany.getInputText();
        }
        if (cooperationIndex == 0) {
            ToastHelper.show("请选择合作意向");
            return;
        }
        // Length is judged by the view's word count, not by string length. A message of 101 words
        // is rejected and one of 100 is allowed.
        if (mBusinessEtMessage.getWordCount() > 100) {
            ToastHelper.show("留言不超过100个字");
            return;
        }
        message = mBusinessEtMessage.getInputText();
        postSubmit();
    }

    private void postSubmit() {
        // Sends the values captured by submit together with cooperationIndex. The subscriber shows
        // a submitting dialog while the request runs, enables feedback and turns off automatic
        // re-login and returning to login, leaving the outcome to BusinessPostCallback.
        Observable observable = ActivityApi.getInstance().
                uploadBusinessCooperationInfo(userName, phone, company, cooperationIndex, message);
        new TaskSubscriber.Builder()
                .showDialogWithMessage(true, "正在提交...")
                .feedbackEnabled(true)
                .autoLoginOnExpired(false)
                .returnToLoginAllowed(false)
                .callback(new BusinessPostCallback(this))
                .build(this, observable);
    }

    final void showCooperationDialog() {
        // The four options carry ids "1" to "4" and none starts selected. What a pick writes back
        // is left to BusinessCooperationSelectListener.
        List<ListItem> cooperationItems = new ArrayList<>();
        cooperationItems.add(new ListItem("1", "流量采购", false));
        cooperationItems.add(new ListItem("2", "商家入驻", false));
        cooperationItems.add(new ListItem("3", "活动推广", false));
        cooperationItems.add(new ListItem("4", "其他合作", false));

        OptionMenuDialog menuDialog = new OptionMenuDialog(this);
        menuDialog.setHeaderText("合作意向");
        menuDialog.setOptions(cooperationItems);
        menuDialog.setOnOptionClickListener(new BusinessCooperationSelectListener(this));
        menuDialog.show();
    }
}
