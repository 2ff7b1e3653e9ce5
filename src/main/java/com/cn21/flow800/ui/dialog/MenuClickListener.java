/*
 * Routes taps on ImageMenuDialog's three items to save, scan or close. Each tap dismisses the
 * dialog and then notifies the optional MenuListener.
 */
package com.cn21.flow800.ui.dialog;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.util.ImageDownloader;

class MenuClickListener implements View.OnClickListener {

	final ImageMenuDialog owner;

	MenuClickListener(ImageMenuDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_menu_item1:
			ImageDownloader.saveImage(owner.dialogContext, owner.imagePath);
			owner.dismiss();
			if (owner.menuListener != null) {
				owner.menuListener.onSaveImage();
			}
			break;
		case R.id.dialog_menu_item2:
			// The scan starts before dismiss. DecodeTask keeps its own reference to the dialog, so
			// the scan continues after the menu closes.
			owner.decodeImage(true);
			owner.dismiss();
			if (owner.menuListener != null) {
				owner.menuListener.onScanImage();
			}
			break;
		case R.id.dialog_menu_item3:
			owner.dismiss();
			if (owner.menuListener != null) {
				owner.menuListener.onCancel();
			}
			break;
		}

	}

}
