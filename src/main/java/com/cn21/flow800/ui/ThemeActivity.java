/*
 * Theme page: loadThemes starts a RequestTask whose result goes to ThemeLoadCallback, and
 * refreshViews rebuilds the menu container from the themes list. A rebuild clears the container,
 * gives each non-null theme item a click listener, and then has MenuViewBuilder add the theme
 * menus. checkNetwork either shows the loading view with a reload listener or hides it, depending
 * on connectivity.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ClassifyItem;
import com.cn21.flow800.model.ThemeItem;
import com.cn21.flow800.net.api.ActivityApi;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.ui.dialog2.MenuViewBuilder;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;

import java.util.List;

public class ThemeActivity extends BaseActivity {
    ActivityApi dataManager;
    List<ClassifyItem> themes;
    LinearLayout menuContainer;
    private FLTitlebarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = ActivityApi.getInstance();
        setContentView(R.layout.activity_theme);
        initViews();
        loadThemes(true);
    }

    private void bindThemeListeners() {
        // Null categories and null theme items are skipped; a null themes list binds nothing.
        if (null != themes) {
            for (ClassifyItem classifyItem : themes) {
                if (null == classifyItem) {
                    continue;
                }
                for (ThemeItem theme : classifyItem.getItem()) {
                    if (null == theme) {
                        continue;
                    }
                    Logger.logObject(this, "theme name:" + theme.getName());
                    // Each theme gets a ThemeEntryClickListener built from itself.
                    theme.setMenuOnClickListener(createMenuClickListener(this, ThemelListActivity.class, theme));
                }
            }
        }
    }

    final void refreshViews() {
        // Old views are removed first so that repeated refreshes do not stack duplicate menus.
        menuContainer.removeAllViews();
        // Listeners are set on the theme items before MenuViewBuilder receives the list.
        bindThemeListeners();
        MenuViewBuilder.addThemeMenus(this, themes, menuContainer);
        menuContainer.invalidate();
    }

    private void initViews() {
        menuContainer = (LinearLayout) findViewById(R.id.common_menu_container);
        titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitleRes(R.string.thme_activity_name);
        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new ThemeBackClickListener(this));
    }

    private View.OnClickListener createMenuClickListener(final Context context, final Class<?> targetClass, final ThemeItem theme) {
        return new ThemeEntryClickListener(this, theme);
    }

    final void checkNetwork() {
        Context context = getApplicationContext();
        // Without a network the loading view is shown with a retry listener; with one it is only
        // hidden.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            setLoadingVisible(true);
            setRetryListener(new ThemeReloadClickListener(this));
        } else {
            setLoadingVisible(false);
        }
    }

    /**
     * 加载主题活动列表
     */
    final void loadThemes(boolean autoSetBusy) {
        // Any loading or retry view left from an earlier failure is hidden before the new request
        // starts.
        setLoadingVisible(false);
        RequestTask request = new RequestTask(this);
        setBusy(autoSetBusy);
        request.setCallback(new ThemeLoadCallback(this));
        request.execute("");
        addTask(request);
    }
}
