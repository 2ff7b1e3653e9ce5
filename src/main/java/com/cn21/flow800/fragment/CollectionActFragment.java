/*
 * Favorites list of activities, built on BaseCollectionFragment. initAdapter attaches an
 * ActivityInfoAdapter over favorites, initViews adds item clicks and a delete bubble menu with one
 * entry, and loadData requests the current page from CollectionApi. Each request is built with
 * autoLoginOnExpired and reports to CollectionActCallback. A PriceRangeFilter event clears the
 * list and reloads from the first page.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.adapter.ActivityInfoAdapter;
import com.cn21.flow800.model2.PriceRangeFilter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 收藏的活动列表
 */
public class CollectionActFragment extends BaseCollectionFragment {

    ActivityInfoAdapter adapter;
    /**
     * Created at field initialisation, so it already exists when initAdapter runs from
     * onCreateView.
     */
    List<ActivityInfo> favorites = new ArrayList<>();

    @Override
    protected void initAdapter() {
        adapter = new ActivityInfoAdapter(this.getActivity(), favorites);
        mXListView.setAdapter(adapter);
    }

    @Override
    protected void initViews(View view) {
        // Runs super first, because it sets up the list and may already start the first load.
        super.initViews(view);

        mXListView.setOnItemClickListener(new CollectionActItemClickListener(this));
        List<String> contentItems = new ArrayList<>();
        contentItems.add("删除");
        BubbleMenu.create().attachToListView(getActivity(), mXListView, contentItems, new CollectionActLongClickListener(this));
    }

    @Override
    protected void loadData() {
        Observable observable = CollectionApi.getInstance().getCollectionActivities(pageIndex, pageSize);
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .callback(new CollectionActCallback(this))
                .build(this.getActivity(), observable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFavoriteActsRefresh(PriceRangeFilter priceRangeFilter) {
        pageIndex = 0;
        pageOffset = 0;
        this.favorites.clear();
        // The adapter is told right after clearing, so the emptied list is redrawn before the busy
        // state and the new page appear.
        adapter.notifyDataSetChanged();
        //再次loading数据
        this.showState(1);
        this.loadData();
    }

}
