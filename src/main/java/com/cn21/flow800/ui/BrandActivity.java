/*
 * Shows one brand's page. It reads brand_id and type from the launching intent, builds an
 * activities tab and a goods tab, then requests the brand's details and fills the header from the
 * result. The request goes out through loadBrandInfo, whose callback object receives this
 * activity, and bindBrandInfo then reads the brand field, so brand must be set before it runs. The
 * collected flag mirrors the server's is_collected value and decides in toggleCollect whether to
 * add or remove the favourite. The logo load feeds blurBackground, which builds the header
 * background off the main thread.
 */
package com.cn21.flow800.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.SelectedLabel;
import com.cn21.flow800.model2.SortRuleFilter;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.fragment.BrandActFragment;
import com.cn21.flow800.fragment.BrandGoodsFragment;
import com.cn21.flow800.mall.adapter.BrandTabAdapter;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.net.api3.CollectionApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.button.FLAttentionButton;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.cn21.flow800.util.DateUtils.formatCount;
import static com.cn21.flow800.util.DateUtils.isBlank;

/**
 * 品牌界面
 */
public class BrandActivity extends BaseActivity {

    @BindView(R.id.brand_title_bar)
    FLTitleBar mTitleBar;             //顶部导航
    @BindView(R.id.brand_head)
    RelativeLayout mBrandHeadBackground;
    @BindView(R.id.brand_info_btn_add)
    FLAttentionButton mBrandInfoBtnAdd;    //添加品牌按钮
    @BindView(R.id.brand_logo_im)
    CircleImageView mBrandLogoIm;           //商家logo
    @BindView(R.id.brand_name_tv)
    TextView mBrandName;          //商家名称
    @BindView(R.id.brand_participants_tv)
    TextView mBrandParticipantsTv;  // 商家参与人数
    @BindView(R.id.brand_collect_times_tv)
    TextView mBrandCollectTimesTv;  // 商家收藏数

    @BindView(R.id.brand_des_tv)
    TextView mBrandDesTv;           //商家简介详情
    @BindView(R.id.brand_tab_layout)
    TabLayout mBrandTab;
    @BindView(R.id.brand_fragment_pager)
    ViewPager mBrandViewPager;
    private BrandTabAdapter tabAdapter;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private BrandActFragment actFragment;
    private BrandGoodsFragment goodsFragment;

    /**
     * Local copy of the favourite state: bindBrandInfo sets it from is_collected, and after that
     * only markCollected and markUncollected change it.
     */
    private boolean collected = false; //true 收藏了

    boolean refreshPending = false;

    private String brandId = "";

    Context context;

    /**
     * Launch mode from the intent extra "type". 2 opens the goods tab first and shows sales, 1
     * shows participants, and a missing extra reads as 0 through Bundle.getInt.
     */
    int type = 0;

