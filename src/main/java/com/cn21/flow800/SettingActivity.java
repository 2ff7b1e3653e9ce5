/*
 * Shows the settings list: a switch for deleting installer packages after install, a
 * check-for-update row with version text and a red dot, and an about row. Update checks are
 * throttled through preferences. onStart runs a silent check only when no check time is stored or
 * the last check is over a day old. showUpdateVersion stores the time, the update flag and the
 * version name, which later restore the red dot and the version text. As a download listener it
 * receives status bundles in a and starts installing the APK when status 3 arrives.
 */
package com.cn21.flow800;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.multithread.sdk.DownloadService;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.data.task.AsyncLoadTask;
import com.cn21.flow800.dialog.LoadingDialog;
import com.cn21.flow800.model.SettingModel;
import com.cn21.flow800.util.NavigationUtils;
import com.cn21.flow800.util.PreferenceUtils;
import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.menu.MenuItem;
import com.cn21.flow800.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements com.evlevio.multithread.sdk.l
{

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. onStart compares the time since the stored check time
     * against this value.
     */
    private final long updateIntervalMs = 24 * 60 * 60 * 1000; // 更新检查间隔为一天
    private TitlebarView titleBar = null;
    SettingModel settingModel = null;

    /**
     * Serves as the badge tag of the update row and as the key for finding that badge in onCreate,
     * so both uses must share this one string.
     */
    private final String updateTag = SettingActivity.class.getSimpleName()
            + "UPDATE_TAG";
    private LinearLayout menuContainer = null;
    ImageView updateRedDot = null;
    private TextView versionText = null;
    private MenuItem updateItem = null;
    /**
     * Assigned to the update row's value view in buildMenuGroups and looked up again in onStart to
     * get versionText.
     */
    private final int versionViewId = 268378949;
    private final int versionColor = 16720710;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page);
        // Registers this activity with DownloadService so it receives download callbacks in a,
        // until onDestroy removes it.
        DownloadService.a(this);

        titleBar = (TitlebarView) findViewById(R.id.title_bar);
        titleBar.setBackVisible(true);
        titleBar.extraView.setVisibility(View.GONE);
        titleBar.titleText.setText(getResources().getString(R.string.setting));
        titleBar.actionView.setVisibility(View.GONE);
        titleBar.moreView.setVisibility(View.GONE);
        titleBar.backView.setOnClickListener(new SettingBackClickListener(this));

        menuContainer = (LinearLayout) findViewById(R.id.common_menu_container);
        try
        {
            MenuBuilder.buildMenu(SettingActivity.this, buildMenuGroups(),
                    menuContainer);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        menuContainer.invalidate();

        // The badge is found through the tag that buildMenuGroups sets with setBadgeTag. It starts
        // hidden, and onStart decides its state.
        updateRedDot = (ImageView) menuContainer.findViewWithTag(updateTag);
        updateRedDot.setVisibility(View.GONE);

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        versionText = (TextView) menuContainer.findViewById(versionViewId);
        try
        {
            // -999 is the default when no check time was ever stored, which makes lastUpdateTime <
            // 0 true and forces a check.
            long lastUpdateTime = (Long) PreferenceUtils.get(
                    this, Constants.PREFS_NAME,
                    "SETTING_UPADTE_CURRENT_TIME", Long.valueOf(-999));
            // Example: a check stored 25 hours ago gives 90,000,000 ms, which is over 86,400,000,
            // so a check runs. A check stored 2 hours ago is skipped.
            boolean isTimeout = lastUpdateTime < 0// 首次执行
                    || System.currentTimeMillis() - lastUpdateTime > updateIntervalMs;// 时间超过一天

            // Passing false keeps the loading dialog hidden for this background check. The red dot
            // set below comes from the stored flag, not from this call's result.
            checkUpdate(false, isTimeout);
            boolean update = (Boolean) PreferenceUtils.get(this,
                    Constants.PREFS_NAME, "SETTING_UPADTE_CURRENT_STATUS",
                    false);
            if (update)
            {
                updateRedDot.setVisibility(View.VISIBLE);

            }
            else
            {
                updateRedDot.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Storing the current time restarts the one-day window, so onStart skips checks until it
     * passes. The stored flag and version name let onStart and buildMenuGroups restore the badge
     * and the version text without a new request.
     */
    private void showUpdateVersion(boolean update, String versionNmae)
    {
        try
        {
            // 更新当前更新信息，并启动更新检查时间，标志更新检查周期启动
            PreferenceUtils.put(this, Constants.PREFS_NAME,
                    "SETTING_UPADTE_CURRENT_TIME",
                    System.currentTimeMillis());
            PreferenceUtils.put(this, Constants.PREFS_NAME,
                    "SETTING_UPADTE_CURRENT_STATUS", update);
            PreferenceUtils.put(this, Constants.PREFS_NAME,
                    "SETTING_UPADTE_VERSION", versionNmae);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        versionText.setText(versionNmae);
        versionText.setVisibility(View.VISIBLE);
        if (update)
        {

            updateRedDot.setVisibility(View.VISIBLE);
        }
        else
        {
            updateRedDot.setVisibility(View.GONE);

        }
    }

    /**
     * Does nothing unless isTimeout is true. The dialog is built on every call but shown only when
     * enable is true, and it is passed to UpdateCheckCallback either way.
     */
    private void checkUpdate(final boolean enable, boolean isTimeout)
    {
        final LoadingDialog pDialog = new LoadingDialog(
                this);
        if (isTimeout)
        {
            if (enable)
            {
                pDialog.setMessage("正在获取最新版本信息…");
                pDialog.show();
            }
            AsyncLoadTask t = new AsyncLoadTask(
                    this);
            t.setCallback(new UpdateCheckCallback(this, enable, pDialog));
            t.execute();
        }

    }

    private List<List<MenuItem>> buildMenuGroups()
            throws Exception
    {

        List<List<MenuItem>> menuGroupList = new ArrayList<List<MenuItem>>();
        // 安装后删除安装包
        List<MenuItem> topGroup = new ArrayList<MenuItem>();
        MenuItem item = new MenuItem(-1,
                getResources().getString(R.string.setting_delete_auto), null);
        item.setHasSwitch(true);
        // deleteAutoListener is set by a field initializer, so it already has a value when
        // onCreate calls this method, even though it is declared below.
        CompoundButton.OnCheckedChangeListener l = deleteAutoListener;
        item.setOnCheckedChangeListener(l);
        // The switch defaults to on when no preference is stored.
        item.setChecked(((Boolean) PreferenceUtils.get(this, Constants.PREFS_NAME,
                "INSTALLED_DELETE_AUTO", Boolean.valueOf(true))).booleanValue());
        topGroup.add(item);
        // 检查更新
        updateItem = new MenuItem(-1, getResources().getString(
                R.string.setting_check_update), new CheckUpdateClickListener(this));
        updateItem.setValueViewId(versionViewId);
        String versionString = (String) PreferenceUtils.get(
                this, Constants.PREFS_NAME,
                "SETTING_UPADTE_VERSION", "");
        // Shows the last stored version name, which is empty before any check has stored one.
        updateItem.setValueText(versionString);
        updateItem.setValueColor(versionColor);
        updateItem.setBadgeTag(updateTag);
        topGroup.add(updateItem);
        // 关于
        List<MenuItem> bottomGroup = new ArrayList<MenuItem>();
        bottomGroup.add(new MenuItem(-1, getResources()
                .getString(R.string.about), createAboutListener(this)));

        menuGroupList.add(topGroup);
        menuGroupList.add(bottomGroup);

        return menuGroupList;
    }

    private View.OnClickListener createAboutListener(
            final Context context)
    {
        return new AboutClickListener(this, context);
    }

    private CompoundButton.OnCheckedChangeListener deleteAutoListener = new DeleteAutoCheckedChangeListener(
            this);

    /**
     * A null bundle is ignored. Of the values read, only the status and the save path are used,
     * and every status other than 3 falls through to the default case.
     */
    @Override
    public void a(Bundle bundle)
    {
        if (bundle != null)
        {
            bundle.getString("k_download_key");
            int status = bundle.getInt("k_download_status");
            bundle.getInt("k_download_progress");
            bundle.getString("k_download_message");
            String savePath = bundle
                    .getString("k_download_savepath");
            switch (status)
            {
                case 3:
                    // 下载完成，通知安装
                    NavigationUtils.installApk(
                            getApplicationContext(), savePath);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Removes the registration made in onCreate before the activity is torn down.
        DownloadService.removeListener(this);
        super.onDestroy();
    }

}
