/*
 * List adapter for a single-choice menu: one row per string in items, each showing the label and a
 * check icon. The icon is visible only at selectedPosition, which is set once in the constructor.
 * Later selection changes come from SelectItemClickListener toggling icons on existing views,
 * while getView always draws the check at the constructor's position. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.cn21.flow800.user.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class SelectMenuAdapter extends BaseAdapter {
    private Context context;
    private String[] items;
    /**
     * -1 matches no row, so no icon is shown.
     */
    private int selectedPosition = -1;

    public SelectMenuAdapter(Context context, String[] items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // items must not be null, or this throws NullPointerException.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the click listener's position and id agree.
        return position;
    }

    /**
     * 获取 ListView 的子项View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // 判断是否有缓存
        if (null == convertView) {
            // Inflated with a null parent, so the row's root layout params come from the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_common_select_menu, null);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.select_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.select_icon);
            convertView.setTag(holder);
        } else {
            // Reuses the cached lookups instead of calling findViewById for every bind.
            holder = (ViewHolder) convertView.getTag();
        }
        String item = (String) getItem(position);

        holder.label.setText(item);
        // Both branches set visibility because a recycled view may still show another row's icon
        // state.
        if (position != selectedPosition) {
            // 如果当前的位置不等于选中的位置 icon设置为gone 目的为了看不见图片
            holder.icon.setVisibility(View.GONE);
        } else {
            // 显示出打勾的图片
            holder.icon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the two child views of a row.
     */
    private class ViewHolder {
        private TextView label;
        private ImageView icon;
    }
}
