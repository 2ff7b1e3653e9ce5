/*
 * One-tap login screen for a phone identifier passed in the intent. onCreate binds the views with
 * ButterKnife, reads "phone_id" and the extras, and wires the title bar, the login button and the
 * switch-to-other-login button. initServiceNotice turns part of the notice text into a tappable
 * agreement link. showLoadingDialog shows a cancellable "正在登录..." dialog whose cancel handling is
 * LoginAutoCancelListener.
 */
package com.cn21.flow800.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;

/**
 * 自动登录Activity
 */
public class LoginAutoActivity extends BaseActivity{
    Context context = this;
    private String phoneId = "";

    @BindView(R.id.auto_login_titlebar)
    FLTitleBar mTitleBar;
    @BindView(R.id.auto_login_switch_way)
    Button mSwitchWayBtn;
    @BindView(R.id.auto_login_service)
    TextView mServiceTv;
    private Button loginBtn;


    private Bundle extras;
    private String pendingText = "";
    private Dialog loadingDialog = null;

    TaskSubscriber request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_auto);
        ButterKnife.bind(this);

        readIntent();
        initViews();
    }

    private void readIntent(){
        try {
            // Without extras this throws, and the exception is logged; phoneId then stays "" and
            // extras stays null.
            phoneId = getIntent().getExtras().getString("phone_id");
            this.extras = getIntent().getExtras();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initViews(){
        mTitleBar.attachStatusBar(true,0,null);
        mTitleBar.setTitle("快速登录");
        // The title bar's left icon is handled by LoginAutoCloseClickListener.
        mTitleBar.getLeftIcon().setOnClickListener(new LoginAutoCloseClickListener(this));
        loginBtn = (Button)findViewById(R.id.auto_login_btn);
        loginBtn.setOnClickListener(loginClickListener);

        mSwitchWayBtn.setOnClickListener(new LoginAutoToLoginListener(this));
        //用户协议
        initServiceNotice();
    }

    private void initServiceNotice() {
        try {
            String s = getString(R.string.auto_login_notice_service);
            CharSequence htmlString = Html.fromHtml(s);
            SpannableString ss = new SpannableString(htmlString);
            // The link and monospace spans cover characters 5 up to 17 of the HTML-stripped text.
            // A shorter string throws, and the exception is logged.
            ss.setSpan(new AgreementClickableSpan2(this), 5, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan textSpan = new TextAppearanceSpan("monospace", Typeface.NORMAL, (int) mServiceTv.getTextSize(), null, null);
            ss.setSpan(textSpan, 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mServiceTv.setText(ss);
            mServiceTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A field initializer, so it exists before onCreate calls initViews.
     */
    private View.OnClickListener loginClickListener = new LoginAutoClickListener(this);

    final void showLoading() {
        showLoadingDialog();
    }

    public void showLoadingDialog() {
        // Each call builds a new dialog and replaces the loadingDialog reference.
        loadingDialog = new LoadingDialog(this, "正在登录...");
        loadingDialog.setOnCancelListener(new LoginAutoCancelListener(this));
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // finish() runs before the default back handling.
        finish();
        super.onBackPressed();
    }
}
