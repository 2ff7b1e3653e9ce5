/*
 * Shows the theme categories as a menu whose items each open that theme's activity list. onCreate
 * binds the title bar and the container and fills the map from category name to icon. It then
 * starts an AsyncLoadTask whose ThemeLoadCallback receives the result. applyStatusBarTint rebuilds
 * the menu from themeGroups after giving each item its click listener, and loadThemes shows a
 * no-network view with a retry when the network check fails.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.model.ThemeGroup;
import com.cn21.flow800.model.ThemeMenuItem;
import com.cn21.flow800.data.DataManager;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtil;
import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.view.TitlebarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeActivity extends BaseActivity {
    List<ThemeGroup> themeGroups;
    DataManager themeManager;
    LinearLayout menuContainer;
    // 存储默认分类主题对应的图标
    Map<String, Integer> iconMap;

    private TitlebarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeManager = DataManager.getInstance(this);
        setContentView(R.layout.activity_theme);
        applyTransparentStatusBar();
        setTranslucentFlag(true);
    }

    /**
     * 初始化主题点击事件
     */
    private void applyTranslucentTheme() {
        // Null themeGroups, null groups and null items are skipped. Each remaining item gets a
        // ThemeItemClickListener built around it.
        if (themeGroups != null) {
            for (ThemeGroup group : themeGroups) {
                if (group != null) {
                    final List<ThemeMenuItem> items = group.getItem();
                    for (ThemeMenuItem item : items) {
                        if (item != null) {
                            if (!TextUtils.isEmpty(item.getName())) {
                                Logger.debug(this, "theme name:" + item.getName());
                            }

                            item.setMenuOnClickListener(this.createThemeClickListener(
                                    this, ThemelListActivity.class, item));
                        }
                    }
                }
            }
        }
    }

    /**
     * 装载默认主题页面
     */
    final void applyStatusBarTint() {
        // Clearing first keeps repeated loads from stacking a second copy of the menu. Listeners
        // are attached before buildThemeMenu builds views from the items.
        menuContainer.removeAllViews();
        applyTranslucentTheme();
        MenuBuilder.buildThemeMenu(this, themeGroups,
                menuContainer);
        menuContainer.invalidate();
    }

    /**
     * 加载标题栏
     */
    private void applyTransparentStatusBar() {
        menuContainer = (LinearLayout) findViewById(R.id.common_menu_container);
        titleBar = (TitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitleRes(R.string.thme_activity_name);
        titleBar.setBackVisible(true);
        titleBar.hideExtraViews();
        titleBar.setOnBackClickListener(new ThemeBackClickListener(this));

        iconMap = new HashMap<String, Integer>();
        iconMap.put("应用体验", R.drawable.theme_yyty);
        iconMap.put("关注有礼", R.drawable.theme_gzyl);
        iconMap.put("其它", R.drawable.theme_qt);
        iconMap.put("100M以上", R.drawable.theme_dy100);
        iconMap.put("小于100M", R.drawable.theme_xy100);
        iconMap.put("专属流量", R.drawable.theme_zsll);
    }

    private View.OnClickListener createThemeClickListener(
            final Context context, final Class<?> cls,
            final ThemeMenuItem item) {
        return new ThemeItemClickListener(this, item);
    }

    // 主题获取失败提示网络连接
    final void loadThemes() {

        // With no network, the no-network view is shown with a retry listener and the method
        // returns. Otherwise that view is hidden.
        if (!NetworkUtil.checkNetwork(getApplicationContext())) {
            setNoNetworkVisible(true);
            this.setNoNetworkRetryListener(new ThemeRetryClickListener(this));
            return;
        }

        setNoNetworkVisible(false);
    }

    // 获取主题列表
    final void setTranslucentFlag(boolean isFromMineMenuClick) {
        Logger.info(this, "start load data task NetAsyncTask");
        // 默认隐藏提示框
        setNoNetworkVisible(false);

        AsyncLoadTask t = new AsyncLoadTask(
                this);
        // The loading view is shown only when the caller passes true, as onCreate does.
        setLoadingVisible(isFromMineMenuClick);
        t.setCallback(new ThemeLoadCallback(this));

        // The loaded themes reach ThemeLoadCallback, which holds this activity.
        t.execute("");

    }

}
