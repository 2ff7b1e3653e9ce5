/*
 * Lists TrafficRecord entries as exchange-record rows, with one special case: when the first
 * record is a status record, it is drawn as a separate status row. Regular rows reuse a ViewHolder
 * from the view tag. They show the activity name, traffic attribute, relative date,
 * hour-and-minute time and a FlowMeterView set from the record's traffic value. The status row
 * carries a fixed view id, so the reuse check never treats it as a regular row.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.TrafficRecord;
import com.cn21.flow800.ui.view.FlowMeterView;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量兑换记录列表
 */
public class RecordAdapter extends BaseAdapter {

    private Context context;
    private List<TrafficRecord> records;
    private LayoutInflater inflater;
    /**
     * Twelve dip converted to pixels once, in the constructor.
     */
    int padding = 0;

    public RecordAdapter(Context context, List<TrafficRecord> records) {
        this.context = context;
        this.records = records;
        if (this.records == null) {
            this.records = new ArrayList<TrafficRecord>();
        }
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        padding = DisplayUtils.dipToPx(context.getResources(), 12);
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
        ViewHolder holder = null;
        TrafficRecord trafficRecord = records.get(position);

        // Only position 0 can become a status row; a status record anywhere else is drawn as a
        // normal record. The status view is inflated fresh on each call, and convertView is
        // ignored.
        if (position == 0 && trafficRecord.isStatus()) {
            convertView = inflater.inflate(R.layout.flow_exchange_record_list_item_status, null);
            TextView tvExchangeStatus = (TextView) convertView.findViewById(R.id.exchange_status_tv);
            tvExchangeStatus.setText(trafficRecord.getStatusStr());
            // This id marks the status view. The check below sees it and inflates a normal row
            // instead of reading a holder from a view that has none.
            convertView.setId(65281);
            convertView.setBackgroundResource(R.drawable.common_listview_record_total_selector);
            return convertView;
        }

        // 特殊行（状态等）的视图不能复用为记录行
        if (convertView == null || convertView.getId() == 65281
                || convertView.getId() == 65282
                || convertView.getId() == 65283
        ) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.flow_exchange_record_list_item, null);
            holder.meterView = (FlowMeterView) convertView.findViewById(R.id.flow_list_item_img);
            holder.titleText = (TextView) convertView.findViewById(R.id.flow_list_item_tv1);
            holder.attrText = (TextView) convertView.findViewById(R.id.flow_list_item_tv2);
            holder.dateText = (TextView) convertView.findViewById(R.id.flow_list_item_tv3);
            holder.timeText = (TextView) convertView.findViewById(R.id.flow_list_item_tv4);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.flow_list_item_img_arrow);
            holder.divider = convertView.findViewById(R.id.flow_list_item_diveder_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //流量属性
        String attr = trafficRecord.getTraffic_attr();
        //活动名称
        String spec_id = trafficRecord.getActivity_name();
        if (TextUtils.isEmpty(attr)) {
            attr = "";
        }

        if (TextUtils.isEmpty(spec_id)) {
            spec_id = "";
        }

        holder.titleText.setText(spec_id);
        holder.attrText.setText(attr);

        //先显示日期，再显示时间
        holder.dateText.setText(DateUtils.formatDateRelative(trafficRecord.getAccount_time()));
        holder.timeText.setText(DateUtils.formatTimeHourMinute(trafficRecord.getAccount_time()));

        int trafficPercent = 0;
        try {
            // A traffic value that is not a plain integer, including null, throws
            // NumberFormatException; the meter then gets -1 and the error is logged. For "50" the
            // meter gets 50.
            trafficPercent = Integer.valueOf(trafficRecord.getTraffic());
            holder.meterView.setFlowValue(trafficPercent);
        } catch (NumberFormatException nfe) {
            Logger.logException(nfe);
            holder.meterView.setFlowValue(-1);
        }

        return convertView;
    }

    class ViewHolder {
        FlowMeterView meterView;
        TextView titleText;
        TextView attrText;
        TextView dateText;
        TextView timeText;
        ImageView arrowImage;
        View divider;
    }
}
