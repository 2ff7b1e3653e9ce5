package com.cn21.flow800.ui.view.titlebar;

import android.content.Context;

/**
 * Builds a title bar button from an icon and/or a text resource: icon only, text only, or both.
 */
public class TitleBarButtonBuilder {
    private int iconRes;
    private int textRes;

    public TitleBarButtonBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** 0 means no text. */
    public TitleBarButtonBuilder setTextRes(int textRes) {
        this.textRes = textRes;
        return this;
    }

    public FLTitleBarButton build(Context context) {
        FLTitleBarButton.ButtonConfig config = new FLTitleBarButton.ButtonConfig();
        config.iconRes = iconRes;
        config.text = textRes != 0 ? context.getString(textRes) : null;
        // Type 0 means no text (icon only, or neither), 1 means text without an icon, and 2 means
        // both.
        config.type = textRes == 0 ? 0 : (iconRes == 0 ? 1 : 2);
        // -1 lets the button use its default text colour and size.
        config.textColor = -1;
        config.textSize = -1;
        return new FLTitleBarButton(context, config, config.type);
    }
}
