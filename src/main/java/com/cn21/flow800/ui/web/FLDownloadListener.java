/*
 * Asks the user to confirm each file download that a WebView starts, then hands the download to a
 * DownloadDialog. A background task first works out a file name from the url. Back on the UI
 * thread, a confirm dialog shows that name. Accepting builds a Bundle with the url, the name and a
 * type of 0, and opens the DownloadDialog.
 */
package com.cn21.flow800.ui.web;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;

import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog.DownloadDialog;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

public class FLDownloadListener implements DownloadListener {

    /**
     * Host activity; used as the context for both dialogs and checked for isFinishing before
     * showing.
     */
    Activity webViewActivity;

    public FLDownloadListener(Activity webViewActivity) {
        super();
        this.webViewActivity = webViewActivity;
    }

    /**
     * Only the url is used here; userAgent, mimetype, contentDisposition and contentLength are not
     * consulted.
     */
    public void onDownloadStart(String url, String userAgent, String mimetype, String contentDisposition, long contentLength) {
        new AsyncTask<String, Void, String>() {
            // This field shadows the method's url parameter. doInBackground sets it, and the
            // confirm button's click handler reads it later.
            String url = null;

            @Override
            protected String doInBackground(String... params) {
                url = params[0];
                String fileName = NetworkUtils.getFileNameFromUrl(url);
                // When no name can be derived from the url, the current time in milliseconds,
                // written as a decimal string, becomes the file name.
                return null == fileName ? String.valueOf(System
                        .currentTimeMillis()) : fileName;
            }

            @Override
            protected void onPostExecute(final String fileName) {

                final CustomDialog dialog = new CustomDialog(
                        webViewActivity);
                dialog.setTitleWithVisibility(View.VISIBLE, "下载");
                dialog.setMessage("文件名:\n" + fileName);
                dialog.setCancelButton(0, "取消",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.setConfirmButton(0,
                        "立即下载", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // 跳转到dialog页面
                                Bundle bundle = new Bundle();
                                // The url, the file name and the TYPE value go into the Bundle
                                // under string keys that DownloadDialog reads.
                                bundle.putSerializable(
                                        "RESPONSE_RESULT",
                                        url);
                                bundle.putSerializable(
                                        "RESPONSE_FILE_NAME",
                                        fileName);
                                bundle.putInt("TYPE",
                                        0);
                                DownloadDialog downloadDialog = new DownloadDialog(
                                        webViewActivity,
                                        bundle);
                                downloadDialog.show();
                                downloadDialog.setDialogTitle("下载中...");

                                // The confirm dialog is dismissed only after the download dialog
                                // has been shown and given its title.
                                dialog.dismiss();
                            }
                        });

                // The dialog is shown only while the activity is still alive. Any exception from
                // showing it is logged and the dialog is dropped.
                try {
                    if (!webViewActivity.isFinishing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

            }
        }.execute(url);

    }
}
