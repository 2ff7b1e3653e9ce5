/*
 * Supplies a WebViewActivity with WebView chrome behaviour. It forwards page titles and load
 * progress to the activity and replaces the JavaScript alert, confirm and prompt dialogs with
 * CustomDialog and InputDialog. It also asks the user for geolocation permission and handles
 * file-upload choosers. File choosing works in two steps: a chooser call stores the WebView's
 * ValueCallback and starts an image picker with a request code. Later, receiveData or
 * receiveDataFor5 passes the picked uri to that stored callback and clears it. Each pending
 * callback is therefore single-use, and clearing it allows the next chooser to open.
 */
package com.cn21.flow800.ui.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.ui.WebViewActivity;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.ui.dialog.InputDialog;
import com.cn21.flow800.util.FileUtils2;
import com.cn21.flow800.util.FileUtils;
import com.cn21.flow800.util.Logger;

import java.io.File;
import java.net.URLDecoder;
import java.util.UUID;

public class FLWebChromeClient extends WebChromeClient {

    /**
     * Request code passed to startActivityForResult by the single-Uri chooser path.
     */
    public static final int UPLOAD_REQUEST = 241;
    /**
     * Request code used by the onShowFileChooser path, which expects an array of Uris.
     */
    public static final int UPLOAD_FOR_5_REQUEST = 242;

