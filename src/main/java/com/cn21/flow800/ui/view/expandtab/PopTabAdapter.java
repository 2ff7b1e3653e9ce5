/*
 * List adapter for popup tab rows that marks the selected row by label rather than by position.
 * getView fills each row with the item label and colours it, showing the check icon when the label
 * equals selectedLabel. It also stores the position in the row's tag and attaches a
 * PopItemClickListener. A click then calls selectItem, which updates selectedLabel and refreshes
 * the list before the item listener is told.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PopTabAdapter extends BaseAdapter {
    OnItemClickListener itemClickListener;
    private List<PopTabItem> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private float scale = -1.0f;
    private int position = -1;
    /**
     * Compared with item labels in getView, so every row whose label equals it is drawn as
     * selected.
     */
    private String selectedLabel;
    private int selectedColor;
    private int normalColor;

    public PopTabAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    // 设置监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 设置选中的标签
    public void setSelectedLabel(String label) {
        this.selectedLabel = label;
    }

    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    /**
     * An empty list returns at once. An out-of-range position throws inside the try and is only
     * logged. An item with an empty label keeps the previous selection, but the list is still
     * refreshed.
     */
    public void selectItem(int position) {
        if (items == null || items.isEmpty()) {
            return;
        }
        try {
            PopTabItem item = items.get(position);
            if (item != null && !TextUtils.isEmpty(item.getLabel())) {
                setSelectedLabel(item.getLabel());
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemText;
        ImageView checkIcon;
        // A recycled row reuses its existing views; only a fresh row is inflated from the item
        // layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expand_tab_popview_item1_layout, null);
            itemText = (TextView) convertView.findViewById(R.id.expand_tab_popview_item1_text);
            checkIcon = (ImageView) convertView.findViewById(R.id.expand_tab_popview_item1_icon);
        } else {
            itemText = (TextView) convertView.findViewById(R.id.expand_tab_popview_item1_text);
            checkIcon = (ImageView) convertView.findViewById(R.id.expand_tab_popview_item1_icon);
        }
        PopTabItem item = (PopTabItem) getItem(position);
        // 如果需要当前选中
        if (item != null && !TextUtils.isEmpty(item.getLabel()) && itemText != null) {
            itemText.setText(item.getLabel());
            if (item.getLabel().equals(selectedLabel)) {
                itemText.setTextColor(selectedColor);
                if (checkIcon != null) {
                    checkIcon.setVisibility(View.VISIBLE);
                }
            } else {
                itemText.setTextColor(normalColor);
                if (checkIcon != null) {
                    checkIcon.setVisibility(View.GONE);
                }
            }
        }
        // A new listener is attached on every bind, and the tag carries the position that listener
        // reads.
        convertView.setTag(position);
        convertView.setOnClickListener(new PopItemClickListener(this));
        return convertView;
    }

    // 选择更改监听器
    public static interface OnItemClickListener {
        void onItemClick(PopTabAdapter adapter, int position);
    }
}
