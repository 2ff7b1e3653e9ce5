/*
 * Drives the order confirmation screen for one recharge goods item. onCreate reads the goods id,
 * goods type and bound app id from the launching intent; for a positive id it builds a
 * RechargePresenter and asks it for the goods detail, and otherwise it shows only the empty
 * layout. The presenter answers through the PaySuccessView callbacks. showPayInfo fills the store,
 * goods and parameter rows, stores the visible state, sets up the pay buttons, marks the screen
 * ready and only then wires the phone field. A visible state of 1 makes every pay-button callback
 * fall through to onPayCancel, which locks the button and the number input.
 */
package com.cn21.flow800.mall.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.BrandItemHolder;
import com.cn21.flow800.mall.adapter.ContactCompletionAdapter;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.bean.GoodsParam;
import com.cn21.flow800.mall.bean.OrderForPaySuccess;
import com.cn21.flow800.mall.bean.RechargeGoods;
import com.cn21.flow800.mall.common.CommonPlaceholder;
import com.cn21.flow800.mall.model.impl.GoodsModel;
import com.cn21.flow800.mall.flowlist.SearchView;
import com.cn21.flow800.mall.recharge.RechargePresenter;
import com.cn21.flow800.mall.view.PaySuccessView;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PermissionUtils;
import com.cn21.flow800.util.PhoneUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderActivity extends BaseMallActivity implements PaySuccessView {

    /**
     * Zero when the intent carries no goods_id, which sends onCreate to the empty layout instead
     * of building a presenter.
     */
    int goodsId;
    /**
     * Overwritten from the goods_type extra in onCreate. Type 2 locks the number field to the
     * stored user number, type 1 lets the presenter suggest a number, and any other value leaves
     * the field with no prefilled number.
     */
    int goodsType = 1; //默认传1  2为定向流量
    
    /**
     * Not reassigned in this class; it is only read back through getDirectionalType.
     */
    int directionalType = 2;

    /**
     * Null when the bind_appid extra is absent; it is handed unchanged to the presenter
     * constructor.
     */
    private String bindAppId; //用此字段记录绑定appid

    /**
     * Stays null when goodsId is not positive. requestGoodsDetail and initContactInput dereference
     * it, so they may only run on the path where onCreate built it.
     */
    SearchView rechargePresenter;

    @BindView(R.id.view_empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.title_bar)
    FLTitleBar mTitleBarView;

    @BindView(R.id.aty_place_order_iv_contact)
    ImageView ivContact;

    @BindView(R.id.aty_place_order_et_recharge_num)
    AutoCompleteTextView etRechargeNum;

    @BindView(R.id.aty_order_detail_iv_store)
    CircleImageView ivStoreLogo;

    @BindView(R.id.aty_order_detail_iv_store_name)
    TextView tvStoreName;

    @BindView(R.id.aty_order_detail_tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.aty_order_detail_tv_title_goods_remind_info)
    TextView tvGoodsRemindInfo;

    @BindView(R.id.aty_order_detail_iv_goods)
    ImageView ivGoodsPic;

    @BindView(R.id.aty_order_detail_tv_goods_price)
    TextView tvPrice;

    @BindView(R.id.aty_order_detail_rl_store)
    View btnStore;

    @BindView(R.id.aty_place_order_btn_pay)
    Button btnPay;

    @BindView(R.id.aty_place_order_radio_pay_btn_wechat)
    RadioButton rbWechatPay;

    @BindView(R.id.aty_place_order_radio_pay_btn_alipay)
    RadioButton rbAlipay;

    @BindView(R.id.aty_place_order_radio_group_pey_method)
    RadioGroup rgPayMethods;

    @BindView(R.id.aty_place_order_tl_params)
    TableLayout tlGoodsParams;

    @BindView(R.id.aty_place_order_tv_qualification)
    TextView tvQualification;

    @BindView(R.id.fl_touch_focus)
    View flTouchFocus;

    ContactCompletionAdapter contactAdapter;

    /**
     * Starts at 2 until showPayInfo replaces it with the goods' visible value; a value of 1 locks
     * the pay button and the number input in each pay-state callback.
     */
    private int visibleState = 2;

    /**
     * Empty until a contact is picked in onActivityResult; when it is non-empty, showPayOrder puts
     * it in front of the province and operator.
     */
    String rechargeUsername = ""; //充值用户姓名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatisticsHelper.trackEvent(this, "confimorder_total");
        setContentView(R.layout.activity_place_order);
        // Binding must come before initTitleBar and anything else that reads the @BindView fields,
        // because those fields stay null until this call.
        ButterKnife.bind(this);
        context = this;

        initTitleBar();

        setBusy(true);

        // 获取传递过来的数据
        Intent fromIntent = this.getIntent();
        goodsId = fromIntent.getIntExtra("goods_id", 0);

        // 默认传1  2为定向流量
        goodsType = fromIntent.getIntExtra("goods_type", 1);

        bindAppId = fromIntent.getStringExtra("bind_appid");

        // A missing or non-positive goods id skips the presenter entirely and shows the empty
        // layout, so rechargePresenter stays null on that path.
        if (goodsId > 0) {

            rechargePresenter = new RechargePresenter(goodsId, bindAppId, this, new GoodsModel(), this);

            setOrderPresenter(rechargePresenter);

            selectWechatPay();
        } else {
            setEmptyVisible(true);
        }
    }

    /**
     * Requests the goods detail first and then checks rbWechatPay. PayMethodCheckedListener is
     * attached only in initPayButtons, so this check reaches it only if showPayInfo has already
     * run.
     */
    private void selectWechatPay() {

        requestGoodsDetail();

        rbWechatPay.setChecked(true);
    }

    // 初始化电话联想
    private void initContactInput() {

        String phoneStr = "";

        // Goods type 2 prefills the stored user number and disables both the field and the contact
        // button, so the recharge number cannot be changed.
        if (2 == goodsType) {
            StatisticsHelper.trackEvent(this, "directionalflowlist_confimorder");

            phoneStr = UserPrefs.getUserPhoneNumber(this);
            etRechargeNum.setEnabled(false);
            ivContact.setEnabled(false);
        } else if (1 == goodsType) {
            // Type 1 takes the number suggested by the presenter and falls back to the stored user
            // number when that suggestion is an empty string.
            phoneStr = rechargePresenter.createRequestBuilder();

            if ("".equals(phoneStr)) {
                phoneStr = UserPrefs.getUserPhoneNumber(this);
            }
        }

        // These listeners are attached before the prefill below, so the setText there also reaches
        // PhoneNumberTextWatcher.
        ivContact.setOnClickListener(new PlaceOrderBackClickListener(this));
        etRechargeNum.setOnClickListener(new PhoneNumberClickListener(this));
        etRechargeNum.addTextChangedListener(new PhoneNumberTextWatcher(this));
        etRechargeNum.setOnFocusChangeListener(new PlaceOrderFocusChangeListener(this));

        // Only a value that PhoneUtils accepts as a phone number is prefilled; otherwise the field
        // keeps whatever text it already had.
        if (PhoneUtils.isPhoneNumber(phoneStr)) {
            etRechargeNum.setText(PhoneUtils.formatPhone(phoneStr));
            etRechargeNum.clearFocus();
        }

        // Making the qualification text focusable and giving it focus moves focus away from the
        // number field once setup is done.
        tvQualification.setFocusable(true);
        tvQualification.setFocusableInTouchMode(true);

        if (etRechargeNum.getText() != null || !"".equals(etRechargeNum.getText()))
            tvQualification.requestFocus();
        tvQualification.requestFocusFromTouch();

    }

    /**
     * Passes the goods id to the presenter through setSortType. It is called from onCreate, and
     * again after a login event while the screen is not ready.
     */
    final void requestGoodsDetail() {
        rechargePresenter.setSortType(goodsId);
    }

    private void initTitleBar() {
        mTitleBarView.attachStatusBar(true, 1, null);
        mTitleBarView.setTitle("确认订单");
        mTitleBarView.setDividerHidden(true);
        // The back icon is wired to PlaceOrderCloseClickListener.
        mTitleBarView.setLeftIcon(R.drawable.common_btn_back_gray_selector).setOnClickListener(new PlaceOrderCloseClickListener(this));
    }

    /**
     * Fills the picture, name and price, plus one table row per goods parameter. The table is
     * cleared first, so calling this again replaces the rows instead of appending to them.
     */
    private void bindGoodsInfo(RechargeGoods goodsDetail) {

        Glide.with(this)
                .load(goodsDetail.getGoods_pic_addr())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivGoodsPic);

        tvGoodsName.setText(goodsDetail.getGoods_name());
        // For type 2 the remind text goes in the header line; for type 1 it goes inside the first
        // parameter row instead.
        if (2 == goodsType) {
            tvGoodsRemindInfo.setText(goodsDetail.getRemind_info());
        }
        tvPrice.setText(PriceSpannableBuilder.buildPriceSpannable(goodsDetail.getPrice()));
        tlGoodsParams.removeAllViews();
        tlGoodsParams.setStretchAllColumns(true);
        for (int i = 0; i < goodsDetail.getParam_items().size(); i++) {
            TableRow tr = new TableRow(this);
            GoodsParam tmpParam = goodsDetail.getParam_items().get(i);
            View tmpView;
            // Example: type 1 with three parameters inflates the remind layout for row 0 and the
            // plain layout for rows 1 and 2. With no parameters, the type 1 remind text is not
            // shown anywhere.
            if ((1 == goodsType) && (i == 0)) {
                tmpView = LayoutInflater.from(this).inflate(R.layout.item_goods_params_with_remind, null);
                ((TextView) tmpView.findViewById(R.id.item_goods_params_tv_remind)).setText(goodsDetail.getRemind_info());
            } else {
                tmpView = LayoutInflater.from(this).inflate(R.layout.item_goods_params, null);
            }
            ((TextView) tmpView.findViewById(R.id.item_goods_params_tv_key)).setText(tmpParam.getParam_name());
            ((TextView) tmpView.findViewById(R.id.item_goods_params_tv_value)).setText(tmpParam.getParam_value());
            tr.addView(tmpView);
            tlGoodsParams.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Adds MultiExclusiveAppFgm only when the goods' own type is 2, its dir flow type is 1 and it
     * has a dir flow item. These checks read the goods detail, not the goodsType extra.
     */
    private void addExclusiveAppFragment(RechargeGoods goodsDetail) {
        if (2 == goodsDetail.getGoods_type()) {
            if (1 == goodsDetail.getDir_flow_type()) {
                if (goodsDetail.getDir_flow_item() != null) {
                    Fragment implFgm = MultiExclusiveAppFgm.newGoodsInstance(goodsDetail);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.aty_place_order_multi_app_fgm, implFgm);
                    transaction.commit();

                }
            }
        }
    }

    private void initPayButtons() {

        // The first three characters (the label and a space) get 14dp and the darker color; the
        // remark from index 3 to the end gets 12dp and the lighter color.
        String wechatDisplay = "微信  微信6.0版本以上用户使用";
        Spannable spannableWithRemark = new SpannableString(wechatDisplay);
        spannableWithRemark.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(14.0F)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWithRemark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.default_font_black_33)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWithRemark.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0F)), 3, wechatDisplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableWithRemark.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.default_font_black_99)), 3, wechatDisplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbWechatPay.setText(spannableWithRemark);

        // State 1 locks everything through onPayCancel and attaches no listeners. Any other state
        // shows the confirm text with the button disabled, then attaches the pay-method and pay
        // listeners; showPayLoading is what enables the button.
        if (1 == visibleState) {
            onPayCancel();
        } else {
            onPayRetry();
            rgPayMethods.setOnCheckedChangeListener(new PayMethodCheckedListener(this));
            btnPay.setOnClickListener(createPayClickListener());
        }
    }

    private void bindStoreInfo(final String mchId, String storeName, String logoAddr) {
        Glide.with(this)
                .load(logoAddr)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_common_logo_loading_default)
                .error(R.drawable.icon_common_logo_loading_default)
                .into(ivStoreLogo);

        tvStoreName.setText(storeName);
        // Tapping the store row opens it through UrlOpenClickListener with the merchant id.
        btnStore.setOnClickListener(new UrlOpenClickListener(this, mchId));
    }

    @Override
    public void showPayOrder(OperatorFlowInfo operatorFlowInfo) {

        // Resets the normal text color, undoing the error color set by onPayConfirm or showCoupon.
        tvQualification.setTextColor(getResources().getColor(R.color.default_font_black_99));

        // Operator codes 1, 2 and 3 map to their carrier names. Any other code keeps the default,
        // which is the name used for code 1.
        String operator = "电信";
        switch (operatorFlowInfo.getOperator_code()) {
            case 1:
                operator = "电信";
                break;
            case 2:
                operator = "联通";
                break;
            case 3:
                operator = "移动";
                break;
        }
        
        String qualification = "";

        // Example: with no picked contact, the line reads the label followed by province and
        // operator. After a contact is picked, it reads the label, the contact's name, then
        // province and operator in full-width parentheses.
        if (rechargeUsername.isEmpty())
            qualification = "充值号码：" + operatorFlowInfo.getProvince_name() + operator;
        else
            qualification = "充值号码：" + rechargeUsername + "（" + operatorFlowInfo.getProvince_name() + operator + "）";

        tvQualification.setText(qualification);
    }

    @Override
    public void showPayInfo(RechargeGoods rechargeGoods) {

        // Order matters here: visibleState must be set before initPayButtons reads it, and the
        // phone field is wired last, after the goods rows and pay buttons exist.
        bindStoreInfo(rechargeGoods.getMch_id(), rechargeGoods.getStore_name(), rechargeGoods.getLogo_addr());
        bindGoodsInfo(rechargeGoods);
        addExclusiveAppFragment(rechargeGoods);

        visibleState = rechargeGoods.getVisible();

        initPayButtons();
        markReady();
        initContactInput();
    }

    /**
     * Enables the pay button with the confirm text unless the visible state is 1, in which case
     * the screen stays locked.
     */
    @Override
    public void showPayLoading() {
        if (1 == visibleState) {
            onPayCancel();
        } else {
            btnPay.setText(getResources().getString(R.string.msg_ensure_pay));
            btnPay.setEnabled(true);
        }

    }

    /**
     * Shows the same text as showPayLoading but leaves the button disabled.
     */
    @Override
    public void onPayRetry() {
        if (1 == visibleState) {
            onPayCancel();
        } else {
            btnPay.setText(getResources().getString(R.string.msg_ensure_pay));
            btnPay.setEnabled(false);
        }
    }


    @Override
    public void showPaySuccess(OrderForPaySuccess order) {

        // The activity finishes after launching the success screen, so pressing back does not
        // return to this confirmation page.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_for_pay_success", order);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPayError(String errorMsg) {

        // errorMsg is not displayed; the user is sent to the order list and this screen closes.
        startActivity(new Intent(this, OrderListActivity.class));
        finish();

    }


    @Override
    public void onPayConfirm() {
        // Shows the invalid-purchase message in the error color on the qualification line; the
        // next showPayOrder restores the normal color.
        tvQualification.setTextColor(getResources().getColor(R.color.rp_error_text_color));
        tvQualification.setText(getResources().getString(R.string.msg_invalid_buy));
    }

    @Override
    public void showCoupon() {
        // Uses the same error styling as onPayConfirm, with the invalid phone number message.
        tvQualification.setTextColor(getResources().getColor(R.color.rp_error_text_color));
        tvQualification.setText(getResources().getString(R.string.msg_invalid_phone_num));
    }

    
    private View.OnClickListener createPayClickListener() {
        return new PayClickListener(this);
    }

    final int getDirectionalType() {
        return directionalType;
    }

    @Override
    public void onPayCancel() {
        // Locks the screen: the button shows the withdraw text, and the number field, contact
        // button and pay button are all disabled.
        btnPay.setText(getResources().getString(R.string.msg_withdraw));
        etRechargeNum.setEnabled(false);
        ivContact.setEnabled(false);
        btnPay.setEnabled(false);
    }

    @Override
    public void showBalance() {
        // Unlike onPayCancel, this leaves the contact button enabled.
        btnPay.setText(getResources().getString(R.string.msg_exclusive_surplus));
        etRechargeNum.setEnabled(false);
        btnPay.setEnabled(false);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // Each call installs a fresh RetryClickListener after the base class updates the loading
        // view.
        setRetryListener(new RetryClickListener(this));
    }

    @Override
    public void showDialog(String title, String msg) {
        super.showDialog(title, msg);
    }

    public void requestContactPermission() {

        StatisticsHelper.trackEvent(this, "addresslist");

        // With READ_CONTACTS granted, opens the contact picker with request code 0. Without it, a
        // stored authority-history flag makes the method return silently; otherwise a dialog
        // offers to cancel or to open settings.
        boolean isGranted = PermissionUtils.checkPermissionGranted(this, "android.permission.READ_CONTACTS");

        if (isGranted) {
            Logger.logDebug("TAG", "有权限");
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        } else {
            Logger.logDebug("TAG", "没有权限");

            boolean hasAuthority = UserPrefs.isAuthorityHistory(this);
            if (hasAuthority) {
                return;
            }

            FLCommDialog flDialog = new FLCommDialog(this);
            flDialog.setTitleText("流量来了");
            flDialog.setMessage("开启通讯录权限才能为你的好友充流量哦");

            flDialog.setCancelButton(0, "取消", new PermissionDismissClickListener(this, flDialog));
            flDialog.setConfirmButton(0, "去开启", new OpenSettingsClickListener(this, flDialog));
            flDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any request code that returns RESULT_OK is treated as a contact pick; code 0 is the only
        // request started in this class.
        if (resultCode == RESULT_OK) {
            Map<String, String> user = PhoneUtils.getContactFromIntent(this, data);

            // This setText reaches the number field's text watcher, and the saved username appears
            // in the qualification line at the next showPayOrder.
            etRechargeNum.setText(user.get("phoneNum"));

            rechargeUsername = user.get("username");

        }
    }

    /**
     * Inserts spaces to group the digits as 3, 4, 4 and moves the cursor to match. Example: typing
     * the fourth digit gives s = "1381", start 3, before 0; the loop builds "138 1", and the space
     * at index 3 bumps the cursor from 4 to 5, the end. Deleting that space (s = "1381", before 1)
     * rebuilds "138 1" and puts the cursor at 3, just before the restored space.
     */
    final void formatPhoneNumber(EditText editText, CharSequence s, int start, int before) {

        if (s == null || s.length() == 0)
            return;

        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < s.length(); i++) {
                // Positions 3 and 8 are copied even when they hold a space; spaces anywhere else
                // are dropped.
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    // When the built text reaches length 4 or 9 and its last character is not a
                    // space, a space is inserted just before that character.
                    if (sb.length() == 4 || sb.length() == 9) {
                        char tempChar = sb.charAt(sb.length() - 1);
                        //末位不是空格时在其前插入空格
                        if (tempChar != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
            }
            // Rewrites only when the text changed, so a second pass over already formatted text,
            // such as the one produced by the setText below, makes no further edit.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                //返回处理后的数据
                editText.setText(sb.toString());
                //设置光标的位置
                editText.setSelection(index);
            }
        } catch (Exception e) {
            // Any exception, such as an out-of-range charAt or selection, is logged and swallowed.
            Logger.logException(e);
        }
    }

    /**
     * Any CommonPlaceholder posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CommonPlaceholder holder) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusLoginSuccess(BrandItemHolder itemHolder) {

        // Re-requests the goods detail after login only if the screen is not yet ready and
        // onCreate built a presenter.
        if (!ready && rechargePresenter != null) {
            requestGoodsDetail();
        }
    }

}
