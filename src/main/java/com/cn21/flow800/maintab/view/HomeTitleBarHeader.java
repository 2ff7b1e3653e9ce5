/*
 * Places a FlowHomeTitleBarView as a header row of a ListView and drives its title bar and search
 * view from here, with its own location, message and operator buttons and its own EventBus
 * handlers. The constructor inflates and binds the embedded view, takes its title bar and search
 * bar, and adds the header to the list. setup must run next: it registers for events, styles the
 * search bar and adds the buttons that the event handlers and showOperatorMenu use. Operator
 * values from login or operator events set operatorType, which picks the marked row of the
 * operator menu.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
import com.cn21.flow800.mall.view.SmoothListView.SmoothListHeader;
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

public class HomeTitleBarHeader extends SmoothListHeader<String> {

    Context context;

    private ListView listView;

    @BindView(R.id.fragment_tab_home_titlebar_header)
    FlowHomeTitleBarView flowHomeTitleBarView;

    FLTitleBar titleBar;

    FLSearchView searchBar;

    private FLOperatorButton operatorButton;
    private FlLocationButton locationButton;
    private FLMessageButton messageButton;


    /**
     * Operator code, which the operator event filter keeps between 1 and 3; showOperatorMenu uses
     * it minus one as the menu row.
     */
    private int operatorType = 1;


    public HomeTitleBarHeader(Activity activity, ListView listView) {
        super(activity);
        this.context = activity;
        this.listView = listView;
        initView();
    }

    /**
     * The bind must come before reading flowHomeTitleBarView's fields, because those fields are
     * filled when the embedded view binds itself during this inflation.
     */
    private void initView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_titlebar_header, listView, false);
        ButterKnife.bind(this, headerView);
        titleBar = flowHomeTitleBarView.mFlTitleBar;
        searchBar = flowHomeTitleBarView.mTabHomeSearchBar;
        listView.addHeaderView(headerView, null, true);
    }


    /**
     * Left empty; the header's content comes from setup and the event handlers, not from a
     * per-item bind.
     */
    @Override
    protected void onBindHeader(String item, ListView listView) {

    }


    /**
     * Works on the embedded view's title bar and search bar, but registers this header, not the
     * embedded view, with EventBus. The guard keeps a repeated setup from registering twice, which
     * EventBus would reject. No other method here registers, so events reach this header only
     * after setup.
     */
    public void setup(ViewGroup viewGroup, int operator) {
        this.operatorType = operator;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.setSearchMode(true);
        searchBar.setSearchGravity(80);
        searchBar.setSearchTextColor(context.getResources().getColor(R.color.default_font_black_99));
        searchBar.setSearchTextSize(context.getResources().getDimension(R.dimen.default_font_size_12sp));
        searchBar.setInputEnabled(false);
        searchBar.setOnClickListener(new HeaderSearchBarClickListener(this));
        // The buttons exist only from this point on, so every event handler and showOperatorMenu
        // need setup to have run first.
        locationButton = new FlLocationButton(context);
        messageButton = new FLMessageButton(context);
        operatorButton = new FLOperatorButton(context);
        titleBar.addActionView(locationButton, 0);
        titleBar.addActionView(messageButton, 1);
        titleBar.addActionView(operatorButton, 1);


        locationButton.setOnClickListener(new HeaderLocationClickListener(this));
        messageButton.setOnClickListener(new HeaderMessageClickListener(this));
        operatorButton.setOnClickListener(new HeaderOperatorClickListener(this));

    }


    /**
     * Builds a new three-row menu on each call and reuses the constructor's Activity through the
     * cast. For example, an operatorType of 2 marks row 1.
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
        // Offsets the popup by the button width minus the converted 212, the same placement
        // FlowHomeTitleBarView uses.
        popupMenu.showAt(operatorButton, operatorButton.getWidth() - DensityUtil.dpToPx(context.getResources(), 212));
        popupMenu.setOnMenuDismissListener(new HeaderPopupDismissListener(this));

    }

    /**
     * Ignores a null city and an empty name; otherwise the location button gets the name through
     * both updateCity and setCityText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityUpdateEvent event) {
        LogUtil2.info("Home", "HomeTitleBarHeader接收到城市更新事件总线");
        if (event.getCity() != null) {
            String city_name = event.getCity().getCityName();
            if (!StringUtil.isEmpty(city_name)) {
                LogUtil2.info("Home", "设置城市");
                locationButton.updateCity(city_name);
                locationButton.setCityText(city_name);
            }
        }
    }

    /**
     * Takes the city only when it is non-empty but copies the operator as given, and that operator
     * decides the marked menu row the next time the popup opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(LoginSuccessEvent event) {
        LogUtil2.info("Home", "HomeTitleBarHeader接收到登录成功事件总线");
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
     * Drops codes outside 1 to 3, such as 0 or 4, before touching any state; a null event is
     * skipped as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(OperatorUpdateEvent event) {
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
     * Shows the red dot for any positive unread count and hides it for zero or less.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageNew(MessageNewEvent event) {
        if (event.getUnreadCount() > 0) {
            LogUtil2.info("Home", "TitleBar Header消息红点显示");
            messageButton.showRedDot();
        } else {
            LogUtil2.info("Home", "TitleBar Header消息红点消失");
            messageButton.hideRedDot();
        }
    }

}
