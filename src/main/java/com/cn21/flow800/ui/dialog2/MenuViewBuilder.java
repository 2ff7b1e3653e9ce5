/*
 * Builds menu screens by inflating rows straight into a LinearLayout, without an adapter.
 * addMenuItems feeds groups of MenuItem rows to addMenuItemsInternal, which adds a line above each
 * non-empty group, one row per item and a separator after each row. addThemeMenus does the same
 * for ClassifyItem headers and their ThemeItem rows. Both copy the container's existing layout
 * width into every line, so the container needs layout params before lines are added.
 * setLineMargins gives the last line of the last group its bottom margin.
 */
package com.cn21.flow800.ui.dialog2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ClassifyItem;
import com.cn21.flow800.model.ThemeItem;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

/**
 * 向LinearLayout中逐个添加菜单条目的构造器
 */
public class MenuViewBuilder {

    public static int defaultMargin = 16;

    /**
     * Passes a 16dp group margin, a 12dp separator indent and a text size of -1, which keeps the
     * layout's own size, and keeps the line above each group.
     */
    public static void addMenuItems(Context context, List<List<MenuItem>> menuItemsList,
                                    LinearLayout linearLayout) {
        addMenuItemsInternal(context, menuItemsList, linearLayout, 16, 12, -1, false);
    }

