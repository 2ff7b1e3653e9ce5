/*
 * Lists all brands for the stored city code and operator in a pull-to-refresh, load-more list,
 * without a recommendation section. Paging works through offset and a pageSize of 10, and results
 * go to BrandAttentionAllListCallback with this activity. onRefresh resets offset and loadedPages,
 * and onLoadMore reuses the current offset. SelectedLabel events update the matching rows'
 * is_collected value in place instead of reloading the list.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BrandAttentionAdapter;
import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import static com.cn21.flow800.util.DateUtils.isBlank;

/**
 * 品牌全部页面，没有推荐列表
 */
public class BrandAttentionAllActivity extends BaseActivity implements XListView.OnRefreshLoadListener {

    @BindView(R.id.brand_attention_all_titlebar)
    FLTitleBar mTitleBar;                 // 顶部导航
    @BindView(R.id.brand_attention_all_list)
    XListView mXListView;                 // 品牌列表

    int loadedPages;
    int offset = 0;
    int pageSize = 10;
    private String areaCode = "";
    private int cityId = 1;

    BrandAttentionAdapter brandAdapter;
    List<BrandActivity2> brands = new ArrayList<>();
    Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_attention_all);
        ButterKnife.bind(this);
        initData();
        initUi();
        // 请求网络加载数据
        loadBrands(true);
    }

    private void initData() {
        areaCode = UserPrefs.getGlobalCityCode(context);
        cityId = UserPrefs.getGlobalOperator(context);
    }

    private void initUi() {
        initTitleBar();
        initListView();
    }

    private void initTitleBar() {
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle(getString(R.string.activity_brand));
        mTitleBar.getLeftIcon().setOnClickListener(new BrandAttentionAllBackListener(this));
    }

    private void initListView() {
        brandAdapter = new BrandAttentionAdapter(context, brands);
        mXListView.setAdapter(brandAdapter);
        mXListView.setRefreshLoadListener(this);
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        mXListView.setVisibility(View.INVISIBLE);
        mXListView.setOnItemClickListener(new BrandAttentionAllItemClickListener(this));
    }

    /**
     * 加载所有品牌
     */
    final void loadBrands(boolean busy) {
        setBusy(busy);

        Observable observable = CollectionApi
                .getInstance()
                .getBrandList(offset, pageSize, 0, areaCode, cityId);

        // Unlike the followed-brands page, an expired session here neither logs in again
        // automatically nor returns to the login screen.
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false)
                .returnToLoginAllowed(false)
                .callback(new BrandAttentionAllListCallback(this))
                .build(context, observable);

    }

    @Override
    public void onRefresh() {
        // Goes back to the first page of the brand list before requesting.
        offset = 0;
        loadedPages = 0;
        loadBrands(false);
    }

    @Override
    public void onLoadMore() {
        loadBrands(false);
    }


    /**
     * 收藏状态发生变化时刷新页面
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFavoriteBrandsRefresh(SelectedLabel label) {
        // Blank labels are ignored. Code 1 sets is_collected to 1, code 2 sets it to 0, and any
        // other code changes nothing.
        String selected = label.getLabel();
        if (!isBlank(selected)) {
            if (label.getCode() == 1) {
                updateCollectState(selected, 1);
            } else if (label.getCode() == 2) {
                updateCollectState(selected, 0);
            }
        }
    }

    private void updateCollectState(String selectedCode, int state) {
        // Every row whose brand_id matches is updated, so duplicates stay in step; for example,
        // SelectedLabel(2, "x") sets each row with brand id "x" to 0.
        for (BrandActivity2 mBrand : brands) {
            if (selectedCode.equals(mBrand.getBrand_id())) {
                mBrand.setIs_collected(state);
            }
        }
    }
}
