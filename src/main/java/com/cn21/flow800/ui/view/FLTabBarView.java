/*
 * Single bottom tab whose child views are looked up by id on each call: a normal and a selected
 * title and image, the two layouts that hold them, and an image badge. Selection swaps the two
 * layouts by alpha, and the badge is either drawn from a count or a string or hidden.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.BitmapBlurUtil;
import com.cn21.flow800.util.Logger;

/**
 * 功能描述: 底部单个tab
 */
public class FLTabBarView extends RelativeLayout {

    public FLTabBarView(Context context) {
        super(context);
    }

    public FLTabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FLTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabResources(int normalImageId, int selectedImageId, int titleId) {
        // A missing child, or one of a different type, throws inside the try and is only logged,
        // so the resources after that point are left unset.
        try {
            TextView tvNormalTitle = (TextView) findViewById(R.id.normalTV);
            TextView tvSelectedTitle = (TextView) findViewById(R.id.selectedTV);

            tvNormalTitle.setText(titleId);
            tvSelectedTitle.setText(titleId);

            ImageView ivNormalImg = (ImageView) findViewById(R.id.normalImg);
            ImageView ivSelectedImg = (ImageView) findViewById(R.id.selectedImage);

            ivNormalImg.setImageResource(normalImageId);
            ivSelectedImg.setImageResource(selectedImageId);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Both layouts stay in place and only their alpha swaps between 1 and 0; super.setSelected
        // is not called, so this view's own selected state does not follow this call.
        findViewById(R.id.selectedLayout).setAlpha(selected ? 1f : 0f);
        findViewById(R.id.normalLayout).setAlpha(!selected ? 1f : 0f);
    }

    public boolean hasMessage() {
        boolean hasMsg = true;
        View view = findViewById(R.id.tab_item_message_number);
        // A tab has a message exactly when the badge view exists and is VISIBLE.
        if (view == null || view.getVisibility() != VISIBLE) {
            hasMsg = false;
        }
        return hasMsg;
    }

    public void setMessageCount(int newCount) {
        View view = findViewById(R.id.tab_item_message_number);
        if (view != null) {
            // The badge is cast to ImageView, so the layout must declare it as one; a count of 0
            // or less hides it, and any positive count draws a new badge bitmap.
            ImageView ivMessage = (ImageView) view;
            if (newCount <= 0) {
                ivMessage.setVisibility(View.GONE);
            } else {
                ivMessage.setVisibility(View.VISIBLE);
                ivMessage.setImageBitmap(BitmapBlurUtil.createBadgeWithCount(getContext(), newCount));
            }
        }
    }

    public void setMessageText(String content) {
        View view = findViewById(R.id.tab_item_message_number);
        if (view != null) {
            ImageView ivMessage = (ImageView) view;
            // Null and empty text both hide the badge; any other text draws a new badge bitmap
            // from it.
            if (TextUtils.isEmpty(content)) {
                ivMessage.setVisibility(View.GONE);
            } else {
                ivMessage.setVisibility(View.VISIBLE);
                ivMessage.setImageBitmap(BitmapBlurUtil.createBadgeWithText(getContext(), content));
            }
        }
    }

}
