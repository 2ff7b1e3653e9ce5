/*
 * Offers a three-item menu for an image: save it, scan it for a QR code, or close. show() starts a
 * background download and a silent scan at once, and hides the scan item until MenuHandler
 * receives a message that shows it. Picking scan repeats the work with a loading dialog.
 * DecodeTask, the QR thread and MenuHandler all work through this dialog's package fields, such as
 * imagePath, scanning and scanResult. A scan result goes to IntentRouter.openWebUrlWithShareMenu
 * unless it matches isWeixinQrUrl, in which case a prompt dialog is shown instead.
 */
package com.cn21.flow800.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

public class ImageMenuDialog extends BaseDialog {

	public static abstract class MenuListener {

		public void onSaveImage() {
		}

		public void onScanImage() {
		}
		
		public void onCancel() {
		}
	}

	private View item1;
	private View item2;
	private View item3;
	private View item2Line;
	private TextView item3Text;

	String imagePath;
	Context dialogContext;
	Handler handler;

	String scanResult;
	MenuListener menuListener;

	/**
	 * True during the silent scan started by show(), so scanImage skips the loading dialog.
	 * decodeImage(true) clears it.
	 */
	boolean scanning = false;

	/**
	 * Field initializers run before the constructor body, so this listener exists when the items
	 * are wired below.
	 */
	View.OnClickListener clickListener = new MenuClickListener(this);

	public ImageMenuDialog(Context context, String path) {
		super(context, R.style.CustomDialog);
		this.dialogContext = context;
		this.imagePath = path;
		this.setContentView(R.layout.dialog_image_menu);

		item1 = this.findViewById(R.id.dialog_menu_item1);
		item2 = this.findViewById(R.id.dialog_menu_item2);
		item3 = this.findViewById(R.id.dialog_menu_item3);
		item2Line = this.findViewById(R.id.dialog_menu_item2_line);

		item1.setOnClickListener(clickListener);
		item2.setOnClickListener(clickListener);
		item3.setOnClickListener(clickListener);
		item3Text = (TextView) this.findViewById(R.id.dialog_menu_item3_tv);

		this.handler = new MenuHandler(this);
	}

	@Override
	public void show() {
		super.show();
		this.setItem2Visible(false);
		this.decodeImage(false);
	}

	void setItem2Visible(boolean visible) {
		if (item2 == null || item2Line == null) {
			return;
		}
		item2.setVisibility(visible ? View.VISIBLE : View.GONE);
		item2Line.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void decodeImage(boolean showProgress) {
		// A showProgress of true sets scanning to false, which makes scanImage open the loading
		// dialog once the download finishes.
		this.scanning = !showProgress;
		new DecodeTask(this).execute(imagePath);
	}

	private Bitmap bitmap = null;

	private Dialog progressDialog = null;

	/**
	 * Each call makes a new LoadingDialog, and hideProgress cancels only the latest one.
	 */
	public void showProgress() {
		progressDialog = new LoadingDialog(dialogContext, dialogContext.getResources().getString(R.string.qrcode_decode_scaning));
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	final void scanImage(final String path) {
		if (!scanning) {
			this.showProgress();
		}
		new Thread(new QrDecodeTask(this, path)).start();
	}

	public void showWeixinDialog(String text) {
		CustomDialog mDialog = new CustomDialog(dialogContext);
		mDialog.show();
		mDialog.setTitleVisibility(View.GONE);
		mDialog.setMessage(dialogContext.getString(R.string.dialog_notify_use_weixin_to_scan));
		mDialog.setCancelButton(View.VISIBLE, dialogContext.getString(R.string.cancel), new DismissClickListener(this, mDialog));
		mDialog.setConfirmButton(View.VISIBLE, dialogContext.getString(R.string.dialog_notify_save_image), new ConfirmClickListener(this, mDialog));
	}

	final void handleScanResult(final String result) {
		Logger.logMessage("image scanner result:" + result);
		if (isWeixinQrUrl(result)) {
			this.showWeixinDialog(result);
		} else {
			IntentRouter.openWebUrlWithShareMenu(dialogContext, result);
		}
	}
	
	public boolean isWeixinQrUrl(String url) {
		// The prefix is 23 characters, so a matching URL has exactly 20 more characters after it,
		// for a total of 43.
		return !TextUtils.isEmpty(url) && url.startsWith("http://weixin.qq.com/r/") && url.length() == 43;
	}

	public void setItem3Text(String text) {
		item3Text.setText(text);
	}

	public void setMenuListener(MenuListener listener) {
		this.menuListener = listener;
	}
}
