/*
 * Shows one exchangeable goods item, named by the goods_id intent extra, and runs its exchange.
 * onCreate marks the screen busy and requests the goods details. WalletGoodsCallback stores them
 * in goods, calls showGoods, and then calls updateLoadState. Tapping the exchange button calls
 * exchange, which opens a confirm dialog. Confirming calls submitExchange, whose
 * WalletExchangeResultCallback stores the outcome in response and then calls showExchangeResult.
 */
package com.cn21.flow800.wallet;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.ServiceContactPrefs;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.net.api3.WalletApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.util.DigitGrouper;
import com.cn21.flow800.wallet.model.ExchangeGoods;

import rx.Observable;

public class WalletExchangeActivity extends BaseActivity {
    /**
     * Outcome of the last exchange request. WalletExchangeResultCallback writes it on success and
     * on server or network errors, and showExchangeResult reads it.
     */
    ApiResponse2 response;
    /**
     * Stays null until the details load succeeds. exchange and updateLoadState both check it
     * before relying on it.
     */
    ExchangeGoods goods;
    private String goodsId;
    @BindView(R.id.wallet_exchange_img)
    ImageView  wallet_exchange_img;
    @BindView(R.id.wallet_exchange_name)
    TextView   wallet_exchange_name;
    @BindView(R.id.wallet_exchange_amount)
    TextView   wallet_exchange_amount;
    @BindView(R.id.wallet_exchange_price)
    TextView   wallet_exchange_price;
    @BindView(R.id.wallet_exchange_desc)
    TextView   wallet_exchange_desc;
    @BindView(R.id.wallet_exchange_rule)
    TextView   wallet_exchange_rule;
    @BindView(R.id.wallet_exchange_phone)
    TextView   wallet_exchange_phone;
    @BindView(R.id.btn_wallet_exchange)
    Button     btn_wallet_exchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_exchange);
        // Binding must happen before initViews, which sets a click listener on
        // btn_wallet_exchange.
        ButterKnife.bind(this);
        // Busy stays on until updateLoadState clears it after the details request ends.
        setBusy(true);
        initViews();
        loadGoods();
    }

    private void initViews() {
        // Read once here and reused, unchanged, by both the details request and the exchange
        // request.
        goodsId = getIntent().getStringExtra("goods_id");
        FLTitlebarView titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitle("兑换");
        titleBar.setLeftBackVisible(true);
        titleBar.hideRightIcons();
        titleBar.setLeftBackClickListener(new WalletExchangeBackListener(this));

        (btn_wallet_exchange).setOnClickListener(new WalletExchangeClickListener(this));
    }

    /**
     * Called only after WalletGoodsCallback has set goods to a non-null value.
     */
    final void showGoods() {
        ImageLoaderHelper.getInstance().displayImage(goods.getLogo_url(),
                wallet_exchange_img, R.drawable.bg_banner_event_default,
                R.drawable.bg_banner_event_default, 0);
        wallet_exchange_name.setText(goods.getName());
        wallet_exchange_amount.setText(String.format(getString(R.string.exchange_price), goods.getExchange_price()));
        // The market price is drawn struck through. setFlags replaces every paint flag, so
        // anti-aliasing has to be turned on again on the next line.
        wallet_exchange_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        wallet_exchange_price.getPaint().setAntiAlias(true);
        wallet_exchange_price.setText(String.format(getString(R.string.market_price), goods.getMarket_price()));
        wallet_exchange_desc.setText(goods.getGoods_desc());
        wallet_exchange_rule.setText(goods.getExchange_rule());
        // The service QQ group comes from stored prefs rather than from the goods data.
        String qqGroup = ServiceContactPrefs.getServiceContactQq(this);
        String qqGroup2 = DigitGrouper.groupByThree(qqGroup);

        wallet_exchange_phone.setText(String.format(getString(R.string.service_qq_group), qqGroup2));
    }

    /**
     * Clears the busy and failed states first, so the failed state ends up shown only when no
     * goods arrived.
     */
    final void updateLoadState() {
        setBusy(false);
        showLoadFailed(false);
        if (goods == null) {
            showLoadFailed(true);
        }
    }

    private void loadGoods() {
        Observable task = WalletApi.getInstance().fetchGoodsInfo(goodsId);
        new TaskSubscriber.Builder()
                .callback(new WalletGoodsCallback(this))
                .build(this, task);
    }

    final void exchange() {
        if (goods == null) {
            ToastHelper.show("操作失败，请稍后重试");
        } else {
            // The exchange price must be a plain integer string; for example "500" shows as 500 in
            // the dialog title. parseInt throws on anything else.
            int price = Integer.parseInt(goods.getExchange_price());
            String phone = UserPrefs.getUserPhoneNumber(this);
            String phone2 = DigitGrouper.groupByThreeAndFour(phone);

            FLCommDialog dialog = new FLCommDialog(this);
            dialog.setTitleText(String.format(getString(R.string.wallet_exchange_title), Integer.toString(price)));
            dialog.setMessage(String.format(getString(R.string.wallet_exchange_phone), phone2));
            // Cancel only dismisses the dialog. Confirm dismisses it and then submits the
            // exchange.
            dialog.setCancelActionRes(R.string.wallet_exchange_btn_cancel, new WalletExchangeCancelListener(this, dialog));
            dialog.setConfirmActionRes(R.string.wallet_exchange_btn_sure, new WalletExchangeConfirmListener(this, dialog));
            dialog.show();
        }
    }

    final void showExchangeResult() {
        // A null response counts as failure.
        boolean success = response != null && response.isSuccessful();

        int titleRes = success ? R.string.wallet_exchange_success :
                R.string.wallet_exchange_fail;

        // btnTextRes is read only on the failure branch, where it labels the button that closes
        // the two top activities.
        int btnTextRes = success ? R.string.wallet_exchange_btn_record :
                R.string.wallet_exchange_btn_task;

        // The server's error_msg is used even on success. On failure, if it is empty, a generic
        // failure text is used instead.
        String message = "";
        if (response != null) {
            message = response.getError_msg();
        }
        if (!success && TextUtils.isEmpty(message)) {
            message = getString(R.string.wallet_exchange_msg_fail);
        }

        FLCommDialog dialog = new FLCommDialog(this);
        dialog.setTitleRes(titleRes);
        dialog.setMessage(message);
        // Success shows a single acknowledge button. Failure shows acknowledge plus a second
        // button that pops and finishes two activities.
        if (success) {
            dialog.setBottomAction(R.string.wallet_exchange_btn_know, new WalletExchangeSuccessListener(this, dialog));
        } else {
            dialog.setCancelActionRes(R.string.wallet_exchange_btn_know, new WalletExchangeFailListener(this, dialog));
            dialog.setConfirmActionRes(btnTextRes, new WalletExchangeRecordListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * Called by the confirm listener after its dialog is dismissed. The result dialog comes later,
     * from the callback's onEnd, after response has been written.
     */
    final void submitExchange() {
        Observable task = SinglePointApi.getInstance().exchangeGoods(goodsId);
        WalletExchangeResultCallback callback = new WalletExchangeResultCallback(this);
        new TaskSubscriber.Builder()
                .showDialog(true)
                .callback(callback)
                .build(this, task);
    }
}
