/*
 * Drives the wallet list: position 0 is a single balance view with exchange, record and detail
 * buttons, and each later position is a task row built from a TaskItem. getCount is the full item
 * count, so the item at index 0 is fetched but its data is never shown. Task rows are recycled
 * through a ViewHolder kept in the view tag. notifyDataSetChanged passes the list through
 * ListUtils.arrange before redrawing, and updateBalance writes the amount and unit straight into
 * the cached balance view.
 */
package com.cn21.flow800.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.wallet.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends DividerIndentAdapter {

    /**
     * Never null after the constructor; a null argument becomes an empty list.
     */
    private List<TaskItem> items;
    private LayoutInflater inflater;
    Context context;

    @Override
    public Object getItem(int position) {
        return getWalletItem(position);
    }

    /**
     * Inflated on the first getView for position 0 and reused after that; updateBalance does
     * nothing until it exists.
     */
    private View balanceView;

    public WalletAdapter(Context context, List<TaskItem> items) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<TaskItem>();
        }
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inherited indent gets 15dp converted to pixels for the current screen density.
        this.indent = DisplayUtils.dipToPx(context.getResources(), 15);
    }

    public int getCount() {
        return items.size();
    }

    public TaskItem getWalletItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @BindView(R.id.balance_task_item_title)
        TextView walletItemTitle;
        @BindView(R.id.balance_task_item_amount)
        TextView walletItemAmount;
        @BindView(R.id.balance_task_item_unit)
        TextView walletItemUit;
        @BindView(R.id.balance_task_item_name)
        TextView walletItemName;
        @BindView(R.id.balance_task_item_desc)
        TextView walletItemDesc;
        @BindView(R.id.flow_list_item_diveder_line)
        View itemDivederLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        TaskItem taskItem = items.get(position);

        // Position 0 ignores convertView and always returns the same balanceView instance.
        if (position == 0) {
            //第一个位置(余额显示)
            if (balanceView == null) {
                balanceView = inflater.inflate(R.layout.wallet_balance, null);
            }
            convertView = balanceView;
            //设置相关事件
            convertView.findViewById(R.id.btn_wallet_exchange)
                    .setOnClickListener(new GoodsEntryClickListener(this));
            convertView.findViewById(R.id.btn_wallet_record)
                    .setOnClickListener(new ExchangeRecordsClickListener(this));
            convertView.findViewById(R.id.btn_wallet_detail)
                    .setOnClickListener(new InOutRecordClickListener(this));
            //为了保证复用，这么写
            convertView.setId(R.id.activity_item_status);
        } else {
            //其他任务项
            if (convertView == null || convertView.getId() == R.id.activity_item_status) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.wallet_task_item, null);
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only position 1 shows the title, so it heads the task rows.
            holder.walletItemTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);//第一项显示副标题(第0项是余额显示)
            holder.walletItemAmount.setText(Integer.toString(taskItem.getTraffic()));
            holder.walletItemName.setText(taskItem.getType_name());
            holder.walletItemDesc.setText(taskItem.getTitle());

            // For example, with 4 items rows 1 and 2 get applyDividerIndent, and row 3, the last,
            // gets resetDividerIndent.
            if (position != getCount() - 1) {
                applyDividerIndent(holder.itemDivederLine);
            } else {
                resetDividerIndent(holder.itemDivederLine);
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Runs before the base notify, so the redrawn rows see the list as ListUtils.arrange
        // leaves it.
        ListUtils.arrange(items);
        super.notifyDataSetChanged();
    }

    //更新余额数据
    public void updateBalance(String bvs, String unit) {
        if (balanceView != null) {
            //钱包界面把余额放在第一个item上
            TextView amountTv = (TextView) balanceView.findViewById(R.id.balance_tv_amount);
            TextView unitTv = (TextView) balanceView.findViewById(R.id.balance_tv_unit);
            // Null or empty values leave the text already shown.
            if (!TextUtils.isEmpty(bvs)) {
                amountTv.setText(bvs);
            }
            if (!TextUtils.isEmpty(unit)) {
                unitTv.setText(unit);
            }
        }
    }
}
