/*
 * Receives the file chosen by the avatar picker and passes its absolute path to the activity's
 * UserEditRepository, along with an AvatarUploadCallback that applies the result.
 */
package com.cn21.flow800.user;

import com.cn21.flow800.ui.widget.image.AvatarPicker;

import java.io.File;

class AvatarPickListener implements AvatarPicker.AvatarPickerListener
{

    final UserActivity activity;

    AvatarPickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAvatarPicked(File file, int source)
    {
        activity.uploader.saveStringValueWithCallback(file.getAbsolutePath(), new AvatarUploadCallback(this, file));
    }
}
