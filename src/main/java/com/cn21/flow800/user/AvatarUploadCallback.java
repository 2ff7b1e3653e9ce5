/*
 * Applies the result of an avatar upload. The returned string is stored as the user's header in
 * the in-memory UserInfo and persisted through CitySelectionRecorder, then the locally picked file
 * is shown in the header image. It reaches the activity through the AvatarPickListener that
 * created it.
 */
package com.cn21.flow800.user;

import com.bumptech.glide.Glide;
import com.cn21.flow800.R;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.user.repository.ResultCallback;

import java.io.File;

class AvatarUploadCallback implements ResultCallback<String>
{

    final AvatarPickListener outer;
    final File file;

    AvatarUploadCallback(AvatarPickListener activity, File file)
    {
        outer = activity;
        this.file = file;
    }

    @Override
    public void onResult(String result)
    {
        // The catch also covers OutOfMemoryError, because decoding the bitmap may exhaust memory.
        // Any failure is only logged, and the header keeps its previous image.
        try
        {
            if (outer.activity.userInfo != null) {
                outer.activity.userInfo.setHeader(result);
                CitySelectionRecorder.saveUserInfo(outer.activity.context, outer.activity.userInfo);
            }

            // Loads the local file rather than the result string, so the new avatar appears
            // without being fetched back. It shows the loading placeholder first and the default
            // user icon on error.
            Glide.with(outer.activity.context).load(file)
                    .asBitmap()
                    .placeholder(R.drawable.icon_common_logo_loading_default)
                    .error(R.drawable.icon_user_logo_default)
                    .into(outer.activity.mUserHeaderLogo);
        }
        catch (OutOfMemoryError | Exception e) { Logger.logException(e); }
    }

}
