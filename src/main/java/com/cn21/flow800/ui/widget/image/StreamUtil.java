/*
 * Stream helpers that log any IOException through Logger instead of throwing, so callers get no
 * error signal.
 */
package com.cn21.flow800.ui.widget.image;

import com.cn21.flow800.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stream helpers for BitmapHelper.
 */
class StreamUtil {

    static void closeQuietly(Closeable closeable) {
        // A null stream is skipped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
    }

    /** Writes the bytes to the file, replacing it; a failure is logged. */
    static void writeToFile(ByteArrayOutputStream bytes, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bytes.writeTo(out);
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            // Runs even when the write fails; out is still null if opening the file threw, and
            // closeQuietly skips it.
            closeQuietly(out);
        }
    }
}
