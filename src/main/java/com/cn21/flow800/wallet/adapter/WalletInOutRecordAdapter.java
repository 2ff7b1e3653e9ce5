/*
 * List adapter for wallet income or expense records, built on DividerIndentAdapter. Rows are
 * inflated once and reused through a ViewHolder bound with ButterKnife. Each row shows an optional
 * year header, the formatted date, the title, and the traffic amount placed into an in-record or
 * out-record format picked by recordType. While dividers are enabled, every row's divider except
 * the last one is indented by 18 dp.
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
import com.cn21.flow800.wallet.model.InOutRecord;

import java.util.ArrayList;
import java.util.List;

public class WalletInOutRecordAdapter extends DividerIndentAdapter {



    private Context context;
    private LayoutInflater inflater;
    private List<InOutRecord> records;
    private String recordType = "1";//流出类型 1收入，2支出


    public WalletInOutRecordAdapter(Context context, List<InOutRecord> records, String _type) {
        this.context = context;

        this.records = records;
        this.recordType = _type;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if(this.records == null){
            this.records = new ArrayList<>();
        }

        if (inflater == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // 18 dp converted to pixels for the screen's density; used as the left margin of each
        // non-final divider.
        indent = DisplayUtils.dipToPx(context.getResources(),18);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InOutRecord item = records.get(position);
        ViewHolder holder;
        // New rows are inflated and bound once, with the holder stored as the view's tag. Recycled
        // rows fetch that holder back instead of repeating the lookups.
        if(convertView == null){
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.wallet_inout_record_item,
                    null);
            ButterKnife.bind(holder,convertView);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Only records with a non-empty year show the year header. The divider is set visible in
        // both branches, so it ends up visible either way.
        if(!TextUtils.isEmpty(item.getYear())) {
            holder.walletItemYear.setVisibility(View.VISIBLE);
            holder.walletItemYear.setText(item.getYear());
            holder.itemDivederLine.setVisibility(View.VISIBLE);
        }else {
            holder.walletItemYear.setVisibility(View.GONE);
            holder.itemDivederLine.setVisibility(View.VISIBLE);
        }
        holder.walletItemTime.setText(item.getFormatDate());
        holder.walletItemName.setText(item.getTitle());
        String inFormat = context.getString(R.string.wallet_in_record);
        String format = inFormat;
        // Any recordType other than "2", including null, keeps the in-record format.
        if ("2".equals(recordType)) {
            format = context.getString(R.string.wallet_out_record);
        }
        // Fills the chosen string resource with getTraffic(); the resource's placeholders decide
        // how the amount is printed.
        String recordInfo = String.format(format, item.getTraffic());
        holder.walletItemAmount.setText(recordInfo);
        // With 5 records, positions 0 to 3 are indented and position 4 is reset to 0. Both
        // branches are needed because a recycled view may still carry the other margin.
        if(position != getCount()-1)
            applyDividerIndent(holder.itemDivederLine);
        else
            resetDividerIndent(holder.itemDivederLine);
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.wallet_inout_tv_year)
        TextView walletItemYear;
        @BindView(R.id.wallet_inout_tv_time)
        TextView walletItemTime;
        @BindView(R.id.wallet_inout_tv_title)
        TextView walletItemName;
        @BindView(R.id.wallet_inout_tv_amount)
        TextView walletItemAmount;
        @BindView(R.id.flow_list_item_diveder_line)
        View itemDivederLine;
    }
}
