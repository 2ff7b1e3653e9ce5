/*
 * Builds the home screen's title bar: a search field, a city label, a carrier label that opens a
 * three-row picker, and a message icon with a red dot. The constructors only inflate the layout
 * and bind the views. setOperator must then be called, because it sets the carrier label, styles
 * the search field, attaches the click handlers and registers the bar with the default EventBus.
 * After that, main-thread bus events update the dot, the city and the carrier, all through the
 * shared operator field that also picks the popup's preselected row.
 */
package com.cn21.flow800.maintab.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.SelectItem;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.model2.CityItemHolder;
import com.cn21.flow800.model2.CountHolder;
import com.cn21.flow800.model2.PositionHolder;
import com.cn21.flow800.ui.popup.SelectMenuPopup;
import com.cn21.flow800.ui.selectmenu.SelectMenuAdapter;
import com.cn21.flow800.ui.view.FLSearchView;
import com.cn21.flow800.ui.view.button.FLMessageButton;
import com.cn21.flow800.util.CarrierNames;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchBarView extends RelativeLayout {

    @BindView(R.id.tab_home_search_bar)
    FLSearchView mTabHomeSearchBar;
    @BindView(R.id.tab_home_tv_filter_location)
    TextView tvFilterLocation;
    @BindView(R.id.tab_home_tv_filter_operator)
    TextView tvFilterOperator;
    @BindView(R.id.tab_home_btn_msg)
    ImageView ivMsg;
    @BindView(R.id.tab_home_iv_redpoint)
    ImageView ivRedpoint;

    /**
     * Checked for null before each use, so its click handler and badge updates are skipped while
     * it is null.
     */
    @Nullable
    FLMessageButton messageButton;

    Context context;
    /**
     * Carrier code, kept within 1 to 3 by the popup path; the popup preselects row operator - 1,
     * so the default 1 selects the first row.
     */
    private int operator = 1;

    public HomeSearchBarView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public HomeSearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public HomeSearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeSearchBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view=LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_titlebar,this);
        ButterKnife.bind(this,view);
    }


    public void setOperator(int operator) {
        this.operator = operator;

        // The guard stops a second setOperator call from registering twice, which EventBus treats
        // as an error; the @Subscribe handlers below get no events before the first call.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        tvFilterOperator.setText(CarrierNames.getCarrierName(operator));

        mTabHomeSearchBar.setHint(getResources().getString(R.string.search_hint_tips));
        mTabHomeSearchBar.setHintTextColor(getResources().getColor(R.color.default_font_black_99));
        mTabHomeSearchBar.setInputTextSize(getResources().getDimension(R.dimen.default_font_size_13sp));
        mTabHomeSearchBar.setInputEnabled(false);
        // Each click handler is built with this bar as its argument.
        mTabHomeSearchBar.setOnClickListener(new SearchClickListener(this));

        tvFilterLocation.setOnClickListener(new LocationClickListener(this));

        if (messageButton !=null){
            messageButton.setOnClickListener(new MessageClickListener(this));
        }

        tvFilterOperator.setOnClickListener(new OperatorClickListener(this));
        ivMsg.setOnClickListener(new FilterClickListener(this));
    }

    /**
     * A null or empty hint falls back to the default hint string, e.g. setSearchHint("") shows the
     * same hint that setOperator set.
     */
    public void setSearchHint(String hint) {
        if (!TextUtils.isEmpty(hint)){
            mTabHomeSearchBar.setHint(hint);
        }else {
            mTabHomeSearchBar.setHint(getResources().getString(R.string.search_hint_tips));
        }
    }

    /**
     * Casts context to Activity, so the bar must have been inflated with an Activity context or
     * this throws ClassCastException. The rows are listed in code order 1, 2, 3, and operator - 1
     * turns the code into a row index, e.g. operator 3 preselects row 2. The popup is anchored to
     * the carrier label with an x offset of 0 and a y offset of minus 10 dp converted to pixels.
     */
    final void showOperatorPopup() {
        List<SelectItem> selectItems = new ArrayList<>();
        selectItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_dianxin_selector, "中国电信"));
        selectItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_liantong_selector, "中国联通"));
        selectItems.add(new SelectItem(R.drawable.icon_pop_menu_operator_yidong_selector, "中国移动"));
        SelectMenuAdapter adapter = new SelectMenuAdapter(context, selectItems);
        SelectMenuPopup selectMenuPopup = new SelectMenuPopup((Activity)context, adapter, operator - 1);
        selectMenuPopup.showIfHidden(tvFilterOperator, 0, -DisplayUtils.dp2px(context, 10.0F));
        selectMenuPopup.setListener(new OperatorSelectListener(this));
    }


    /**
     * 更新消息数目小红点显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageNew(CountHolder countHolder) {
        // Any positive count shows the dot and rebuilds the optional message button; zero or a
        // negative count hides the dot and resets that button.
        if (countHolder.getCount() > 0) {
            Logger.logDebug("Home","Flow TitleBar消息红点显示");
            ivRedpoint.setVisibility(VISIBLE);

            if (messageButton !=null){
                messageButton.buildLayout();
            }
        } else {
            Logger.logDebug("Home","Flow TitleBar消息红点消失");
            ivRedpoint.setVisibility(GONE);

            if (messageButton !=null){
                messageButton.initContainer();
            }
        }
    }

    /**
     * 登录成功后，更新界面上的城市、运营商信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder brandItemHolder) {
        // A null user info skips the whole update. A blank city name keeps the current label,
        // while the carrier code is taken as given, without the 1 to 3 check of the operator
        // update handler.
        UserInfo userInfo = brandItemHolder.getItem();
        if (brandItemHolder.getItem() != null) {
            String locationName = userInfo.getCity_name();
            if (!DateUtils.isBlank(locationName)) {
                tvFilterLocation.setText(locationName);
            }
            operator = userInfo.getOperator();
            tvFilterOperator.setText(CarrierNames.getCarrierName(operator));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCityUpdate(CityItemHolder cityItemHolder) {
        Logger.logDebug("Home","FlowTitleBarView接收到城市更新事件总线");
        // A null city item or a blank name leaves the label unchanged.
        if (cityItemHolder.getCityItem() != null) {
            String cityName = cityItemHolder.getCityItem().getCityName();
            if (!DateUtils.isBlank(cityName)) {
                Logger.logDebug("Home","FlowTitleBarView设置城市");
                tvFilterLocation.setText(cityName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusOperatorUpdate(PositionHolder event) {
        // Only positions 1 to 3 are accepted; e.g. 0 or 4 leaves operator and the label as they
        // were, which keeps the popup's operator - 1 index within its three rows.
        if (event != null) {
            int operatorTemp = event.getPosition();
            if (operatorTemp >= 1 && operatorTemp <= 3) {
                operator = operatorTemp;
                tvFilterOperator.setText(CarrierNames.getCarrierName(operator));
            }
        }
    }


}
