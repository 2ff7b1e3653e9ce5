/*
 * Settings screen with two menu groups: switches for auto-deleting installers and for
 * notifications plus a version-update entry, then clear-cache and about entries, with a logout
 * button shown only when logged in. Update-check state is stored in EncodedPrefs under three keys:
 * the time of the last check, whether an update is available, and the version text. onStart sends
 * a new check only when the stored time is missing or older than a day. saveUpdateState rewrites
 * all three keys and refreshes the version text and update dot. A local broadcast receiver is
 * registered in onCreate and released in onDestroy.
 */
package com.cn21.flow800.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.model.VersionInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.net.task.RequestTask;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.support.CacheManager;
import com.cn21.flow800.ui.dialog.LoadingDialog;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.ui.view.FLMenuLayout;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.ShareManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SettingActivity extends BaseActivity {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. It is compared with the time elapsed since the stored
     * check time.
     */
    private final long updateInterval = 86400000;// 间隔一天
    private FLTitlebarView titleBar = null;
    VersionInfo settingsData = null;
    // ********************更新ids*************************
    private final int updateTagsId = R.id.update_tags;
    private final int arrowDescId = R.id.arrow_view_desc;
    private final int arrowId = R.id.arrow_view;
    private final int clearDescId = R.id.arrow_view_desc_clear;

    private FLMenuLayout menuLayout = null;
    /**
     * Hidden in onCreate, then shown or hidden from the stored update status in onStart and
     * saveUpdateState.
     */
    ImageView updateTags = null;
    private TextView updateDesc = null;
    TextView cacheDesc = null;
    private LocalBroadcastManager broadcastManager;
    /**
     * 版本更新 item
     */
    private MenuItem updateItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_general_page);
        setTencentEnabled(true);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver and switch listeners are field initializers, so they already exist when
        // onCreate runs; this registration is paired with the unregister call in onDestroy.
        broadcastManager.registerReceiver(updateReceiver, new IntentFilter("com.evlevio.multithread.com.cyrovio.multithread.sdk.service_action"));
        titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
        titleBar.setLeftBackVisible(true);
        titleBar.leftCloseButton.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.setting));
        titleBar.rightShareIcon.setVisibility(View.GONE);
        titleBar.rightIconButton.setVisibility(View.GONE);
        titleBar.leftBackButton.setOnClickListener(new SettingBackClickListener(this));

        menuLayout = (FLMenuLayout) findViewById(R.id.common_menu_container);
        // A failure while building the menu is only logged, and onCreate continues.
        try {
            menuLayout.setMenuGroups(buildItems());
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Looked up from menuLayout because the view belongs to the update row built by
        // buildItems.
        updateTags = ((ImageView) menuLayout.findViewById(updateTagsId));
        updateTags.setVisibility(View.GONE);

        boolean isLogin = UserPrefs.isLoggedIn(this);
        View logoutBtn = findViewById(R.id.login_exit);
        // The click listener is attached whether the button is visible or not.
        if (isLogin) {
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
        }
        logoutBtn.setOnClickListener(new SettingLogoutClickListener(this));
    }


    /**
     * 退出登录
     */
    final void logout() {
        // The logout request runs under a progress dialog, and its result goes to
        // SettingLogoutCallback.
        StatisticsHelper.trackEvent(this, "logout");
        Observable observable = ActivityApi.getInstance().clientLogout();
        TaskSubscriber.Builder builder = new TaskSubscriber.Builder();
        builder.showDialogWithMessage(true, "正在退出...")
                .callback(new SettingLogoutCallback(this))
                .build(this, observable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both descriptions are looked up again on each start, and the cache size is recomputed so
        // it reflects any clearing done since the last start.
        updateDesc = (TextView) menuLayout.findViewById(R.id.arrow_view_desc);
        cacheDesc = (TextView) menuLayout.findViewById(R.id.arrow_view_desc_clear);
        cacheDesc.setText(CacheManager.getCacheSize(this));
        try {
            // The default of -999 means no check has been recorded and is caught by the < 0 test.
            // For example, a check 25 hours ago gives 90,000,000 > 86,400,000, so a request is
            // sent.
            long updateCurrentTime = (Long)EncodedPrefs.getValue(this, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", -999l);
            // 执行这个是用于定时更新
            if (updateCurrentTime < 0 || (System.currentTimeMillis() - updateCurrentTime > updateInterval)) {
                checkUpdate(false, true);
            } else {
                // With isON false, checkUpdate only creates a dialog and sends no request.
                checkUpdate(false, false);
            }

            // The update dot follows the stored status, not the result of the check just started.
            boolean isNeedUpdate = (Boolean)EncodedPrefs.getValue(this, AppConfig.secret, "SETTING_UPADTE_CURRENT_STATUS", false);
            if (isNeedUpdate) {
                updateTags.setVisibility(View.VISIBLE);
            } else {
                updateTags.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShareManager.getInstance(this).dismissLoading();
    }

    /**
     * Stamping the current time makes onStart skip the network check for the next day. The text
     * and dot are updated even if saving to the prefs throws.
     */
    void saveUpdateState(boolean currentFlag, String version) {
        try {
            EncodedPrefs.saveValue(this, AppConfig.secret, "SETTING_UPADTE_CURRENT_TIME", System.currentTimeMillis());
            EncodedPrefs.saveValue(this, AppConfig.secret, "SETTING_UPADTE_CURRENT_STATUS", currentFlag);
            EncodedPrefs.saveValue(this, AppConfig.secret, "SETTING_UPADTE_VERSION", version);
        } catch (Exception e) {
            Logger.logException(e);
        }
        updateDesc.setText(version);
        updateDesc.setVisibility(View.VISIBLE);
        if (currentFlag) {
            updateTags.setVisibility(View.VISIBLE);
        } else {
            updateTags.setVisibility(View.GONE);
        }
    }

    /**
     * isON decides whether a request is sent at all; isCheckManual only decides whether the
     * loading dialog is shown. The dialog is passed to the callback either way.
     */
    void checkUpdate(boolean isCheckManual, boolean isON) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        if (isON) {
            if (isCheckManual) {
                loadingDialog.setMessage("正在获取最新版本信息…");
                loadingDialog.show();
            }
            RequestTask request = new RequestTask(this);
            request.setCallback(new SettingUpdateCallback(this, isCheckManual, loadingDialog));
            request.execute();
            // The request is registered through addTask after it has started.
            addTask(request);
        }
    }

    /** 构建设置菜单分组
     */
    private List<List<MenuItem>> buildItems() throws Exception {
        List<List<MenuItem>> groupItems = new ArrayList<List<MenuItem>>();
        List<MenuItem> menuItems = null;
        MenuItem m = null;
        menuItems = new ArrayList<MenuItem>();
        // 删除安装包开关
        m = new MenuItem(-1, getResources().getString(R.string.setting_delete_auto), (View.OnClickListener) null);
        m.setEnabled(true);
        m.setCheckedChangeListener(deleteAutoListener);
        // Auto-delete is on by default when no value has been stored.
        m.setSelected((Boolean) EncodedPrefs.getValue(this, AppConfig.secret, "INSTALLED_DELETE_AUTO", true));
        menuItems.add(m);
        // 推送 开关
        m = new MenuItem(-1, getResources().getString(R.string.setting_check_notify), (View.OnClickListener) null);
        m.setEnabled(true);
        m.setCheckedChangeListener(notifyListener);
        m.setSelected(NotifyPrefs.isNotifyShown(this));
        menuItems.add(m);
        // 版本更新
        updateItem = new MenuItem(-1, getResources().getString(R.string.setting_check_update), new SettingInspectUpdateClickListener(this));
        updateItem.setIconResId(R.id.arrow_view_desc);// 右边版本描述显示绑定
        // Shows the version saved by the last saveUpdateState, or empty if none.
        updateItem.setSubLabel((String) EncodedPrefs.getValue(this, AppConfig.secret, "SETTING_UPADTE_VERSION", ""));
        updateItem.setOrder(R.id.arrow_view);// 右边箭头绑定
        updateItem.setLevel(updateTagsId);// 更新提示绑定
        menuItems.add(updateItem);

        groupItems.add(menuItems);
        menuItems = new ArrayList<MenuItem>();
        m = new MenuItem(-1, "清除缓存<font color='#999999'><small> (包括消息、图片等)</small></font>", new SettingSimpleClickListener(this));
        m.setIconResId(R.id.arrow_view_desc_clear);// 缓存大小显示绑定
        m.setSubLabel(CacheManager.getCacheSize(this));
        menuItems.add(m);
        m = new MenuItem(-1, getResources().getString(R.string.about), createAboutListener(this));
        menuItems.add(m);
        groupItems.add(menuItems);
        return groupItems;
    }

    /**
     * 清空缓存
     */
    final void clearCache() {
        // The loading dialog is handed to SettingClearCacheTask rather than shown here.
        StatisticsHelper.trackEvent("set_deletememory");
        LoadingDialog loadingDialog = new LoadingDialog(SettingActivity.this, "清理中，请稍后...");
        new SettingClearCacheTask(this, loadingDialog).execute();
    }

    /**
     * 设置页面关于
     * 
     * @param context
     * @return
     */
    private View.OnClickListener createAboutListener(final Context context) {
        return new SettingAboutClickListener(this, context);
    }

    // switch listener
    /**
     * 删除安装包
     */
    private CompoundButton.OnCheckedChangeListener deleteAutoListener = new SettingDeleteAppSwitchListener(this);
    // 推送消息
    private CompoundButton.OnCheckedChangeListener notifyListener = new SettingMessageSwitchListener(this);
    // 更新内容广播
    private BroadcastReceiver updateReceiver = new SettingDownloadReceiver(this);

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        broadcastManager.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

}
