/*
 * Renders one row per exchange record with its logo, name, status label, order number, phone
 * number and date. Status codes 1 to 3 map to a string resource and an ARGB colour through two
 * maps filled once in the constructor. Rows are recycled with a ViewHolder stored in the view tag.
 * Every row except the last gets its divider indented by dividerMargin, the last gets a zero left
 * margin, and both steps are skipped when showDivider is false.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DigitGrouper;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.wallet.model.ExchangeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletExchangeRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ExchangeRecord> records;
    /**
     * Left divider indent in pixels, set in the constructor to 15dp for the current density.
     */
    int dividerMargin = 0;
    /**
     * When false, divider margins are left as the row layout inflated them.
     */
    boolean showDivider = true;
    /**
     * Status code to label; codes other than 1, 2 and 3 have no entry.
     */
    private Map<Integer, String> statusTexts;
    /**
     * Status code to colour as ARGB ints, each fully opaque.
     */
    private Map<Integer, Integer> statusColors;
    private Context context;

    public WalletExchangeRecordAdapter(Context context, List<ExchangeRecord> records) {
        this.context = context;
        this.records = records;
        statusTexts = new HashMap<>();
        statusTexts.put(1, context.getString(R.string.wallet_exchange_record_exchanging));
        statusTexts.put(2, context.getString(R.string.wallet_exchange_record_success));
        statusTexts.put(3, context.getString(R.string.wallet_exchange_record_fail));

        statusColors = new HashMap<>();
        statusColors.put(1, 0xff33b5e5);//兑换中
        statusColors.put(2, 0xff5ab753);//兑换成功
        statusColors.put(3, 0xffe35c5c);//兑换失败
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (this.records == null) {
            this.records = new ArrayList<ExchangeRecord>();
        }
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.dividerMargin = DisplayUtils.dipToPx(context.getResources(), 15);
    }

    public int getCount() {
        return records.size();
    }

    public Object getItem(int position) {
        return records.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @BindView(R.id.wallet_item_iv)
        ImageView walletProductImg;
        @BindView(R.id.wallet_exchange_record_name)
        TextView walletItemName;
        @BindView(R.id.wallet_exchange_record_time)
        TextView walletItemTime;
        @BindView(R.id.wallet_exchange_record_amount)
        TextView walletItemAmount;
        @BindView(R.id.wallet_exchange_record_order)
        TextView walletItemOrder;
        @BindView(R.id.wallet_exchange_record_phone)
        TextView walletItemPhone;
        @BindView(R.id.diveder_line)
        View itemDivederLine;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ExchangeRecord record = records.get(position);

        // Without a recycled view, a new row is inflated and bound once; a recycled view already
        // carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wallet_exchange_record_item, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //构造logo
        ImageView walletProductImg = holder.walletProductImg;
        // The listener gets this adapter and the target ImageView; default_logo_img is passed for
        // both drawable slots.
        ImageLoaderHelper.getInstance()
                .displayImageWithListener(record.getLogo_url(), walletProductImg,
                        R.drawable.default_logo_img, R.drawable.default_logo_img, AppConfig.smallPaddingPx,
                        new ExchangeRecordImageListener(this, walletProductImg));

        holder.walletItemName.setText(record.getName());

        // For example, status 2 shows the success string; the colour lookup below is keyed by the
        // same code.
        holder.walletItemAmount.setText(statusTexts.get(record.getStatus()));
        // Any other status has no colour; its label is empty, so the current colour is kept.
        Integer statusColor = statusColors.get(record.getStatus());
        if (statusColor != null) {
            holder.walletItemAmount.setTextColor(statusColor);
        }

        //订单号
        String orderId = DigitGrouper.groupByFour(record.getOrder_id());
        // The resource string is the format pattern, so it needs one placeholder for the grouped
        // order id.
        holder.walletItemOrder.setText(
                String.format(context.getString(R.string.wallet_exchange_record_order), orderId));

        //充值手机号
        String phone = DigitGrouper.groupByThreeAndFour(record.getPhone_id());
        holder.walletItemPhone.setText(
                String.format(context.getString(R.string.wallet_exchange_record_phone), phone));

        //兑换日期
        String exchange_date = record.getExchange_date();
        holder.walletItemTime.setText(
                String.format(context.getString(R.string.wallet_exchange_record_time),
                        exchange_date));

        // For example, with 3 records rows 0 and 1 are indented and row 2 sits flush at the left.
        if (position != getCount() - 1) {
            indentDivider(holder.itemDivederLine);
        } else {
            removeDividerMargin(holder.itemDivederLine);
        }

        return convertView;
    }

    //最后一项，删除分割线前面缩进
    private void removeDividerMargin(View dividerView) {
        if (showDivider) {
            setDividerMargin(dividerView, 0);
        }
    }

    //其他地方缩进
    private void indentDivider(View dividerView) {
        if (showDivider) {
            setDividerMargin(dividerView, dividerMargin);
        }
    }

    /**
     * Casts the divider's layout params to RelativeLayout.LayoutParams, so the divider must sit in
     * a RelativeLayout; the top, right and bottom margins are set to 0 along with the new left
     * one.
     */
    private void setDividerMargin(View dividerView, int margin) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        params.setMargins(margin, 0, 0, 0);
        dividerView.setLayoutParams(params);
    }
}
