/*
 * Deprecated discovery tab that renders a grouped menu into a LinearLayout. The first group is
 * fixed and holds the scan entry; the second is filled from MenuEntry records in DataStore. The
 * view is first rendered with an empty second group, then rebuilt by updateMenu once the stored
 * entries have been read. After the activity is created, the fragment starts a notify request and
 * registers a network listener, which it removes in onDestroy. A weakly referenced Timer schedules
 * up to four delayed RetryTimerTask runs, which are cancelled in onStop.
 */
package com.cn21.flow800.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.FindNotifyInfo;
import com.cn21.flow800.bean.MenuEntry;
import com.cn21.flow800.data.manager.task.LoadNotifyTask;
import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.db.dao.DataStore;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.ui.CaptureActivity;
import com.cn21.flow800.ui.model.MenuItem;
import com.cn21.flow800.ui.helper.MenuRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@Deprecated
public class HomeFindFragment extends BaseFragment {

    private LinearLayout menuContainer;
    /**
     * Set once at least one stored menu entry has been added.
     */
    boolean hasData;
    private List<List<MenuItem>> menuGroups;
    private List<MenuItem> firstGroup;
    private List<MenuItem> secondGroup;
    private WeakReference<Timer> timerRef;
    /**
     * Number of retry tasks scheduled so far. It also gates the cancel in onStop.
     */
    private int retryCount = 0;

    NetChangeListener receiver = new FindNetListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.home_fragment_page2, null);
        menuContainer = (LinearLayout) v.findViewById(R.id.common_menu_container);

        // render menu
        List<List<MenuItem>> data = buildMenuData();
        // The first render shows the scan entry and an empty second group, before the stored
        // entries are loaded.
        MenuRenderer.render(getActivity(), data, menuContainer);
        menuContainer.invalidate();

        try {
            // Any failure while reading or rendering the stored entries is logged and the first
            // render stays on screen. A null list also ends up here, through the loop in
            // updateMenu.
            List<MenuEntry> entries = DataStore.getInstance().getMenuEntries();
            updateMenu(entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * 填充菜单数据
     */
    private List<List<MenuItem>> buildMenuData() {
        menuGroups = new ArrayList<>();
        firstGroup = new ArrayList<>();
        firstGroup.add(new MenuItem(R.drawable.common_menu_sys, "扫一扫", createClickListener(getActivity(), CaptureActivity.class)));
        secondGroup = new ArrayList<>();
        menuGroups.add(firstGroup);
        menuGroups.add(secondGroup);
        return menuGroups;
    }


    private void updateMenu(List<MenuEntry> entries) {
        // Creating the group here covers a call made before buildMenuData. Clearing it means
        // repeated calls replace the entries instead of appending to them.
        if (null == secondGroup) {
            secondGroup = new ArrayList<>();
        }
        secondGroup.clear();

        // When menuGroups has to be created here, it holds only the second group, so the scan
        // group is left out of the render.
        if (null == menuGroups) {
            menuGroups = new ArrayList<>();
            menuGroups.add(secondGroup);
        }
        for (MenuEntry entry : entries) {
            secondGroup.add(new MenuItem(entry.getLogo_url(), entry.getMenu_name(), createEntryClickListener(getActivity(), entry)));
            hasData = true;
        }


        // The old views are removed before rendering again, so the groups are not drawn twice.
        menuContainer.removeAllViews();
        MenuRenderer.render(getActivity(), menuGroups, menuContainer);
        menuContainer.invalidate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadNotifyData();
        // Paired with the removal in onDestroy. The listener list is static, so the listener stays
        // referenced until it is removed.
        NetBroadcastReceiver.listeners.add(receiver);
    }

    @Override
    public void onDestroy() {
        NetBroadcastReceiver.listeners.remove(receiver);
        super.onDestroy();
    }


    private View.OnClickListener createClickListener(final Context context, final Class<?> clazz) {
        MenuClickListener listener = new MenuClickListener(this, context, clazz);
        return listener;
    }

    private View.OnClickListener createEntryClickListener(Context context, MenuEntry entry) {
        return new MenuItemClickListener(this, entry);
    }

    /**
     * 拉取通告信息
     */
    final void loadNotifyData() {
        Logger.debug(this, "start load data task LoadNotifyTask");
        LoadNotifyTask task = new LoadNotifyTask(getActivity());
        String url = ApiUrls.FIND_NOTIFY_URL;
        task.setCallback(new FindNotifyCallback(this));
        // The task receives the URL, a null second argument and the target class, and the result
        // comes back through FindNotifyCallback.
        task.execute(url, null, FindNotifyInfo.class);
    }

    @Override
    public void onStop() {
        // A timer exists only after a retry has been scheduled, so the cancel is skipped while
        // retryCount is 0.
        if (retryCount > 0){
            cancelTimer();
        }
        super.onStop();
    }

    private Timer getTimer() {
        // A new Timer is created when none exists yet or when garbage collection has cleared the
        // weak reference.
        if (null == this.timerRef || this.timerRef.get() == null) {
            this.timerRef = new WeakReference<>(new Timer());
        }
        return this.timerRef.get();
    }

    final void scheduleTimer() {
        // Allows counts 0 through 3, so at most four tasks are scheduled: after the fourth,
        // retryCount is 4 and this check fails. Each task runs 15 seconds after it is scheduled,
        // and the count rises only when schedule succeeds.
        if (retryCount <= 3) {
            WeakReference<Activity> activityRef = new WeakReference<Activity>(getActivity());
            WeakReference<HomeFindFragment> wrContext = new WeakReference<>(this);
            RetryTimerTask task = new RetryTimerTask(this, activityRef, wrContext);
            if (getTimer() != null) {
                try {
                    getTimer().schedule(task, 15000L);
                    retryCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cancelTimer() {
        try {
            if (null != timerRef && timerRef.get() != null) {
                // cancel discards every task scheduled on this timer, and purge then clears them
                // from its queue.
                timerRef.get().cancel();
                timerRef.get().purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
