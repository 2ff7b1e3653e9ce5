/*
 * Shows download progress for either a plain file or an app update, and drives a DownloadService
 * through intents. The constructor only stores the arguments. onCreate reads them in initViews to
 * fix the key, URL and save path, then starts the service with those values. While the dialog is
 * started, DownloadReceiver gets the service's broadcasts and updates the progress views. On
 * completion it starts an APK install or shows a toast, then cancels the dialog. The back key
 * sends a cancel intent to the same service unless this is a compulsory update.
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

public class DownloadDialog extends BaseDialog{
	Context dialogContext = null;

    /** 进度条 */
    ProgressBar progressBar = null;
    /** 进度文字显示 */
    TextView messageText = null;
    /** 取消下载按钮 */
    TextView cancelButton;
    /** 关闭按钮 */
    private ImageView closeButton = null;
	/** 更新信息 */
    private VersionInfo updateInfo = null;
    /** 下载标识 */
    private String downloadKey = null;
    /** 保存文件地址 */
    private String savePath = null;
    /** 下载链接 */
    private String downloadUrl = null;

    /**
     * Shared with DownloadReceiver, which writes status, path, progress and error into it on each
     * broadcast.
     */
    DownloadInfo downloadTask = null;
	/**
	 * Expects TYPE (0 for a plain download, 1 for a version update) and RESPONSE_RESULT, plus
	 * RESPONSE_FILE_NAME for TYPE 0. COMPULSORY is read for TYPE 1 and by the receiver.
	 */
	Bundle arguments = null;
	/** 强制更新—隐藏 */
	TextView hideButton;
	/** 取消更新 */
	TextView cancelUpdateButton;

    private LocalBroadcastManager broadcastManager;

	public DownloadDialog(Context context, Bundle arguments) {
		super(context, R.style.CustomDialog200);
		this.dialogContext = context;
		this.arguments = arguments;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_update_download);

		broadcastManager = LocalBroadcastManager.getInstance(dialogContext);

        // The download database must be initialised before initViews, which calls
        // DownloadDbHelper.getInstance() for plain downloads.
        DownloadDbHelper.init(dialogContext);

        // initViews must run before the intent is built, since it is what sets downloadKey,
        // downloadUrl and savePath. TYPE must be 0 or 1, because any other value leaves savePath
        // null before the check below.
        this.initViews();
        this.setDialogTitle("更新进度");

        // 启动下载任务
        Intent downloadIntent = new Intent(dialogContext, DownloadService.class);
        downloadIntent.putExtra("download_key", this.downloadKey);
        downloadIntent.putExtra("download_url", this.downloadUrl);
        downloadIntent.putExtra("save_path", this.savePath);
        // A save path containing .apk, such as every update path, is sent as file type 0; anything
        // else is sent as -1.
        if (savePath.toLowerCase(Locale.getDefault()).contains(".apk")) {
            downloadIntent.putExtra("download_file_type", 0);
        } else {
            downloadIntent.putExtra("download_file_type", -1);
        }
        downloadIntent.putExtra("notification_show", false);
        // 设置为下载
        downloadIntent.putExtra("download_action", "action_start_download");
        dialogContext.startService(downloadIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means progress updates arrive only
        // while the dialog is started.
        broadcastManager.registerReceiver(downloadReceiver,
                new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
    }

    @Override
    protected void onStop() {
        broadcastManager.unregisterReceiver(downloadReceiver);
        super.onStop();
    }

    public void setDialogTitle(String title) {
        TextView mDialogTitle = (TextView) this.findViewById(R.id.title_text);
        mDialogTitle.setText(title);
    }

    private void initViews() {

        progressBar = (ProgressBar) this.findViewById(R.id.progress);
		progressBar.setMax(100);
		messageText = (TextView)this.findViewById(R.id.textview);

        closeButton = (ImageView)findViewById(R.id.close);
        closeButton.setOnClickListener(clickListener);
		cancelButton = (TextView) this.findViewById(R.id.custom_dialog_tv_cancel);
        cancelButton.setOnClickListener(clickListener);
		hideButton = (TextView)this.findViewById(R.id.custom_dialog_tv_update_hide);
		hideButton.setOnClickListener(clickListener);

		cancelUpdateButton = (TextView)findViewById(R.id.custom_dialog_tv_update_cancel);
		cancelUpdateButton.setOnClickListener(clickListener);

        this.setCanceledOnTouchOutside(false);
		switch (this.arguments.getInt("TYPE")) {
		case 0: // 普通下载
			// For a plain download the key and URL are the same string. An existing record for
			// that key is reused, so its stored state carries over.
			this.downloadUrl = downloadKey = (String)arguments.getSerializable("RESPONSE_RESULT");
			downloadTask = DownloadDbHelper.getInstance().loadDownloadInfo(downloadKey);
			this.savePath = StoragePaths.getApkDir() + File.separator + arguments.getString("RESPONSE_FILE_NAME");
	    	if ( downloadTask == null ) { // 无下载任务
		    	downloadTask = new DownloadInfo(downloadKey, downloadUrl, this.savePath);
	    	}
	    	downloadTask.setPath( this.savePath ); // 保存路径
			closeButton.setVisibility(View.VISIBLE);
			break;
		case 1: // 版本更新
			this.updateInfo = (VersionInfo)arguments.getSerializable("RESPONSE_RESULT");
			// For example, a version name of X gives key updateX and save path updateX.apk in the
			// apk directory.
			this.downloadKey = "update" + updateInfo.getLatest_version_name();
			this.savePath = StoragePaths.getApkDir() + File.separator + downloadKey + ".apk";
			this.downloadUrl = updateInfo.getDownload_url();

			downloadTask = new DownloadInfo(downloadKey, downloadUrl, this.savePath);

			// A compulsory update hides the close icon, so the dialog cannot be closed that way.
			if ( arguments.getBoolean("COMPULSORY", false) ) {
				closeButton.setVisibility(View.GONE);
			}else{
				closeButton.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
    }

	/**
	 * 取消下载
	 */
	final void cancelDownload() {
        // 取消下载
        Intent cancelIntent = new Intent(dialogContext, DownloadService.class);
        // The cancel intent uses the same extra keys as the start intent, filled from
        // downloadTask's key, name and url, with the action switched to cancel.
        cancelIntent.putExtra("download_key", this.downloadTask.getKey());
        cancelIntent.putExtra("download_url", this.downloadTask.getName());
        cancelIntent.putExtra("download_action", "action_cancel_download");
        cancelIntent.putExtra("save_path", this.downloadTask.getUrl());
        cancelIntent.putExtra("download_file_type", -1);
        cancelIntent.putExtra("notification_show", false);
        dialogContext.startService(cancelIntent);
        // 取消对话框
		this.dismiss();
		broadcastManager.unregisterReceiver( downloadReceiver );
	}

	/**
	 * 监听标签按钮监听类
	 */

	private View.OnClickListener clickListener = new DownloadClickListener(this);

	/**
	 * 广播接收器
	 */
    private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

	// 返回键监听
  	@Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		// Back is always consumed here, so the default back handling never runs. It cancels the
  		// download unless this is a TYPE 1 compulsory update. Other keys go to the default
  		// handling.
  		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// 强制更新时不用取消
			if(!((arguments.getInt("TYPE") == 1)
					&& arguments.getBoolean("COMPULSORY", false))){
				cancelDownload();
			}
  		} else {
  			return super.onKeyDown(keyCode, event);
  		}
		return true;
  	}
}
