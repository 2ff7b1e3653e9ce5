/*
 * Lists the brands the user follows in a pull-to-refresh, load-more list, with a bubble menu and a
 * confirmation dialog for unfollowing, plus a separate recommendation list. Followed brands are
 * paged through offset and a pageSize of 10. onRefresh resets to the first page, while onLoadMore
 * reuses the current offset, and the results go to BrandAttentionListCallback with this activity.
 * Recommendations are the first five entries of the general brand list for the stored city code
 * and operator. A SelectedLabel event clears the list and reloads it from the start.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.BrandAdapter;
import com.cn21.flow800.adapter.BrandAttentionAdapter;
import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.model.ListItem;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 品牌关注页面
 */
public class BrandAttentionActivity extends BaseActivity implements XListView.OnRefreshLoadListener {

    @BindView(R.id.brand_attention_titlebar)
    FLTitleBar mTitleBar;              //顶部导航栏
    @BindView(R.id.brand_attention_list)
    XListView mXListView;             //关注品牌列表
    @BindView(R.id.brand_attention_recommend_title)
    TextView mRecommendTitle;         //推荐品牌 标题
    @BindView(R.id.brand_attention_recommend_list)
    ListView mRecommendListView;      //推荐品牌列表
    @BindView(R.id.brand_attention_no_brands_rl)
    RelativeLayout mBrandRecommendRl; // 没关注品牌时的布局
    @BindView(R.id.brand_attention_no_brands_btn)
    Button mBrandGoAllBtn;            // 没关注品牌时的按钮

    @BindView(R.id.view_empty_layout)
    EmptyLayout viewEmptyLayout;      //Loading、无数据、异常页面

    BrandAdapter attentionAdapter;             // 关注列表适配器
    BrandAttentionAdapter recommendAdapter;    // 推荐列表适配器
    Context context = this;
    List<BrandActivity2> brands = new ArrayList<>();     // 关注列表数据
    List<BrandActivity2> recommendBrands = new ArrayList<>(); // 推荐列表数据

    int loadedPages; // 翻页数
    int offset = 0;  // 起始记录
    int pageSize = 10;  // 获取记录数量

    private String areaCode = "";
    private int cityId = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_attention);
        ButterKnife.bind(this);
        initData();
        initUi();
        loadAttentionBrands(true);
    }

    private void initData() {
        // City code and operator come from user preferences; only the recommendation request uses
        // them.
        areaCode = UserPrefs.getGlobalCityCode(context);
        cityId = UserPrefs.getGlobalOperator(context);
        attentionAdapter = new BrandAdapter(context, brands,0);
        recommendAdapter = new BrandAttentionAdapter(context, recommendBrands);
    }

    private void initUi() {
        initTitleBar();
        initListView();
        initRecommendList();

    }

    private void initTitleBar() {
        mTitleBar.attachStatusBar(true, 0, null);
        mTitleBar.setTitle("关注商家");
        mTitleBar.getLeftIcon().setOnClickListener(new BrandAttentionBackClickListener(this));
        // The "全部" title action and the no-brands button share the same listener type, so both
        // lead to the same place.
        mTitleBar.setRightText("全部").setOnClickListener(new BrandAttentionAllClickListener(this));
    }

    private void initListView() {
        mXListView.setAdapter(attentionAdapter);
        mXListView.setRefreshLoadListener(this);
        // LoadMoreScrollListener is given the same list whose refresh and load-more callbacks this
        // activity serves.
        mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
        mXListView.setOnItemClickListener(new BrandAttentionItemClickListener(this));

        // 取消关注菜单
        List<String> menu = new ArrayList<>();
        menu.add("取消关注");
        // A one-entry menu is attached to the list, and its item clicks go to
        // BrandAttentionBubbleItemClickListener with this activity.
        BubbleMenu.create().attachToListView(context,mXListView,menu,new BrandAttentionBubbleItemClickListener(this));

    }

    private void initRecommendList() {
        mRecommendListView.setAdapter(recommendAdapter);
        mRecommendListView.setOnItemClickListener(new BrandRecommendItemClickListener(this));
        // 没关注品牌时的按钮 点击事件
        mBrandGoAllBtn.setOnClickListener(new BrandAttentionAllClickListener(this));
    }

    /**
     * 加载我关注的品牌
     */
    final void loadAttentionBrands(boolean busy) {
        // busy is true for the first load and for event-driven reloads, and false for
        // pull-to-refresh and load-more.
        setBusy(busy);
        Observable observable = CollectionApi
                .getInstance()
                .getCollectionBrands(offset, pageSize);

        // Unlike the all-brands page, an expired session here triggers auto-login and allows a
        // return to login.
        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .returnToLoginAllowed(true)
                .callback(new BrandAttentionListCallback(this))
                .build(context, observable);

    }

    /**
     * 加载推荐品牌
     */
    final void loadRecommendBrands() {
        // The old recommendations are cleared and both views hidden before the request is made;
        // INVISIBLE keeps their layout space. BrandRecommendCallback receives the result.
        recommendBrands.clear();
        mRecommendTitle.setVisibility(View.INVISIBLE);
        mRecommendListView.setVisibility(View.INVISIBLE);

        // Offset 0 and count 5, in the same argument order BrandAttentionAllActivity uses for its
        // offset and page size.
        Observable observable = CollectionApi
                .getInstance()
                .getBrandList(0, 5, 0, areaCode, cityId);

        new TaskSubscriber.Builder()
                .autoLoginOnExpired(true)
                .returnToLoginAllowed(true)
                .callback(new BrandRecommendCallback(this))
                .build(context, observable);

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Goes back to the first page; rows already in brands are not cleared here.
        offset = 0;
        loadedPages = 0;
        loadAttentionBrands(false);
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore() {
        // Requests from the current offset without changing it.
        loadAttentionBrands(false);
    }

    // 弹出取消关注确认选项
    final void showCancelDialog(int position) {
        List<ListItem> items = new ArrayList<>();
        // A single option with id "0"; the red colour value is stored through setCount.
        ListItem item = new ListItem("0", "不再关注", false);
        item.setCount(getResources().getColor(R.color.default_red_normal));
        items.add(item);
        OptionMenuDialog dialog = new OptionMenuDialog(context);
        dialog.setHeaderText("是否确认取消关注此商家");
        dialog.setCancelText("容朕想想");
        dialog.setOptions(items);
        // The tapped row's position is passed to the listener so it can tell which brand was
        // chosen.
        dialog.setOnOptionClickListener(new BrandUnfollowDialogListener(this, position));
        dialog.show();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusFavoriteBrandsRefresh(SelectedLabel label) {
        // Unlike onRefresh, this clears the rows and notifies the adapter before reloading, so
        // stale brands disappear at once, and it shows the busy state. The label's content is not
        // read.
        offset = 0;
        loadedPages = 0;
        brands.clear();
        attentionAdapter.notifyDataSetChanged();
        loadAttentionBrands(true);
    }
}
