/*
 * One tab in the bottom bar, laid out in XML with paired normal and selected text and image views
 * plus a message badge view. The parent bar fills in titles and icons through setTabItemResources
 * after inflation. setMessageNumber shows or hides a drawn badge.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.BadgeBitmapFactory;

/**
 * 导航栏单个item，包括正常状态和选中状态
 *
 */
public class FLTabBarItem extends RelativeLayout {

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
     * 从TabBarItem中找到对应的subview，设置其Title和IconImage
     * @param normalImgRes
     * @param selectedImgRes
     * @param tabTitle
     */
    public void setTabItemResources(int normalImgRes, int selectedImgRes, int tabTitle) {
        // A missing child makes one of these calls throw NullPointerException, which is caught and
        // printed. Steps before it keep their effect, so the titles can be set while the icons are
        // not.
        try{
            TextView normaltv = (TextView)findViewById(R.id.normalTV);
            TextView selectedtv = (TextView)findViewById(R.id.selectedTV);
            normaltv.setText(tabTitle);
            selectedtv.setText(tabTitle);

            ImageView normalImgView = (ImageView)findViewById(R.id.normalImg);
            ImageView selectedImgView = (ImageView)findViewById(R.id.selectedImage);

            normalImgView.setImageResource(normalImgRes);
            selectedImgView.setImageResource(selectedImgRes);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setMessageNumber(int messageNum) {
        final View messageView = findViewById(R.id.tab_item_message_number);
        if(messageView != null) {
            final ImageView readPromptIcon = (ImageView)messageView;
            // Zero or a negative count hides the badge; any positive count gets a freshly built
            // badge bitmap on each call.
            if(messageNum <= 0) {
                readPromptIcon.setVisibility(GONE);
            } else {
                readPromptIcon.setVisibility(VISIBLE);
                final Bitmap badgeBitmap = BadgeBitmapFactory.createBadge(getContext(), messageNum);
                readPromptIcon.setImageBitmap(badgeBitmap);
            }
        }
    }
}
