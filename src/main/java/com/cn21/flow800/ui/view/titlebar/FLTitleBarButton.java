/*
 * Builds one title-bar button as a RelativeLayout wrapping a padded inner container that holds an
 * icon, a single-line ellipsized text, or a LinearLayout of icon and text arranged by type. The
 * constructor takes the type from its direction argument, lets a non-null ButtonConfig overwrite
 * it and the other fields, and then builds the layout once. After that, the setters change only
 * the views the chosen type created and do nothing for the others. A text colour or size left at
 * -1 falls back to defaults loaded in initContainer, and a colour list, if given, is applied after
 * the plain colour.
 */
package com.cn21.flow800.ui.view.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;

public class FLTitleBarButton extends RelativeLayout {

    // 按钮类型
    private int type = 0;
    // 图标资源
    private int iconRes = 0;
    /**
     * When non-null, this is applied after the text is created, so it overrides textColor.
     */
    private ColorStateList colorList;

    private int defaultTextColor;
    private String text = "";
    /**
     * -1 means use the default colour, so opaque white (0xFFFFFFFF, which is -1 as an int) cannot
     * be chosen through this field.
     */
    private int textColor = -1;
    private int defaultTextSize;
    /**
     * Given in dp; -1 means use defaultTextSize.
     */
    private int textSize = -1;

    private Context context;
    //按钮容器
    private RelativeLayout container;

    private ImageView iconView;
    private TextView textView;

    public FLTitleBarButton(Context context, ButtonConfig config, int direction) {
        super(context);
        this.context = context;
        // The direction argument becomes the type unless a config overwrites it.
        type = direction;
        if (config != null) {
            applyConfig(config);
        }
        buildLayout();
    }

    protected TextView getTextView() {
        // This is null for type 0 (icon only), since no text view is created.
        return textView;
    }

    public void setIcon(int resId) {
        // This does nothing for type 1 (text only), because no icon is created.
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public void setTextColorList(ColorStateList colorList) {
        if (textView != null) {
            textView.setTextColor(colorList);
        }
    }

    public void setTextSize(float textSize) {
        if (textView != null) {
            // The size is in dp, matching ButtonConfig.textSize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }

    private void applyConfig(ButtonConfig config) {
        // Every field is copied, including type, which replaces the value taken from the
        // constructor's direction argument.
        this.type = config.type;
        this.iconRes = config.iconRes;
        this.text = config.text;
        this.textColor = config.textColor;
        this.colorList = config.colorList;
        this.textSize = config.textSize;
    }

    private void buildLayout() {
        // This fires only when the type ends up as -1; any other value outside 0 to 4 leaves the
        // container empty.
        if (type == -1) {
            throw new RuntimeException("必须设置按钮类型：setType(int type)");
        }
        // initContainer must run first, because it creates the container and loads the default
        // colour and size used below.
        initContainer();
        switch (type) {
            case 0:
                // icon only
                container.addView(createIcon(iconRes));
                break;
            case 1:
                // text only
                if (textColor == -1) {
                    textColor = defaultTextColor;
                }
                if (textSize == -1) {
                    textSize = defaultTextSize;
                }
                container.addView(createText(text, textColor, textSize));
                // The colour list is set after createText has assigned textView, so it replaces
                // the plain colour.
                if (colorList != null) {
                    setTextColorList(colorList);
                }
                break;
            // Types 2, 3 and 4 differ only in how createCombined arranges the icon and text.
            case 2:
            case 3:
            case 4:
                // icon combined with text
                if (textColor == -1) {
                    textColor = defaultTextColor;
                }
                if (textSize == -1) {
                    textSize = defaultTextSize;
                }
                container.addView(createCombined(iconRes, text, textColor, textSize, type));
                if (colorList != null) {
                    setTextColorList(colorList);
                }
                break;
        }
    }

    private ImageView createIcon(int iconRes) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        // The new view is stored in iconView, so setIcon targets the icon created most recently.
        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        iconView.setLayoutParams(params);
        return iconView;
    }

    private TextView createText(String text, int textColor, float textSize) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        // The new view is stored in textView, which the text setters and getTextView use.
        textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private LinearLayout createCombined(int iconRes, String text, int textColor, float textSize, int direction) {
        LinearLayout combined = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        combined.setLayoutParams(params);
        ImageView icon = createIcon(iconRes);
        TextView tv = createText(text, textColor, textSize);
        // Any direction other than 2, 3 or 4 returns an empty layout with no orientation set;
        // buildLayout only passes 2 to 4.
        if (direction == 2) {
            // text left, icon right
            combined.setOrientation(LinearLayout.HORIZONTAL);
            combined.setGravity(Gravity.CENTER_VERTICAL);
            // The gap between text and icon is padding on the text's right side; type 3 puts the
            // same gap on the icon's right.
            int padding = (int) getResources().getDimension(R.dimen.titlebar_btn_combine_space);
            tv.setPadding(0, 0, padding, 0);
            combined.addView(tv);
            combined.addView(icon);
        } else if (direction == 3) {
            // icon left, text right
            combined.setOrientation(LinearLayout.HORIZONTAL);
            combined.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) getResources().getDimension(R.dimen.titlebar_btn_combine_space);
            icon.setPadding(0, 0, padding, 0);
            combined.addView(icon);
            combined.addView(tv);
        } else if (direction == 4) {
            // icon top, text bottom
            combined.setOrientation(LinearLayout.VERTICAL);
            combined.setGravity(Gravity.CENTER);
            combined.addView(icon);
            combined.addView(tv);
        }
        return combined;
    }

    private void initContainer() {
        // The pixel dimension is converted to an int in dp, to match the COMPLEX_UNIT_DIP unit
        // that createText uses.
        defaultTextSize = DisplayUtils.px2dp(context, getResources().getDimension(R.dimen.default_font_size_15sp));
        defaultTextColor = getResources().getColor(R.color.text_titlebar_blue_selector);
        container = new RelativeLayout(context);
        int padding = (int) getResources().getDimension(R.dimen.titlebar_btn_padding);
        container.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        addView(container);
    }

    /**
     * Filled by TitleBarButtonBuilder.
     */
    public static class ButtonConfig {
        int type;
        int iconRes;
        String text;
        int textColor;
        ColorStateList colorList;
        /**
         * dp
         */
        int textSize;
    }

}
