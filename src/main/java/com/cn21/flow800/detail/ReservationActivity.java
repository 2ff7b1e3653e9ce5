/*
 * Appointment form for an activity. The intent supplies the appointment type (1, 2 or 3), the
 * activity id, the option lists and the service phone and brand website. setupViews adds tag
 * sections matching the type, pre-fills phone and city from stored user preferences, and wires the
 * city picker and title bar. A later city choice arrives as a CitySelectedEvent on the main thread
 * and overwrites cityCode. submit validates the type's tag choice and then each field, stopping at
 * the first failure with a toast. Only when every check passes does it upload the fields with the
 * AppointmentParam form through ActivityApi.
 */
package com.cn21.flow800.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model.AppointmentParam;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.FLFlowTagLayout;
import com.cn21.flow800.ui.view.edit.FLEditSelectView;
import com.cn21.flow800.ui.view.edit.FLEditSimpleView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.ui.widget.citylist.selection.CitySelectedEvent;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.PhoneUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 活动预约
 */
public class ReservationActivity extends BaseActivity {

    Context context = this;
    @BindView(R.id.reservation_flow_tag_ll)
    LinearLayout     mFlowTagContainer;//flow tag的容器
    @BindView(R.id.reservation_name) FLEditSimpleView mReservationName;//用户名
    @BindView(R.id.reservation_identity) FLEditSimpleView mReservationIdentity;//身份证
    @BindView(R.id.reservation_phone) FLEditSimpleView mReservationPhone;//手机号
    @BindView(R.id.reservation_city) FLEditSelectView mReservationCity;//城市
    @BindView(R.id.reservation_address) FLEditSimpleView mReservationAddress;//地址
    @BindView(R.id.reservation_titlebar)  FLTitleBar  mTitlebar;//预约 title bar
    /**
     * Created empty in loadIntentData. submit reads its operator, card-type, plan-type and
     * buy-type values and sends it whole, but this class never fills it itself.
     */
    AppointmentParam form; //预约时传的几个参数

    private String activityId;//活动的id
    /**
     * userName, identity, phone and address are copied from the inputs in submit just before
     * upload. Before that, phone holds the stored user number used for pre-fill. identity is only
     * assigned for types 1 and 2, so for type 3 it stays null.
     */
    private String userName;
    private String phone;
    private String address;
    private String cityCode;
    private String identity;
    /**
     * Defaults to 0 when the extra is missing. Type 0 adds no tag section, skips every type check
     * in submit and also skips the identity check.
     */
    private int reservationType; //预约的类型 :1-流量白卡,2-裸负号,3-购买手机

    String appointPhone; //提交成功活动预约成功的页面中展示的客服电话
    String brandWebsite; //提交成功活动预约成功的页面中展示的跳转按钮中的链接

