/*
 * Shows the detail page of one goods item. onCreate reads the goods id from the launching intent
 * and asks a DetailPresenter to load it. The SortSelectListener callbacks then drive the page:
 * onIndexChanged switches between the empty, not-listed and retry states, and onItemSelected
 * stores the GoodsDetail and runs the bind steps. Those steps fill the banner, title, price, sales
 * count, tags, the description or parameter section, and the bottom action buttons.
 * updateTitleAlpha fades the title bar across the banner height measured in bindBanner. The
 * favourite toggle and its result handlers keep isFavorite and the icon in step, and a
 * BrandItemHolder event reloads the whole page.
 */
package com.cn21.flow800.mall.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.model2.ContractPeriodFilter;
import com.cn21.flow800.favorite.FavoriteHelper;
import com.cn21.flow800.mall.adapter.BriefDescriptionBuilder;
import com.cn21.flow800.mall.adapter.ParamListRenderer;
import com.cn21.flow800.mall.bean.DescriptionBean;
import com.cn21.flow800.mall.bean.GoodsDetail;
import com.cn21.flow800.mall.bean.MallParam;
import com.cn21.flow800.mall.flowlist.DetailPresenter;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.AlphaUtils;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity implements SortSelectListener {

    private final int notListedState = 2;
    private final int offlineState = 1; //商品已下架状态

    @BindView(R.id.buy_button)
    Button mBuyButton;
    @BindView(R.id.buy_button_layout)
    RelativeLayout mBuyBtnRL;

    private DetailPresenter presenter;

    @BindView(R.id.no_goods_text)
    TextView noGoodsTextView;
    @BindView(R.id.detail_goods_address2)
    TextView addressTextView;
    @BindView(R.id.detail_goods_banner_image)
    ImageView goodsBanner;
    @BindView(R.id.detail_goods_title)
    TextView titleTextView;
    @BindView(R.id.detail_goods_salecount)
    TextView saleCountTextView;
    @BindView(R.id.detail_goods_price_initger_tv)
    TextView priceIntegerText;
    @BindView(R.id.detail_goods_price_decimal_tv)
    TextView priceDecimalText;

    @BindView(R.id.detail_goods_tab_title)
    View mTabTitle;

    @BindView(R.id.detail_goods_switch_tab)
    TabLayout mSwitchTab;

    @BindView(R.id.detail_goods_param_container)
    LinearLayout mParamContainer;

    private BriefDescriptionBuilder paramListAdapter;
    private ParamListRenderer paramItemAdapter;

    TextView classifyTitle;

    @BindView(R.id.detail_goods_title_bar)
    FLTitleBar mTitleBar;
    @BindView(R.id.detail_goods_title_bar_back_btn_shape)
    ImageView mBackBtnShape;
    @BindView(R.id.detail_goods_title_bar_back_btn_iv)
    ImageView mBackBtnIv;
    @BindView(R.id.detail_goods_title_bar_back_btn)
    RelativeLayout mBackBtn;
    @BindView(R.id.detail_goods_title_bar_share_btn_shape)
    ImageView mShareBtnShape;
    @BindView(R.id.detail_goods_title_bar_share_btn_iv)
    ImageView mShareBtnIv;
    @BindView(R.id.detail_goods_title_bar_share_btn)
    RelativeLayout mShareBtn;

    @BindView(R.id.detail_goods_scrollview)
    FLScrollView mScrollview;

    @BindView(R.id.detail_goods_favorites_icon)
    ImageView mFavoriteIcon;

    @BindView(R.id.detail_goods_favorites_tv)
    TextView mFavoriteText;

    @BindView(R.id.detail_goods_favorites_rl)
    RelativeLayout mFavoritesBtn;

    @BindView(R.id.detail_goods_shop_icon)
    ImageView mShopIcon;
    @BindView(R.id.detail_goods_shop_rl)
    RelativeLayout mShopBtn;

    @BindView(R.id.detail_goods_assistant_icon)
    ImageView mAssistantIcon;
    @BindView(R.id.detail_goods_assistant_rl)
    RelativeLayout mAssistantBtn;

    /**
     * The scroll distance over which the title bar fades in, set by bindBanner. It stays 0 until
     * data arrives, so before that any scroll of zero or more takes the fully opaque branch.
     */
    private int bannerHeight;

    /**
     * Chooses between collect and delete in toggleFavorite; it is set by bindActions and by the
     * two favourite result handlers.
     */
    private boolean isFavorite = false;
    /**
     * Kept so onEventBusLoginSuccess can reload the same item.
     */
    int goodsId;

    /**
     * Null until onItemSelected receives data. Every bind method and toggleFavorite dereference
     * it, so they must only run after a non-null result.
     */
    GoodsDetail goodsDetail;

    /**
     * Copied from the data in onItemSelected before bindActions reads it; 1 marks the item as off
     * shelf and 2 makes it buyable.
     */
    private int visibleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Views must be bound before the renderers below receive mParamContainer.
        ButterKnife.bind(this);

        presenter = new DetailPresenter(this, this);
        paramListAdapter = new BriefDescriptionBuilder(this);
        paramItemAdapter = new ParamListRenderer(this, mParamContainer);

        // The launching intent must carry extras; if they are absent getExtras returns null and
        // this throws, and a missing key yields 0.
        goodsId = getIntent().getExtras().getInt("goods_id");
        // The classify title sits inside the included tab-title view, so it is looked up there
        // rather than bound by ButterKnife.
        classifyTitle = (TextView) mTabTitle.findViewById(R.id.common_classify_title_tv);

        loadGoodsDetail(goodsId);
        initTitleBar();

        StatisticsHelper.trackEvent(this, "goodsdetails_total");
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar.attachStatusBar(true, 1, null);
        mTitleBar.setTitle("商品详情");
        //背景色透明
        mTitleBar.setBarAlpha(0);
        //阴影透明
        mTitleBar.setShadowAlpha(0);
        mTitleBar.setDividerHidden(true);
        //后退按钮点击事件
        mBackBtn.setOnClickListener(new GoodsDetailCloseListener(this));
        //设置scrollview的滑动监听事件
        mScrollview.setScrollListener(new GoodsDetailScrollListener(this));
    }

    public void loadGoodsDetail(int goodsId) {
        // The page shows busy before the request starts; onItemSelected clears it only when
        // non-null data arrives.
        setLoadingState(true);
        presenter.loadDetail(goodsId);
    }

    public void setLoadingState(boolean loading) {
        // emptyLayout is an inherited field that may not be set yet, so it is looked up lazily on
        // first use.
        if (emptyLayout == null) {
            emptyLayout = (EmptyLayout) findViewById(R.id.view_empty_layout);
        }
        setBusy(loading);
    }

    @Override
    public void onIndexChanged(int pageIndex) {
        if (emptyLayout == null) {
            emptyLayout = (EmptyLayout) findViewById(R.id.view_empty_layout);
        }
        // 1 shows the empty view, 2 shows a not-listed message with the no-data image, and 3 shows
        // the loading view with a retry listener; any other index does nothing.
        switch (pageIndex) {
            case 1:
                setEmptyVisible(true);
                break;
            case 2:
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setErrorImageId(R.drawable.icon_no_data);
                errorInfo.setErrorMessage("该商品未上架");
                showStateWithInfo(true, errorInfo);
                break;
            case 3:
                setLoadingVisible(true);
                setRetryListener(new SpecClickListener(this));
                break;
        }
    }

    @Override
    public void onItemSelected(GoodsDetail data) {
        goodsDetail = data;
        // A null result is only logged, and the busy state is left on.
        if (goodsDetail == null) {
            Log.e("TAG", "获取数据出错");
        } else {
            setLoadingState(false);
            visibleStatus = goodsDetail.getVisible();
            // An off-shelf item still gets its whole page bound; only a toast is added, and
            // bindActions disables buying.
            if (visibleStatus == 1) {
                ToastHelper.show("商品已下架，先去别的地方看看吧");
            }
            // bindActions must come after visibleStatus has been assigned above.
            bindBanner();
            bindTitle();
            bindPrice();
            bindSales();
            bindTags();
            bindTabs();
            bindActions();
        }
    }


    public void bindBanner() {
        String url = goodsDetail.getDetail_pic_addr();
        int displayWidth = DisplayUtils.getScreenWidth(this);
        // The banner keeps a fixed ratio to the screen width; for example, a width of 1080 px
        // gives a height of 547 px.
        int bannerH = (int) (displayWidth * 0.5066666603088379);
        // The title bar's height is subtracted so the bar is fully opaque once the banner's bottom
        // reaches it; for example, 547 minus a 150 px bar gives a fade range of 397.
        bannerHeight = bannerH - mTitleBar.getTotalHeight();
        goodsBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerH));
        // A blank URL skips Glide and shows the default image. Glide uses the same drawable as
        // placeholder and error image, so a slow or failed load looks the same as a missing URL.
        if (!DateUtils.isBlank(url)) {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.bg_banner_event_default)
                    .error(R.drawable.bg_banner_event_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(goodsBanner);
        } else {
            goodsBanner.setBackgroundResource(R.drawable.bg_banner_event_default);
        }
    }

    public void bindTitle() {
        String title = goodsDetail.getGoods_name();
        // A blank name is shown as an empty title rather than skipped.
        if (DateUtils.isBlank(title)) {
            title = "";
        }
        DateUtils.setHtmlText(titleTextView, title);
    }

    public void bindPrice() {

        String temp = goodsDetail.getPrice();
        if (!DateUtils.isBlank(temp)) {
            // The price is split on a literal dot: "12.50" shows "12" and ".50". "12" sets only
            // the integer part and leaves the decimal view as it was.
            String[] prices = temp.split("\\.");
            if (prices.length >= 1 && prices[0] != null) {
                priceIntegerText.setText(prices[0]);
            }
            if (prices.length >= 2 && prices[1] != null) {
                priceDecimalText.setText("." + prices[1]);
            }
        }
    }

    public void bindSales() {
        int saleCount = goodsDetail.getSales();
        // A negative count leaves the sales text untouched.
        if (saleCount >= 0) {
            saleCountTextView.setText("销量" + " " + String.valueOf(saleCount));
        }
    }

    public void bindTags() {
        // The view is cleared first, because the appends below would otherwise pile up when the
        // page is reloaded.
        addressTextView.setText("");
        // Three separate icon strings are built, one for each tag slot.
        SpannableString spannableString = createCheckIcon(R.drawable.green_check_icon);

        SpannableString spannableString1 = createCheckIcon(R.drawable.green_check_icon);
        SpannableString spannableString2 = createCheckIcon(R.drawable.green_check_icon);

        String tag = goodsDetail.getTags();
        try {
            if (!DateUtils.isBlank(tag)) {
                // Tags are split on a literal pipe: "a|b|c" shows three checked tags, blank slots
                // are skipped, and anything after the third tag is ignored. Only the first two
                // tags get trailing spacing.
                String[] tags = tag.split("\\|");
                if (tags.length >= 1 && !DateUtils.isBlank(tags[0])) {
                    addressTextView.append(spannableString);
                    addressTextView.append(" ");
                    addressTextView.append(tags[0]);
                    addressTextView.append("     ");
                }

                if (tags.length >= 2 && !DateUtils.isBlank(tags[1])) {
                    addressTextView.append(spannableString1);
                    addressTextView.append(" ");
                    addressTextView.append(tags[1]);
                    addressTextView.append("     ");
                }

                if (tags.length >= 3 && !DateUtils.isBlank(tags[2])) {
                    addressTextView.append(spannableString2);
                    addressTextView.append(" ");
                    addressTextView.append(tags[2]);
                }
            }
        } catch (Exception e) {
            // A failure while building tags is logged so the rest of the binding still runs.
            Logger.logException(e);
        }

    }

    private SpannableString createCheckIcon(int drawable) {
        // A one-character placeholder whose only character is replaced by the image span.
        SpannableString spannableString = new SpannableString(" ");
        Drawable imgNotifyIconDrawable = getResources().getDrawable(drawable);
        // ImageSpan needs the drawable's bounds to draw it, so they are set to its natural size.
        imgNotifyIconDrawable.setBounds(0, 0, imgNotifyIconDrawable.getIntrinsicWidth(),
                imgNotifyIconDrawable.getIntrinsicHeight());
        ImageSpan imgNotifyIconSpan = new ImageSpan(imgNotifyIconDrawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imgNotifyIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void bindTabs() {
        //先清空之前的数据
        mSwitchTab.removeAllTabs();

        // Picture-text content takes priority: two tabs are shown and the descriptions are
        // rendered into the emptied container.
        if (goodsDetail.getPic_text() != null && !goodsDetail.getPic_text().isEmpty()) {
            //图文描述数据不为空时，显示两个tab
            Logger.logDebug("TAG", "显示图文");
            mSwitchTab.addTab(mSwitchTab.newTab().setText("图文简介"));
            mSwitchTab.addTab(mSwitchTab.newTab().setText("产品参数"));
            mParamContainer.removeAllViews();
            bindDescriptions(goodsDetail.getPic_text());
            mSwitchTab.setOnTabSelectedListener(new TabSwitchListener(this));

        } else if (goodsDetail.getParam_items() != null && !goodsDetail.getParam_items().isEmpty()) {
            Logger.logDebug("TAG", "不显示图文");
            //图文描述数据为空，且参数列表数据不为空时，不显示tab，直接显示参数列表
            mTabTitle.setVisibility(View.VISIBLE);
            classifyTitle.setText("产品参数");
            mSwitchTab.setVisibility(View.GONE);
            bindParamItems(goodsDetail.getParam_items());

            StatisticsHelper.trackEvent(this, "goodsdetails_productparameters");
        }
    }

    public void bindDescriptions(List<DescriptionBean> items) {
        paramListAdapter.populate(mParamContainer, items);
    }

    public void bindParamItems(List<MallParam> items) {
        paramItemAdapter.renderParams(items);
    }

    public void bindActions() {
        boolean isLoggedIn = UserPrefs.isLoggedIn(this);
        int collectionStatus = goodsDetail.getCollectionStatus();
        // The item is only shown as a favourite when the user is logged in and the collection
        // status is 2; a logged-out user always sees it as not favourited.
        if (isLoggedIn && collectionStatus == 2) {
            this.isFavorite = true;
            mFavoriteIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
            mFavoriteText.setText("已收藏");
        } else {
            this.isFavorite = false;
            mFavoriteIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
            mFavoriteText.setText("收藏");
        }

        mFavoritesBtn.setOnClickListener(new ShareClickListener(this));

        mShopBtn.setOnClickListener(new StoreDetailClickListener(this));

        mAssistantBtn.setOnClickListener(new CustomerServiceClickListener(this));

        // A status other than 1 or 2 leaves the buy button as laid out, with no listener.
        if (visibleStatus == 1) { //商品下架
            mBuyButton.setText("商品已下架");
            mBuyButton.setBackgroundResource(R.color.default_line_dark_color);
            mBuyButton.setClickable(false);
        } else if (visibleStatus == 2) {
            ConfirmOrderClickListener orderListener = new ConfirmOrderClickListener(this);
            //立即购买
            mBuyButton.setOnClickListener(orderListener);
        }
    }

    final void toggleFavorite() {
        FavoriteHelper helper = new FavoriteHelper(this);
        // Only the delete messages are configured here.
        helper.setDeleteErrorMsg("取消收藏失败，请稍后再试");
        helper.setDeleteOKMsg("取消收藏成功");

        try {
            // isFavorite decides the direction, so it must match what the icon shows. Any
            // exception from the helper is logged rather than thrown.
            if (!isFavorite) {
                //收藏
                StatisticsHelper.trackEvent(this, "goodsdetails_collection");

                helper.collect(3, String.valueOf(goodsDetail.getGoods_id()), new RefreshCallback(this));
            } else {
                //取消收藏
                StatisticsHelper.trackEvent(this, "goodsdetails_cancelcollection");

                helper.delete(3, String.valueOf(goodsDetail.getGoods_id()), new GoodsDetailResultCallback(this));
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    final void onFavoriteAdded() {
        // Applies the same favourite look as bindActions, then posts a ContractPeriodFilter on the
        // default EventBus for other subscribers.
        isFavorite = true;
        mFavoriteIcon.setBackgroundResource(R.drawable.icon_detail_favorites_active);
        mFavoriteText.setText("已收藏");

        EventBus.getDefault().post(new ContractPeriodFilter());

    }

    final void onFavoriteRemoved() {
        isFavorite = false;
        mFavoriteIcon.setBackgroundResource(R.drawable.icon_detail_favorites);
        mFavoriteText.setText("收藏");

        EventBus.getDefault().post(new ContractPeriodFilter());

    }

    /**
     * 设置ScrollView滑动时，Title的变化效果
     *
     * @param scrollY y轴滑动的距离
     */
    void updateTitleAlpha(int scrollY) {
        // Within the banner the bar fades in proportionally: a scroll of 100 over a bannerHeight
        // of 400 gives a bar alpha of 25, and the back-button backdrop gets 75.
        if (scrollY > 0 && scrollY < bannerHeight) {
            float alpha = (float) Math.abs(scrollY) / Math.abs(bannerHeight) * 100;
            mTitleBar.setBarAlpha((int) alpha);
            mTitleBar.setDividerHidden(true);
            mBackBtnShape.setAlpha(AlphaUtils.toAlpha((int) (100 - alpha)));
        } else if (scrollY >= bannerHeight) {
            //滑动到商品列表标签
            setTitleBarState(true);
        } else if (scrollY <= 0) {
            setTitleBarState(false);
        }
    }

    /**
     * 设置标题栏恢复到初始状态的效果
     *
     * @param gray 是否是灰色
     */
    private void setTitleBarState(boolean gray) {
        // Gray is the fully scrolled state: an opaque bar, a visible divider, no backdrop and a
        // gray back icon. Otherwise the page returns to the transparent start state with a white
        // icon.
        if (gray) {
            mTitleBar.setBarAlpha(100);
            mTitleBar.setDividerHidden(false);
            mBackBtnShape.setAlpha(0.0F);
            mBackBtnIv.setImageResource(R.drawable.icon_back_gray);
        } else {
            mTitleBar.setBarAlpha(0);
            mTitleBar.setDividerHidden(true);
            mBackBtnShape.setAlpha(1.0F);
            mBackBtnIv.setImageResource(R.drawable.icon_titlebar_back_white);
        }
    }

    /**
     * Delivered on the main thread; it reloads the stored item, which shows busy again and rebinds
     * the whole page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder data) {
        loadGoodsDetail(goodsId);
    }
}
