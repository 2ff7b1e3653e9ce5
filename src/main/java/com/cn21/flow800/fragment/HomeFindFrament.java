/*
 * Builds the discovery page as two menu groups rendered by MenuBuilder into one container: a fixed
 * scan entry and a group of dynamic menu items. onCreateView renders both groups, then refills the
 * dynamic group from ProductCache through fillMenus, which rebuilds the whole container.
 * onActivityCreated starts a network menu load handled by FindMenuLoadListener and adds a
 * network-change listener to a static list, which onDestroy removes. scheduleRetry queues
 * FindMenuRetryTask on a weakly held Timer, at most four times, and onStop cancels that Timer once
 * any retry has been queued.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn21.flow800.CaptureActivity;
import com.cn21.flow800.R;
import com.cn21.flow800.config.ApiConfig;
import com.cn21.flow800.data.task.LoadNotifyTask;
import com.cn21.flow800.entity.DynamicMenu;
import com.cn21.flow800.entity.ProductListResult;
import com.cn21.flow800.manager.ProductCache;
import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.menu.MenuItem;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * @title 主页发现页面
 */
public class HomeFindFrament extends BaseFrament {
    private LinearLayout menuContainer;
    /**
     * Holds scanGroup and then deviceGroup; fillMenus changes deviceGroup in place, so the same
     * list inside menuGroups carries the new items when the container is rebuilt.
     */
    private List<List<MenuItem>> menuGroups;
    private List<MenuItem> scanGroup;
    private List<MenuItem> deviceGroup;

    /**
     * Counts scheduled retries; nothing in this class resets it, so the limit in scheduleRetry
     * applies for the fragment's whole life.
     */
    private int retryCount = 0;
    /**
     * If the Timer has been collected, getTimer creates a new one on the next call.
     */
    private WeakReference<Timer> timerRef;

    /**
     * 构建界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the root keeps no layout params taken from container.
        View root = inflater.inflate(R.layout.home_fragment_page2, null);
        menuContainer = (LinearLayout) root.findViewById(R.id.common_menu_container);
        //显示菜单，设置菜单项,二维码扫描仪器信息
        MenuBuilder.build(getActivity(), buildMenus(), menuContainer);
        //强制刷新界面
        menuContainer.invalidate();
        //设置缓存的动态菜单项
        try {
            // Any failure reading the cache is printed and the page keeps the menus already built:
            // the scan entry and an empty dynamic group.
            List<DynamicMenu> dms = ProductCache.getInstance().getMenus();
            // Replaces the views built just above with a rebuild that includes the cached items.
            fillMenus(dms);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * 应用菜单信息
     */
    private List<List<MenuItem>> buildMenus() {
        menuGroups = new ArrayList<>();

        scanGroup = new ArrayList<>();
        scanGroup.add(new MenuItem(R.drawable.common_menu_sys, "扫一扫", scanClickListener(getActivity(), CaptureActivity.class)));
        deviceGroup = new ArrayList<>();

        menuGroups.add(scanGroup);
        menuGroups.add(deviceGroup);
        return menuGroups;
    }

    /**
     * Set to true once at least one dynamic item is added; nothing here sets it back to false.
     */
    boolean itemsLoaded;

    /**
     * 流量动态菜单
     */
    private void fillMenus(List<DynamicMenu> categories) {
        // These null checks let fillMenus run before buildMenus; in that case menuGroups holds
        // only deviceGroup and the scan entry is not shown.
        if (deviceGroup == null) {
            deviceGroup = new ArrayList<>();
        }
        deviceGroup.clear();
        if (menuGroups == null) {
            menuGroups = new ArrayList<>();
            menuGroups.add(deviceGroup);
        }

        // A null list throws NullPointerException here; when called from onCreateView the catch
        // there prints it.
        for (DynamicMenu category : categories) {
            deviceGroup.add(new MenuItem(category.getLogo_url(), category.getMenu_name(), productClickListener(getActivity(), category)));
            itemsLoaded = true;
        }
        //显示菜单，设置菜单项
        menuContainer.removeAllViews();
        // Old views are removed first, then every group, scan entry included, is built again from
        // menuGroups.
        MenuBuilder.build(getActivity(), menuGroups, menuContainer);
        //强制刷新界面
        menuContainer.invalidate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener goes into a static list, so it must be removed in onDestroy or that list
        // keeps this fragment reachable.
        loadNotifyData();
        NetBroadcastReceiver.listeners.add(netListener);
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(netListener);
        super.onDestroy();
    }

    /**
     * 扫一扫响应
     */
    private View.OnClickListener scanClickListener(final Context context, final Class<?> toActClass) {
        return new FindScanClickListener(this, context, toActClass);
    }

    /**
     * 动态菜单项响应
     */
    private View.OnClickListener productClickListener(final Context context, final DynamicMenu category) {
        return new FindMenuClickListener(this, category);
    }


    /**
     * 接收网络通知
     */
    NetChangeListener netListener = new FindNetChangeListener(this);


    /**
     * 联网加载菜单数据
     */
    final void loadNotifyData() {
        Logger.info(this, "start load data task LoadNotifyTask");

        // Runs with the menu URL, a null second argument and ProductListResult as the result type;
        // the outcome goes to FindMenuLoadListener.
        LoadNotifyTask task = new LoadNotifyTask(getActivity());

        String url = ApiConfig.MENU_URL;
        task.setLoadListener(new FindMenuLoadListener(this));
        task.execute(url, null, ProductListResult.class);
    }


    /**
     * 定时器操作
     */
    @Override
    public void onStop() {
        // The Timer is touched only if a retry was ever queued; cancel discards any retry still
        // pending.
        if (retryCount > 0) {
            cancelTimer();
        }
        super.onStop();
    }

    private Timer getTimer() {
        // Creates a Timer when none exists or the weak reference has been cleared.
        if (timerRef == null || timerRef.get() == null) {
            timerRef = new WeakReference(new Timer());
        }
        // Can still return null if the Timer is collected after creation, so callers check the
        // result.
        return timerRef.get();
    }

    final void scheduleRetry() {
        // Accepts counts 0 to 3, so at most four retries are queued, each firing 15000 ms (15
        // seconds) after scheduling.
        if (retryCount <= 3) {
            WeakReference activity = new WeakReference(getActivity());
            WeakReference fragmentRef = new WeakReference(this);
            // The task receives only weak references to the activity and this fragment.
            FindMenuRetryTask notifyTimerTask = new FindMenuRetryTask(this, activity, fragmentRef);
            if (getTimer() != null) {
                try {
                    getTimer().schedule(notifyTimerTask, 15000l);
                    // Incremented only after schedule returns; if schedule throws, for example on
                    // a cancelled Timer, the count stays the same.
                    retryCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cancelTimer() {
        try {
            if (timerRef != null && timerRef.get() != null) {
                // Cancels the Timer, then purges cancelled tasks from its queue; any exception is
                // printed.
                timerRef.get().cancel();
                timerRef.get().purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
