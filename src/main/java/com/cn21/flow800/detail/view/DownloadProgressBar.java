/*
 * A progress bar that doubles as the download button for an APK: its drawable, text color, fill
 * and label follow the download's state, and a click starts or stops the download service or
 * installs the file. startDownload must run first. It loads or creates the DownloadInfo for a key,
 * sets the first look and builds the one Intent that later start and stop requests send to
 * DownloadService. While attached to a window, the bar takes EventBus progress events for its own
 * key into updateStatus and keeps an install-change receiver registered.
 */
package com.cn21.flow800.detail.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.model2.DownloadProgressEvent;
import com.cn21.flow800.receiver.registry.BroadcastRegistry;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.TextProgressBar;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cyrovio.multithread.sdk.DownloadDbHelper;
import com.cyrovio.multithread.sdk.DownloadFileUtil;
import com.cyrovio.multithread.sdk.DownloadInfo;
import com.cyrovio.multithread.sdk.DownloadService;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 下载进度条
 */
public class DownloadProgressBar extends TextProgressBar implements View.OnClickListener {
    /**
     * Set by startDownload; a click before that throws a RuntimeException.
     */
    private boolean bound = false;
    String taskKey = null;
    DownloadInfo downloadTask = null;
    String downloadUrl = null;
    Intent downloadIntent = null;
    Context context;

    /**
     * Registered on attach and unregistered on detach under the "installChange" name.
     */
    private BroadcastReceiver installChangeReceiver = new DownloadProgressReceiver(this);

