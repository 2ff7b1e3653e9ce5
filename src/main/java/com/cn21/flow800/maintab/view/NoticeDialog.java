/*
 * A notice dialog in which each part is made visible only when its value was set: banner, title,
 * subtitle, message, a two-button row, a location section with keep and change buttons, and a
 * three-way carrier choice. The chained setters only store values and return this. onCreate reads
 * those values once, after inflating the fixed layout and binding its views, so they must be set
 * before the dialog is created. Parts that were not set keep the visibility that the layout gives
 * them.
 */
package com.cn21.flow800.maintab.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

public class NoticeDialog extends Dialog {

    /**
     * 0 means no banner; onCreate skips the image while the value is 0.
     */
    private int bannerRes;
    private String title;
    private String subTitle;
    private String message;
    private String leftText;
    private String rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    private View.OnClickListener keepLocationListener;
    private View.OnClickListener changeLocationListener;

    @BindView(R.id.dialog_notice_ll_location_root)
    View vLocationRoot;
    @BindView(R.id.dialog_notice_ll_btn_root)
    View vBtnRoot;
    @BindView(R.id.dialog_notice_iv_banner)
    ImageView ivbanner;
    @BindView(R.id.dialog_notice_tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_notice_tv_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.dialog_notice_tv_msg)
    TextView tvMsg;
    @BindView(R.id.dialog_notice_btn_left)
    TextView btnLeft;
    @BindView(R.id.dialog_notice_btn_right)
    TextView btnRight;
    @BindView(R.id.dialog_notice_tv_location)
    TextView tvLocation;
    @BindView(R.id.dialog_notice_btn_keep_location)
    Button btnKeepLoaction;
    @BindView(R.id.dialog_notice_btn_change_location)
    Button btnChangeLoaction;

    @BindView(R.id.dialog_notice_ll_operator_root)
    View vOperationRoot;

    @BindView(R.id.dialog_notice_rb_telenet)
    RadioButton rbTelenet;
    @BindView(R.id.dialog_notice_rb_union)
    RadioButton rbUnion;
    @BindView(R.id.dialog_notice_rb_mobile)
    RadioButton rbMobile;
    @BindView(R.id.dialog_notice_rg)
    RadioGroup rgLocation;

    private String locationText;

    /**
     * Codes here are 1, 2, 3 for telecom, unicom and mobile, as in CarrierNames.
     */
    int operatorType = 1;

    private int layoutRes = R.layout.dialog_notice;

    public NoticeDialog(@NonNull Context context) {
        super(context);
    }

    public NoticeDialog setBanner(int resId) {
        this.bannerRes = resId;
        return this;
    }

    /**
     * Overloads Dialog's setTitle with a String parameter, so a String argument picks this method;
     * it stores the text for the title view and returns this, instead of setting the window title.
     */
    public NoticeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public NoticeDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public NoticeDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    public NoticeDialog setLeftListener(View.OnClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public NoticeDialog setRightListener(View.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public NoticeDialog setKeepLocationListener(View.OnClickListener listener) {
        this.keepLocationListener = listener;
        return this;
    }

    public NoticeDialog setChangeLocationListener(View.OnClickListener listener) {
        this.changeLocationListener = listener;
        return this;
    }

    public NoticeDialog setLocationText(String location) {
        this.locationText = location;
        return this;
    }

    public NoticeDialog setOperatorType(int type) {
        this.operatorType = type;
        return this;
    }

    /**
     * Returns the field as it currently stands; it starts at 1.
     */
    public int getOperatorType() {
        return operatorType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_cancel_round_corner);
        // Binds after setContentView so the ids can be found in the inflated content.
        ButterKnife.bind(this);

        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        if (ivbanner != null && bannerRes != 0) {
            ivbanner.setImageResource(bannerRes);
            ivbanner.setVisibility(View.VISIBLE);
        }
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (tvSubTitle != null && subTitle != null) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }
        if (tvMsg != null && message != null) {
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        }

        // Either of the two texts or either of the two listeners makes the button row visible;
        // e.g. setting only a right listener shows the row with just that click handler attached.
        if (btnLeft != null && leftText != null) {
            btnLeft.setText(leftText);
            vBtnRoot.setVisibility(View.VISIBLE);
        }
        if (btnRight != null && rightText != null) {
            btnRight.setText(rightText);
            vBtnRoot.setVisibility(View.VISIBLE);
        }
        if (btnLeft != null && leftListener != null) {
            btnLeft.setOnClickListener(leftListener);
            vBtnRoot.setVisibility(View.VISIBLE);
        }
        if (btnRight != null && rightListener != null) {
            btnRight.setOnClickListener(rightListener);
            if (vBtnRoot != null) vBtnRoot.setVisibility(View.VISIBLE);
        }

        // The location section depends on locationText alone; the keep and change handlers are
        // attached only when they were also set.
        if (tvLocation != null && locationText != null) {
            if (vLocationRoot != null) vLocationRoot.setVisibility(View.VISIBLE);
            tvLocation.setText(locationText);
            if (btnKeepLoaction != null && keepLocationListener != null)
                btnKeepLoaction.setOnClickListener(keepLocationListener);
            if (btnChangeLoaction != null && changeLocationListener != null)
                btnChangeLoaction.setOnClickListener(changeLocationListener);
        }

        // The carrier choice also requires locationText, and a code of zero or below skips it.
        // Codes 1, 2 and 3 check their own button, and any larger code falls back to the first,
        // e.g. 7 checks the first button. The change listener is attached after the initial check,
        // so that check does not reach it.
        if (locationText != null && operatorType > 0) {
            vOperationRoot.setVisibility(View.VISIBLE);
            switch (operatorType) {
                case 1:
                    rbTelenet.setChecked(true);
                    break;
                case 2:
                    rbUnion.setChecked(true);
                    break;
                case 3:
                    rbMobile.setChecked(true);
                    break;
                default:
                    rbTelenet.setChecked(true);
                    break;
            }
            rgLocation.setOnCheckedChangeListener(new NoticeOperatorChangeListener(this));
        }
    }

}
