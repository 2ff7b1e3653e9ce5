/*
 * Spinner dialog with an optional line of text: the text view is hidden when no message is given,
 * and setMessage shows it again.
 */
package com.cn21.flow800.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;

/**
 * 加载中, 正等待dialog
 */

public class LoadingDialog extends BaseDialog {
    private TextView loadingText;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog( Context context, String msgStr) {
        this(context, R.style.progress_dialog, msgStr);
    }

    /**
     * Both shorter constructors end here, with the progress_dialog style; a null or empty msgStr
     * leaves the label GONE, so the spinner shows alone.
     */
    public LoadingDialog(Context context, int theme, String msgStr) {
        super(context, theme);
        setContentView(R.layout.progress_view);
        loadingText = (TextView) findViewById(R.id.loading_view_textview);
        if (!TextUtils.isEmpty(msgStr)) {
            loadingText.setText(msgStr);
        }else
            loadingText.setVisibility(View.GONE);
    }

    /**
     * Shows the message under the spinner, also when the constructor got no text.
     */
    public void setMessage(String msg) {
        if (loadingText != null) {
            loadingText.setText(msg);
            loadingText.setVisibility(View.VISIBLE);
        }
    }
}
