package com.cn21.flow800.user;

import com.cn21.flow800.ui.widget.image.AvatarPicker;
import com.cn21.flow800.user.repository.ResultCallback;

import java.io.File;

/**
 * Uploads the picked image as the new avatar, then shows the address the server answers.
 */
class UploadResultCallback implements AvatarPicker.AvatarPickerListener, ResultCallback<String>
{

    final UserEditHeaderActivity activity;

    UploadResultCallback(UserEditHeaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAvatarPicked(File file, int source)
    {
        // This same object is the upload callback, so onResult follows a successful upload.
        activity.uploader.saveStringValueWithCallback(file.getAbsolutePath(), this);
    }

    @Override
    public void onResult(String headerUrl)
    {
        // The address is passed on exactly as the server returned it.
        activity.loadHeaderImage(headerUrl);
    }
}
