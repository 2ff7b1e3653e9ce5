/*
 * Shows the user's profile header (avatar, name, phone, sex), a grouped menu and an online service
 * QQ link on a deprecated "mine" tab. onCreateView builds the menu, reads login state and user
 * info from preferences, draws the views and then requests service info, whose result redraws the
 * QQ line. Each avatar, whether loaded from a URL or taken from the default drawable, is saved to
 * a file off the main thread, and its path is stored under the login key or the guest key.
 * EventBus updates for user info, logout and login redraw the header from the shared userInfo and
 * loggedIn fields.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cn21.flow800.R;
import com.cn21.flow800.bean.ServiceInfo;
import com.cn21.flow800.bean.UserInfo;
import com.cn21.flow800.data.prefs.AppPreferences;
import com.cn21.flow800.data.prefs.ServicePreferences;
import com.cn21.flow800.data.prefs.SquarePreferences;
import com.cn21.flow800.event.bus.ActionEvent;
import com.cn21.flow800.event.bus.UserInfoUpdateEvent;
import com.cn21.flow800.event.bus.UserLogoutEvent;
import com.cn21.flow800.net.http.api.ServiceApi;
import com.cn21.flow800.net.http.request.ActivityRequestBuilder;
import com.cn21.flow800.net.http.request.OnHttpRequestListener;
import com.cn21.flow800.ui.BusinessActivity;
import com.cn21.flow800.ui.SettingActivity;
import com.cn21.flow800.ui.menu.MenuEntry;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.FLMenuLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.ActivityPauseHelper;
import com.cn21.flow800.util.AppLauncher;
import com.cn21.flow800.util.CommonUtils;
import com.cn21.flow800.util.ErrorLogger;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页底部tab：我的（已废弃）
 */
@Deprecated
public class TabMineFragment2 extends BaseFragment {
    private FLMenuLayout menuLayout;

    @BindView(R.id.tab_mine_scroll_ll)
    LinearLayout mTabMineScrollLl;

    @BindView(R.id.tab_mine_titlebar)
    FLTitleBar mTabMineTitlebar;

    @BindView(R.id.tab_mine_head_view)
    RelativeLayout mTabMineHeadBackground;

    @BindView(R.id.tab_mine_logo_im)
    CircleImageView mTabMineLogoIm;

    @BindView(R.id.tab_mine_sex_im)
    ImageView mTabMineSexIm;

    @BindView(R.id.tab_mine_name_tv)
    TextView mTabMineNameTv;

    @BindView(R.id.tab_mine_phone_tv)
    TextView mTabMinePhoneTv;

    @BindView(R.id.layout_btn_wallet)
    RelativeLayout mTabMineWalletBtn;

    @BindView(R.id.tab_mine_tv_qq)
    TextView mTabMineQQ;

    @BindView(R.id.tab_mine_user_edit)
    ImageView mTabMineUserEdit;

    //用户信息
    UserInfo userInfo;
    ServiceInfo serviceInfo;

    //<editor-fold desc="变量定义">
    private final int flowItemId = 0x00fff014;
    /**
     * These ids are given to menu entries through setViewId, so that onCreateView can look up the
     * views for the message and square badges by id.
     */
    private final int messageItemId = 0x00fff015;
    private final int squareItemId = 0x00fff016;

    private final int businessItemId = 0x00fff012;
    private final int reportItemId = 0x00fff013;

    private ImageView flowBadge = null;
    private ImageView messageBadge = null;
    ImageView squareBadge = null;

    /** 是否登录 */
    Boolean loggedIn = false;

    /** 服务器返回的头像URL */
    private String headerUrl = "";
    //</editor-fold>