    /**
     * viewMargin and lineMargin are in dp and converted to pixels here; textSize is in sp.
     * hideFirstLine drops the line above each group. Rows are appended after whatever the layout
     * already holds.
     */
    private static void addMenuItemsInternal(Context context, List<List<MenuItem>> menuItemsList, LinearLayout linearLayout, int viewMargin, int lineMargin, int textSize, boolean hideFirstLine) {
        // A null context, list or layout makes this a no-op.
        if (context == null || menuItemsList == null || linearLayout == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        // Converted once and reused both as the top margin of each group's first line and as the
        // bottom margin of the very last line; 16dp at density 2 gives 32px.
        final int txtMarginTop = DisplayUtils.dipToPx(res, viewMargin);//外间距
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();

        int size = menuItemsList.size();
        for (int i = 0; i < size; ++i) {
            List<MenuItem> menuItems = menuItemsList.get(i);

            int menuItemSize = menuItems.size();
            // 添加第一条横线
            if (!hideFirstLine && menuItemSize > 0) {
                // An empty group gets no top line and no rows, so it adds nothing at all.
                View menuItemsViewLine = inflater.inflate(
                        R.layout.common_menu_item_line, null);
                LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // The line takes the container's width in place of the WRAP_CONTENT given just
                // above.
                temp.width = layoutParams.width;
                temp.setMargins(0, txtMarginTop, 0, 0);
                menuItemsViewLine.setLayoutParams(temp);
                linearLayout.addView(menuItemsViewLine);
            }
            // 添加子条目
            for (int j = 0; j < menuItemSize; ++j) {
                MenuItem menuItem = menuItems.get(j);
                View menuItemView = inflater.inflate(
                        R.layout.common_menu_item, null);
                ImageView imgView = (ImageView) menuItemView.findViewById(R.id.common_menu_img_icon);
                TextView titleView = (TextView) menuItemView.findViewById(R.id.common_menu_tv_title);
                TextView arrowTitleView = (TextView) menuItemView.findViewById(R.id.common_menu_tv_arrow_title);
                ImageView arrowImgView = (ImageView) menuItemView.findViewById(R.id.common_menu_img_arrow);
                CheckBox checkBoxView = (CheckBox) menuItemView.findViewById(R.id.common_menu_checkbox);

                ImageView imgViewRight = (ImageView) menuItemView.findViewById(R.id.common_menu_img_icon_tv_right);
                View linearArrow = menuItemView.findViewById(R.id.common_menu_linear_arrow);

                // Tags the row with its menu id; the same value also chooses the icon below.
                menuItemView.setTag(menuItem.getMenuId());

                int menuId = menuItem.getMenuId();
                String title = menuItem.getTitle();
                String arrowTitle = menuItem.getSubLabel();
                int imgArrowId = menuItem.getOrder();
                int imgRightId = menuItem.getLevel();
                int ligntViewId = menuItem.getBadgeCount();
                boolean checkBoxVisible = menuItem.isEnabled();
                String url = menuItem.getLabel();

                // Icon choice in order: a positive menu id is used as a drawable resource.
                // Otherwise a non-empty label is loaded as an image URL, with the default logo as
                // placeholder and error image. With neither, the icon is set to GONE.
                if (menuId > 0) {
                    imgView.setImageResource(menuItem.getMenuId());
                } else if (!TextUtils.isEmpty(url)) {
                    try {
                        ImageLoaderHelper.getInstance().displayImage(
                                url, imgView,
                                R.drawable.default_logo_img,
                                R.drawable.default_logo_img, -1);
                    } catch (Exception e) {
                        // A failing image load is only logged; the row is still added.
                        Logger.logException(e);
                    }
                } else {
                    imgView.setVisibility(View.GONE);
                }
                titleView.setText(title);
                // A size of 0 or less keeps the layout text size.
                if (textSize > 0) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }

                // 如果有checkBox就隐藏小箭头，否则显示
                if (checkBoxVisible) {
                    // An enabled item shows the checkbox in place of the arrow group. A disabled
                    // one shows the arrow group with its optional sub label and arrow image.
                    linearArrow.setVisibility(View.GONE);
                    checkBoxView.setVisibility(View.VISIBLE);
                } else {
                    linearArrow.setVisibility(View.VISIBLE);
                    checkBoxView.setVisibility(View.GONE);
                    // The arrow title view takes the item's icon resource id as its view id, which
                    // makes it findable by that id inside the container.
                    arrowTitleView.setId(menuItem.getIconResId());
                    if (TextUtils.isEmpty(arrowTitle)) {
                        // An empty sub label hides the text view rather than showing blank text.
                        arrowTitleView.setVisibility(View.GONE);
                    } else {
                        arrowTitleView.setText(arrowTitle);
                    }
                    // imgArrowId为0时不处理
                    if (imgArrowId < 0) {// 小箭头置为不可见
                        arrowImgView.setVisibility(View.GONE);
                    } else if (imgArrowId > 0) {// 加载小箭头
                        try {
                            // The item's order value is used as the arrow drawable; an exception
                            // here is only logged.
                            arrowImgView.setImageResource(imgArrowId);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                }

                // imgRightId大于0时才设置右侧图标的id
                if (imgRightId > 0) {
                    // The item's level value becomes the right-hand image's view id only when
                    // positive; otherwise the id from the layout remains.
                    imgViewRight.setId(imgRightId);
                }

                // ligntViewId大于0时才设置条目的id
                if (ligntViewId > 0) {
                    // Likewise, a positive badge count becomes the row's own view id.
                    menuItemView.setId(ligntViewId);
                }

                // 设置checkBox的背景和状态
                checkBoxView.setBackgroundResource(menuItem.getFlags());
                // The listener is attached before setChecked, so it can fire from this initial
                // state when the item is selected.
                checkBoxView.setOnCheckedChangeListener(menuItem.getCheckedChangeListener());
                checkBoxView.setChecked(menuItem.isSelected());

                // The row, not the checkbox, receives the item's click listener.
                menuItemView.setOnClickListener(menuItem.getClickListener());
                menuItemView.setBackgroundResource(R.drawable.common_listview_selector);

                // 逐个添加条目
                linearLayout.addView(menuItemView);

                // 短横线
                RelativeLayout lineView = (RelativeLayout) inflater.inflate(
                        R.layout.common_menu_item_line, null);
                // Recomputed for each row from lineMargin; 12dp at density 3 is 36px.
                int margin = DisplayUtils.dipToPx(res, lineMargin);
                // Rows other than the group's last get a left-indented separator. The group's last
                // row gets a flush one, and only the final row of the final group also gets the
                // bottom margin. Example: two groups of two rows each add a top line, row,
                // indented line, row and flush line; the second group's flush line carries the
                // bottom margin.
                if (j != (menuItemSize - 1)) {
                    // 根据屏幕密度转化视图父局横线边距参数；
                    lineView.setPadding(margin, 0, 0, 0);
                } else {
                    lineView.setPadding(0, 0, 0, 0);
                    if (i == size - 1) {
                        setLineMargins(linearLayout, lineView, 0, 0, 0,
                                txtMarginTop);
                    }
                }
                // 逐个添加横线
                linearLayout.addView(lineView);
            }
        }
    }

    /**
     * 设置每组Item的下面那一条线
     */
    private static void setLineMargins(LinearLayout linearLayout, View viewLine,
                                       int left, int top, int right, int bottom) {
        // Builds new LinearLayout params that copy the container's width and carry the given pixel
        // margins. Any exception, such as the container having no layout params, is logged, and
        // the line keeps its own params.
        try {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            temp.width = layoutParams.width;
            temp.setMargins(left, top, right, bottom);
            viewLine.setLayoutParams(temp);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * For each category, adds a header row with its name and a flush line. It then adds one row
     * per theme with an icon, a name(count) title and the theme's click listener, each followed by
     * a separator. Null arguments make this a no-op.
     */
    public static void addThemeMenus(Context context, List<ClassifyItem> classifyItems, LinearLayout linearLayout) {
        if (context == null || classifyItems == null || linearLayout == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        for (int i = 0, size = classifyItems.size(); i < size; i++) {
            ClassifyItem classifyItem = classifyItems.get(i);
            // 主题分类名称
            View rlItemClassify = inflater.inflate(R.layout.common_menu_theme_item_typename, null);
            TextView tvTypename = (TextView) rlItemClassify.findViewById(R.id.common_menu_typename_tv);
            tvTypename.setText(classifyItem.getClassify_name());
            linearLayout.addView(rlItemClassify);
            // 线
            View menuItemsViewLine = inflater.inflate(R.layout.common_menu_item_line, null);
            LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            temp.width = layoutParams.width;
            temp.setMargins(0, 0, 0, 0);
            menuItemsViewLine.setLayoutParams(temp);
            linearLayout.addView(menuItemsViewLine);
            //添加主题分类
            List<ThemeItem> themeItems = classifyItem.getItem();
            for (int j = 0, themeSize = themeItems.size(); j < themeSize; j++) {
                ThemeItem themeItem = themeItems.get(j);
                View menuItemView = inflater.inflate(R.layout.common_menu_theme_item, null);
                // 图标
                ImageView imgView = (ImageView) menuItemView.findViewById(R.id.common_menu_img_icon);
                // 标题
                TextView titleView = (TextView) menuItemView.findViewById(R.id.common_menu_tv_title);
                //图标
                if (themeItem.getIconId() > 0) {
                    // A positive icon id wins; otherwise the logo URL is loaded with the default
                    // logo as placeholder and error image.
                    imgView.setImageResource(themeItem.getIconId());
                } else {
                    ImageLoaderHelper.getInstance().displayImage(themeItem.getLogo_url(), imgView,
                            R.drawable.default_logo_img, R.drawable.default_logo_img, 0);
                }
                // A theme named Music with count 5 gets the title Music(5).
                titleView.setText(String.format("%s(%s)", themeItem.getName(), themeItem.getCount()));
                menuItemView.setOnClickListener(themeItem.getMenuOnClickListener());
                menuItemView.setBackgroundResource(R.drawable.common_listview_selector);
                linearLayout.addView(menuItemView);

                RelativeLayout themeLineView = (RelativeLayout) inflater.inflate(R.layout.common_menu_item_line, null);
                // Theme separators are indented 12dp on both sides, while addMenuItems indents
                // only the left.
                int margin = DisplayUtils.dipToPx(context.getResources(), 12);
                if (j != themeSize - 1) {
                    // 根据屏幕密度转化视图父局横线边距参数；
                    themeLineView.setPadding(margin, 0, margin, 0);
                } else {
                    themeLineView.setPadding(0, 0, 0, 0);
                    if (i == size - 1) {
                        // The last line of the last category gets a bottom margin of twice 16dp,
                        // 32dp, which is 64px at density 2.
                        setLineMargins(linearLayout, themeLineView, 0, 0, 0, DisplayUtils.dipToPx(context.getResources(), 16) * 2);
                    }
                }
                // 逐个添加横线
                linearLayout.addView(themeLineView);
            }
        }
    }


}
