/*
 * Builds the flow mall screen: a pull-to-refresh list whose headers hold a title bar, a phone
 * entry, flow size choices, sort tabs and an error hint, with floating copies of the phone, size
 * and sort views bound to the same presenter. onCreateView reads the saved phone number, province
 * code and operator code from UserPrefs, binds views, builds headers and list, then asks
 * FlowMallPresenter to load. The presenter answers through the FlowPresenterView callbacks,
 * chiefly updateFlow, showFlowDetail, showFlowItemsPage, showFlowItems and setPage for error
 * states. The phone number, province code and operator code are shared state, read by every
 * loadMall call and changed by EventBus events, onResume and contact picking.
 */
package com.cn21.flow800.mall.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.mall.adapter.MallSmoothAdapter;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.mall.view.widget.GoodsErrorHeader;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.StatusBarView;
import com.cn21.flow800.ui.widget.slidefilter.FLSlideFilterDialog;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PermissionUtils;
import com.cn21.flow800.util.PhoneUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the XListView listener that receives pull-to-refresh
 * and load-more gestures.
 */
public class MallFragment extends BaseFragment implements FlowPresenterView , XListView.OnRefreshLoadListener{

    private StatusBarView statusBarView;
    private int statusBarColor;
    private int statusBarHeight;
    private int statusBarOffset;
    /**
     * List header that owns the phone input box; updatePhone writes into its text view and
     * updateFlow binds operator data to it.
     */
    PhoneHeaderView phoneHeader;

    private TitlebarHeaderView titlebarHeader;
    private FlowSetHeaderView flowSetHeader;
    private GoodsErrorHeader goodsErrorHeader;
    private FlowSortTabHeader flowSortTabHeader;
    private SlideFilterAdapter slideFilterAdapter;
    /**
     * Created in onCreateView before initHeaders, because each header and floating view is
     * constructed or bound with this presenter.
     */
    FlowMallPresenter flowMallPresenter;
    private MallSmoothAdapter smoothAdapter;
    private List<FilterGroup> slideFilterItems;
    private FLSlideFilterDialog slideFilterDialog; // 筛选抽屉

    /**
     * Filled by ButterKnife.bind in onCreateView, so none of these can be used before the view has
     * been created.
     */
    @BindView(R.id.mall_fragment_clear_layout) View clearImage;
    @BindView(R.id.mall_fragment_flow_titlebar) RelativeLayout flowTitleBar;
    @BindView(R.id.fake_status_bar) RelativeLayout fakeStatusBar;
    @BindView(R.id.mall_fragment_flow_phone_view) FlowPhoneView flowPhoneView;
    @BindView(R.id.mall_fragment_flow_set_view) FlowSetView flowSetView;
    @BindView(R.id.mall_fragment_flow_sort_view) FlowSortTablayout flowSortTablayout;
    @BindView(R.id.mall_fragment_rl)RelativeLayout mallFragmentRL;
    @BindView(R.id.mall_fragment_listView) XListView smoothListView;

    /**
     * Holds the touch listener most recently handed to the error header by setPage; each error
     * case that uses one replaces it.
     */
    private View.OnTouchListener listTouchListener;

    int loadedCount;
    int sortTabPosition = 0;

    private int operatorCode;

    // 动态流量筛选位置
    int flowSetHeaderPosition = 1;
    int pageOffset = 0;
    int pageIndex = 0;

    View placeholderView;

    boolean contactsGranted = false;

    private String phoneNumber;
    private String provinceCode = "null";

    // 网络请求的页码参数，通过返回的结果更新
    private int nextPage = 0;
    /**
     * A -1 value from the presenter leaves a cursor unchanged. Only nextPage is read in this
     * class, by onLoadMore.
     */
    private int nextFlowPage = 0;
    private int nextSortPage = 0;
    // 是否展示了通讯录对话框
    private boolean contactsDialogShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReenterTransition(true);
        // The handler is created here and later passed to XListViewHelper whenever the list's load
        // state is updated.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        phoneNumber = UserPrefs.getRechargeHistory(getActivity());
        provinceCode = UserPrefs.getGlobalProvinceCode(getActivity());
        operatorCode = UserPrefs.getGlobalOperator(getActivity());

