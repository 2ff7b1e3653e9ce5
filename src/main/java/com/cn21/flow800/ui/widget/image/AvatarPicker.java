package com.cn21.flow800.ui.widget.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;

/**
 * Lets the user pick a new avatar from the camera or the album, and hands the picked image back
 * as a compressed JPEG file ready for upload.
 */
public class AvatarPicker {

    public interface AvatarPickerListener {
        void onAvatarPicked(File file, int source);
    }

    /** Sources, as startPicker takes them. */
    public static final int SOURCE_ALBUM = 1;
    public static final int SOURCE_CAMERA = 2;

    /**
     * The base passed to startPicker is added to these codes, keeping them apart from the
     * activity's other requests.
     */
    static final int REQUEST_ALBUM = 0x3a1;
    static final int REQUEST_CAMERA = 0x3a2;

    private final Activity activity;
    private int requestBase;

    public AvatarPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the camera (SOURCE_CAMERA) or the album (SOURCE_ALBUM); the answer comes back through
     * the activity's onActivityResult, which hands it to handleActivityResult.
     */
    public void startPicker(int requestBase, int source) {
        // Kept for handleActivityResult, which must see the same base. A fresh AvatarPicker starts
        // with 0.
        this.requestBase = requestBase;
        Intent intent;
        int requestCode;
        // Any source other than SOURCE_CAMERA opens the album.
        if (source == SOURCE_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = requestBase + REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            requestCode = requestBase + REQUEST_ALBUM;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Turns a picker result into a file and tells the listener; other results, cancels and
     * unreadable images are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, AvatarPickerListener listener) {
        // Results with no data Intent are dropped, including any camera result returned that way.
        if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return;
        }
        File file = null;
        int source;
        if (requestCode == requestBase + REQUEST_CAMERA) {
            source = SOURCE_CAMERA;
            // With no EXTRA_OUTPUT, the camera returns only a small thumbnail Bitmap under the
            // "data" extra.
            Object photo = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (photo instanceof Bitmap) {
                file = BitmapHelper.compressToFile(activity, (Bitmap) photo);
            }
        } else if (requestCode == requestBase + REQUEST_ALBUM) {
            source = SOURCE_ALBUM;
            if (data.getData() != null) {
                file = BitmapHelper.uriToFile(activity, data.getData());
            }
        } else {
            // Request codes that belong to neither source are ignored.
            return;
        }
        // A file that could not be made is not reported; the listener is not called.
        if (file != null) {
            listener.onAvatarPicked(file, source);
        }
    }
}
