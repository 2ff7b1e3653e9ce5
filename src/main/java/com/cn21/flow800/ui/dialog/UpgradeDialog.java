/*
 * CustomDialog preset that applies the CustomDialog200 style and the dialog_upgrade layout.
 */
package com.cn21.flow800.ui.dialog;

import android.content.Context;

import com.cn21.flow800.R;

/**
 * 更新Dialog。
 */
public class UpgradeDialog extends CustomDialog {

    public UpgradeDialog(Context context) {
        super(context, R.style.CustomDialog200, R.layout.dialog_upgrade);
    }
}
