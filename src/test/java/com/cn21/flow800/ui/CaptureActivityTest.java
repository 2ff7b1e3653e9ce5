package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scan screen opens (the camera is a device: no frames come), and an image picked from
 * the album is decoded with zxing and its link opened. Nothing in the program opens the screen
 * but the unused discover menu: started directly.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest extends AppTestCase {

    /**
     * Writes a QR code of the stand-in's activity page to the file and returns its link. zxing finds
     * no code in about one such picture in twenty (the port in the link varies): a query is added.
     */
    private static String qrImage(File file) throws Exception {
        // Loops until the picture decodes, so the file written is always one the reader can read
        // back.
        for (int n = 0; ; n++) {
            // The first try uses the plain link. Later tries append "&n=" and the try number, e.g.
            // "activity_id=1001&n=1", which changes the QR pattern.
            String link = HostStandIns.root() + "/page/bridge.html?activity_id=1001" + (n == 0 ? "" : "&n=" + n);
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            int[] pixels = new int[300 * 300];
            for (int i = 0; i < pixels.length; i++) {
                // Pixel i is column i % 300 and row i / 300, e.g. i = 301 is column 1, row 1. Set
                // modules are opaque black, the rest opaque white.
                pixels[i] = matrix.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF;
            }
            try {
                // The check decodes the raw pixel array. A ReaderException means this picture is
                // unreadable, and the next n is tried.
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels))));
            } catch (ReaderException e) {
                continue;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the saved file holds exactly the pixels that were checked.
                Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return link;
        }
    }

    @Test
    public void pickedImageIsDecodedAndItsLinkOpened() throws Exception {
        // setup() takes the screen through create, start and resume. No camera frames arrive, so
        // only the album path is exercised.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File image = new File(scan.getCacheDir(), "qr.png");
        String link = qrImage(image);

        scan.findViewById(R.id.capture_imgdir_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick result hands back a file Uri for the written image.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        waitFor("the decoded link to open", scan::isFinishing);
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets the decoded link exactly, added query included.
        assertEquals(link, web.getStringExtra("UEL_KEY"));
    }

    @Test
    public void imageWithoutCodeIsReported() throws Exception {
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        File blank = new File(scan.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // A fresh ARGB_8888 bitmap is all transparent pixels, so it holds no code.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.capture_imgdir_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        waitFor("the failure toast", () -> Screens.toast().contains("未识别到二维码"));
        // A failed decode leaves the scan screen open.
        assertTrue(!scan.isFinishing());
    }
}
