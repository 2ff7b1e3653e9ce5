/*
 * Downloads and copies the image on a background thread, then on the main thread asks the media
 * scanner to index the saved file and shows a toast. A null path from the background step selects
 * the error message instead.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.ui.dialog2.ToastHelper;

final class SaveImageTask extends AsyncTask<String, Integer, String> {

    final String imageUrl;
    final Context context;

    SaveImageTask(String imageUrl, Context context) {
        this.imageUrl = imageUrl;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... param) {
        return downloadAndSave(param);
    }

    @Override
    protected void onPostExecute(String result) {
        onImageSaved(result);
    }

    protected String downloadAndSave(String... param) {
        String imagePath = null;
        if (imageUrl != null) {
            try {
                String filePath = ImageDownloader.downloadImage(context, imageUrl);
                String fileName = imageUrl.substring(imageUrl.lastIndexOf('/'));
                String destPath = StoragePaths.getRootDir() + fileName;

                // Only a successful copy sets imagePath; otherwise null reaches onImageSaved.
                if (ImageDownloader.copyFile(filePath, destPath)) {
                    imagePath = destPath;
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
        return imagePath;
    }

    protected void onImageSaved(String imagePath) {
        if (imagePath != null) {
            try {
                // Asks the system media scanner to add the new file to the media store.
                Intent notifyIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath));
                context.sendBroadcast(notifyIntent);
                // The toast shows the path from "/liulianglaile" onward.
                ToastHelper.show("图片已保存 " + imagePath.substring(imagePath.indexOf("/liulianglaile")));
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        } else {
            ToastHelper.show("保存图片出错，请重试 ");
        }
    }
}
