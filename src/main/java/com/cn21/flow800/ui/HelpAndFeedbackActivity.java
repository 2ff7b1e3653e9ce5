/*
 * Builds a one-group menu page with two entries, help center and feedback, below a title bar that
 * keeps only its back button on the left. Both entries share one click listener and are told apart
 * by their view ids.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.dialog2.MenuViewBuilder;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.ui.view.FLTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈页面
 */
public class HelpAndFeedbackActivity extends BaseActivity {
    /**
     * The menu views take these ids, which tell the two items apart in the shared click listener.
     */
    private final int helpCenterId = R.id.help_menu_help;
    private final int feedbackId = R.id.help_menu_feedback;

    private FLTitlebarView titleBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        titleBar = (FLTitlebarView) this.findViewById(R.id.title_bar);
        titleBar.setLeftBackVisible(true);
        // The shared list layout's title bar also has a close button, which is hidden here so that
        // only the back button remains on the left.
        titleBar.leftCloseButton.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.help_and_feedback));
        titleBar.hideRightIcons();
        titleBar.setDividerHidden(true);
        titleBar.leftBackButton.setOnClickListener(new HelpCloseClickListener(this));

        LinearLayout container = (LinearLayout) this.findViewById(R.id.common_menu_container);
        // Menu items are passed in as groups, and the container is invalidated after they are
        // added so that it redraws.
        MenuViewBuilder.addMenuItems(this, this.buildMenuItems(), container);
        container.invalidate();
    }

    /**
     * Declared after onCreate, but as a field initializer it is already set when the constructor
     * finishes, so the items built in onCreate never get a null listener.
     */
    private View.OnClickListener itemClickListener = new HelpMenuClickListener(this);

    private List<List<MenuItem>> buildMenuItems() {
        // The outer list holds groups and each inner list holds the items of one group. Here there
        // is one group of two items.
        List<List<MenuItem>> itemList = new ArrayList<List<MenuItem>>();
        List<MenuItem> items = new ArrayList<MenuItem>();
        MenuItem item1 = new MenuItem(getResources().getString(R.string.help_center), this.itemClickListener, helpCenterId);
        items.add(item1);
        MenuItem item2 = new MenuItem(getResources().getString(R.string.feedback), this.itemClickListener, feedbackId);
        items.add(item2);
        itemList.add(items);
        return itemList;
    }

}
