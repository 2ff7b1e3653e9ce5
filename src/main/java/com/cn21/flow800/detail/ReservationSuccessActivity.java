/*
 * Confirmation screen driven by two optional intent extras: a service phone and a brand website.
 * When the formatted phone is non-blank, it is shown as one span handled by ServiceLinkSpan. The
 * go button appears only when a website was given, and ContactClickListener then handles its
 * clicks. A missing value hides the matching view.
 */
package com.cn21.flow800.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.PhoneUtils;

public class ReservationSuccessActivity extends BaseActivity{
    Context context = this;

    @BindView(R.id.reservation_postdata_ok_titlebar)
    FLTitleBar mTitleBar;


    @BindView(R.id.reservation_postdata_ok_go_btn)
    Button               mGoBtn;
    @BindView(R.id.reservation_postdata_ok_phone_layout)
    RelativeLayout mAppointPhoneLayout;
    @BindView(R.id.reservation_postdata_ok_phone_tv)
    TextView mAppointPhoneTv;


    String appointPhone; //提交成功活动预约成功的页面中展示的客服电话
    String brandWebsite; //提交成功活动预约成功的页面中展示的跳转按钮中的链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_postdata_ok);
        ButterKnife.bind(this);
        this.loadIntentData();
        this.setupViews();
    }

    private void loadIntentData() {
        appointPhone = getIntent().getStringExtra("appoint_phone");
        brandWebsite = getIntent().getStringExtra("brand_website");
    }

    private void setupViews(){
        this.setupTitleBar();

        this.showAppointPhone();

        this.setupGoButton();
    }
    //初始化标题栏
    private void setupTitleBar() {
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle("预约成功");
        mTitleBar.getLeftIcon().setOnClickListener(new ReservationSuccessFinishListener(this));
    }
    //展示可点击的客服电话
    private void showAppointPhone() {
        // The blank check runs on the formatted text, so whatever PhoneUtils.formatPhone returns
        // decides whether the phone row is shown.
        String phone = PhoneUtils.formatPhone(appointPhone);
        if(!DateUtils.isBlank(phone)){
            int length = phone.length();
            SpannableString spanStr = new SpannableString(phone);
            ServiceLinkSpan linkSpan = new ServiceLinkSpan(this);
            // The span covers the whole string; for an 11-character number that is indices 0 to
            // 11.
            spanStr.setSpan(linkSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            mAppointPhoneTv.setText(spanStr);
            // LinkMovementMethod makes the TextView pass taps on to clickable spans. Without it
            // the span would not receive clicks.
            mAppointPhoneTv.setMovementMethod(LinkMovementMethod.getInstance());
            mAppointPhoneLayout.setVisibility(View.VISIBLE);
        }else{
            mAppointPhoneLayout.setVisibility(View.GONE);
        }
    }
    //如果品牌网站信息存在，则展示跳转按钮
    private void setupGoButton(){
        if(!DateUtils.isBlank(brandWebsite)){
            mGoBtn.setVisibility(View.VISIBLE);
            mGoBtn.setOnClickListener(new ContactClickListener(this));
        }else{
            mGoBtn.setVisibility(View.GONE);
        }
    }
}
