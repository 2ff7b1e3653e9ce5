/*
 * Shows the about screen. The titlebar keeps only the back button and the about title. A menu
 * layout holds a single group of three entries, each with its own click listener bound to this
 * activity. A logo caption shows the app name followed by " v" and the installed version name.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.ui.view.FLMenuLayout;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    private FLTitlebarView titleBar = null;
    private TextView logoText = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        // The titlebar's child controls are fields reached directly, so the view must be present
        // in activity_about for these calls to work.
        titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
        titleBar.setLeftBackVisible(true);
        // The close and right-hand titlebar controls are hidden.
        titleBar.leftCloseButton.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.about));
        titleBar.rightIconButton.setVisibility(View.GONE);
        titleBar.rightShareIcon.setVisibility(View.GONE);
        titleBar.leftBackButton.setOnClickListener(new AboutBackClickListener(this));
        ((FLMenuLayout) findViewById(R.id.common_menu_container)).setMenuGroups(buildMenus());
        logoText = (TextView) findViewById(R.id.about_logo_text);
        // The caption reads "<app name> v<version name>", with the version read from the installed
        // package.
        logoText.setText(getResources().getString(R.string.app_name) + " v" + AppUtils.getAppVersionName(this));
    }

    /**
     * Builds the one group in display order. The first entry is the public-account item, which
     * carries a sub-label; the welcome and user-protocol entries follow.
     */
    private List<List<MenuItem>> buildMenus() {
        List<List<MenuItem>> menus = new ArrayList<>();
        List<MenuItem> group = new ArrayList<>();
        MenuItem publicNumberItem = new MenuItem(-1,
                getResources().getString(R.string.about_public_number), new AboutWeixinClickListener(this));
        publicNumberItem.setSubLabel(getResources().getString(R.string.about_weixin_gzh));
        // -1 hides the right arrow of the public-account entry, which carries a description
        // instead.
        publicNumberItem.setOrder(-1);
        group.add(publicNumberItem);
        group.add(new MenuItem(-1, getResources().getString(R.string.about_welcome), new AboutWelcomeClickListener(this)));
        group.add(new MenuItem(-1, getResources().getString(R.string.about_user_protocol), new AboutProtocolClickListener(this)));
        menus.add(group);
        return menus;
    }
}
