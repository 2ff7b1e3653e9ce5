/*
 * Shows one of three download prompts chosen by a status code, and remembers the dialog's checked
 * state per download URL in encoded preferences. initViews sets the content and attaches the
 * button listeners. Those listeners call back through listener, and the mobile-data prompt's
 * buttons save the checkbox through saveDownloadState. A stored true for the URL suppresses the
 * mobile-data prompt.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.view.View;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.ui.dialog.CustomDialog;
import com.cn21.flow800.util.Logger;

/**
 * 流量提示
 */
public class WifiTipDialog extends CustomDialog {

  private Context context;
  private String downloadUrl;
  /**
   * Package-private so the button listeners can read it. It may be null, and the listeners that
   * call it check first.
   */
  DialogCallback listener;

  public WifiTipDialog(Context context, String downloadUrl) {
    super(context);
    this.context = context;
    this.downloadUrl = downloadUrl;
  }

  public void setListener(DialogCallback listener) {
    this.listener = listener;
  }

  /**
   * 根据不同的状态显示不同的内容
   */
  public void initViews(int networkStatus) {
    // Any code other than 1, 2 or 3 shows nothing.
    switch (networkStatus) {
      case 1:
        this.setTitleWithVisibility(View.VISIBLE, "下载提示");
        this.setMessage("当前没有网络，请稍后重试");
        this.setChecked(false);
        this.setCancelVisibility(View.INVISIBLE);
        this.setConfirmButton(View.VISIBLE, "我知道了", new DownloadDialogConfirmListener(this));
        this.show();
        break;
      case 2:
        boolean checked;
        try {
          // If the stored value is not a Boolean, the cast throws and is caught, so the prompt
          // shows as if unchecked.
          checked = (Boolean) EncodedPrefs.getValue(context, AppConfig.secret, downloadUrl, false);
        } catch (Exception e) {
          Logger.logException(e);
          checked = false;
        }
        // When true was saved for this URL, no dialog is shown and no callback runs.
        if (!checked) {
          this.setTitleWithVisibility(View.VISIBLE, "下载提示");
          this.setMessage("当前为2G/3G/4G网络，下载将产生流量");
          this.setChecked(false);
          this.setTipVisibility(View.VISIBLE);
          this.setCancelButton(View.VISIBLE, "取消", new DownloadDialogRetryListener(this));
          this.setConfirmButton(View.VISIBLE, "点击继续", new DownloadDialogContinueListener(this));
          this.show();
        }
        break;
      case 3:
        this.setTitleWithVisibility(View.VISIBLE, "下载提示");
        this.setMessage("下载出现异常，请稍后再试");
        this.setChecked(false);
        this.setCancelVisibility(View.INVISIBLE);
        this.setConfirmButton(View.VISIBLE, "我知道了", new DownloadDialogAcknowledgeListener(this));
        this.show();
        break;
      default:
        break;
    }
  }

  /**
   * Stores isChecked() under the download URL, which initViews reads back for status 2.
   */
  final void saveDownloadState() {
    try {
      EncodedPrefs.saveValue(context, AppConfig.secret, downloadUrl, isChecked());
    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      // Dismissal sits in finally, so the dialog closes even when saving fails.
      this.dismiss();
    }
  }

  public static abstract class DialogCallback {

    /**
     * Empty defaults let a subclass override only the hooks it needs. The hooks are
     * package-private, so subclasses must be in this package.
     */
    void onContinue() {
    }

    void onConfirm() {
    }

    void onAcknowledge() {
    }
  }
}