    /**
     * Only this constructor registers the bar as its own click listener.
     */
    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOnClickListener(this);
    }

    public DownloadProgressBar(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each of the four show methods sets the drawable, text color, fill and a fixed label; this
     * one and showInstallButton fill to 100.
     */
    public void showReceiveButton() {
        setProgressDrawable(getResources().getDrawable(R.drawable.shape_detail_progressbar_style_blue));
        setProgressTextColor(getResources().getColor(R.color.default_blue_normal));
        setProgress(100);
        setProgressText("\u7acb\u5373\u9886\u53d6");
    }

    public void showResumeButton() {
        setProgressDrawable(getResources().getDrawable(R.drawable.shape_detail_progressbar_style_orange));
        setProgressTextColor(getResources().getColor(R.color.default_orange_normal));
        setProgress(getProgress());
        setProgressText("\u7ee7\u7eed");
    }

    public void showDownloadingState() {
        setProgressDrawable(getResources().getDrawable(R.drawable.shape_detail_progressbar_style_blue));
        setProgressTextColor(getResources().getColor(R.color.default_blue_normal));
        setProgress(getProgress());
        // The label ends with the current percent, e.g. progress 42 ends it with "42%".
        setProgressText("\u4e0b\u8f7d\u4e2d" + getProgress() + "%");
    }

    public void showInstallButton() {
        setProgressDrawable(getResources().getDrawable(R.drawable.shape_detail_progressbar_style_orange));
        setProgressTextColor(getResources().getColor(R.color.default_orange_normal));
        setProgress(100);
        setProgressText("\u5b89\u88c5");
    }


    /**
     * Binds the bar to a download key and URL, with three cases. No saved record makes a new task.
     * A saved record whose name differs from fileUrl has its old file cleared and is replaced by a
     * new task. A matching record resumes from its saved blocks.
     */
    public void startDownload(String channelKey, String fileUrl) {
        bound = true;
        taskKey = channelKey;
        downloadUrl = fileUrl;

        DownloadDbHelper.init(FLApplication.getInstance());
        downloadTask = DownloadDbHelper.getInstance().loadDownloadInfo(channelKey);
        if (downloadTask == null) {
            createTask(downloadUrl);
        } else if (!downloadTask.getName().equals(downloadUrl)) {
            try {
                // getName() is what buildDownloadIntent sends as the download URL, and getUrl() is
                // the saved local path that gets cleared.
                File oldFile = new File(downloadTask.getUrl());
                DownloadFileUtil.clearDownloadedFile(context, channelKey, oldFile);
                downloadTask = null;
                createTask(downloadUrl);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // Sums each saved block's downloaded amount to find how much is already done.
            int size = 0;
            List<DownloadInfo.DownloadBlock> blockList = downloadTask.getBlocks();
            for (DownloadInfo.DownloadBlock block : blockList) {
                size += block.getDownloaded();
            }

            // Nothing downloaded yet, so it builds the intent and returns early; a later
            // click can then start the download.
            if (size == 0) {
                showReceiveButton();
                buildDownloadIntent();
                return;
            } else {
                int totalSize = downloadTask.getDownloaded();
                // All saved blocks are complete, so the state becomes 3 at 100%.
                if (size == totalSize) {
                    updateStatus(3, 100);
                } else {
                    // Multiplying as long avoids int overflow on large sizes: 300 of 1200 gives
                    // 300 * 100 / 1200 = 25. A negative result is clamped to 0.
                    int progress = (int)(size * 100L / totalSize);
                    progress = progress < 0 ? 0 : progress;
                    updateStatus(1, progress);
                }
            }
        }

        buildDownloadIntent();
    }


    /**
     * Needs taskKey set first; the file goes into the APK directory as the key plus ".apk", e.g.
     * key abc saves as abc.apk there.
     */
    final void createTask(String downloadUrl) {
        String localPath = StoragePaths.getApkDir() + File.separator + taskKey + ".apk";
        downloadTask = new DownloadInfo(taskKey, downloadUrl, localPath);
        showReceiveButton();
    }

    /**
     * Built once and reused: the start and stop helpers only add a download_action extra, which
     * overwrites the previous one. It reads downloadTask, so a task must be in place.
     */
    private void buildDownloadIntent() {
        downloadIntent = new Intent(FLApplication.getInstance(), DownloadService.class);
        downloadIntent.putExtra("download_key", downloadTask.getKey());
        downloadIntent.putExtra("download_url", downloadTask.getName());
        downloadIntent.putExtra("save_path", downloadTask.getUrl());
        downloadIntent.putExtra("download_file_type", -1);
        downloadIntent.putExtra("notification_show", false);
    }

    /**
     * 处理点击事件
     */
    private void handleClick() {
        if (!bound) {
            throw new RuntimeException("请先调用bindFile()绑定下载文件");
        }

        // This warns and returns, so the code below never runs with a null intent.
        if (downloadIntent == null) {
            ToastHelper.show("下载出错，请稍后重试");
            return;
        }

        // With no network, a WifiTipDialog is built with initViews(1) and nothing starts.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            WifiTipDialog dialog = new WifiTipDialog(context, "DetailActivity_CHECK_WIFI_KEY");
            dialog.initViews(1);
        } else {
            // The state picks the action: 0, 1 and 5 start the service, 2 and 4 stop it, and 3
            // installs the file when it exists or otherwise starts the service again. getSize()
            // holds the percent that updateStatus last stored.
            int state = downloadTask.getState();
            int progress = downloadTask.getSize();
            switch (state) {
                case 0:
                case 1:
                case 5: {
                    // Off Wi-Fi the prompt shows itself unless the user turned it off, and its
                    // continue button starts the download; otherwise it starts at once.
                    if(!"Wi-Fi".equals(NetworkUtils.getNetworkType(context))){
                        WifiTipDialog dialog = new WifiTipDialog(context, "DetailActivity_CHECK_WIFI_KEY");
                        dialog.initViews(2);
                        dialog.setListener(new WifiConfirmCallback(this, progress));
                        if (dialog.isShowing()) {
                            break;
                        }
                    }
                    // Switches the look to state 0 before the service is asked to start.
                    updateStatus(0, progress);
                    startDownloadService(context, downloadIntent);
                }
                break;
                case 2:
                case 4:
                    updateStatus(1, progress);
                    stopDownloadService(context, downloadIntent);
                    break;
                case 3:
                    // An existing file is installed; a missing one falls through to a fresh start
                    // request with no state change.
                    if (downloadTask.getUrl() != null && new File(downloadTask.getUrl()).exists()) {
                        IntentRouter.installApk(FLApplication.getInstance(), downloadTask.getUrl());
                        break;
                    }

                    startDownloadService(context, downloadIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the state and percent on the task, then picks a look. States 0, 2 and 4 show the
     * downloading label, and 1 and 5 the resume label, with 5 also building a WifiTipDialog. State
     * 3 shows the install label only while the saved file exists, and the receive label otherwise.
     */
    public void updateStatus(int state, int progress) {
        downloadTask.setState(state);
        downloadTask.setSize(progress);
        setProgress(progress);
        Logger.logVerbose("Download", "Download*RefreshProgress---->status:" + state + "-----progress:" + progress);
        switch (state) {
            case 0:
            case 2:
            case 4:
                showDownloadingState();
                break;
            case 1:
                showResumeButton();
                break;
            case 3:
                if (downloadTask.getUrl() != null && new File(downloadTask.getUrl()).exists()) {
                    showInstallButton();
                    break;
                }
                showReceiveButton();
                break;
            case 5: {
                WifiTipDialog dialog = new WifiTipDialog(context,
                        "DetailActivity_CHECK_WIFI_KEY");
                dialog.initViews(1);
                showResumeButton();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Marks the intent as a start request, starts the service, then registers a local receiver
     * under taskKey for the service's broadcast action. A null context or intent, or any thrown
     * exception, ends in a failure toast instead.
     */
    void startDownloadService(Context context, Intent downloadIntent) {
        try {
            if (context != null && downloadIntent != null) {
                downloadIntent.putExtra("download_action",
                        "action_start_download");

                context.startService(downloadIntent);
                BroadcastRegistry.registerLocalReceiver(taskKey,
                        new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
            } else {
                ToastHelper.show("操作失败，请稍后重试");
            }
        } catch (Exception e) {
            ToastHelper.show("操作失败，请稍后重试");
            Logger.logException(e);
        }
    }

    /**
     * Sends the same intent through startService, marked as a stop request; exceptions are not
     * caught here.
     */
    private void stopDownloadService(Context context, Intent downloadIntent) {
        if (context != null && downloadIntent != null) {
            downloadIntent.putExtra("download_action",
                    "action_stop_download");
            context.startService(downloadIntent);
        } else {
            ToastHelper.show("操作失败，请稍后重试");
        }
    }

    @Override
    public void onClick(View view) {
        handleClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when one subscriber registers twice, so re-attaching checks first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        BroadcastRegistry.registerReceiver(FLApplication.getInstance(),
                installChangeReceiver, "installChange");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the attach registrations, so a detached bar gets no more events.
        EventBus.getDefault().unregister(this);

        BroadcastRegistry.unregisterReceiver(FLApplication.getInstance(), installChangeReceiver);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusDownloadProgress(DownloadProgressEvent event) {
        // Events with an empty key or another key are ignored; MAIN thread mode lets updateStatus
        // touch the views directly.
        String _kay = event.getKey();
        if (TextUtils.isEmpty(_kay) || !_kay.equals(taskKey))
            return;
        updateStatus(event.getStatus(), event.getProgress());
    }
}
