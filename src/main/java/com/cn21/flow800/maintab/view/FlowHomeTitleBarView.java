/*
 * Provides a home-screen title bar with a non-editable search field and location, message and
 * operator buttons, and keeps those buttons in step with app-wide EventBus events. The
 * constructors inflate the layout and bind the title bar and search view, and setup must then run
 * to create the buttons, attach click listeners and register for events. City, login, operator and
 * unread-message events update the buttons on the main thread. Login and operator events write
 * operatorType, which decides the marked row of the operator popup. Registration is dropped on
 * detach and restored on reattach once setup has run.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.OperatorMenuItem;
import com.cn21.flow800.bean.UserInfo;
import com.cn21.flow800.event.bus.CityUpdateEvent;
import com.cn21.flow800.event.bus.LoginSuccessEvent;
import com.cn21.flow800.event.bus.MessageNewEvent;
import com.cn21.flow800.event.bus.OperatorUpdateEvent;
import com.cn21.flow800.util.DensityUtil;
import com.cn21.flow800.util.LogUtil2;
import com.cn21.flow800.util.StringUtil;
import com.cn21.flow800.ui.popup.OperatorPopupMenu;
import com.cn21.flow800.ui.popup.adapter.PopMenuAdapter;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.button.FLMessageButton;
import com.cn21.flow800.ui.view.button.FLOperatorButton;
import com.cn21.flow800.ui.view.button.FlLocationButton;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlowHomeTitleBarView extends RelativeLayout {
    private FlLocationButton locationButton;
    private FLMessageButton messageButton;
    private FLOperatorButton operatorButton;
    private View rootView;
    @BindView(R.id.tab_home_titlebar)
    FLTitleBar mFlTitleBar;
    @BindView(R.id.tab_home_search_bar)
    FLSearchView mTabHomeSearchBar;

    @BindView(R.id.tab_home_titlebar_rl)
    RelativeLayout fakeRelativeLayout;

    Context context;

    /**
     * Operator code, which the operator event filter keeps between 1 and 3; it is 1 until setup or
     * an event sets it.
     */
    private int operatorType = 1;


    public FlowHomeTitleBarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public FlowHomeTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public FlowHomeTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);

    }


    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_titlebar, this);

        ButterKnife.bind(this,rootView);

    }

    /**
     * The guard keeps a repeated setup from registering this view twice, which the default
     * EventBus rejects with an exception.
     */
    public void setup(ViewGroup viewGroup, int operator) {
        this.operatorType = operator;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mFlTitleBar.setSearchMode(true);
        mTabHomeSearchBar.setSearchGravity(80);
        mTabHomeSearchBar.setSearchTextColor(getResources().getColor(R.color.default_font_black_99));
        mTabHomeSearchBar.setSearchTextSize(getResources().getDimension(R.dimen.default_font_size_12sp));

        // With input off, the search bar acts as a button whose clicks go to
        // SearchBarClickListener.
        mTabHomeSearchBar.setInputEnabled(false);
        mTabHomeSearchBar.setOnClickListener(new SearchBarClickListener(this));
        // The buttons are made here rather than in the layout, so every event handler and
        // showOperatorMenu rely on setup having run first.
        locationButton = new FlLocationButton(context);
        messageButton = new FLMessageButton(context);
        operatorButton = new FLOperatorButton(context);
        mFlTitleBar.addActionView(locationButton, 0);
        mFlTitleBar.addActionView(messageButton, 1);
        mFlTitleBar.addActionView(operatorButton, 1);


        locationButton.setOnClickListener(new LocationClickListener(this));
        messageButton.setOnClickListener(new MessageClickListener(this));
        operatorButton.setOnClickListener(new OperatorClickListener(this));

    }


    /**
     * Builds a fresh three-row menu on each call and opens it beside the operator button. The
     * popup needs an Activity, so the context given to the constructor must be one, or the cast
     * throws ClassCastException.
     */
    final void showOperatorMenu() {

        List<OperatorMenuItem> menuItems = new ArrayList<>();
        OperatorMenuItem operatorDianxin = new OperatorMenuItem(R.drawable.icon_pop_menu_operator_dianxin_selector, "中国电信");
        OperatorMenuItem operatorLiantong = new OperatorMenuItem(R.drawable.icon_pop_menu_operator_liantong_selector, "中国联通");
        OperatorMenuItem operatorYidong = new OperatorMenuItem(R.drawable.icon_pop_menu_operator_yidong_selector, "中国移动");
        menuItems.add(operatorDianxin);
        menuItems.add(operatorLiantong);
        menuItems.add(operatorYidong);
        PopMenuAdapter popMenuAdapter = new PopMenuAdapter(context, menuItems);
        // operator codes start at 1, menu positions at 0
        OperatorPopupMenu popupMenu = new OperatorPopupMenu((Activity) context, popMenuAdapter, operatorType - 1);
        // The x offset is the button width minus DensityUtil.dpToPx of 212, so it turns negative
        // whenever that converted value is larger than the button's width.
        popupMenu.showAt(operatorButton, operatorButton.getWidth() - DensityUtil.dpToPx(context.getResources(), 212));
        popupMenu.setOnMenuDismissListener(new OperatorPopupDismissListener(this));

    }

    /**
     * Runs on the main thread because it changes the location button. A null city or an empty name
     * leaves the button as it was; otherwise updateCity and setCityText both receive the same
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityUpdateEvent event) {
        LogUtil2.info("Home", "FlowTitleBarView接收到城市更新事件总线");
        if (event.getCity() != null) {
            String city_name = event.getCity().getCityName();
            if (!StringUtil.isEmpty(city_name)) {
                LogUtil2.info("Home", "FlowTitleBarView设置城市");
                locationButton.updateCity(city_name);
                locationButton.setCityText(city_name);
            }
        }
    }

    /**
     * Reads both the city and the operator from the logged-in user. The city is skipped when
     * empty, but the operator is copied as given, and showOperatorMenu later subtracts one from it
     * to pick the menu row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(LoginSuccessEvent event) {
        LogUtil2.info("Home", "FlowTitleBarView接收到登录成功事件总线");
        UserInfo userInfo = event.getUserInfo();
        if (event.getUserInfo() != null) {
            String city_name = userInfo.getCity_name();
            if (!StringUtil.isEmpty(city_name)) {
                locationButton.updateCity(city_name);
                locationButton.setCityText(city_name);
            }
            operatorType = userInfo.getOperator();
            operatorButton.setOperator(operatorType);
        }
    }

    /**
     * Only codes 1 to 3 are kept. For example, 0 or 4 return with operatorType unchanged, while 3
     * sets it and makes row 2 the marked row of the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(OperatorUpdateEvent event) {
        LogUtil2.info("Home", "FlowTitleBarView接收到运营商更新总线");
        // The copy into event2 and the null check happen in one step, so a null event changes
        // nothing.
        OperatorUpdateEvent event2 = null;
        if ((event2 = event) != null) {
            int operator = event2.getOperator();
            //滤去错误参数
            if (operator < 1 || operator > 3) {
                return;
            }
            operatorType = operator;
            operatorButton.setOperator(operator);
        }
    }

    /**
     * Any positive unread count shows the red dot, and zero or a negative count hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageNew(MessageNewEvent event) {
        if (event.getUnreadCount() > 0) {
            LogUtil2.info("Home", "Flow TitleBar消息红点显示");
            messageButton.showRedDot();
        } else {
            LogUtil2.info("Home", "Flow TitleBar消息红点消失");
            messageButton.hideRedDot();
        }
    }

    /**
     * Re-registers after a detach and reattach, but only once setup has created operatorButton, so
     * registration here happens only after the buttons exist.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (operatorButton != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before calling super, so a detached view stops receiving events and the default
     * EventBus no longer holds a reference to it.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }


}