        // With no saved recharge number, the user's own number is used as the starting number.
        if (DateUtils.isBlank(phoneNumber)) {
            phoneNumber = UserPrefs.getUserPhoneNumber(getActivity());
        }

        Logger.logDebug("TAG", "电话号码：" + phoneNumber);
        Logger.logDebug("TAG", "省份：" + provinceCode);
        Logger.logDebug("TAG", "运营商：" + operatorCode);
        View root = inflater.inflate(R.layout.fragment_mall, container, false);
        // The presenter must exist before initHeaders runs, since every header constructor reads
        // this field.
        flowMallPresenter = new FlowMallPresenter(getActivity(), this);
        // Binding has to come before initStatusBar and initHeaders, which use the bound fake
        // status bar and list.
        ButterKnife.bind(this, root);
        initStatusBar(fakeStatusBar);
        requestTitleBarFocus((ViewGroup) root);
        // initHeaders must come before initListView, which reads the list's header count, and
        // loadData starts the first request only once the list and adapter are in place.
        initHeaders();
        clearImage.setOnClickListener(new ClearPhoneClickListener(this));
        initListView();
        loadData();
        // The filter adapter starts with whatever slideFilterItems holds; showFilters later swaps
        // in the presenter's groups before showing the drawer.
        initSlideFilter();

