/*
 * Supplies contact suggestion rows for an AutoCompleteTextView. getView inflates or recycles a row
 * and fills it with a contact's number and name. getFilter hands out one lazily built
 * PhoneNumberFilter. On a worker thread it copies the contacts into cachedUsers once, keeps at
 * most minChars contacts whose number starts with the whitespace-stripped input, and sorts them.
 * publishResults, on the UI thread, then replaces contacts with that list. From then on contacts
 * holds only the current suggestions, while cachedUsers keeps the full copy the next filter pass
 * searches.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.mall.view.FlowPhoneView;
import com.cn21.flow800.mall.view.HeaderInputCallback;
import com.cn21.flow800.mall.view.PhoneHeaderView;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自动提示适配器
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows shown by the adapter; publishResults overwrites it with each filter result, so it is
     * not kept as the full contact list.
     */
    List<Contact> contacts;
    AutoCompleteTextView inputView;

    //输入回调所属的视图
    PhoneHeaderView headerView;
    FlowPhoneView flowPhoneView;


    //自定义过滤器
    private PhoneNumberFilter filter;

    //联系人列表的副本
    private ArrayList<Contact> cachedUsers;
    /**
     * Caps the number of matches per filter pass; because the cap applies only when positive, 0 or
     * less removes it.
     */
    private int minChars = 3;
    //锁-多线程安全
    private final Object lock = new Object();

    //上下文
    private Context context;

    /**
     * Only a PhoneHeaderView or FlowPhoneView callback is kept, in its typed field; any other
     * callback, or null, leaves both fields null.
     */
    public AutoCompleteAdapter(Context context, List<Contact> contacts, HeaderInputCallback inputCallback,
                               AutoCompleteTextView inputView) {
        this.context = context;
        if (inputCallback instanceof PhoneHeaderView) {
            headerView = (PhoneHeaderView) inputCallback;
        } else if (inputCallback instanceof FlowPhoneView) {
            flowPhoneView = (FlowPhoneView) inputCallback;
        }
        this.inputView = inputView;
        this.contacts = contacts;
    }

    /**
     * Replacing the list does not reset cachedUsers, so while that copy is non-empty the filter
     * keeps searching the earlier contacts.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so no getView call reaches the unguarded contacts.get
        // below.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.phone_num_text) TextView phoneText;
        @BindView(R.id.user_name_text) TextView userText;

        View itemView;

        public ViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.phone_input_auto_text, parent, false);
            // The holder is stored as the view's tag so a recycled convertView can skip the
            // ButterKnife lookup.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With no contacts the row is returned unbound, keeping whatever text a recycled view last
        // showed.
        if (contacts == null || contacts.isEmpty()) {
            return convertView;
        }


        // 绑定数据
        viewHolder.phoneText.setText(contacts.get(position).getNumber());
        viewHolder.userText.setText(contacts.get(position).getName());


        // 绑定条目点击监听器
        viewHolder.itemView.setOnClickListener(new AutoCompleteItemClickListener(this, position));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every getFilter call returns the same filter.
        if (filter == null) {
            //过滤器初始化
            filter = new PhoneNumberFilter();
        }
        //返回一个Filter
        return filter;
    }

    /**
     * 过滤器-自动提示联系人
     */
    class PhoneNumberFilter extends Filter {

        /**
         * 该方法在子线程中执行
         * 逻辑是如果号码以输入开头，则提示出来
         *
         * @param constraint
         * @return
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            //定义个过滤结果
            FilterResults results = new FilterResults();


            // 副本不存在或为空时，复制当前联系人列表作为副本
            if (cachedUsers == null || cachedUsers.isEmpty()) {
                // The copy is taken under the lock because this runs off the UI thread. It is
                // retaken only while cachedUsers is null or empty.
                synchronized (lock) {
                    Logger.logDebug("TAG", "userInfos长度："
                            + (contacts.isEmpty() ? 0 : contacts.size()));
                    cachedUsers = new ArrayList<>(contacts);
                }
            }

            ArrayList<Contact> output = null;

            //输入至少4个字符时才进行匹配
            if (constraint != null && constraint.length() >= 4) {
                //消除空格
                String searchString = constraint.toString().replaceAll("\\s*", "");

                // 用户信息副本
                ArrayList<Contact> values = cachedUsers;

                // Example: input "1380 1" becomes "13801". With minChars 3, the scan stops at the
                // third contact whose number starts with it.
                int count = values.size();

                //匹配的元素集合
                ArrayList<Contact> newValues = new ArrayList<>(count);

                // 找到号码以输入开头的联系人
                for (int i = 0; i < count; i++) {
                    //遍历
                    Contact value = values.get(i);
                    String phoneValue = value.getNumber();
                    if (phoneValue != null && phoneValue.startsWith(searchString)) {
                        //匹配则加入
                        newValues.add(value);
                    }

                    // The cap is checked after each add, so the first matches in cachedUsers order
                    // win even if later contacts would sort earlier.
                    if (minChars > 0) {
                        //匹配够minChars个，就停止
                        if (newValues.size() >= minChars) {
                            break;
                        }
                    }

                }


                // Sorting happens after truncation, so only the kept matches are ordered; Contact
                // must be Comparable for this call.
                Collections.sort(newValues);

                //返回当前匹配完成的
                output = newValues;
            } else {
                // 输入不足时返回空结果
                synchronized (lock) {
                    // Input shorter than four characters, or null, yields an empty list, never
                    // null, so results.count is 0.
                    output = new ArrayList<>();
                }
            }

            results.values = output;
            results.count = output.size();
            return results;

        }

        /**
         * 查询值会返回UI线程
         */
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // performFiltering always stores an ArrayList, so this unchecked cast holds; zero
            // results notify invalidation instead of a change.
            contacts = (List<Contact>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }
}
