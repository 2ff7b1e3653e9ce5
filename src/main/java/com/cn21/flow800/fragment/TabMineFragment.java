/*
 * Runs the "mine" tab: the user header, wallet and count tiles, menu entries and service QQ line.
 * initViews binds the views, reads login state and the cached user from prefs, fills the header,
 * and starts the first loadData. loadData sends logged-in users to order and message requests and
 * guests to a contact request. Callback classes write the results back through setBalance,
 * setTicketCount and the other setters. EventBus events on the main thread keep isLoggedIn and
 * userInfo in step with login, logout and profile changes. Pull-to-refresh and each resume reload
 * the data as well.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.TabMineAdapter;
import com.cn21.flow800.prefs.ServiceContactPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.prefs.WalletPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.EmptyModel;
import com.cn21.flow800.model2.PlanItemHolder;
import com.cn21.flow800.support.MessageNotifier;
import com.cn21.flow800.model.FlowBalance;
import com.cn21.flow800.model.OrderCount;
import com.cn21.flow800.model.ServiceContact;
import com.cn21.flow800.model.TicketCount;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ContactApi;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.net.api3.UserInfoApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.util.BitmapUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PhoneUtils;
import com.cn21.flow800.util.ShareManager;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.wallet.model.WalletBalance;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabMineFragment extends BaseFragment implements XListView.OnRefreshLoadListener {

    private final int menuRequestCode = 16773141;
    private final int ticketRequestCode = 16773142;
    @BindView(R.id.tab_mine_titlebar)
    FLTitleBar mTabMineTitlebar;
    @BindView(R.id.tab_mine_logo_im)
    CircleImageView mTabMineLogoIm;
    @BindView(R.id.tab_mine_name_tv)
    TextView mTabMineNameTv;
    @BindView(R.id.tab_mine_sex_im)
    ImageView mTabMineSexIm;
    @BindView(R.id.tab_mine_phone_tv)
    TextView mTabMinePhoneTv;

    @BindView(R.id.tab_mine_scroll_ll)
    LinearLayout mTabMineScrollLl;

    @BindView(R.id.tab_mine_tv_qq)
    TextView mTabMineQQ;

    @BindView(R.id.tab_mine_head_view)
    RelativeLayout mTabMineHeadBackground;
    @BindView(R.id.balance_tv_amount)
    TextView mTabBalance;
    @BindView(R.id.dfbalance_tv_count)
    TextView mTabDFBalance;
    @BindView(R.id.ticket_tv_count)
    TextView mTabTicket;
    @BindView(R.id.order_tv_count)
    TextView mTabOrder;
    @BindView(R.id.layout_btn_wallet)
    RelativeLayout mTabMineWalletBtn;
    @BindView(R.id.layout_btn_dfbalance)
    RelativeLayout mTabMineDFOrderBtn;
    @BindView(R.id.layout_btn_ticket)
    RelativeLayout mTabMineTicketBtn;
    @BindView(R.id.layout_btn_order)
    RelativeLayout mTabMineOrderBtn;
    @BindView(R.id.tab_mine_menu_message)
    View menuMessage;
    @BindView(R.id.tab_mine_menu_invite)
    View menuInvite;
    @BindView(R.id.tab_mine_menu_business)
    View menuBusiness;
    @BindView(R.id.tab_mine_menu_help)
    View menuHelp;
    @BindView(R.id.tab_mine_menu_report)
    View menuReport;
    @BindView(R.id.tab_mine_menu_participate)
    View menuParticipate;
    @BindView(R.id.tab_mine_menu_favourites)
    View menuFavourites;
    @BindView(R.id.tab_mine_menu_reservation)
    View menuReservation;
    @BindView(R.id.tab_mine_user_setting)
    ImageView mTabMineSetting;
    @BindView(R.id.tab_mine_user_setting_tv)
    TextView mTabMineSettingTV;
    /**
     * Cached profile from prefs, replaced by the login and profile-update events and cleared on
     * logout.
     */
    UserInfo userInfo;
    /**
     * Service contact config; while it is null, setupServiceQQ falls back to the values stored in
     * prefs.
     */
    ServiceContact serviceConfig;
    View rootView;
    XListView listView;
    /**
     * Read by showUserInfo and loadData to choose between the logged-in and guest paths.
     */
    Boolean isLoggedIn = false;
    /**
     * Optional listener, told through onRefresh2 when the directional balance comes back above
     * zero.
     */
    private MineDataRefreshListener listener;
    /**
     * menuRedDot stays null until initViews looks it up, so setRedDotCount does nothing before
     * then.
     */
    private ImageView guestBadge = null, menuRedDot = null, orderBadge = null;

    @Override
    public void onResume() {
        // Data is reloaded on every resume, so the tiles refresh after the user returns from a
        // screen this tab opened.
        reloadData();
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with no parent; the XListView inside it, not this view, carries
        // the header content.
        View tabHomeView = inflater.inflate(R.layout.fragment_tab_mine200, null);
        listView = (XListView) tabHomeView.findViewById(R.id.listView);
        listView.setListener(this);
        // Pull-to-refresh is on and load-more is off, so onLoadMore is never needed and stays
        // empty.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        // The adapter gets this fragment, which initViews takes as its entry point for binding the
        // header views.
        listView.setAdapter(new TabMineAdapter(getActivity(), this));
        rootView = tabHomeView;
        return tabHomeView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initViews(View view) {
        // Views must be bound before any listener or text is set, since every step below uses the
        // bound fields.
        ButterKnife.bind(this, view);
        bindMenuClicks();

        menuRedDot = (ImageView) view.findViewById(R.id.mine_menu_iv_red);
        // Login state and the cached user are read before setupViews, because showUserInfo
        // branches on isLoggedIn.
        loadUserInfo();
        setupViews();
        loadData();
    }

    private void loadUserInfo() {
        // If reading prefs throws, the previous isLoggedIn and userInfo values are kept and the
        // error is only logged.
        try {
            isLoggedIn = UserPrefs.isLoggedIn(this.getActivity());
            userInfo = UserPrefs.getUserInfo(this.getActivity());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void setupViews() {
        setupTitleBar();
        showUserInfo(userInfo);
        bindClickListeners();
        setupServiceQQ();
    }

    final void setupServiceQQ() {
        String qq, key;
        // The server config, once set, wins over values stored in prefs; the key goes only to the
        // click listener.
        if (serviceConfig == null) {
            qq = ServiceContactPrefs.getServiceContactQq(getActivity());
            key = ServiceContactPrefs.getServiceContactQqKey(this.getActivity());
        } else {
            qq = serviceConfig.getService_qq();
            key = serviceConfig.getKey();
        }

        // The QQ number is put into the service_qq format string, and the same text goes to the
        // click listener.
        String txt = String.format(getString(R.string.service_qq), qq);
        mTabMineQQ.setText(txt);
        mTabMineQQ.setOnClickListener(new QQGroupClickListener(this, key, qq, txt));
    }

    private void setupTitleBar() {
        // The title bar starts fully transparent with no shadow or divider, so the header
        // background shows through.
        mTabMineTitlebar.attachStatusBar(true, 2, null);
        mTabMineTitlebar.setBarAlpha(0x00000000);
        mTabMineTitlebar.setShadowAlpha(0);
        mTabMineTitlebar.setDividerHidden(true);
    }

    private void showUserInfo(UserInfo user) {
        // A logged-in user with no cached profile leaves the header as it is.
        if (isLoggedIn) {
            if (user != null) {
                loadHeaderImage(user.getHeader());
                // With a nickname, the name line shows it and the phone line shows the formatted
                // number; without one, the formatted phone moves into the name line and the phone
                // line is hidden.
                if (!DateUtils.isBlank(user.getNickname())) {
                    mTabMineNameTv.setText(user.getNickname());
                    if (!DateUtils.isBlank(user.getPhone_number())) {
                        mTabMinePhoneTv.setText(PhoneUtils.formatPhone(user.getPhone_number()));
                        mTabMinePhoneTv.setVisibility(View.VISIBLE);
                    } else {
                        mTabMinePhoneTv.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (!DateUtils.isBlank(user.getPhone_number())) {
                        mTabMineNameTv.setText(PhoneUtils.formatPhone(user.getPhone_number()));
                    }
                    mTabMinePhoneTv.setVisibility(View.INVISIBLE);
                }

                // Sex code 1 shows the male icon and 2 the female icon; any other value hides the
                // icon.
                if (user.getSex() == 1) {
                    mTabMineSexIm.setImageResource(R.drawable.icon_tab_mine_sex_male);
                    mTabMineSexIm.setVisibility(View.VISIBLE);
                } else if (user.getSex() == 2) {
                    mTabMineSexIm.setImageResource(R.drawable.icon_tab_mine_sex_female);
                    mTabMineSexIm.setVisibility(View.VISIBLE);
                } else {
                    mTabMineSexIm.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Guests get a blank header URL, which picks the default user logo as the error image,
            // and a login prompt as the name.
            loadHeaderImage("");
            mTabMineNameTv.setText("去登录");
            mTabMineSexIm.setVisibility(View.INVISIBLE);
            mTabMinePhoneTv.setVisibility(View.INVISIBLE);
        }
    }

    private void loadHeaderImage(String header) {
        // A non-blank URL that fails shows the loading logo, while a blank URL falls back to the
        // default user logo.
        int errorRes = R.drawable.icon_common_logo_loading_default;
        if (DateUtils.isBlank(header)) {
            errorRes = R.drawable.icon_user_logo_default;
        }

        // The bitmap is cached on disk in every form, and HeadImageLoadListener receives the load
        // result.
        Glide.with(this.getActivity())
                .load(header)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(errorRes)
                .listener(new HeadImageLoadListener(this))
                .into(mTabMineLogoIm);
    }

    /**
     * The bitmap is processed by BlurBackgroundOnSubscribe on the io scheduler, and
     * HeadBackgroundAction gets the result on the main thread; a failure while building the chain
     * is only logged.
     */
    void uploadAvatar(Bitmap bitmap) {
        try {
            Observable.create(new BlurBackgroundOnSubscribe(this, bitmap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HeadBackgroundAction(this));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void bindClickListeners() {
        mTabMineSettingTV.setOnClickListener(new SettingClickListener(this));
        mTabMineLogoIm.setOnClickListener(new MyInfoClickListener(this));
        mTabMineNameTv.setOnClickListener(new LoginClickListener(this));
        mTabMineWalletBtn.setOnClickListener(new FlowWalletClickListener(this));
        mTabMineTicketBtn.setOnClickListener(ticketClickListener(this.getActivity()));
        mTabMineOrderBtn.setOnClickListener(new MyOrderClickListener(this));
        mTabMineDFOrderBtn.setOnClickListener(new DirectionalFlowClickListener(this));
    }

    /**
     * Zero or negative counts hide the badge; a positive count draws it as a bitmap, so 5 shows a
     * badge built for 5.
     */
    public void setRedDotCount(int count) {
        if (menuRedDot != null) {
            if (count <= 0) {
                menuRedDot.setVisibility(View.GONE);
            } else {
                menuRedDot.setVisibility(View.VISIBLE);
                menuRedDot.setImageBitmap(BitmapUtils.createBadgeBitmap(this.getActivity(), count));
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull refreshes the tiles and, for logged-in users only, also fetches the user info.
        loadData();
        fetchBadgesIfLoggedIn();
    }

    @Override
    public void onLoadMore() {
    }

    private void loadData() {
        // Logged-in users fetch order stats and the message list, while guests fetch only the
        // contact info.
        if (isLoggedIn) {
            fetchOrderStats();
            fetchRecordList();
        } else {
            fetchGuestStats();
        }
    }

    void setBalance(WalletBalance status) {
        // The raw balance is saved to prefs and the formatted value plus its unit is shown; null
        // saves 0 and shows a dash placeholder.
        if (status != null) {
            int balance = status.getBalance();
            WalletPrefs.saveBalance(this.getActivity(), balance);
            mTabBalance.setText(status.getBalanceFormat() + status.getBalanceUnit());
        } else {
            WalletPrefs.saveBalance(this.getActivity(), 0);
            mTabBalance.setText("——");
        }
    }

    void setDFBalance(FlowBalance status) {
        if (status != null) {
            mTabDFBalance.setText(status.getBalanceFormat() + status.getBalanceUnit());
            // The listener is told only when the directional balance is above zero, so a zero
            // balance never triggers onRefresh2.
            if (status.getBalance() > 0 && listener != null) {
                listener.onRefresh2();
            }
        } else {
            mTabDFBalance.setText("——");
        }
    }

    public void setListener(MineDataRefreshListener listener) {
        this.listener = listener;
    }

    void setTicketCount(TicketCount status) {
        if (status != null) {
            // The count is shown with a unit suffix, and a null status shows the dash placeholder.
            mTabTicket.setText(Integer.toString(status.getCount()) + "张");
        } else {
            mTabTicket.setText("——");
        }
    }

    void setOrderCount(OrderCount status) {
        if (status != null) {
            // As for tickets, the order count gets its own unit suffix, and null shows the dash.
            mTabOrder.setText(Integer.toString(status.getCount()) + "个");
        } else {
            mTabOrder.setText("——");
        }
    }

    private void fetchBadgesIfLoggedIn() {
        // Guests skip this request, so pull-to-refresh never asks for a profile without a login.
        if (!isLoggedIn) return;

        Observable request = UserInfoApi.getInstance().fetchUserInfo();
        new TaskSubscriber.Builder()
                .callback(new UserInfoCallback(this))
                .build(this.getActivity(), request);
    }

    private void fetchGuestStats() {
        Observable request = ContactApi.getInstance().fetchContactInfo();
        new TaskSubscriber.Builder()
                .callback(new ServiceContactCallback(this))
                .build(this.getActivity(), request);
    }

    private void fetchRecordList() {
        // Asks for the message list from 0 to Integer.MAX_VALUE in one request, with no paging.
        Observable request = MessageApi.getInstance().getMessageList(0, Integer.MAX_VALUE);
        new TaskSubscriber.Builder()
                .callback(new MessageListCallback(this))
                .build(this.getActivity(), request);
    }


    private void fetchOrderStats() {
        Observable request = SinglePointApi.getInstance().fetchPageUserInfo();
        new TaskSubscriber.Builder()
                .callback(new ContactInfoCallback(this))
                .build(this.getActivity(), request);
    }

    private void bindMenuClicks() {
        // Message, favourites and ticket listeners also get the activity context, which is taken
        // when the menus are bound.
        menuParticipate.setOnClickListener(new MineQuickClickListener(this));
        menuFavourites.setOnClickListener(favouritesClickListener(this.getActivity()));
        menuReservation.setOnClickListener(new AppointmentClickListener(this));
        menuMessage.setOnClickListener(messageClickListener(this.getActivity()));

        menuInvite.setOnClickListener(new InviteFriendClickListener(this));
        menuBusiness.setOnClickListener(new BusinessCooperationClickListener(this));
        menuHelp.setOnClickListener(new SelfServiceClickListener(this));
        menuReport.setOnClickListener(new FeedbackClickListener(this));
    }


    private View.OnClickListener messageClickListener(Context context) {
        return new MessageClickListener(this, context);
    }

    private View.OnClickListener favouritesClickListener(Context context) {
        return new CollectClickListener(this, context);
    }


    private View.OnClickListener ticketClickListener(Context context) {
        return new FlowRecordClickListener(this, context);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserInfoUpdate(PlanItemHolder event) {
        // A profile update replaces the cached user and redraws the header without reloading the
        // tiles.
        userInfo = event.getItem();
        showUserInfo(userInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserLogout(EmptyModel event) {
        // Logout clears login state and the user, resets every tile to its dash placeholder, saves
        // a zero balance through setBalance, and refreshes the message badge.
        isLoggedIn = false;
        userInfo = null;
        showUserInfo(null);
        setBalance(null);
        setTicketCount(null);
        setOrderCount(null);
        setDFBalance(null);
        MessageNotifier.getInstance().updateBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder event) {
        // Login sets the flag before loadData, so the reload takes the logged-in path.
        isLoggedIn = true;
        userInfo = event.getItem();
        showUserInfo(userInfo);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any share loading dialog left by the invite-friend share; an error while closing
        // is only logged.
        try {
            ShareManager.getInstance(getActivity()).dismissLoading();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void reloadData() {
        // Public entry used by onResume; it forwards to loadData with no other work.
        loadData();
    }

    /**
     * Implemented by whoever wants to hear that the directional balance came back above zero.
     */
    public interface MineDataRefreshListener {
        void onRefresh2();
    }
}