        return root;
    }

    public void initStatusBar(ViewGroup parent) {
        // KitKat and later take the title bar top color; older versions fall back to the white
        // title text color. The offset passed to StatusBarView is always 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarColor = getResources().getColor(R.color.titlebar_rl_top);
        } else {
            statusBarColor = getResources().getColor(R.color.default_titlebar_text_white);
        }

        statusBarHeight = 100;
        statusBarOffset = 0;
        statusBarView = new StatusBarView(getActivity(), statusBarColor, statusBarOffset);
        statusBarView.attachToGroup(parent);
    }

    // 使标题栏输入框失去焦点
    protected void requestTitleBarFocus(ViewGroup parent) {
        // Focus goes to the layout itself, so the input inside the title bar does not hold it when
        // the screen opens.
        flowTitleBar.setFocusable(true);
        flowTitleBar.requestFocus();
    }

    protected void initHeaders() {
        // 修正dimen大小
        if (fakeStatusBar != null) {
            // The layout's fake status bar is collapsed to zero height.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fakeStatusBar.getLayoutParams();
            lp.height = 0;
            fakeStatusBar.setLayoutParams(lp);
        }

        // Each header is created only when its field is still null; the fields are cleared here
        // so a recreated view gets fresh headers, adapter and placeholder row on its newly
        // inflated list.
        titlebarHeader = null;
        phoneHeader = null;
        flowSetHeader = null;
        flowSortTabHeader = null;
        goodsErrorHeader = null;
        smoothAdapter = null;
        placeholderView = null;
        if (titlebarHeader == null) {
            titlebarHeader = new TitlebarHeaderView(getActivity(), smoothListView);
            // Focus goes to the header's own title bar for the same reason as in
            // requestTitleBarFocus.
            titlebarHeader.flTitleBar.setFocusable(true);
            titlebarHeader.flTitleBar.requestFocus();
        }

        if (phoneHeader == null) {
            phoneHeader = new PhoneHeaderView(getActivity(), flowMallPresenter, smoothListView, flowPhoneView,phoneNumber);
        }
        // The floating phone view is given the same presenter and number plus the list header,
        // pairing the two.
        flowPhoneView.bindPresenter(flowMallPresenter,phoneHeader,phoneNumber);

        if (flowSetHeader == null) {
            flowSetHeader = new FlowSetHeaderView(getActivity(), flowMallPresenter, smoothListView, flowSetView);
        }
        // The floating size view is paired with the list's size header in the same way.
        flowSetView.bindPresenter(flowMallPresenter,flowSetHeader);

        // 筛选排序栏
        if (flowSortTabHeader == null) {
            // The floating sort tab layout gets the header here; it is attached to the presenter
            // only later, in showFlowDetail.
            flowSortTabHeader = new FlowSortTabHeader(getActivity(), flowMallPresenter, smoothListView,flowSortTablayout);
        }

        if (goodsErrorHeader == null) {
            goodsErrorHeader = new GoodsErrorHeader(getActivity(), flowMallPresenter, smoothListView);
        }

        if (smoothAdapter == null) {
            smoothAdapter = new MallSmoothAdapter(getActivity());
            // The same adapter instance is re-attached later by showFlowItemsPage and stopRefresh.
            smoothListView.setAdapter(smoothAdapter);
        }
    }

    public void initListView(){
        // The position is taken as two less than the header count at this moment; for example,
        // four headers give position 2.
        flowSetHeaderPosition = smoothListView.getHeaderViewsCount() - 2;
        Logger.logDebug("TAG","筛选试图位置flowsetHeaderPosition："+flowSetHeaderPosition);
        smoothListView.setPullRefreshEnabled(true);
        smoothListView.setPullLoadEnabled(true);
        // Pull-to-refresh calls onRefresh, which reloads with the flow list, and pulling past the
        // end calls onLoadMore.
        smoothListView.setOnRefreshLoadListener(this);
        // 移除分割线
        smoothListView.setDivider(null);
        smoothListView.setFooterDividersEnabled(false);
        smoothListView.setHeaderDividersEnabled(true);
        smoothListView.setOnScrollListener(new MallScrollListener(this));
    }

    public void loadData(){
        // The first load asks without the flow list; only a pull-to-refresh passes true.
        loadMall(false);
    }

    private void initSlideFilter() {
        slideFilterAdapter = new SlideFilterAdapter(getActivity(), slideFilterItems);
        // Filter selections are delivered to MallFilterSelectionListener, which is given this
        // fragment.
        slideFilterAdapter.setMultiListener(new MallFilterSelectionListener(this));
        slideFilterDialog = new FLSlideFilterDialog(getActivity(), slideFilterAdapter);

    }

    @Override
    public void onRefresh() {
        loadMall(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the page held in nextPage, which the showFlowItems callbacks update from each
        // result.
        flowMallPresenter.loadMoreGoods(nextPage);
    }

    public void loadMall(boolean needFlowList) {
        // A number that is null or fails PhoneUtils.isPhoneNumber is sent as null, so only the
        // province and operator codes go with the request.
        if (phoneNumber != null && PhoneUtils.isPhoneNumber(phoneNumber)) {
            flowMallPresenter.loadFlows(needFlowList, phoneNumber, provinceCode, operatorCode);
        } else {
            flowMallPresenter.loadFlows(needFlowList, null, provinceCode, operatorCode);
        }
    }

    @Override
    public void showMessage(String phoneNumber) {
        // Reloads for the given number without the flow list; unlike loadMall, the number is not
        // checked first.
        flowMallPresenter.loadFlows(false, phoneNumber, provinceCode, operatorCode);
    }

    @Override
    public void showFilters(List<FilterGroup> filters) {
        slideFilterAdapter.updateData(filters);
        slideFilterDialog.show();


    }

    @Override
    public int getPageCount() {
        // Reports the list's header count, or 0 before the list has been bound.
        return smoothListView != null ? smoothListView.getHeaderViewsCount() : 0;
    }

    @Override
    public void refreshList() {
        int count = smoothListView.getHeaderViewsCount();

        // When exactly four headers are present, the hint layout is added as a fifth; elsewhere
        // the code removes it only at a count of five, and this check stops it being added again
        // while it is already there.
        if (count == 4)
            smoothListView.addHeaderView(goodsErrorHeader.getHintLayout());
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is shown through the error header with code 1 and no touch listener; stopping
        // hides the hint.
        if (loading)
            goodsErrorHeader.showError(1, null);
        else
            goodsErrorHeader.hideHint();
    }

    @Override
    public void setPage(int page) {
        // Maps presenter status codes to screen states. Cases 1, 3, 5 and 8 reset the size buttons
        // and drop the tab listeners on both header and floating copies and turn off both pull
        // gestures; cases 2 and 6 turn off only load-more; case 7 only logs; any other code does
        // nothing.
        switch (page) {
            case 1:
                // An invalid number is reported in both the header and the floating phone view.
                phoneHeader.showWarning("请输入正确的手机号码");
                flowPhoneView.setOperatorText("请输入正确的手机号码");
                flowSetHeader.resetSizeButtons();
                flowSetView.resetSizeButtons();
                flowSortTabHeader.removeTabListeners();
                flowSortTablayout.removeTabListeners();
                smoothListView.setPullLoadEnabled(false);
                smoothListView.setPullRefreshEnabled(false);
                // The error hint gets a new touch listener built around this fragment, as do cases
                // 2, 3, 5 and 6.
                listTouchListener = new MallSortTouchListener(this);
                goodsErrorHeader.showError(12, listTouchListener);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();
                Logger.logDebug("TAG", "加载运营商出错");
                break;

            case 2:
                smoothListView.setPullLoadEnabled(false);
                listTouchListener = new MallFilterResetTouchListener(this);
                goodsErrorHeader.showError(12, listTouchListener);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();
                Logger.logDebug("TAG", "加载商品列表出错");
                break;

            case 3:
                // Puts the hint layout back as a header when only four are present, before the
                // error is shown on it.
                refreshList();

                flowSetHeader.resetSizeButtons();
                flowSetView.resetSizeButtons();
                flowSortTabHeader.removeTabListeners();
                flowSortTablayout.removeTabListeners();
                smoothListView.setPullLoadEnabled(false);
                smoothListView.setPullRefreshEnabled(false);

                listTouchListener = new MallPhoneTouchListener(this);
                goodsErrorHeader.showError(12, listTouchListener);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();
                Logger.logDebug("TAG", "下拉刷新出错");
                // Passing false makes showRefresh update the load state through XListViewHelper
                // instead of showing the hint.
                showRefresh(false,0,10,0);
                break;

            case 4:
                refreshList();
                // Code 2 is shown with no touch listener, so the empty-list hint gives no touch
                // action.
                goodsErrorHeader.showError(2, null);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();

                smoothListView.setPullLoadEnabled(false);
                // The footer is updated after load-more is turned off, before refresh is also
                // turned off.
                smoothListView.updateFooter();
                smoothListView.setPullRefreshEnabled(false);

                Logger.logDebug("TAG", "商品列表没有数据");
                break;

            case 5:
                smoothListView.setPullLoadEnabled(false);
                smoothListView.setPullRefreshEnabled(false);

                listTouchListener = new MallOutsideTouchListener(this);
                flowSetHeader.resetSizeButtons();
                flowSetView.resetSizeButtons();
                flowSortTabHeader.removeTabListeners();
                flowSortTablayout.removeTabListeners();
                goodsErrorHeader.showError(4, listTouchListener);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();
                Logger.logDebug("TAG", "获取运营商网络故障");
                break;

            case 6:
                smoothListView.setPullLoadEnabled(false);
                listTouchListener = new MallFragmentTouchListener(this);
                goodsErrorHeader.showError(4, listTouchListener);
                smoothAdapter.clear();
                smoothAdapter.notifyDataSetChanged();
                Logger.logDebug("TAG", "获取商品列表网络故障");
                break;

            case 7:
                Logger.logDebug("TAG", "获取动态筛选出错");
                break;

            case 8:
                phoneHeader.showWarning("请输入正确的手机号码");
                flowPhoneView.setOperatorText("请输入正确的手机号码");
                flowSetHeader.resetSizeButtons();
                flowSetView.resetSizeButtons();
                flowSortTabHeader.removeTabListeners();
                flowSortTablayout.removeTabListeners();
                smoothListView.setPullLoadEnabled(false);
                smoothListView.setPullRefreshEnabled(false);
                // Instead of the error hint, the clear layout is shown and list touches are
                // consumed; loading is stopped and the hint header removed if it is the fifth.
                showError();
                setLoading(false);
                int localcount = smoothListView.getHeaderViewsCount();
                if (localcount == 5) {
                    smoothListView.removeHeaderView(goodsErrorHeader.getHintLayout());
                }
                break;
        }
    }

    @Override
    public void showError() {
        // Shows the clear layout and installs a touch listener on the list; clearFilters reverses
        // both, and updateFlow calls it when the layout is still visible.
        clearImage.setVisibility(View.VISIBLE);
        // 防止主列表拖动
        smoothListView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    public void clearFilters() {
        clearImage.setVisibility(View.GONE);
        // 还原主列表拖动
        smoothListView.setOnTouchListener(new PassThroughTouchListener(this));
    }

    @Override
    public void showProgress() {
        // Both the list header and the floating size view switch together; hideProgress returns
        // both to their normal state.
        if (flowSetHeader != null) {
            flowSetHeader.showSelectedState();
        }
        if (flowSetView != null){
            flowSetView.showSelectedState();
        }


    }

    @Override
    public void hideProgress() {
        if (flowSetHeader != null) {
            flowSetHeader.showNormalState();
        }
        if (flowSetView != null){
            flowSetView.showNormalState();
        }
    }

    @Override
    public void showLoginPrompt() {
        // Resets the tab colors on both the list's sort header and the floating sort bar.
        if (flowSortTabHeader != null) {
            flowSortTabHeader.resetTabColors();
        }
        if (flowSortTablayout != null) {
            flowSortTablayout.resetTabColors();
        }
    }

    public void updatePhone(String phone) {
        // Stores the number, shows it in the header's input box, then reloads through showMessage
        // without checking that the number is valid.
        phoneNumber = phone;
        if (phoneHeader != null) {
            phoneHeader.autoTextView.setText(phone);
            phoneHeader.showContactIcon();
        }
        showMessage(phone);
    }

    @Override
    public void setSortTitle(String title) {
        phoneNumber = title;
    }

    @Override
    public void updateFlow(boolean success, OperatorFlowInfo entity) {
        // 停止载入动画
        setLoading(false);
        // A successful operator result lifts the clear layout and restores list dragging.
        if (clearImage.getVisibility() == View.VISIBLE) {
            clearFilters();
        }
        if (entity != null) {
            this.phoneHeader.setShowOperatorInfo(success);
            // The adapter receives the result's province and operator codes before the header is
            // bound to the same result.
            smoothAdapter.setEffectRegion(entity.getProvince_code());
            smoothAdapter.setOperatorCode(entity.getOperator_code());
            this.phoneHeader.bindData(entity, smoothListView);
        }
    }

    @Override
    public void showFlowDetail(OperatorFlowInfo entity) {
        // 停止载入动画
        setLoading(false);

        if (entity != null) {
            // Size choices are bound to both the header and the floating view, then the sort
            // header is rendered and the floating tab bar is attached to the presenter and that
            // header.
            flowSetHeader.bindData(entity,smoothListView);
            flowSetView.bindFlowSet(entity);
            flowSortTabHeader.renderData(false, smoothListView);
            if (flowSortTablayout != null){
                flowSortTablayout.attach(flowMallPresenter,flowSortTabHeader);
                flowSortTablayout.updateTabState(false);
            }

        }
    }

    @Override
    public void showFlowItemsPage(int pageIndex, boolean dialogChoice, int resetIndex, int nextFlowIndex, int filterLastIndex, List<GoodsItem> data) {
        // -1 means keep the current cursor; for example, resetIndex 3 sets nextPage to 3, so the
        // next onLoadMore requests page 3.
        if (resetIndex != -1) {
            this.nextPage = resetIndex;
        }
        if (nextFlowIndex != -1) {
            this.nextFlowPage = nextFlowIndex;
        }
        if (filterLastIndex != -1) {
            this.nextSortPage = filterLastIndex;
        }

        // 停止载入动画
        setLoading(false);
        smoothListView.setPullLoadEnabled(true);
        smoothListView.setPullRefreshEnabled(true);

        goodsErrorHeader.hideHint();

        int localcount = smoothListView.getHeaderViewsCount();
        // A fifth header here is the hint layout added by refreshList, so it is removed once goods
        // arrive.
        if (localcount == 5) {
            smoothListView.removeHeaderView(goodsErrorHeader.getHintLayout());
        }

        // 更新Adapter
        smoothAdapter.setGoodsList(data);
        // Re-attaching the adapter rebuilds the list from the new goods, whereas showFlowItems
        // only notifies the adapter.
        smoothListView.setAdapter(smoothAdapter);

        // 更新loadState
        XListViewHelper.updateLoadStateWithAdapter(smoothListView, smoothAdapter, dialogChoice, this.handler, resetIndex, nextFlowIndex, filterLastIndex);
    }

    @Override
    public void showFlowItems(int pageIndex, int resetIndex, int nextFlowIndex, int filterLastIndex, List<GoodsItem> commandGoodsItems) {
        Log.i("TAG", "上拉显示商品：");
        if (resetIndex != -1) {
            this.nextPage = resetIndex;
        }
        if (nextFlowIndex != -1) {
            this.nextFlowPage = nextFlowIndex;
        }
        if (filterLastIndex != -1) {
            this.nextSortPage = filterLastIndex;
        }
        goodsErrorHeader.hideHint();

        int localcount = smoothListView.getHeaderViewsCount();
        if (localcount == 5) {
            smoothListView.removeHeaderView(goodsErrorHeader.getHintLayout());
        }

        // 更新Adapter
        smoothAdapter.setGoodsList(commandGoodsItems);
        smoothAdapter.notifyDataSetChanged();

        // 更新loadState
        XListViewHelper.updateLoadStateWithAdapter(smoothListView, smoothAdapter, true, this.handler, resetIndex, nextFlowIndex, filterLastIndex);

    }

    @Override
    public void showRefresh(boolean dialogChoice, int resetIndex, int nextFlowIndex, int filterLastIndex) {
        // True shows the hint with code 2; false hands the page cursors to XListViewHelper to
        // update the load state.
        if (dialogChoice) {
            goodsErrorHeader.showError(2, null);
        } else{
            XListViewHelper.updateLoadStateWithAdapter(smoothListView, smoothAdapter, false, this.handler, resetIndex, nextFlowIndex, filterLastIndex);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder holder) {
        Logger.logDebug("TAG", "同步登陆状态");
        String contentString = holder.getItem().getPhone_number();
        if (phoneNumber == null) {
            updatePhone(contentString);
            syncLogin(holder);
        } else if (phoneNumber.equals("")){
            if(PhoneUtils.isPhoneNumber(contentString)) {
                if (!phoneNumber.equals(contentString)) {
                    updatePhone(contentString);
                    syncLogin(holder);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder holder) {
        // Operator changes apply only while no phone number is set; positions 1 to 3 are accepted
        // and a reload happens only on a change, so position 2 with a current code of 1 reloads
        // while 0 or 4 is ignored.
        if (phoneNumber == null || phoneNumber.equals("")) {
            int newOperator = holder.getPosition();
            if(newOperator >= 1 && newOperator <= 3){
                if (operatorCode != newOperator) {
                    operatorCode = newOperator;
                    loadMall(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder holder) {
        // City changes also apply only without a phone number. A code of four or more characters
        // is cut to its first four, so a code like 330100 becomes 3301; a shorter code is not
        // stored but still triggers a reload with the old province code.
        if (phoneNumber == null || phoneNumber.equals("")) {
            if (holder.getCityItem() != null) {
                String newCode = holder.getCityItem().getCityCode();
                if (!DateUtils.isBlank(newCode) && !provinceCode.equals(newCode)) {
                    if (newCode.length() >= 4) {
                        provinceCode = newCode.substring(0, 4);
                        Logger.logDebug("TAG",provinceCode);
                    }
                    loadMall(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("TAG","onResume");
        // handleContact saves a picked contact's number to the recharge history, so the number is
        // applied here when the fragment resumes after the picker.
        String newNumber = UserPrefs.getRechargeHistory(getActivity());
        // A null current number is always replaced; otherwise a non-empty saved number replaces it
        // only when it differs.
        if (phoneNumber == null) {
            updatePhone(newNumber);
        } else if (!newNumber.equals("")) {
            if (!phoneNumber.equals(newNumber)) {
                Logger.logDebug("TAG", "onResume 更新电话号码");
                updatePhone(newNumber);
            }
        }
    }



    // 登录通用
    public void syncLogin(BrandItemHolder holder) {
        // The city code is copied whole, unlike the four-character cut in onEventBusCityUpdate,
        // and no reload is started here.
        String newCode = holder.getItem().getCity_code();
        if (!DateUtils.isBlank(newCode) && !newCode.equals(provinceCode)) {
            provinceCode = newCode;
        }

        int newOperator = holder.getItem().getOperator();
        if (operatorCode != newOperator) {
            operatorCode = newOperator;
        }
    }


    @Override
    public void stopRefresh() {
        // Empties the adapter and re-attaches it so the list shows no goods.
        smoothAdapter.clear();
        smoothListView.setAdapter(smoothAdapter);
    }

    @Override
    public void finishLoadMore() {
        // With contacts permission the system contact picker opens with request code 0, and its
        // result comes back in onActivityResult.
        if (PermissionUtils.checkPermissionGranted(getActivity(), Manifest.permission.READ_CONTACTS)) {
            Logger.logDebug("TAG","有权限");
            Intent contactpickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactpickerIntent, 0);
        } else {
            Logger.logDebug("TAG","没有权限");
            // Without permission, the prompt to open settings is shown only while
            // UserPrefs.isAuthorityHistory returns false.
            contactsDialogShown = UserPrefs.isAuthorityHistory(getActivity());
            if (!contactsDialogShown) {
                final FLCommDialog dialog = new FLCommDialog(getActivity());
                dialog.setTitleText("流量来了");
                dialog.setMessage("请在设置中开启通讯录权限才能为你的好友充流量哦");
                dialog.setCancelButton(0, "取消", new DialogConfirmClickListener(this, dialog));
                dialog.setConfirmButton(0, "去开启", new SettingsIntentClickListener(this, dialog));
                dialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Any request code with RESULT_OK is treated as a contact pick; the map is read under the
        // keys phoneNum and username.
        if (resultCode == Activity.RESULT_OK) {
            final Map<String, String> tempMap = PhoneUtils.getContactFromIntent(getActivity(), data);
            handleContact(tempMap.get("phoneNum"), tempMap.get("username"));
        }
    }


    /**
     * Normalizes the picked number: "+86 138-0000-0000" loses "+86", then its dashes, then its
     * spaces, leaving "13800000000". It shows the contact name and saves the number to prefs
     * without loading; onResume applies the saved number.
     */
    public void handleContact(String unrefinedPhonenum, String userName) {
        Logger.logDebug("TAG","phone: " + unrefinedPhonenum);
        unrefinedPhonenum = unrefinedPhonenum.replaceAll("^(\\+86)", "");
        unrefinedPhonenum = unrefinedPhonenum.replaceAll("^(86)", "");
        unrefinedPhonenum = unrefinedPhonenum.replaceAll("-", "");
        unrefinedPhonenum = unrefinedPhonenum.replaceAll(" ", "");
        unrefinedPhonenum = unrefinedPhonenum.trim();
        phoneHeader.setLocation(userName);
        flowPhoneView.setOperatorName(userName);
        Logger.logDebug("TAG", "电话本的名字：" + userName);
        UserPrefs.setRechargeHistory(getActivity(), unrefinedPhonenum);
    }
}
