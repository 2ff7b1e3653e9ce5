/*
 * Saves a remote image to local storage: saveImage starts a SaveImageTask, whose background work
 * calls downloadImage to have Glide fetch the file into its cache, then copyFile to copy it out.
 * downloadImage blocks, so it must run off the main thread inside the task. Failures are logged
 * and reported as a null path or false, never thrown.
 */
package com.cn21.flow800.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ImageDownloader {

    public static void saveImage(Context context, String imageUrl) {
        SaveImageTask task = new SaveImageTask(imageUrl, context);
        task.execute(imageUrl);
    }

    public static boolean copyFile(String filePathFrom, String filePathTo) {
        boolean result = true;
        FileInputStream input = null;
        FileOutputStream out = null;
        try {
            File file = new File(filePathFrom);
            if (file.exists()) {
                input = new FileInputStream(filePathFrom);
                out = new FileOutputStream(filePathTo);
                int c;
                byte buffer[] = new byte[1024];
                // Reads up to 1024 bytes at a time until read returns -1; writing only c bytes
                // keeps a short final chunk from being padded.
                while ((c = input.read(buffer)) != -1) {
                    out.write(buffer, 0, c);
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            // A null source path also lands here, because the File constructor throws on null, so
            // a failed download yields false.
            Logger.logException(e);
            result = false;
        } finally {
            closeQuietly(out);
            closeQuietly(input);
        }
        return result;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Logger.logException(e);
        }
    }

    public static String downloadImage(Context context, String imageUrl) {
        // Integer.MIN_VALUE requests the image at its original size
        FutureTarget<File> future = Glide.with(context)
                .load(imageUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String filePath = null;
        try {
            // Blocks until Glide finishes; on interruption or failure filePath stays null.
            File cacheFile = future.get();
            filePath = cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            Logger.logException(e);
        }
        return filePath;
    }
}
