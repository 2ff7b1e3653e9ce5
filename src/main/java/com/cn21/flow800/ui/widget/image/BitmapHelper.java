/*
 * Static helpers turn an image file or a content Uri into a Bitmap, and a Bitmap into a JPEG file
 * in the cache directory. decodeFile reads the file twice: first for the dimensions only, then to
 * decode at a power-of-two reduction that keeps both sides at most 2000 pixels. decodeUri decodes
 * at full size, and uriToFile chains decodeUri and compressToFile. The decode helpers log the
 * exceptions they catch and return null.
 */
package com.cn21.flow800.ui.widget.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.cn21.flow800.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapHelper {
    public static int count = 0;
    public static boolean enabled = true;

    public static List<Bitmap> bitmapCache = new ArrayList<>();
    public static List<String> pathCache = new ArrayList<>();

    public static Bitmap decodeFile(File srcFile) {
        Bitmap bm = null;

        if (srcFile != null) {
            long startTime = System.currentTimeMillis();

            FileInputStream boundsStream = null;
            FileInputStream is = null;
            BufferedInputStream bis = null;
            try {
                boundsStream = new FileInputStream(srcFile);
                bis = new BufferedInputStream(boundsStream);
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass only fills outWidth and outHeight, without allocating pixels. It
                // consumes the stream, so the file is reopened below for the real decode.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bis, null, opts);

                StreamUtil.closeQuietly(bis);

                // smallest power-of-two reduction that fits both sides within 2000 pixels
                int i;
                for (i = 0; (opts.outWidth >> i) > 2000 || (opts.outHeight >> i) > 2000; i++) {
                }

                is = new FileInputStream(srcFile);
                bis = new BufferedInputStream(is);
                // Example: a 4500x3000 image still exceeds 2000 at shift 1 (2250), but fits at
                // shift 2 (1125x750), so inSampleSize is 4.
                opts.inSampleSize = (int) Math.pow(2.0D, i);
                opts.inJustDecodeBounds = false;
                bm = BitmapFactory.decodeStream(bis, null, opts);
            } catch (IOException e) {
                Logger.logException(e);
            } finally {
                StreamUtil.closeQuietly(boundsStream);
                StreamUtil.closeQuietly(is);
                StreamUtil.closeQuietly(bis);
            }

            long endTime = System.currentTimeMillis();
            Log.d("BitmapHelper", "revisionImageSize: 耗时" + (endTime - startTime) + "毫秒");
        }

        return bm;
    }

    public static File compressToFile(Activity context, Bitmap source) {
        File result = null;
        if (source == null) {
            return result;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            // The file name is fixed, so every call overwrites the same cache file.
            result = new File(context.getCacheDir(), "uploadFile");
            StreamUtil.writeToFile(baos, result);
            StreamUtil.closeQuietly(baos);
            return result;
        }
    }

    public static Bitmap decodeUri(Activity context, Uri srcUri) {
        Bitmap bm = null;
        try {
            // Decodes at full size with no sampling, unlike decodeFile; a missing Uri is logged
            // and yields null.
            bm = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(srcUri));
        } catch (FileNotFoundException e) {
            Logger.logException(e);
        }

        return bm;
    }

    public static File uriToFile(Activity context, Uri srcUri) {
        // If the Uri cannot be decoded, the null Bitmap makes compressToFile return null.
        Bitmap srcBitmap = decodeUri(context, srcUri);
        return compressToFile(context, srcBitmap);
    }
}
