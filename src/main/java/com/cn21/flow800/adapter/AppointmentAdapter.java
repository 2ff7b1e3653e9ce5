/*
 * Feeds appointment records into a list view as recycled rows, filling each row's type,
 * parameters, contact, address and call button. getView reuses rows through a holder stored in the
 * view's tag. The call button gets an AppointmentCallClickListener that carries that row's phone
 * number. Both notify methods run ListUtils.removeDuplicates on the backing list before telling
 * observers, so getCount and getView read the list after that pass.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.AppointmentInfo;
import com.cn21.flow800.model.AppointmentParam;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.ListUtils;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept by reference. It may be null, and getCount and getItem treat null
     * as an empty list.
     */
    private List<AppointmentInfo> appointments;

    public AppointmentAdapter(Context context, List<AppointmentInfo> appointments) {
        this.context = context;
        this.appointments = appointments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no views.
        return appointments == null ? 0 : appointments.size();
    }

    @Override
    public Object getItem(int position) {
        return appointments == null ? null : appointments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list shifts or duplicates are
        // pruned.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointmentViewHolder holder;
        // On a row's first use, the layout is inflated, each child is looked up once and the
        // holder is parked in the view's tag. Recycled rows skip the lookups by reading the tag
        // back.
        if (convertView == null) {
            holder = new AppointmentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_appointment_info, null);
            holder.typeText = (TextView)convertView.findViewById(R.id.appointment_type_tv);
            holder.paramsText = (TextView)convertView.findViewById(R.id.appointment_params_tv);
            holder.contactPersonText = (TextView)convertView.findViewById(R.id.appointment_contact_person_tv);
            holder.contactPhoneText = (TextView)convertView.findViewById(R.id.appointment_contact_phone_tv);
            holder.addressText = (TextView)convertView.findViewById(R.id.appointment_address_tv);
            holder.appointButton = (Button)convertView.findViewById(R.id.activity_appointment_call_btn);
            convertView.setTag(holder);
        } else {
            holder = (AppointmentViewHolder)convertView.getTag();
        }
        // getItem also returns null for a null list, hence the check before binding.
        AppointmentInfo appointmentInfo = (AppointmentInfo)getItem(position);
        if (appointmentInfo != null) {
            // set type
            int type = appointmentInfo.getTop_level_type();
            AppointmentParam appointmentParam = appointmentInfo.getAppointment_param();
            // The top-level type picks the label and which parameter fills the second line: 4
            // shows the plan type, 3 the operator and card type, and 5 the buy type. Any other
            // value sets neither text.
            switch (type) {
                case 4:
                    holder.typeText.setText("宽带预约");
                    if (appointmentParam != null) {
                        holder.paramsText.setText(appointmentParam.getPlan_type());
                    }
                    break;
                case 3:
                    holder.typeText.setText("号卡预约");
                    if (appointmentParam != null) {
                        String operator = appointmentParam.getOperator();
                        String cardType = appointmentParam.getCard_type();
                        String params = operator;
                        // The slash goes in only when both parts are non-blank, so operator A and
                        // card type B give A/B. Otherwise the parts are joined with no separator.
                        if (!DateUtils.isBlank(params) && !DateUtils.isBlank(cardType)) {
                            params += "/";
                        }
                        params += cardType;
                        holder.paramsText.setText(params);
                    }
                    break;
                case 5:
                    holder.typeText.setText("手机预约");
                    if (appointmentParam != null) {
                        holder.paramsText.setText(appointmentParam.getBuy_type());
                    }
                    break;

            }

            // set contact_person
            String contactPerson = appointmentInfo.getContact_person();
            // A blank name is skipped rather than shown as a bare label.
            if (!DateUtils.isBlank(contactPerson)) {
                holder.contactPersonText.setText("联系人：" + contactPerson);
            }

            // set contact phone
            String contactPhone = appointmentInfo.getPhone_id();
            if (!DateUtils.isBlank(contactPhone)) {
                holder.contactPhoneText.setText(contactPhone);
            }

            // set address
            String address = appointmentInfo.getAddress();
            // The address is set without a blank check, unlike the contact fields above.
            holder.addressText.setText(address);

            // set call button
            final String appointmentPhone = appointmentInfo.getAppoint_phone_id();
            // When the phone is blank the text and listener are cleared, so a recycled button
            // does not keep the previous item's number and listener.
            if (!DateUtils.isBlank(appointmentPhone)) {
                holder.appointButton.setText("预约电话：" + appointmentPhone);
                // A new listener is built on each bind so it carries this row's number rather than
                // an earlier item's.
                holder.appointButton.setOnClickListener(new AppointmentCallClickListener(this, appointmentPhone));
            } else {
                holder.appointButton.setText("");
                holder.appointButton.setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views. It is created once per inflated row and stored as that row's
     * tag.
     */
    static class AppointmentViewHolder {
        private TextView typeText;
        private TextView paramsText;
        private TextView contactPersonText;
        private TextView contactPhoneText;
        private TextView addressText;
        private Button appointButton;
    }

    @Override
    public void notifyDataSetChanged() {
        // Pruning runs before super, so observers that re-query sizes and items see the list after
        // the pass.
        ListUtils.removeDuplicates(appointments);

        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        // Same order as in notifyDataSetChanged: prune first, then notify.
        ListUtils.removeDuplicates(appointments);

        super.notifyDataSetInvalidated();
    }
}
