/*
 * Tab bar cell whose inflated layout holds paired normal and selected labels and icons plus a
 * badge image. setTabItem fills the pairs, and setMessageNumber shows or hides the badge.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.BitmapUtils;

public class FLTabBarItem extends RelativeLayout{
	public FLTabBarItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FLTabBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FLTabBarItem(Context context) {
		super(context);
	}

	/**
	 * Children are found by id, so the item's layout must already contain them; a missing one
	 * throws a NullPointerException, which is caught and printed. Both labels get the same string
	 * resource.
	 */
	public void setTabItem(int normalImgResId,int selectedImgResId,int normalTVResId) {
		try {
			TextView normalTV = (TextView) findViewById(R.id.normalTV);
			TextView selectedTV = (TextView) findViewById(R.id.selectedTV);
			normalTV.setText(normalTVResId);
			selectedTV.setText(normalTVResId);
			
			ImageView normalIV = (ImageView) findViewById(R.id.normalImg);
			ImageView selectedIV = (ImageView) findViewById(R.id.selectedImage);
			normalIV.setImageResource(normalImgResId);
			selectedIV.setImageResource(selectedImgResId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setMessageNumber(int messageNumber){
		View view = findViewById(R.id.tab_item_message_number);
		if (view != null) {
			ImageView imageView = (ImageView) view;
			// A count of zero or less hides the badge; otherwise a bitmap built from the count is
			// shown.
			if (messageNumber <= 0) {
				imageView.setVisibility(GONE);
			} else {
				imageView.setVisibility(VISIBLE);
				imageView.setImageBitmap(BitmapUtils.createBadgeBitmap(
						getContext(), messageNumber));	
			}
		}
	}
}
