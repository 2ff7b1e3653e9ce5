/*
 * Centered dialog built from a layout with a title, a message, a tip checkbox row, a
 * cancel/confirm row and a single bottom button. The constructor sets the content layout and binds
 * the ten view fields with ButterKnife, so the setters only work after construction. Callers fill
 * in the title, message and buttons through the setters. show() re-centres the window at
 * wrap-content size every time it runs.
 */
package com.cn21.flow800.ui.dialog200;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog.BaseDialog;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

public class FLCommDialog extends BaseDialog {
    @BindView(R.id.custom_dialog_tv_title)
    TextView custom_dialog_tv_title;

    @BindView(R.id.custom_dialog_tv_message)
    TextView custom_dialog_tv_message;

    @BindView(R.id.custom_dialog_rl_tip)
    RelativeLayout custom_dialog_rl_tip;

    @BindView(R.id.custom_dialog_cb)
    CheckBox custom_dialog_cb;

    @BindView(R.id.custom_dialog_tv_tip)
    TextView custom_dialog_tv_tip;

    @BindView(R.id.custom_dialog_tv_cancel)
    TextView custom_dialog_tv_cancel;

    @BindView(R.id.custom_dialog_tv_confirm)
    TextView custom_dialog_tv_confirm;

    @BindView(R.id.custom_dialog_rl_select)
    LinearLayout custom_dialog_rl_select;

    @BindView(R.id.custom_dialog_rl_bottom)
    LinearLayout custom_dialog_rl_bottom;

    @BindView(R.id.custom_dialog_tv_bottom)
    TextView custom_dialog_tv_bottom;

    public FLCommDialog(Context context) {
        this(context, R.style.CustomDialog200, R.layout.custom_comm_dialog);
    }

    public FLCommDialog(Context context, int themeResId, int contentLayoutResId) {
        super(context, themeResId);
        // Binding follows setting the layout, because ButterKnife finds views in the dialog's
        // content, which must already exist.
        setContentLayout(contentLayoutResId);
    }


    private void setContentLayout(int contentLayoutResId) {
        setContentView(contentLayoutResId);
        ButterKnife.bind(this);
    }

    /**
     * Shows or hides the title and moves the message to match. The message's top margin is 11dp
     * when visibility is VISIBLE and 30dp otherwise, converted to pixels with the current
     * resources.
     */
    public void setTitleWithVisibility(int visibility, String title) {
        custom_dialog_tv_title.setVisibility(visibility);
        // Text is set only when the title is visible, so a hidden title keeps its previous text.
        if(View.VISIBLE == visibility) {
            custom_dialog_tv_title.setText(title);
        }
        //init margin of message
        int marginDp = View.VISIBLE == visibility ? 11 : 30;
        try {
            Resources mResources = getContext().getResources();
            int marginPx = DisplayUtils.dipToPx(mResources, marginDp);
            // The cast needs the message's parent to be a RelativeLayout; if this or any other
            // step throws, the error is logged and the margin stays unchanged.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) custom_dialog_tv_message
                    .getLayoutParams();
            layoutParams.setMargins(0, marginPx, 0, 0);
            custom_dialog_tv_message.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Unlike setTitleWithVisibility, these setters always make the title visible and leave the
     * message margin alone; they do nothing when the view is not bound.
     */
    public void setTitleRes(int resid) {
        if (custom_dialog_tv_title != null) {
            custom_dialog_tv_title.setVisibility(View.VISIBLE);
            custom_dialog_tv_title.setText(resid);
        }
    }

    public void setTitleText(CharSequence title) {
        if (custom_dialog_tv_title != null) {
            custom_dialog_tv_title.setVisibility(View.VISIBLE);
            custom_dialog_tv_title.setText(title);
        }
    }


    public void setMessage(String message) {
        custom_dialog_tv_message.setText(message);
    }

    /**
     * Visibility is applied first, and text and listener are set only for VISIBLE, so hiding a
     * button keeps its old text and click listener.
     */
    public void setCancelButton(int buttonVisibilityFlag, String text, View.OnClickListener listener) {
        custom_dialog_tv_cancel.setVisibility(buttonVisibilityFlag);
        if(buttonVisibilityFlag == View.VISIBLE) {
            custom_dialog_tv_cancel.setText(text);
            custom_dialog_tv_cancel.setOnClickListener(listener);
        }
    }

    public void setConfirmButton(int buttonVisibilityFlag, String text, View.OnClickListener listener) {
        custom_dialog_tv_confirm.setVisibility(buttonVisibilityFlag);

        if(buttonVisibilityFlag == View.VISIBLE) {
            custom_dialog_tv_confirm.setText(text);
            custom_dialog_tv_confirm.setOnClickListener(listener);
        }
    }

    /**
     * These four setters always make their button visible; each pair differs only in taking a
     * string or a string resource id.
     */
    public void setCancelAction(String text, View.OnClickListener listener) {
        if (custom_dialog_tv_cancel != null) {
            custom_dialog_tv_cancel.setVisibility(View.VISIBLE);
            custom_dialog_tv_cancel.setText(text);
            custom_dialog_tv_cancel.setOnClickListener(listener);
        }
    }

    public void setCancelActionRes(int resid, View.OnClickListener listener) {
        if (custom_dialog_tv_cancel != null) {
            custom_dialog_tv_cancel.setVisibility(View.VISIBLE);
            custom_dialog_tv_cancel.setText(resid);
            custom_dialog_tv_cancel.setOnClickListener(listener);
        }
    }

    public void setConfirmAction(String text, View.OnClickListener listener) {
        if (custom_dialog_tv_confirm != null) {
            custom_dialog_tv_confirm.setVisibility(View.VISIBLE);
            custom_dialog_tv_confirm.setText(text);
            custom_dialog_tv_confirm.setOnClickListener(listener);
        }
    }

    public void setConfirmActionRes(int resid, View.OnClickListener listener) {
        if (custom_dialog_tv_confirm != null) {
            custom_dialog_tv_confirm.setVisibility(View.VISIBLE);
            custom_dialog_tv_confirm.setText(resid);
            custom_dialog_tv_confirm.setOnClickListener(listener);
        }
    }


    /**
     * Switches to single-button mode: it hides the cancel/confirm row and shows the bottom button
     * with the given text and listener. It only proceeds when the confirm view is bound.
     */
    public void setBottomAction(int resid, View.OnClickListener listener) {
        if (custom_dialog_tv_confirm != null) {
            custom_dialog_rl_select.setVisibility(View.GONE);
            custom_dialog_rl_bottom.setVisibility(View.VISIBLE);
            custom_dialog_tv_bottom.setVisibility(View.VISIBLE);
            custom_dialog_tv_bottom.setText(resid);
            custom_dialog_tv_bottom.setOnClickListener(listener);
        }
    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so each show resets gravity to centre and
        // width and height to wrap content, overriding any earlier window sizing.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();

         /*宽高尺寸默认wrap_content*/
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

}
