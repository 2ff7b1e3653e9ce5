/*
 * Base for ListFragment screens. Like BaseFragment, it registers with the default EventBus in
 * onCreate, unregisters in onDestroy, and reports page start and end to UedTracker. It also
 * inflates its own root layout and holds channel codes, paging fields and a loading overlay for
 * subclasses. onCreateView fetches the ActivityHistoryDao instance and creates the handler, so
 * both are null until the view has been created.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.db.cache.ActivityHistoryDao;
import com.cn21.flow800.model2.ActivityTypeFilter;
import com.cn21.flow800.stat.UedTracker;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表页
 */
public class BaseListFragment extends ListFragment {
    protected String channelCode = "CN44";
    protected String subChannelCode = "CN4401";
    protected int pageSize = 10;
    /**
     * Page numbering starts at 1 here, while the collection and brand fragments start pageIndex at
     * 0.
     */
    protected int pageNumber = 1;
    protected int pageOffset = 0;
    /**
     * Never assigned in this class, so showLoadingView only toggles it after a subclass sets it.
     */
    protected XListView listView;
    protected RelativeLayout rootView;
    protected RelativeLayout loadingView;
    protected ActivityHistoryDao dataManager;
    protected Handler handler;

    protected String tag = getClass().getSimpleName();
    protected int retryCount;
    boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        UedTracker.onPageStart(tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataManager = ActivityHistoryDao.getInstance();
        handler = new Handler();
        // Inflated with a null parent, so the layout params on the XML root are not applied from a
        // container.
        rootView = (RelativeLayout) inflater.inflate(R.layout.home_fragment_page1, null);
        loadingView = (RelativeLayout) rootView.findViewById(R.id.loading_view_layout);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        UedTracker.onPageEnd(tag);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订阅事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBaseMainThread(ActivityTypeFilter event) {

    }

    void updateState(boolean loadViewVisible, boolean indicateLoading) {
    }


    protected void showLoadingView(boolean show) {
        Logger.logObjectWarning(this, "showLoadingView-" + show + "-" + loadingView);
        // Does nothing until onCreateView has set loadingView. While loading, the list becomes
        // INVISIBLE rather than GONE, so it keeps its space under the overlay.
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (listView != null) {
                listView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }


}