    //<editor-fold desc="生命周期">
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the layout params declared on the root element are
        // not applied.
        View layoutView = inflater.inflate(R.layout.fragment_tab_mine, null);
        ButterKnife.bind(this, layoutView);
        // The badge lookups below use ids given to menu entries, so they run after setMenuItems
        // has built the menu.
        menuLayout = (FLMenuLayout) layoutView.findViewById(R.id.common_menu_container);
        menuLayout.setMenuItems(buildMenuItems());
        messageBadge = (ImageView) layoutView.findViewById(messageItemId);
        squareBadge = (ImageView)layoutView.findViewById(squareItemId);
        //有新的活动
        if (!SquarePreferences.isSquareVisited(getActivity())){
            squareBadge.setImageResource(R.drawable.red_potint_icon);
            squareBadge.setVisibility(View.VISIBLE);
        }
        // Order matters here: refreshViews reads the loggedIn and userInfo values set by
        // loadLoginState, and the request started by loadData later redraws the QQ line set up by
        // refreshViews.
        loadLoginState();
        refreshViews();
        loadData();
        return layoutView;
    }
    //</editor-fold>

    //<editor-fold desc="保护方法">

    /** 加载登录信息 */
    private void loadLoginState() {
        // If reading preferences fails, the error is logged and the fields keep their previous
        // values (false and null on the first run).
        try
        {
            loggedIn = AppPreferences.isLoggedIn(getActivity());
            userInfo = AppPreferences.getUserInfo(getActivity());
        }
        catch (Exception e)
        {
            ErrorLogger.error(e);
        }
    }

    private void loadData() {
        loadServiceInfo();
    }

    /** 刷新页面视图 */
    private void refreshViews() {
        setupTitleBar();
        showUserInfo(userInfo);
        bindClickListeners();
        setupServiceQq();
    }

    /**
     * 设置在线客服QQ号
     */
    final void setupServiceQq() {
        String qq, key;
        // Before the service info request succeeds, the QQ number and key come from cached
        // preferences; after that, they come from the server result.
        if(null == serviceInfo) {
            qq = ServicePreferences.getServiceQq(getActivity());
            key = ServicePreferences.getServiceKey(getActivity());
        }else {
            qq = serviceInfo.getService_qq();
            key = serviceInfo.getKey();
        }

        // Each call replaces both the text and the click listener, so the call made after the
        // request succeeds uses the new number and key.
        String text = String.format(getString(R.string.service_qq), qq);
        mTabMineQQ.setText(text);
        mTabMineQQ.setOnClickListener(new AbnormalRepeatTapInterceptor() {
            @Override
            protected void process() {
                StatisticHelper.getInstance().onEvent(getActivity(),
                        StatisticConfig.MainEventLabel.TAB_MINE_PAGE,
                        StatisticConfig.OnlineServiceEvent.CALL_ONLINE_SERVICE_SUCCESS,
                        key,
                        text);
                AppLauncher.openQqChat(getActivity(), qq);
            }
        });
    }

    /**
     * 设置标题栏.
     */
    private void setupTitleBar() {
        mTabMineTitlebar.setup(true, 2, null);
        mTabMineTitlebar.setLeftVisibility(0);
        mTabMineTitlebar.setRightVisibility(0);
        mTabMineTitlebar.showDivider(true);
    }

    /**
     * 刷新页面视图
     */
    private void showUserInfo(UserInfo newUserInfo) {
        //用SharedPreference中的数据刷新用户信息
        loggedIn = AppPreferences.isLoggedIn(getActivity());
        // The argument fills the header only when preferences say the user is logged in. Logged in
        // with null info leaves the views as they are; logged out shows the default avatar and the
        // login prompt, whatever is passed.
        if (loggedIn) {
            if (newUserInfo != null) {
                loadHeaderImage(newUserInfo.getHeader());

                if (!StringUtils.isEmpty(newUserInfo.getNickname())) {
                    mTabMineNameTv.setText(newUserInfo.getNickname());
                    // The phone line is hidden with INVISIBLE rather than GONE, so the layout
                    // keeps its space.
                    if(!StringUtils.isEmpty(newUserInfo.getPhone_number())) {
                        mTabMinePhoneTv.setText(CommonUtils.maskPhoneNumber(newUserInfo.getPhone_number()));
                        mTabMinePhoneTv.setVisibility(View.VISIBLE);
                    }else {
                        mTabMinePhoneTv.setVisibility(View.INVISIBLE);
                    }
                }else { //昵称为空时显示手机号
                    if(!StringUtils.isEmpty(newUserInfo.getPhone_number())) {
                        mTabMineNameTv.setText(CommonUtils.maskPhoneNumber(newUserInfo.getPhone_number()));
                    }
                    mTabMinePhoneTv.setVisibility(View.INVISIBLE);
                }

                // Sex code 1 shows the male icon, 2 shows the female icon, and any other value
                // hides the icon.
                if (newUserInfo.getSex() == 1) {
                    mTabMineSexIm.setImageResource(R.drawable.icon_tab_mine_sex_male);
                    mTabMineSexIm.setVisibility(View.VISIBLE);
                }else if(newUserInfo.getSex() == 2){
                    mTabMineSexIm.setImageResource(R.drawable.icon_tab_mine_sex_female);
                    mTabMineSexIm.setVisibility(View.VISIBLE);
                }else {
                    mTabMineSexIm.setVisibility(View.INVISIBLE);
                }
            }
        } else { //未登录
            // An empty URL makes loadHeaderImage show and save the default avatar.
            loadHeaderImage("");
            mTabMineNameTv.setText("去登录");
            mTabMineSexIm.setVisibility(View.INVISIBLE);
            mTabMinePhoneTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 加载头像图片
     * @param headImageUrl 图片地址
     */
    private void loadHeaderImage(String headImageUrl) {
        //设置占位图
        if (StringUtils.isEmpty(headImageUrl)) {
            // The default drawable is also decoded and passed to processAvatar, so the saved
            // avatar file becomes the default image as well.
            mTabMineLogoIm.setImageResource(R.drawable.icon_user_logo_default);
            processAvatar(BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_user_logo_default));
        }else {
            // Glide caches both the source and the result on disk, and shows the loading drawable
            // while loading and when loading fails.
            Glide.with(getActivity())
                    .load(headImageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_common_logo_loading_default)
                    .error(R.drawable.icon_common_logo_loading_default)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<Bitmap> target,
                                                   boolean isFirstResource) {
                            // Returning false lets Glide continue with its default handling, which
                            // shows the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource,
                                                       String model,
                                                       Target<Bitmap> target,
                                                       boolean isFromMemoryCache,
                                                       boolean isFirstResource_2) {
                            // Returning false after saving lets Glide still place the bitmap in
                            // the ImageView.
                            processAvatar(resource);
                            return false;
                        }
                    })
                    .into(mTabMineLogoIm);
        }
    }

    /**
     * Saves the bitmap through CommonUtils.saveAvater on an IO thread, then, on the main thread,
     * stores the path under the login key or the guest key according to loggedIn at delivery time;
     * failures are only logged.
     */
    private void processAvatar(final Bitmap srcBmp) {
        //存储头像
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String pathStr = CommonUtils.saveAvater(srcBmp);
                subscriber.onNext(pathStr);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.error(e);
                    }

                    @Override
                    public void onNext(String s) {
                        String imgPath = s;
                        if (loggedIn) {
                            AppPreferences.saveLoginAvatarPath(getActivity(), imgPath);
                        }else {
                            AppPreferences.saveGuestAvatarPath(getActivity(), imgPath);
                        }
                    }
                });
    }

    /**
     * 设置页面中可点击控件的点击事件
     */
    private void bindClickListeners() {
        //编辑按钮点击逻辑
        mTabMineUserEdit.setOnClickListener(new View.OnClickListener(){
            // The edit button and the avatar both open UserEditActivity with the same request
            // code.
            @Override
            public void onClick(View v) {
                //进入登陆/编辑页面
                startActivityForResult(UserEditActivity.class,
                        RequestResultCodes.ENTER_USER_EDIT_ACTIVITY,
                        null);

                StatisticHelper.getInstance().onEvent(getActivity(),
                        StatisticConfig.MainEventLabel.TAB_MINE_PAGE,
                        StatisticConfig.MinePageEvent.ENTER_PROFILE_EDIT_PAGE_SUCCESS,
                        StatisticConfig.MinePageKey.PHONENUM,
                        "");
            }
        });

        //头像点击事件
        mTabMineLogoIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(UserEditActivity.class,
                        RequestResultCodes.ENTER_USER_EDIT_ACTIVITY,
                        null);
            }
        });

        //头像下面手机号的点击事件
        mTabMineNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有登录，点击则要求登陆
                if(!loggedIn) {
                    startActivityForResult(LoginActivity.class,
                            RequestResultCodes.ENTER_LOGIN_ACTIVITY,
                            null);
                }
            }
        });

        //钱包
        mTabMineWalletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    //</editor-fold>

    //<editor-fold desc="私有方法">
    private View.OnClickListener createMessageClick(final Context ctx) {
        // Builds a listener that starts the news center from ctx and records a statistics event.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(new Intent(ctx, NewsCenterActivity.class));

                StatisticHelper.getInstance().onEvent(getActivity(), StatisticConfig.MainEventLabel.TAB_MINE_PAGE, StatisticConfig.MinePageEvent.ENTER_PROOF_RECORD_ACTIVITY_SUCCESS, StatisticConfig.MinePageKey.PHONENUM, "");
            }
        };
    }
    private View.OnClickListener createSquareClick(final Context ctx) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the badge and saving the visited flag keep the red dot off now and on
                // later view creations.
                startActivity(BoutiqueActivity.class, null);
                squareBadge.setVisibility(View.INVISIBLE);
                SquarePreferences.setSquareVisited(getActivity(), true);

                StatisticHelper.getInstance().onEvent(getActivity(),
                        StatisticConfig.MainEventLabel.DISCOVER_PAGE,
                        StatisticConfig.DiscoverEvent.ENTER_BOUTIQUE_SUCCESS,
                        StatisticConfig.DiscoverKey.PHONENUM,
                        "");
            }
        };
    }

    private View.OnClickListener createFlowClick(final Context ctx) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(new Intent(ctx, FlowRecordActivity.class));

                StatisticHelper.getInstance().onEvent(getActivity(), StatisticConfig.MainEventLabel.TAB_MINE_PAGE, StatisticConfig.MinePageEvent.ENTER_PROOF_RECORD_ACTIVITY_SUCCESS, StatisticConfig.MinePageKey.PHONENUM, "");
            }
        };
    }
    private View.OnClickListener createFavouriteClick(final Context ctx) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ctx.startActivity(new Intent(ctx, FavoriteActivity.class));

                StatisticHelper.getInstance().onEvent(getActivity(),StatisticConfig.MainEventLabel.TAB_MINE_PAGE, StatisticConfig.MinePageEvent.ENTER_MY_FAVORITE_SUCCESS, StatisticConfig.MinePageKey.PHONENUM,"");
            }
        };
    }
    /**
     * Builds a listener that opens targetActivity from ctx.
     */
    private View.OnClickListener createActivityClick(final Context ctx, final Class<?> targetActivity, @Nullable final Bundle params) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(new Intent(ctx, targetActivity));
            }
        };
    }

    /**
     * Builds three menu groups in display order; only the message and square entries get view ids,
     * which onCreateView uses to find their badges.
     */
    private List<List<MenuEntry>> buildMenuItems() {
        List<List<MenuEntry>> menuItems = new ArrayList<>();
        //1.
        List<MenuEntry> group1 = new ArrayList<>();
        group1.add(new MenuEntry(R.drawable.icon_tab_mine_menu_flow, "流量查询", createFlowClick(getActivity())));
        MenuEntry messageItem = new MenuEntry(R.drawable.icon_tab_mine_menu_message, "消息中心", createMessageClick(getActivity()));
        messageItem.setViewId(messageItemId);
        group1.add(messageItem);
        group1.add(new MenuEntry(R.drawable.icon_tab_mine_menu_favourites, "我的收藏", createFavouriteClick(getActivity())));
        //2.
        List<MenuEntry> group2 = new ArrayList<>();
        MenuEntry squareItem = new MenuEntry(R.drawable.icon_tab_mine_menu_square, "活动广场", createSquareClick(getActivity()));
        squareItem.setViewId(squareItemId);
        group2.add(squareItem);
        //3.
        List<MenuEntry> group3 = new ArrayList<>();
        group3.add(new MenuEntry(R.drawable.icon_tab_mine_menu_business, "商务合作",
                createActivityClick(getActivity(), BusinessActivity.class, null)));
        group3.add(new MenuEntry(R.drawable.icon_tab_mine_menu_report, "意见反馈", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLauncher.showFeedback(getActivity());

                StatisticHelper.getInstance().onEvent(getActivity(),
                        StatisticConfig.MainEventLabel.TAB_MINE_PAGE,
                        StatisticConfig.MinePageEvent.SHOW_FEEDBACK_WINDOW_SUCCESS,
                        StatisticConfig.MinePageKey.PHONENUM,
                        "");
            }
        }));
        group3.add(new MenuEntry(R.drawable.icon_tab_mine_menu_setting, "设置",
                createActivityClick(getActivity(), SettingActivity.class, null)));

        menuItems.add(group1);
        menuItems.add(group2);
        menuItems.add(group3);
        return menuItems;
    }

    /**
     * Fetches service info each time the view is created. Success stores the result and redraws
     * the QQ line; failures and errors keep the values from preferences.
     */
    private void loadServiceInfo() {
        Observable<ServiceInfo> observable =
                ServiceApi.getInstance().getServiceInfo();
        new ActivityRequestBuilder<ServiceInfo>().setListener(new OnHttpRequestListener<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo data) {
                serviceInfo = data;
                setupServiceQq();
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }

            @Override
            public void onError(int code, String streamMsg) {

            }
        }).execute(getActivity(), observable);
    }

    //</editor-fold>

    //<editor-fold desc="事件处理">

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserInfoUpdate(final UserInfoUpdateEvent event) {
        // Replaces the stored user info so that later redraws use the new data.
        userInfo = event.getUserInfo();
        showUserInfo(userInfo);
    }

    /**
     * 用户登出后重置显示
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusUserLogout(final UserLogoutEvent event) {
        // Passing null relies on showUserInfo reading the login flag again: once preferences say
        // the user is logged out, the guest header is shown.
        showUserInfo((UserInfo)null);
    }

    @Override
    public void onEventBusLoginSuccess(ActionEvent event) {
        super.onEventBusLoginSuccess(event);
        userInfo = event.getUserInfo();
        showUserInfo(userInfo);
    }

    @Override
    public void onPause(){
        super.onPause();
        try
        {
            // Errors from stopping the pause helper are logged, so onPause still completes.
            ActivityPauseHelper.getInstance(getActivity()).stop();
        }
        catch (Exception e)
        {
            ErrorLogger.error(e);
        }
    }

    //</editor-fold>
}
