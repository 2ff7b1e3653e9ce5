/*
 * Styles one login input by its focus. On focus it colours the divider, thickens it to 2 pixels
 * and shows the clear button if the text isn't blank. On losing focus it hides the button and
 * restores the 1-pixel line in the unselected colour.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;

class LoginFocusChangeListener implements View.OnFocusChangeListener {

    private final LoginActivity activity;
    private final View divider;
    private final EditText editText;
    private final ImageButton clearButton;

    LoginFocusChangeListener(LoginActivity activity,
                             View divider, EditText editText, ImageButton clearButton) {
        this.activity = activity;
        this.divider = divider;
        this.editText = editText;
        this.clearButton = clearButton;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            divider.setBackgroundColor(activity.getResources().getColor(R.color.edit_text_line_selected_color));

            // The height is in pixels and takes effect only when the params are set back on the
            // divider.
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.height = 2;
            divider.setLayoutParams(layoutParams);

            String editString = editText.getText().toString();
            // A blank field keeps its clear button hidden even while it has focus.
            if (!DateUtils.isBlank(editString)) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearButton.setVisibility(View.GONE);
            divider.setBackgroundColor(activity.getResources().getColor(R.color.edit_text_line_unselected_color));

            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.height = 1;
            divider.setLayoutParams(layoutParams);
        }
    }
}
