/*
 * Downloads the dialog's image on a background thread, then hands the resulting file path to the
 * dialog's QR scan on the UI thread. A null path ends the work with nothing scanned.
 */
package com.cn21.flow800.ui.dialog;

import android.os.AsyncTask;

import com.cn21.flow800.util.ImageDownloader;
import com.cn21.flow800.util.Logger;

/**
 * 图片解码任务
 */
class DecodeTask extends AsyncTask<String, Integer, String> {

	final ImageMenuDialog owner;

	DecodeTask(ImageMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(String... params) {
		return this.decodeImageFile(params);
	}


	@Override
	protected void onPostExecute(String result) {
		this.processDecoded(result);
	}

	/**
	 * params are ignored and the path is read from owner.imagePath. Null is returned when that
	 * path is unset or the download throws.
	 */
	protected String decodeImageFile(String... params) {
		if (owner.imagePath != null) {
			try {
				// 下载图片
				return ImageDownloader.downloadImage(owner.dialogContext, owner.imagePath);
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}
		return null;
	}

	protected void processDecoded(String filePath) {
		if (filePath != null) {
			try {
				owner.scanImage(filePath);
			} catch (Exception ex) {
				Logger.logException(ex);
			}
		}
	}

}