    BrandActivity2 brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_brand);
        ButterKnife.bind(this);
        // Order matters: initData must fill brandId and type before initUi hands brandId to the
        // fragments and picks the start tab, and loadBrandInfo uses brandId too.
        initData();
        initUi();
        loadBrandInfo();

    }

    private void initData() {
        setBusy(true);
        context = this;
        // getExtras() must not be null, so the activity has to be started with extras; brandId
        // becomes null if "brand_id" is absent.
        brandId = getIntent().getExtras().getString("brand_id");
        type = getIntent().getExtras().getInt("type");
    }

    private void initUi() {
        Logger.logVerbose("TAG","新的商家页面");
        initTitleBar();
        initTabs();
    }

    private void initTitleBar() {
        mTitleBar.attachStatusBar(true, 1, null);
        // The bar is fully transparent, with no shadow or divider, so the brand header underneath
        // shows through.
        mTitleBar.setBarAlpha(0);
        mTitleBar.setShadowAlpha(0);
        mTitleBar.setDividerHidden(true);

        mTitleBar.setLeftIcon(R.drawable.icon_titlebar_back_white_selector).setOnClickListener(new BrandBackClickListener(this));

    }

    private void initTabs() {
        actFragment = new BrandActFragment();
        goodsFragment = new BrandGoodsFragment();
        // The fragments get the brand id as their channel code only when it is non-blank.
        if (!isBlank(brandId)) {
            actFragment.setChannelCode(brandId);
            goodsFragment.setChannelCode(brandId);
        }
        // The fragment list and the title list are parallel: index 0 is activities and index 1 is
        // goods, which the type check below relies on.
        fragments = new ArrayList<>();
        fragments.add(actFragment);
        fragments.add(goodsFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("活动");
        tabTitles.add("商品");

        mBrandTab.setTabMode(TabLayout.MODE_FIXED);
        mBrandTab.addTab(mBrandTab.newTab().setText(tabTitles.get(0)));
        mBrandTab.addTab(mBrandTab.newTab().setText(tabTitles.get(1)));

        tabAdapter = new BrandTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mBrandViewPager.setAdapter(tabAdapter);
        // setupWithViewPager rebuilds the tabs from the pager's adapter, so the pager's pages
        // decide the final tabs rather than the two added above.
        mBrandTab.setupWithViewPager(mBrandViewPager);

        // type 为 2 时直接显示商品页
        if(type==2){
            mBrandViewPager.setCurrentItem(1,true);
        }

    }

    /**
     * 读取品牌信息
     */
    final void loadBrandInfo() {
        // Called from onCreate and again from both EventBus handlers; each call starts a new
        // request whose result goes to BrandInfoCallback with this activity.
        Observable observable = CollectionApi
                .getInstance()
                .getBrandInformation(brandId);

        new TaskSubscriber.Builder()
                .autoLoginOnExpired(false)
                .returnToLoginAllowed(false)
                .callback(new BrandInfoCallback(this))
                .build(context, observable);
    }

    /**
     * 绑定品牌信息
     */
    final void bindBrandInfo() {
        // 收藏标记
        int is_collected = brand.getIs_collected();
        // Only 0 and 1 change the state; any other is_collected value leaves the flag and the
        // button as they were.
        if (is_collected == 0) {
            //未收藏
            collected = false;
            setUncollectedButton();
        } else if (is_collected == 1) {
            collected = true;
            setCollectedButton();
        }
        // The click listener is set again on every bind and replaces the previous one.
        mBrandInfoBtnAdd.setOnClickListener(new BrandReloadClickListener(this));
        if (!isBlank(brand.getBrand_name())) {
            mBrandName.setText(brand.getBrand_name());
        }

        // Passes the launch type, so type 1 shows participants, type 2 shows goods sales, and any
        // other value leaves the counter text untouched.
        showParticipants(type);

        if (!isBlank(brand.getCollect_times())) {
            mBrandCollectTimesTv.setText(formatCount(brand.getCollect_times()) + "收藏");
        }
        if (!isBlank(brand.getBrand_desc())) {
            mBrandDesTv.setText(brand.getBrand_desc());
        }else {
            mBrandDesTv.setText("暂无商家信息");
        }
        // Both branches go through loadLogo, so the Glide listener that drives the background blur
        // is attached even when there is no logo; a blank URL is passed as an empty string rather
        // than null.
        if (!isBlank(brand.getLogo_url())) {
            loadLogo(brand.getLogo_url());
        } else {
            loadLogo("");
        }

        // Each bind replaces the page-change listener with a new one bound to this activity.
        mBrandViewPager.setOnPageChangeListener(new BrandPageChangeListener(this));
    }

    final void showParticipants(int statType) {
        // Any exception while formatting a count is logged, and the label keeps its previous text.
        try {
            if (statType == 1) {
                if (!isBlank(brand.getParticipants())) {
                    mBrandParticipantsTv.setText(formatCount(brand.getParticipants()) + "参与");
                }
            } else if (statType == 2) {
                if (!isBlank(brand.getGoods_sales())) {
                    mBrandParticipantsTv.setText(formatCount(brand.getGoods_sales()) + "销量");
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    // 处理对品牌的收藏
    public void toggleCollect() {
        // The cast holds because initData assigns this activity to context.
        FavoriteHelper helper = new FavoriteHelper((Activity) context);
        helper.setCollectOKMsg("收藏成功");
        helper.setCollectErrorMsg("收藏失败，请稍后再试");
        helper.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        helper.setDeleteOKMsg("取消收藏成功");
        // When not collected, this sends a collect request with a callback that refreshes; when
        // collected, it sends a delete request with a callback that reloads. Both requests pass
        // brandId with the same first argument, 2.
        if (!collected) {
            helper.collect(2, brandId, new RefreshOnResultCallback(this));
        } else {
            helper.delete(2, brandId, new ReloadOnResultCallback(this));
        }
    }

    /**
     * The flag and the button are updated before the event is posted, so the page is already
     * consistent when subscribers react.
     */
    final void markCollected() {
        collected = true;
        setCollectedButton();
        // Posting SelectedLabel makes the attention list activities reload or update their state;
        // code 1 marks this brand followed and 2 unfollowed.
        EventBus.getDefault().post(new SelectedLabel(1, brandId));
    }

    /**
     * Mirror of markCollected, posting code 2 for the unfollow.
     */
    final void markUncollected() {
        collected = false;
        setUncollectedButton();
        EventBus.getDefault().post(new SelectedLabel(2, brandId));
    }

    private void loadLogo(String logoUrl) {
        // The loading drawable shows while the image loads and the brand background default on
        // failure; BrandBackgroundLoadListener receives the outcome together with this activity.
        Glide.with(context)
                .load(logoUrl)
                .asBitmap()
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_brand_background_default)
                .listener(new BrandBackgroundLoadListener(this))
                .into(mBrandLogoIm);
    }

    final void blurBackground(Bitmap bitmap) {
        // Blurring runs on an io thread and the result is applied on the main thread, because
        // views may only be changed there.
        Observable.create(new BlurBackgroundOnSubscribe(this, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BrandHeadBackgroundAction(this));
    }

    /**
     * Also records the business_cancelcollect statistics event on each call.
     */
    private void setUncollectedButton() {
        mBrandInfoBtnAdd.setBackgroundRes(R.drawable.shape_btn_common_add);
        mBrandInfoBtnAdd.setIconRes(R.drawable.icon_common_add_keep);
        mBrandInfoBtnAdd.setLabel("收藏");
        mBrandInfoBtnAdd.setLabelColor(getResources().getColor(R.color.default_white_normal));
        StatisticsHelper.trackEvent(context, "business_cancelcollect");
    }

    /**
     * Also records the business_collect statistics event on each call.
     */
    private void setCollectedButton() {
        mBrandInfoBtnAdd.setBackgroundRes(R.drawable.shape_btn_shop_add_active);
        mBrandInfoBtnAdd.setIconRes(R.drawable.icon_shop_add_active);
        mBrandInfoBtnAdd.setLabel("已收藏");
        mBrandInfoBtnAdd.setLabelColor(getResources().getColor(R.color.default_blue_normal));
        StatisticsHelper.trackEvent(context, "business_collect");
    }


    // 登录成功后刷新页面
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder holder) {
        // Delivered on the main thread for any BrandItemHolder event; the holder itself is not
        // read and only triggers a reload.
        loadBrandInfo();
    }

    // 收到刷新事件后重新读取品牌信息
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBrandInfoRefresh(SortRuleFilter filterRule) {
        // Same as above for SortRuleFilter events; the filter value is ignored.
        loadBrandInfo();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
