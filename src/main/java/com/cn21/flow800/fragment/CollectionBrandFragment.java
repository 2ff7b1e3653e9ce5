/*
 * Favorites list of brands, built on BaseCollectionFragment. initAdapter attaches a BrandAdapter
 * over brands, initViews adds item clicks and a delete bubble menu with one entry, and loadData
 * requests the current page of saved brands from CollectionApi. Results go through TaskSubscriber
 * to CollectionBrandCallback. A SelectedLabel event clears the list and reloads from the first
 * page with the busy state.
 */
package com.cn21.flow800.fragment;

import android.view.View;

import com.cn21.flow800.adapter.BrandAdapter;
import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 收藏的品牌
 */
public class CollectionBrandFragment extends BaseCollectionFragment {

    BrandAdapter adapter;
    /**
     * Created at field initialisation, so it already exists when initAdapter runs from
     * onCreateView.
     */
    List<BrandActivity2> brands = new ArrayList<>();

    @Override
    protected void initAdapter() {
        adapter = new BrandAdapter(this.getActivity(), brands, 0);
        mXListView.setAdapter(adapter);
    }

    @Override
    protected void initViews(View view) {
        // Runs super first so the list listeners and the first load are in place before the click
        // handlers are added.
        super.initViews(view);
        mXListView.setOnItemClickListener(new CollectionBrandItemClickListener(this));
        List<String> contentItems = new ArrayList<>();
        contentItems.add("删除");
        BubbleMenu.create().attachToListView(getActivity(), mXListView, contentItems, new CollectionBrandLongClickListener(this));
    }

    @Override
    protected void loadData() {
        Observable observable = CollectionApi.getInstance().getCollectionBrands(pageIndex, pageSize);
        new TaskSubscriber.Builder()
                .returnToLoginAllowed(true)
                .callback(new CollectionBrandCallback(this))
                .build(this.getActivity(), observable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFavoriteBrandsRefresh(SelectedLabel label) {
        // Restarts paging at the first page before the list is emptied and reloaded.
        pageIndex = 0;
        pageOffset = 0;
        this.brands.clear();
        //再次loading数据
        this.showState(1);
        this.loadData();
    }
}
