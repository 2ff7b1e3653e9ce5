/*
 * Progress dialog that drives one file download through DownloadService. The constructor only
 * stores the context and arguments. onCreate registers DownloadReceiver2 for progress broadcasts,
 * lets initViews derive the key, URL and save path from the arguments, then sends the start
 * action. The receiver writes progress into the package-private progressBar, progressText and
 * downloadTask fields. cancelDownload, reached from the close button or the back key, sends the
 * cancel action, dismisses the dialog and unregisters the receiver.
 */
package com.cn21.flow800.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.model.VersionInfo;
import com.cyrovio.multithread.sdk.DownloadDbHelper;
import com.cyrovio.multithread.sdk.DownloadInfo;
import com.cyrovio.multithread.sdk.DownloadService;

import java.io.File;
import java.util.Locale;

public class UpdateDialog extends BaseDialog {
    Context activityContext = null;
    ProgressBar progressBar = null;
    TextView progressText = null;
    private ImageView closeButton = null;
    private VersionInfo updateInfo = null;
    private String downloadKey = null;
    private String savePath = null;
    private String downloadUrl = null;
    /**
     * Package-private so DownloadReceiver2 can update it; after each broadcast its url holds the
     * reported save path.
     */
    DownloadInfo downloadTask = null;
    Bundle arguments = null;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver downloadReceiver = new DownloadReceiver2(this);
    private View.OnClickListener closeListener = new CloseClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_update_download);

        // The receiver is registered before the service is started, so broadcasts for this
        // download reach the dialog.
        broadcastManager = LocalBroadcastManager.getInstance(activityContext);
        broadcastManager.registerReceiver(downloadReceiver,
                new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
        // Must run before initViews, which calls DownloadDbHelper.getInstance() for TYPE 0.
        DownloadDbHelper.init(activityContext);
        initViews();
        setTitle("更新进度");

        Intent downloadIntent = new Intent(activityContext, DownloadService.class);
        downloadIntent.putExtra("download_key", downloadKey);
        downloadIntent.putExtra("download_url", downloadUrl);
        downloadIntent.putExtra("save_path", savePath);

        // The file type extra is 0 when the save path contains ".apk" in any letter case,
        // otherwise -1; initViews must already have set savePath.
        if (savePath.toLowerCase(Locale.getDefault()).contains(".apk"))
            downloadIntent.putExtra(
                    "download_file_type",
                    0);
        else
            downloadIntent.putExtra(
                    "download_file_type",
                    -1);
        downloadIntent.putExtra("notification_show", false);
        downloadIntent.putExtra("download_action",
                "action_start_download");
        activityContext.startService(downloadIntent);
    }

    public void setTitle(String title) {
        TextView titleTextView = (TextView) this.findViewById(R.id.title_text);
        titleTextView.setText(title);
    }

    private void initViews() {
        progressBar = (ProgressBar) this.findViewById(R.id.progress);
        progressBar.setMax(100);
        progressText = (TextView) this.findViewById(R.id.textview);
        closeButton = (ImageView) this.findViewById(R.id.close);
        closeButton.setOnClickListener(closeListener);
        setCanceledOnTouchOutside(false);

        // TYPE must be 0 or 1, because onCreate needs the savePath set here. For TYPE 0,
        // RESPONSE_RESULT is a string used as both key and URL, a stored DownloadInfo for that key
        // is reused if one exists, and the file name comes from RESPONSE_FILE_NAME. For TYPE 1,
        // RESPONSE_RESULT is a VersionInfo: version name 2.1 gives key update2.1 and file
        // update2.1.apk in the APK directory, and COMPULSORY hides the close button.
        switch (arguments.getInt("TYPE")) {
            case 0:
                downloadUrl = downloadKey  = (String) arguments.getSerializable("RESPONSE_RESULT");
                downloadTask = DownloadDbHelper.getInstance().loadDownloadInfo(
                        downloadKey);
                savePath = StoragePaths.getApkDir() + File.separator + arguments.getString("RESPONSE_FILE_NAME");
                if (downloadTask == null)
                    downloadTask = new DownloadInfo(downloadKey, downloadUrl,
                            savePath);
                downloadTask.setPath(savePath);
                closeButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                updateInfo = (VersionInfo) arguments
                        .getSerializable("RESPONSE_RESULT");
                downloadKey = "update" + updateInfo.getLatest_version_name();
                savePath = StoragePaths.getApkDir() + File.separator + downloadKey
                        + ".apk";
                downloadUrl = updateInfo.getDownload_url();
                downloadTask = new DownloadInfo(downloadKey, downloadUrl,
                        savePath);

                if (arguments.getBoolean("COMPULSORY", false))
                    closeButton.setVisibility(View.GONE);
                else
                    closeButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends the cancel action with the task's key and name; save_path carries getUrl(), which
     * DownloadReceiver2 fills with the save path. After the receiver is unregistered here, no
     * further progress reaches the dismissed dialog.
     */
    final void cancelDownload() {
        Intent downloadIntent = new Intent(activityContext,
                DownloadService.class);
        downloadIntent.putExtra("download_key",
                downloadTask.getKey());
        downloadIntent.putExtra("download_url",
                downloadTask.getName());
        downloadIntent.putExtra("download_action",
                "action_cancel_download");
        downloadIntent.putExtra("save_path",
                downloadTask.getUrl());
        downloadIntent.putExtra("download_file_type",
                -1);
        downloadIntent.putExtra("notification_show", false);
        activityContext.startService(downloadIntent);
        dismiss();
        broadcastManager.unregisterReceiver(downloadReceiver);
    }

    public UpdateDialog(Context context, Bundle arguments) {
        super(context);

        this.activityContext = context;
        this.arguments = arguments;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts, so holding the key does not repeat the cancel. A
        // compulsory TYPE 1 update ignores back; every other case cancels the download. True is
        // returned either way, so the default back handling never closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (arguments.getInt("TYPE") == 1
                    && arguments.getBoolean("COMPULSORY", false))
            {
            } else {
                cancelDownload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
