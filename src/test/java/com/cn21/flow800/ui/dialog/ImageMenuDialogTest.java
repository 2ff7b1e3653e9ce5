/*
 * Drives the long-press flow on a full-screen image, from LargeImageActivity showing one QR image
 * through ImageMenuDialog to the follow-up dialog. The menu's QR item only appears once the
 * decoder finds a code. Choosing it closes the menu and opens a CustomDialog with the WeChat scan
 * notice. Confirming that dialog saves the image to the storage root and shows a toast.
 */
package com.cn21.flow800.ui.dialog;

import static com.cn21.flow800.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.LargeImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A long press on a large image: the menu finds the QR code in it, decodes it, and saves the image. */
public class ImageMenuDialogTest extends AppTestCase {

    @Test
    public void longPressDecodesTheQrCodeAndSavesTheImage() {
        // The activity reads four parallel lists, giving each image's URL, description and title,
        // plus the index to show first; each list holds one entry, so 0 is the only valid
        // position.
        Bundle extras = new Bundle();
        extras.putStringArrayList("URLS_KEY", new ArrayList<>(Arrays.asList(HostStandIns.root() + "/img/qrcode.png")));
        extras.putStringArrayList("DESC_KEY", new ArrayList<>(Arrays.asList("")));
        extras.putStringArrayList("TITLE_KEY", new ArrayList<>(Arrays.asList("二维码")));
        extras.putInt("POSITION_KEY", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class).putExtras(extras);
        LargeImageActivity activity = Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();

        ImageView photo = (ImageView) activity.findViewById(R.id.imageview);
        // The image loads asynchronously, so the touch waits until the view has a drawable.
        waitFor("the image", () -> photo.getDrawable() != null);
        // Only ACTION_DOWN is sent, with no ACTION_UP, and the following second of idle time lets
        // it count as a long press.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(1000);
        // getLatestDialog returns the most recently shown dialog, which at this point is the menu
        // that the long press opened.
        ImageMenuDialog menu = (ImageMenuDialog) ShadowDialog.getLatestDialog();
        // the menu offers 识别图中二维码 once the image it was opened on holds a code
        waitFor("the QR item", () -> menu.findViewById(R.id.dialog_menu_item2).getVisibility() == View.VISIBLE);

        menu.findViewById(R.id.dialog_menu_item2).performClick();
        // Choosing the item dismisses the menu at once, so the decode result shows up in a new
        // dialog, which the next wait polls for.
        assertTrue(!menu.isShowing());
        waitFor("the decoded code's dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog weixin = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_notify_use_weixin_to_scan),
                ((TextView) weixin.findViewById(R.id.custom_dialog_tv_message)).getText().toString());

        // a WeChat code: the dialog offers to save the image
        weixin.findViewById(R.id.custom_dialog_tv_confirm).performClick();
        // The saved copy is expected in the storage root under the last path segment of the image
        // URL.
        File saved = new File(StoragePaths.getRootDir() + "/qrcode.png");
        // Both conditions are needed: the file can be written before the toast that reports the
        // save appears.
        waitFor("the saved image", () -> saved.length() > 0 && !toast().isEmpty());
        assertTrue(toast().startsWith("图片已保存"));
    }
}
