/*
 * Shows the about screen. onCreate sets the shared title bar to show only the back button and the
 * about title, and fills the menu container with the single group that buildMenu returns. It then
 * writes the app name and version name under the logo. Each click listener receives this activity
 * as its argument.
 */
package com.cn21.flow800;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.menu.MenuItem;
import com.cn21.flow800.util.VersionUtils;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {
    private TitlebarView titleBar = null;
    private TextView logoText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        titleBar = (TitlebarView) findViewById(R.id.title_bar);
        titleBar.setBackVisible(true);
        titleBar.leftTextView.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.about));
        titleBar.rightButton.setVisibility(View.GONE);
        titleBar.rightTextView.setVisibility(View.GONE);
        // The back button is the only title-bar control left visible, so AboutBackClickListener is
        // the screen's only title-bar action.
        titleBar.backButton.setOnClickListener(new AboutBackClickListener(this));

        LinearLayout layout = (LinearLayout) findViewById(R.id.common_menu_container);
        // buildMenu returns a list of groups, here one group of three items, and MenuBuilder adds
        // their views into this container.
        MenuBuilder.build(this, buildMenu(), layout);

        // Requests a redraw of the container after the menu views have been added to it.
        layout.invalidate();

        logoText = (TextView) findViewById(R.id.about_logo_text);
        // The text is the app name, then " v", then the version name; a version name of 2.0 gives
        // "<app name> v2.0".
        logoText.setText(getResources().getString(R.string.app_name) + " v" + VersionUtils.getVersionName(this));
    }

    /**
     * 构造菜单数据
     */
    private List<List<MenuItem>> buildMenu() {
        List<List<MenuItem>> data = new ArrayList<List<MenuItem>>();
        List<MenuItem> firstGroup = new ArrayList<MenuItem>();
        // firstGroup is added before it is filled. The list holds the same reference, so the items
        // added afterwards still appear in data.
        data.add(firstGroup);
        MenuItem gkongzhannei = new MenuItem(-1,
                getResources().getString(R.string.about_public_number), new AboutPublicNumberClickListener(this));
        // Only the public-number entry gets a subtitle and an explicit icon value; the other two
        // entries use the three-argument constructor alone.
        gkongzhannei.setSubtitle(getResources().getString(R.string.about_weixin_gzh));
        gkongzhannei.setIconResId(-1);
        firstGroup.add(gkongzhannei);
        firstGroup.add(new MenuItem(-1, getResources().getString(R.string.about_welcome), new AboutWelcomeClickListener(
                this)));
        firstGroup.add(new MenuItem(-1,
                getResources().getString(R.string.about_user_protocol), new AboutUserProtocolClickListener(this)));

        return data;
    }
}