    /**
     * Holds the pending callback for the single-Uri chooser. While it is set, further
     * openFileChooser requests are ignored, and receiveData clears it after delivering a value.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Holds the pending callback for the Uri-array chooser, with the same single-use rule as
     * mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private String title = "选择文件";

    WebViewActivity context;

    public FLWebChromeClient(WebViewActivity context) {
        this.context = context;
    }

    /**
     * The title is pushed to the activity's title bar only when a context was supplied.
     */
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (null != context) {
            context.setTitleBarText(title);
        }
    }

    /**
     * Shows the alert message with one confirm button and no title, tip or cancel button.
     * Returning true tells the WebView that this client handles the dialog, so the built-in alert
     * is not shown.
     */
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {

        final CustomDialog dialog = new CustomDialog(context);
        dialog.setCancelable(true);
        dialog.setCancelVisibility(View.GONE);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface d) {
                // Closing the dialog with back or a tap outside resolves the JsResult as
                // cancelled, so the script does not stay blocked.
                result.cancel();
            }
        });
        dialog.setTitleVisibility(View.GONE);
        dialog.setMessage(message);
        dialog.setTipVisibility(View.GONE);
        dialog.setConfirmButton(0, "确认", new OnClickListener() {

            @Override
            public void onClick(View v) {
                result.confirm();
                dialog.dismiss();

            }
        });
        if (!context.isFinishing()) {
            dialog.show();
        } else {
            // When the activity is finishing, the alert is cancelled at once instead of being
            // shown.
            result.cancel();
        }
        return true;

    }

    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {

        final CustomDialog dialog = new CustomDialog(context);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface d) {
                result.cancel();
            }
        });
        dialog.setTitleVisibility(View.GONE);
        dialog.setMessage(message);
        dialog.setTipVisibility(View.GONE);
        dialog.setConfirmButton(0, "确定", new OnClickListener() {

            @Override
            public void onClick(View v) {
                result.confirm();
                dialog.dismiss();

            }
        });
        dialog.setCancelButton(0, "取消", new OnClickListener() {

            @Override
            public void onClick(View v) {
                result.cancel();
                dialog.dismiss();
            }
        });
        // Unlike the alert, no else branch resolves the result when the activity is finishing.
        if (!context.isFinishing()) {
            dialog.show();
        }
        return true;

    }

    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {

        // Works like onJsConfirm, but on confirm it passes the text typed into the InputDialog
        // back to the script. The defaultValue argument is not placed in the dialog.
        final InputDialog dialog = new InputDialog(context);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface d) {
                result.cancel();
            }
        });
        dialog.setTitleVisibility(View.GONE);
        dialog.setMessage(message);
        dialog.setConfirmButton(0, "确定", new OnClickListener() {

            @Override
            public void onClick(View v) {
                result.confirm(dialog.getInputText());
                dialog.dismiss();

            }
        });
        dialog.setCancelButton(0, "取消", new OnClickListener() {

            @Override
            public void onClick(View v) {
                result.cancel();
                dialog.dismiss();
            }
        });
        if (!context.isFinishing()) {
            dialog.show();
        }
        return true;

    }

    /**
     * Kept as a field so that onGeolocationPermissionsHidePrompt can dismiss the dialog that is
     * showing.
     */
    CustomDialog geolocationDialog;

    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {

        // The origin is inserted into the geolocationMessage string resource with String.format.
        final String message = String.format(
                context.getString(R.string.geolocationMessage), origin);
        geolocationDialog = new CustomDialog(context);
        geolocationDialog.setTitleWithVisibility(View.VISIBLE, "地理位置授权");
        geolocationDialog.setMessage(message);
        geolocationDialog.setTipVisibility(View.GONE);
        geolocationDialog.setConfirmButton(0, "确定", new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The second and third arguments of invoke are allow and retain, so accepting
                // grants access and keeps the decision. Declining passes false for both.
                callback.invoke(origin, true, true);
                geolocationDialog.dismiss();

            }
        });
        geolocationDialog.setCancelButton(0, "取消", new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.invoke(origin, false, false);
                geolocationDialog.dismiss();
            }
        });
        if (!context.isFinishing()) {
            geolocationDialog.show();
        }

    }

    public void onGeolocationPermissionsHidePrompt() {

        // Does nothing if no prompt was ever created or the activity is finishing.
        if (null != geolocationDialog && !context.isFinishing()) {
            geolocationDialog.dismiss();
        }

    }

    public void onProgressChanged(WebView view, int newProgress) {
        // The activity is notified before the superclass handler runs.
        this.context.onProgressChanged(view, newProgress);
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Delivers a picked Uri to the single-Uri callback, which may be null. Calls with no pending
     * callback are ignored.
     */
    public void receiveData(Uri result) {
        String _path;
        if (null != mUploadMessage) {
            // On KitKat the content uri is resolved to a file path, copying the file to the temp directory if needed
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                try {
                    // getUriPath looks up the file system path behind the content uri. The path is
                    // URL-decoded before it is used.
                    _path = URLDecoder.decode(getUriPath(result));
                    if (FileUtils.needsTempCopy(_path)) {
                        // The suffix runs from the last '.' inclusive. A path with no dot makes
                        // substring throw, which is caught below, so the original uri is delivered
                        // unchanged.
                        String suffix = _path.substring(_path.lastIndexOf('.'));
                        // A random UUID with its dashes removed gives a unique file name in the
                        // temp directory.
                        String tempPath = StoragePaths.getTempDir() + File.separator + UUID.randomUUID().toString().replaceAll("-", "") + "." + suffix;
                        FileUtils2.copyFile(_path, tempPath);
                        _path = tempPath;
                    }
                    result = Uri.fromFile(new File(_path));
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
            mUploadMessage.onReceiveValue(result);
            // Clearing the callback re-enables openFileChooserImpl for the next upload.
            mUploadMessage = null;
        }
    }

    public void receiveDataFor5(Uri result) {
        if (null != mUploadMessageForAndroid5) {
            Uri[] results = null;
            // A null result means nothing was picked, and the callback gets an empty array.
            // Otherwise the array holds exactly one uri.
            if (null == result) {
                results = new Uri[]{};
            } else {
                results = new Uri[]{result};
            }
            mUploadMessageForAndroid5.onReceiveValue(results);
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.logMessage("触发文件选择（5.0及以上版本）");
        openFileChooserImplForAndroid5(filePathCallback);
        return true;
    }

    //覆盖4.0版本，收集信息，跳转到文件浏览
    public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                String acceptType, String capture) {
        // Carries no @Override because the public WebChromeClient API does not declare this
        // method. acceptType and capture are not used.
        Logger.logMessage("触发文件选择（4.0-5.0版本）");

        openFileChooserImpl(uploadMsg);
    }

    private void openFileChooserImpl(ValueCallback<Uri> valueCallback) {
        // A new request made while a callback is still pending neither starts a picker nor is
        // stored.
        if (null == mUploadMessage) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            context.startActivityForResult(
                    Intent.createChooser(i, title),
                    UPLOAD_REQUEST);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openFileChooserImplForAndroid5(
            ValueCallback<Uri[]> uploadMsg) {

        if (null == mUploadMessageForAndroid5) {
            mUploadMessageForAndroid5 = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            // Wraps the GET_CONTENT intent in an explicit ACTION_CHOOSER intent so that the
            // chooser shows the given title.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, title);

            context.startActivityForResult(chooserIntent,
                    UPLOAD_FOR_5_REQUEST);
        }

    }

    public Activity getActivity() {
        return this.context;
    }

    /**
     * 通过uri 获取文件路径
     */
    private String getUriPath(Uri contentUri) {

        // Asks the content resolver for only the MediaStore DATA column of the given uri and reads
        // it from the first row.
        if (null != context) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(contentUri, proj,
                        null, null, null);
                // If the query returns a null cursor, this call throws, and the catch below makes
                // the method return null.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                // The cursor is closed on every path, including when reading a value fails.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Reached when there is no context or when the lookup throws.
        return null;
    }


}
