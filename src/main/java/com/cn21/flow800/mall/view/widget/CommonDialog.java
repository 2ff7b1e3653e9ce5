/*
 * Builds a rounded, title-less dialog whose texts and button labels are collected through
 * chainable setters and applied once in onCreate, after the layout is inflated and its views are
 * bound with ButterKnife. Each setter only stores its value, so every setter call must come before
 * the dialog is first created. A null value leaves the matching view as the layout defines it.
 * Click handling is handed to listener objects that each receive the dialog itself.
 */
package com.cn21.flow800.mall.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

public class CommonDialog extends Dialog {
    /**
     * Layout inflated in onCreate; the one- and three-argument constructors both use the
     * cancel-order layout.
     */
    int layoutRes;

    View.OnClickListener cancelListener;
    /**
     * Bound views are nullable because a layout passed to the four-argument constructor may lack
     * some of them, and binding then leaves those fields null.
     */
    @Nullable @BindView(R.id.dialog_btn_reserve_order) View btnReserveOrder;
    @Nullable @BindView(R.id.dialog_btn_cancel_order) View btnCancelOrder;
    @Nullable @BindView(R.id.dialog_cancel_cb_selector) CheckBox cbSelector;
    @Nullable @BindView(R.id.common_dialog_ll_double_btn) View vDoubleBtnRoot;
    @Nullable @BindView(R.id.dialog_cancel_tv_right_btn) TextView tvRightBtn;
    @Nullable @BindView(R.id.dialog_cancel_tv_left_btn) TextView tvLeftBtn;
    String leftBtnText;
    String rightBtnText;

    @Nullable @BindView(R.id.common_dialog_ll_read_btn) View vReadBtnRoot;
    @Nullable @BindView(R.id.common_dialog_tv_read_btn) TextView tvReadBtn;
    String readBtnText;

    View.OnClickListener confirmListener;
    @Nullable @BindView(R.id.dialog_cancel_tv_title) TextView tvTitle;
    String titleText;
    @Nullable @BindView(R.id.dialog_cancel_tv_msg) TextView tvMsg;
    String msgText;
    @Nullable @BindView(R.id.dialog_cancel_tv_remind) TextView tvRemind;
    String remindText;
    @Nullable @BindView(R.id.dialog_cancel_tv_red_remind) TextView tvRedRemind;
    String redRemindText;
    String checkBoxText;
    ToggleListener toggleListener;

    /**
     * Leaves both click listeners null.
     */
    public CommonDialog(Context context) {
        super(context);
        this.layoutRes = R.layout.dialog_cancel_order;
    }

    public CommonDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        this(context, R.layout.dialog_cancel_order, cancelListener, confirmListener);
    }

    public CommonDialog(Context context, int layoutRes, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        super(context);
        this.layoutRes = layoutRes;
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    /**
     * Like the other setters, this only stores the value and returns the dialog for chaining; it
     * has an effect only if called before onCreate runs.
     */
    public CommonDialog setRemindText(String remindText) {
        this.remindText = remindText;
        return this;
    }

    public CommonDialog setRedRemindText(String redRemindText) {
        this.redRemindText = redRemindText;
        return this;
    }

    public CommonDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonDialog setMsgText(String msgText) {
        this.msgText = msgText;
        return this;
    }

    public CommonDialog setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
        return this;
    }

    public CommonDialog setToggleListener(ToggleListener listener) {
        toggleListener = listener;
        return this;
    }

    /**
     * Either text may be null; any non-null one switches the dialog to the two-button row and sets
     * only that button's label.
     */
    public CommonDialog setButtonTexts(String left, String right) {
        this.leftBtnText = left;
        this.rightBtnText = right;
        return this;
    }

    /**
     * A non-null read text wins over the two-button mode because onCreate applies it last.
     */
    public CommonDialog setReadBtnText(String readBtnText) {
        this.readBtnText = readBtnText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_cancel_round_corner);
        // Binding has to follow setContentView so the inflated views exist to be found.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The title, message and both remind views are used without a null check, so setting one
        // of these texts requires the layout to contain its view.
        if (titleText != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleText);
        }
        if (msgText != null) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msgText);
        }
        if (remindText != null) {
            tvRemind.setVisibility(View.VISIBLE);
            tvRemind.setText(remindText);
        }
        if (redRemindText != null) {
            tvRedRemind.setVisibility(View.VISIBLE);
            tvRedRemind.setText(redRemindText);
        }
        if (checkBoxText != null && cbSelector != null) {
            cbSelector.setVisibility(View.VISIBLE);
            cbSelector.setText(checkBoxText);
        }
        // Example: setButtonTexts("No", "Yes") followed by setReadBtnText("OK") first shows the
        // double row, then the read block hides it again and shows only the OK button.
        if (leftBtnText != null) {
            vReadBtnRoot.setVisibility(View.GONE);
            vDoubleBtnRoot.setVisibility(View.VISIBLE);
            tvLeftBtn.setText(leftBtnText);
        }
        if (rightBtnText != null) {
            vReadBtnRoot.setVisibility(View.GONE);
            vDoubleBtnRoot.setVisibility(View.VISIBLE);
            tvRightBtn.setText(rightBtnText);
        }
        if (readBtnText != null) {
            vDoubleBtnRoot.setVisibility(View.GONE);
            vReadBtnRoot.setVisibility(View.VISIBLE);
            tvReadBtn.setText(readBtnText);
        }

        // Listeners are attached only to buttons present in the inflated layout.
        if (btnReserveOrder != null) {
            btnReserveOrder.setOnClickListener(new CommonDialogClickListener(this));
        }
        ConfirmClickListener confirmClickListener = new ConfirmClickListener(this);
        if (btnCancelOrder != null) {
            btnCancelOrder.setOnClickListener(confirmClickListener);
        }
        if (tvReadBtn != null) {
            tvReadBtn.setOnClickListener(new DismissClickListener(this));
        }
    }

    /**
     * Callback that receives a checked state as a boolean.
     */
    public interface ToggleListener {
        void onToggle(boolean checked);
    }
}
