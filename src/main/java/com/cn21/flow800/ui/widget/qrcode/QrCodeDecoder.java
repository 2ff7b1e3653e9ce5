package com.cn21.flow800.ui.widget.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn21.flow800.util.Logger;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes a QR code (or another barcode) from an image file with zxing.
 */
public class QrCodeDecoder {

    /** Images are scaled down to about this many pixels on the long side before decoding. */
    private static final int MAX_SIDE = 800;

    /**
     * Returns the code read from the image at the given path, or null when the file cannot be
     * read or holds no code.
     */
    public static Result decodeImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For an unreadable file the sizes come back as -1. The sample size is then 1, and the
        // second decode returns null.
        int side = Math.max(options.outWidth, options.outHeight);
        // Integer division, so sides below 1600 give 1. BitmapFactory rounds the sample size down
        // to a power of two: 2000 gives 2 (1000px), and 3000 gives 3, used as 2 (1500px).
        options.inSampleSize = side > MAX_SIDE ? side / MAX_SIDE : 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return decode(bitmap);
    }

    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, which is the form RGBLuminanceSource takes.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Text that zxing read as ISO-8859-1 but that holds UTF-8 bytes (Chinese text) is read again
     * as UTF-8; other text is returned as it is.
     */
    public static String toScanResult(String text) {
        if (text == null) {
            return null;
        }
        Charset latin = Charset.forName("ISO-8859-1");
        boolean nonAscii = false;
        for (int i = 0; i < text.length(); i++) {
            // Text that is all ASCII has the same bytes in both charsets and is returned
            // unchanged.
            if (text.charAt(i) > 0x7f) {
                nonAscii = true;
                break;
            }
        }
        // canEncode is true only when every char is at most 0xFF, so each char maps back to one
        // original byte. The chars U+00E4 U+00B8 U+00AD become bytes E4 B8 AD, which UTF-8 reads
        // as one character.
        if (nonAscii && latin.newEncoder().canEncode(text)) {
            // Bytes that are not valid UTF-8 become replacement characters.
            return new String(text.getBytes(latin), Charset.forName("UTF-8"));
        }
        return text;
    }
}
