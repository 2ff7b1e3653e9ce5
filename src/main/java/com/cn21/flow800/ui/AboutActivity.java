package com.cn21.flow800.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.menu.MenuItemData;
import com.cn21.flow800.ui.view.FLMenuLayout;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * About screen showing the app name with its version, plus a menu of related pages.
 */
public class AboutActivity extends BaseActivity {
    private FLTitlebarView titleBar = null;
    private TextView logoText = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
        titleBar.showBackButton(true);
        // 8 is View.GONE; the close and right-hand titlebar controls are hidden.
        titleBar.closeButton.setVisibility(8);
        titleBar.titleText.setText(getResources().getString(R.string.about));
        titleBar.rightButton.setVisibility(8);
        titleBar.rightIcon.setVisibility(8);
        titleBar.backButton.setOnClickListener(new AboutBackClickListener(this));
        ((FLMenuLayout) findViewById(R.id.common_menu_container)).setMenus(buildMenus());
        logoText = (TextView) findViewById(R.id.about_logo_text);
        // The logo text reads as the app name, " v", then the version name.
        logoText.setText(getResources().getString(R.string.app_name) + " v" + AppUtils.getVersionName(this));
    }

    /**
     * Returns one menu group with three entries: public account, welcome and user protocol.
     */
    private List<List<MenuItemData>> buildMenus() {
        List<List<MenuItemData>> menus = new ArrayList<>();
        List<MenuItemData> group = new ArrayList<>();
        MenuItemData publicNumberItem = new MenuItemData(-1,
                getResources().getString(R.string.about_public_number), new AboutPublicNumberClickListener(this));
        publicNumberItem.setDescription(getResources().getString(R.string.about_weixin_gzh));
        // -1 is passed as the right icon resource for the public-account entry, which carries a
        // description.
        publicNumberItem.setRightIconRes(-1);
        group.add(publicNumberItem);
        group.add(new MenuItemData(-1, getResources().getString(R.string.about_welcome), new AboutWelcomeClickListener(this)));
        group.add(new MenuItemData(-1, getResources().getString(R.string.about_user_protocol), new AboutUserProtocolClickListener(this)));
        menus.add(group);
        return menus;
    }
}