    /**
     * Each list is null when its intent extra is absent, and the matching tag section is then not
     * added.
     */
    private List<String> cardTypes;
    private List<String> buyTypes;
    private List<String> planTypes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);
        this.loadIntentData();
        this.setupViews();
    }
    //读取从上一个界面传过来的数据：预约的类型和活动的id

    private void loadIntentData() {
        reservationType = getIntent().getIntExtra("reservation_type", 0);
        activityId = getIntent().getStringExtra("activity_id");
        appointPhone = getIntent().getStringExtra("appoint_phone");
        brandWebsite = getIntent().getStringExtra("brand_website");
        cardTypes = getIntent().getStringArrayListExtra("phone_card_card_type");
        planTypes = getIntent().getStringArrayListExtra("barn_width_plan");
        buyTypes = getIntent().getStringArrayListExtra("cell_phone_buy_type");

        form = new AppointmentParam();
        phone = UserPrefs.getUserPhoneNumber(context);

    }

    //设置界面的各种数据的展示，默认数据展示
    private void setupViews() {
        setupTitleBar();

        // Only types 1 to 3 add tags. Type 3 also hides the identity field, because submit neither
        // reads nor validates identity for that type.
        switch (reservationType){
            case 1:
                setupOperatorTags();
                break;
            case 2:
                setupPlanTags();
                break;
            case 3:
                mReservationIdentity.setVisibility(View.GONE);
                setupBuyTypeTags();
                break;
        }

        //跳转选择城市界面
        mReservationCity.setOnClickListener(new ProvinceSelectClickListener(this));

        // Pre-fills the phone only when a stored number exists and passes
        // PhoneUtils.isPhoneNumber, showing it in PhoneUtils.formatPhone form.
        if (!DateUtils.isBlank(phone)) {
            if (PhoneUtils.isPhoneNumber(phone)) {//判断是否是一个电话号码
                mReservationPhone.setInputText(PhoneUtils.formatPhone(phone));
                mReservationPhone.requestFocus();
                mReservationPhone.clearFocus();
            }
        }

        String provinceName = UserPrefs.getGlobalProvinceName(context);
        String cityName = UserPrefs.getGlobalCityName(context);
        String cityCodeG = UserPrefs.getGlobalCityCode(context);

        // The stored location is used only when province, city and code are all non-blank. A
        // partly saved location leaves the city empty, so submit will demand a selection.
        if (!DateUtils.isBlank(provinceName) && !DateUtils.isBlank(cityName) && !DateUtils.isBlank(cityCodeG)) {
            showCity(cityName, provinceName);
            cityCode = cityCodeG;
        }
    }

    private void setupTitleBar() {
        mTitlebar.attachStatusBar(true, 0, null);
        mTitlebar.setTitle("预约信息");
        mTitlebar.getLeftIcon().setOnClickListener(new ReservationFinishListener(this));
        mTitlebar.setRightText("提交").setOnClickListener(new ReservationSubmitListener(this));
    }
    //提交数据
    final void submit() {
        // The type-specific tag choice is checked before any text field. For type 1 the card type
        // is required only when a card-type list was passed, since otherwise no section exists to
        // choose from.
        switch (reservationType){
            case 1:
                if(DateUtils.isBlank(form.getOperator())){
                    ToastHelper.show(getResources().getString(R.string.activity_reservation_select_operator_toast));
                    return;
                }

                if(cardTypes != null && DateUtils.isBlank(form.getCard_type())){
                    ToastHelper.show(getResources().getString(R.string.activity_reservation_select_card_type_toast));
                    return;
                }
                break;
            case 2:
                if(DateUtils.isBlank(form.getPlan_type())){
                    ToastHelper.show(getResources().getString(R.string.activity_reservation_select_plan_type_toast));
                    return;
                }
                break;
            case 3:
                if(DateUtils.isBlank(form.getBuy_type())){
                    ToastHelper.show(getResources().getString(R.string.activity_reservation_select_buy_type_toast));
                    return;
                }
                break;
        }

        // Fields are checked top to bottom and the first failure returns with its own toast, so
        // the user sees one message at a time. Lengths count chars: a 15-char name passes and 16
        // is rejected.
        userName = mReservationName.getInputText();
        if (DateUtils.isBlank(userName)) {
            ToastHelper.show(getString(R.string.activity_reservation_name_hint));
            return;
        } else {
            int nameLength = userName.length();
            if (nameLength > 15) {
                ToastHelper.show(getString(R.string.activity_reservation_name_hint_limit));
                return;
            }
        }

        // Identity is required only for types 1 and 2, matching the field being hidden for type 3.
        // It may be up to 20 chars.
        if(reservationType == 1
                || reservationType == 2 ){
            identity = mReservationIdentity.getInputText();
            if (DateUtils.isBlank(identity)) {
                ToastHelper.show(getString(R.string.activity_reservation_identity_hint));
                return;
            } else {
                int identityLength = identity.length();
                if (identityLength > 20) {
                    ToastHelper.show(getString(R.string.activity_reservation_identity_limit));
                    return;
                }
            }
        }

        phone = mReservationPhone.getInputText();
        if (DateUtils.isBlank(phone)) {
            ToastHelper.show(getString(R.string.activity_reservation_phone_hint));
            return;
        } else {
            if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastHelper.show(getString(R.string.activity_reservation_phone_incorrect));
                return;
            }
        }

        // cityCode comes only from the saved location in setupViews or from a CitySelectedEvent.
        // The city view's text is never read.
        if (DateUtils.isBlank(cityCode)) {
            ToastHelper.show(getString(R.string.activity_reservation_city_select));
            return;
        }

        address = mReservationAddress.getInputText();
        if (DateUtils.isBlank(address)) {
            ToastHelper.show(getString(R.string.activity_reservation_address_hint));
            return;
        } else {
            int addressLength = address.length();
            // A 100-char address passes and 101 is rejected.
            if (addressLength > 100) {
                ToastHelper.show(getString(R.string.activity_reservation_address_limit));
                return;
            }
        }

        submitReservation();
    }

    //提交预约信息
    private void submitReservation() {
        // Sends the values captured by submit plus form, so identity is null for type 3.
        // ReservationResultCallback receives the outcome.
        Observable observable = ActivityApi.getInstance().uploadActivityAppointmentInfo(activityId,userName,phone,cityCode,address,identity,form);
        new TaskSubscriber.Builder()
                .returnToLoginAllowed(false)
                .showDialogWithMessage(true, "")
                .callback(new ReservationResultCallback(this))
                .build(context, observable);
    }

    private void setupOperatorTags() {
        // The operator section is always added first, then the card-type section when a list was
        // passed, because each section is appended in call order.
        String[] operatorArray = {"电信", "移动", "联通"};
        List<String> list = Arrays.asList(operatorArray);
        addTagSection(getResources().getString(R.string.activity_reservation_select_operator), list)
                .setOnTagSelectedListener(new OperatorTagListener(this));

        if(cardTypes != null){
            addTagSection(getResources().getString(R.string.activity_reservation_select_card_type), cardTypes)
                    .setOnTagSelectedListener(new CardTypeTagListener(this));
        }
    }

    private void setupPlanTags() {
        if(planTypes != null){
            addTagSection("选择套餐", planTypes).setOnTagSelectedListener(new PlanTypeTagListener(this));
        }
    }

    private void setupBuyTypeTags() {
        mReservationIdentity.setVisibility(View.GONE);
        if(buyTypes != null){
            addTagSection(getResources().getString(R.string.activity_reservation_select_buy_type), buyTypes)
                    .setOnTagSelectedListener(new BuyTypeTagListener(this));
        }
    }

    //添加tagsection
    private FLFlowTagLayout addTagSection(String title, List<String> tagList) {
        // Inflated without a parent, so the root's own XML layout parameters are not kept. addView
        // below then gives it the container's defaults.
        View section = LayoutInflater.from(context).inflate(R.layout.item_reservation_plan, null);
        final TextView     tvTitle = (TextView) section.findViewById(R.id.flow_tag_title);
        final FLFlowTagLayout tagLayout = (FLFlowTagLayout) section.findViewById(R.id.flow_tag_layout);
        tagLayout.setSelectMode(1);

        tvTitle.setText(title);
       FLFlowTagLayout.TagAdapter adapter = new FLFlowTagLayout.TagAdapter(this);
        tagLayout.setAdapter(adapter);
        // Tags are added after the adapter is attached. The layout is returned so the caller can
        // attach a selection listener to it.
        adapter.addTags(tagList);
        mFlowTagContainer.addView(section);
        return tagLayout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCitySelected(CitySelectedEvent event) {
        // A null event, or an event without a city, leaves the current text and cityCode
        // unchanged.
        if (event == null) return;
        CityItem city = event.getCity();
        if (city != null) {
            showCity(city.getCityName(), city.getProvinceName());
            cityCode = city.getCityCode();
        }

    }

    private void showCity(String cityName, String provinceName) {
        // Shows a single name when city equals province, and "province city" otherwise. For
        // example, province "Guangdong" and city "Shenzhen" give "Guangdong Shenzhen".
        String realName = (cityName.equals(provinceName))? cityName : provinceName + " " + cityName;
        mReservationCity.setSelectedText(realName);
        mReservationCity.setHintText("");
    }
}
