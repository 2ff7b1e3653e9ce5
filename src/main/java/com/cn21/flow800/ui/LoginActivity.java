/*
 * Phone-number and SMS-code login screen. initViews looks up the views by hand and routes most
 * clicks through one LoginClickListener. It also sets up a 60-second resend countdown on the
 * get-code button, plus focus and text listeners on both inputs. An SmsContentObserver is
 * registered only between onResume and onPause, and readSmsCode fills the code field from a recent
 * inbox message. requestSmsCode and login send their requests through TaskSubscriber with
 * callbacks, and onLoginSuccess stores the login and closes the screen.
 */
package com.cn21.flow800.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.receiver.SmsContentObserver;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.CountDownButtonTimer;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

public class LoginActivity extends BaseActivity{
    private TextView protocolTv;
    ImageButton phoneDeleteBtn;
    ImageButton codeDeleteBtn;
    Button getCodeBtn;
    Button loginBtn;
    EditText phoneEdit;
    EditText codeEdit;
    ImageView agreeIv;
    private TextView problemTv;
    private ImageView welcomeImage;
    private FLTitleBar titleBar;

    Context context = this;
    /**
     * Agreement to the terms starts as accepted.
     */
    Boolean agreed = true;
    CountDownButtonTimer countDownTimer;
    private Bundle extras;
    private boolean loginDone;
    private SmsContentObserver smsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);

        initViews();
        initData();
    }


    /**
     * 控件初始化
     */
    private void initViews(){
        //标题栏
        titleBar = (FLTitleBar)findViewById(R.id.login_titlebar);
        titleBar.attachStatusBar(true,0,null);
        titleBar.setDividerVisibility(0);
        titleBar.setLeftIcon(R.drawable.icon_titlebar_back_white_selector)
                .setOnClickListener(new LoginBackClickListener(this));
        welcomeImage = (ImageView) findViewById(R.id.login_welcome_im);
        // Height is scaled to screen width by 372/450: a 1080 px wide screen gives 1080 × 0.8267 ≈
        // 892 px.
        int wIm = (int) (DisplayUtils.getScreenWidth(context) * (372f / 450));
        ViewGroup.LayoutParams params = welcomeImage.getLayoutParams();
        params.height = wIm;
        welcomeImage.setLayoutParams(params);

        //状态颜色，阴影设置
        titleBar.setStatusColor(getResources().getColor(R.color.default_blue_normal));
        titleBar.setDividerHidden(true);

        phoneEdit = (EditText)findViewById(R.id.login_et_phone_num);
        phoneDeleteBtn = (ImageButton)findViewById(R.id.login_ib_phone_delete);
        phoneDeleteBtn.setOnClickListener(clickListener);

        codeEdit = (EditText)findViewById(R.id.login_et_sms_code);
        codeDeleteBtn = (ImageButton)findViewById(R.id.login_ib_code_delete);
        codeDeleteBtn.setOnClickListener(clickListener);

        getCodeBtn = (Button)findViewById(R.id.login_btn_get_code);
        getCodeBtn.setOnClickListener(clickListener);

        loginBtn = (Button)findViewById(R.id.login_btn_login);
        loginBtn.setOnClickListener(clickListener);

        problemTv = (TextView)findViewById(R.id.login_tv_encounter_problem);
        problemTv.setOnClickListener(clickListener);

        agreeIv = (ImageView)findViewById(R.id.login_iv_agree_clause);
        agreeIv.setOnClickListener(clickListener);
        protocolTv = (TextView)findViewById(R.id.login_tv_accept_protocal);
        setProtocolText();

        //倒计时
        countDownTimer = new CountDownButtonTimer(60000, 1000, getCodeBtn,getResources().getColor(R.color.login_btn_get_sms_code_disabled_color), getResources().getColor(R.color.login_btn_get_sms_code_selected_color));
        countDownTimer.setCountAtEnd(true);
        countDownTimer.setFinishText("重新获取");
        countDownTimer.setPrefixText("重新获取");

        //下方分界线
        View line1 = findViewById(R.id.login_view_line1);
        View line2 = findViewById(R.id.login_view_line2);

        bindFocusListener(phoneEdit, phoneDeleteBtn,line1);
        bindFocusListener(codeEdit,codeDeleteBtn,line2);

        addTextWatchers();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        smsObserver = new SmsContentObserver(context, handler);
        // handler is already set here because field initializers run during construction, before
        // onCreate.
        extras = getIntent().getExtras();
    }

    final void requestSmsCode() {
        Observable observable = ActivityApi.getInstance().getCheckCode(getPhone());
        TaskSubscriber.Builder taskBuilder = new TaskSubscriber.Builder().feedbackEnabled(true);
        taskBuilder.callback(new LoginSmsCallback(this)).build(context, observable);
    }

    final String getPhone() {
        if (phoneEdit != null) {
            // Spaces are stripped, so "123 4567" becomes "1234567"; an unbound field yields "".
            return phoneEdit.getText().toString().replaceAll(" ", "");
        }
        return "";
    }

    final void login() {
        String phone = getPhone();
        String verCode = codeEdit.getText().toString().trim();
        // The third argument is 1 for phone and SMS-code login, whereas LoginRouterActivity passes
        // 3 together with an access token.
        Observable observable = SinglePointApi.getInstance().clientLogin(phone, verCode, 1);
        TaskSubscriber.Builder taskBuilder = new TaskSubscriber.Builder().showDialogWithMessage(true, "正在登录...").feedbackEnabled(true);
        taskBuilder.callback(new LoginCallback(this, phone)).build(context, observable);
    }

    public void setProtocolText() {
        try {
            String s = getString(R.string.login_accept_clause);
            CharSequence htmlString = Html.fromHtml(s);
            SpannableString ss = new SpannableString(htmlString);
            // The clickable span and the monospace appearance cover characters 0 to 7 of the text
            // after HTML is removed. If that text is shorter than 7 characters, setSpan throws,
            // the error is logged and the text is not set.
            ss.setSpan(new AgreementClickableSpan(this), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan textSpan = new TextAppearanceSpan("monospace", Typeface.NORMAL, (int) protocolTv.getTextSize(), null, null);
            ss.setSpan(textSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            protocolTv.setText(ss);
            // LinkMovementMethod is needed for the clickable span to receive taps.
            protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    final void readSmsCode() {
        Cursor cursor = null;

        try {
            ContentResolver contentResolver = getContentResolver();
            // Reads the SMS inbox, newest first. This needs SMS read permission; a refusal throws,
            // and the catch below logs it.
            cursor = contentResolver.query(Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "read", "body", "date"}, null, null, "date desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String smsBody = cursor.getString(cursor.getColumnIndex("body"));
                    // The date column holds epoch milliseconds as text, so it is compared directly
                    // with currentTimeMillis.
                    long smsReceiveData = Long.parseLong(cursor.getString(cursor.getColumnIndex("date")));
                    long currentData = System.currentTimeMillis();

                    //60秒前的验证码不用展示
                    if (currentData - smsReceiveData > 60 * 1000) {
                        break;
                    }

                    // Takes the first run of six digits; a longer digit run yields its first six
                    // digits.
                    Pattern pattern = Pattern.compile("\\d{6}");
                    Matcher matcher = pattern.matcher(smsBody);

                    // 取最新一条含验证码的短信
                    if (matcher.find()) {
                        String verCode = matcher.group(0);
                        Logger.logDebug("LoginActivity", "sms find: code found");
                        codeEdit.setText(verCode);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Closed on every path, including when an exception is thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Initialized at construction, so initViews can attach it to the buttons.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);

    private void bindFocusListener(EditText edit, ImageButton deleteBtn,View lineView) {
        // Each input shares one listener type, which receives the input's underline view and
        // delete button.
        edit.setOnFocusChangeListener(new LoginFocusChangeListener(this,lineView,edit,deleteBtn));
    }

    private void addTextWatchers() {
        phoneEdit.addTextChangedListener(new LoginPhoneTextWatcher(this));
        //验证码编辑框的监听事件处理
        codeEdit.addTextChangedListener(new LoginCodeTextWatcher(this));
    }

    private Handler handler = new LoginHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        //注册短信变化监听
        if (smsObserver != null) {
            // Watches all SMS URIs, including child URIs. Pairing this with onPause means the
            // observer is active only while the screen is in the foreground.
            this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                    true, smsObserver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (smsObserver != null) {
            this.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // onFinish is called directly after cancel, so the button runs its end-of-countdown
            // handling at once.
            countDownTimer.onFinish();
        }
    }

    void showErrorDialog(String em) {
        try {
            // Skips showing the dialog once the activity is finishing, because it would have no
            // valid window.
            if (!isFinishing()) {
                CustomDialog dialog = new CustomDialog(context);
                dialog.setTitleVisibility(View.GONE);
                dialog.setMessage(em);
                dialog.setTipVisibility(View.GONE);
                dialog.setCancelVisibility(View.GONE);
                dialog.setConfirmButton(0, "我知道了", new LoginDialogDismissListener(this,dialog));
                dialog.show();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    void onLoginSuccess(String phone, UserInfo ui) {
        loginDone = true;
        // The login is saved before finish() so the next screen can read it.
        CitySelectionRecorder.saveUserLogin(context, phone, ui);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against the destroyed button.
        cancelCountDown();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }
}
