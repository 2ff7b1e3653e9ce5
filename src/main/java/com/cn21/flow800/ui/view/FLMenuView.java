/*
 * Renders one menu row from a MenuItem: setMenuItem stores the item and refreshView copies its
 * values onto views that ButterKnife binds in onFinishInflate, so inflation must finish before
 * setMenuItem is called. The row shows either a checkbox or an arrow area with an optional
 * description and arrow image, chosen by isEnabled(). The item's click and check listeners are
 * attached to the row and its checkbox.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.Logger;

/**
 * 功能描述: 带箭头view
 */
public class FLMenuView extends RelativeLayout {
    @BindView(R.id.common_menu_img_arrow)
    ImageView imgArrow;
    @BindView(R.id.common_menu_linear_arrow)
    View arrowView;
    @BindView(R.id.common_menu_img_icon)
    ImageView imgIcon;
    @BindView(R.id.common_menu_img_icon_tv_right)
    ImageView arrowTittleRightImg;
    @BindView(R.id.common_menu_tv_title)
    TextView tvTitle;

    @BindView(R.id.common_menu_tv_arrow_title)
    TextView tvArrowDesc;
    @BindView(R.id.common_menu_checkbox)
    CheckBox checkBox;

    /**
     * Last item passed to setMenuItem; refreshView dereferences it without a null check, so it
     * must be set first.
     */
    MenuItem menuItem;

    public FLMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FLMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLMenuView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields; until this runs they are all null.
        ButterKnife.bind(this);
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        refreshView();
    }

    private void refreshView() {
        MenuItem menuItem = this.menuItem;
        setTag(menuItem.getMenuId());
        int menuId = menuItem.getMenuId();
        String title = menuItem.getTitle();
        String generalArrow = menuItem.getSubLabel();
        int generalImg = menuItem.getOrder();
        int leftRight = menuItem.getLevel();
        int leftTop = menuItem.getBadgeCount();
        boolean isGeneralItem = menuItem.isEnabled();
        String imgUrl = menuItem.getLabel();

        // A positive menu id is used directly as a drawable resource for the icon; only when it is
        // not positive does the label act as an image URL, with default_logo_img as both
        // placeholder and error image.
        if (menuId > 0) {
            imgIcon.setImageResource(menuItem.getMenuId());
        } else if (!TextUtils.isEmpty(imgUrl)) {
            try {
                ImageLoaderHelper.getInstance().displayImage(imgUrl, imgIcon,
                        R.drawable.default_logo_img, R.drawable.default_logo_img, -1);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            imgIcon.setVisibility(GONE);
        }
        HtmlUtils.setHtml(tvTitle, title);

        // An item whose isEnabled() is true gets only the checkbox; otherwise the arrow area shows
        // and the checkbox is hidden, though the checkbox is still configured below in both cases.
        if (isGeneralItem) {
            arrowView.setVisibility(GONE);
            checkBox.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            checkBox.setVisibility(GONE);

            tvArrowDesc.setId(menuItem.getIconResId());
            if (TextUtils.isEmpty(generalArrow)) {
                tvArrowDesc.setVisibility(GONE);
            } else {
                tvArrowDesc.setText(generalArrow);
            }

            // getOrder() selects the arrow image: negative hides it, positive is used as a
            // drawable resource, and zero keeps whatever the layout declares.
            if (generalImg < 0) {
                imgArrow.setVisibility(GONE);
            } else if (generalImg > 0) {
                imgArrow.setImageResource(generalImg);
            }
        }

        if (leftRight > 0) {
            arrowTittleRightImg.setId(leftRight);
        }

        if (leftTop > 0) {
            setId(leftTop);
        }

        checkBox.setBackgroundResource(menuItem.getFlags());
        // The listener is attached before setChecked, so if isSelected() differs from the current
        // state, the item's listener is called during this refresh.
        checkBox.setOnCheckedChangeListener(menuItem.getCheckedChangeListener());
        checkBox.setChecked(menuItem.isSelected());

        setOnClickListener(menuItem.getClickListener());
        setBackgroundResource(R.drawable.common_listview_selector);                                  //点击效果
    }

}
