/*
 * Option listener for the avatar source dialog: it matches the chosen item's title and calls the
 * activity's upload helper with that source.
 */
package com.cn21.flow800.user;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

/**
 * Starts the picker for the chosen source: "0" the camera, "1" the album.
 */
class PickerItemClickListener implements OptionMenuDialog.OnOptionClickListener
{

    final UserEditHeaderActivity activity;

    PickerItemClickListener(UserEditHeaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View view, ListItem item)
    {
        // Switching on a String throws NullPointerException for a null title; any other title does
        // nothing.
        switch (item.getTitle())
        {
            case "0":
                activity.uploadHelper.startPicker(0, 2);
                break;
            case "1":
                activity.uploadHelper.startPicker(0, 1);
                break;
        }
    }
}
