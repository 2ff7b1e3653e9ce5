package im.yixin.sdk.b;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Yixin share SDK (its names as the app calls them): bitmap helpers.
 */
public class a_2 {

    /** The bitmap as JPEG bytes; recycles it afterwards when asked. */
    public static byte[] a(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
