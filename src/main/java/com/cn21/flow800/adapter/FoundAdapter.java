/*
 * Adapts MenuActivity entries for the discover page list. Each getView call either builds a fresh
 * network-error retry row, wired to the click listener and stretched to the list height, or binds
 * a normal menu row with title and arrow text from the '|'-split name, a local or remote icon, and
 * either a divider line or a top margin. The listener and list height are read when a retry row is
 * built, so they should be set before the list draws. Both data-change notifications normalize the
 * item list first.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.cn21.flow800.model.MenuActivity;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于发现页的列表适配器
 *
 */
public class FoundAdapter extends BaseAdapter {

    private View.OnClickListener itemClickListener;
    /**
     * Never null, because the constructor puts an empty list in place of a null one.
     */
    private List<MenuActivity> items;
    private LayoutInflater inflater;
    private Context context;
    int selectedIndex;
    /**
     * Height in pixels given to the retry row; 0 or less keeps the layout's own height.
     */
    int listHeight;

    /* 第一条数据的上边距 */
    int firstDividerMargin = 0;
    /* 其他分隔项的上边距 */
    int dividerMargin = 0;

    public FoundAdapter(Context context, List<MenuActivity> division) {
        super();
        this.context = context;
        this.items = division;
        if (this.items == null) {
            this.items = new ArrayList<MenuActivity>();
        }
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both margins are converted from dp once here: 16 dp above the first row and 20 dp above
        // later divider rows.
        firstDividerMargin = DisplayUtils.dipToPx(context.getResources(), 16);
        dividerMargin = DisplayUtils.dipToPx(context.getResources(), 20);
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
    public View getView(int position, View v, ViewGroup parent) {
        MenuActivity menuActivity = items.get(position);
        ViewHolder holder;

        // The offline placeholder is a retry row that fills the list; it carries no ViewHolder.
        if (menuActivity.isNetErr()) {
            // Inflated anew on every call, so the recycled view passed in is not reused for a
            // retry row.
            v = inflater.inflate(R.layout.flow_list_item_notnetwork, null);
            v.findViewById(R.id.flow_list_item_notnetwork_btn).setOnClickListener(itemClickListener);
            if (listHeight > 0) {
                v.findViewById(R.id.flow_list_item_notnetwork_activity).getLayoutParams().height = listHeight;
            }
            return v;
        }

        // A recycled retry row has no tag, so the tag check sends it down the fresh-inflate path
        // instead of reading a null holder.
        if (v == null || v.getTag() == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_list_found, null);
            ButterKnife.bind(holder, v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }



        String titleStr = menuActivity.getActivity_name();
        if (TextUtils.isEmpty(titleStr))
            titleStr = "";
        String arrawStr = "";
        try {

            // A '|' splits the name into title and arrow text, so "Offers|New" shows "Offers" and
            // "New"; with no '|' the arrow text stays empty, and an empty name splits into one
            // empty piece.
            String[] titleArr = titleStr.split("\\|");
            if (titleArr.length > 0)
                titleStr = titleArr[0];
            if (titleArr.length > 1)
                arrawStr = titleArr[1];
        }catch (Exception e){
            Logger.logException(e);
        }
        holder.flowListItemTv1.setText(titleStr);
        holder.flowListItemTv2.setText(arrawStr);
        String shareImgUrl = menuActivity.getLogo_url();
        int logoID = menuActivity.getMenu_logo();
        //设置头像 自动缓存
        if (logoID > 0) {
            // A positive menu_logo is used as a local drawable id and takes precedence over the
            // logo URL; otherwise the URL is loaded with find_default as placeholder and fallback,
            // and load errors are only logged.
            holder.flowListItemImage.setImageResource(logoID);
        } else {
            try {
                //用于"发现"界面
                ImageLoaderHelper.getInstance().displayImage(shareImgUrl, holder.flowListItemImage, R.drawable.find_default, R.drawable.find_default, -1);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // The first row and any row marked as a divider hide the line and get a top margin
        // instead, while the others show the line with no margin. Both branches set the params
        // because a recycled row keeps the previous row's margin.
        if (position == 0 || menuActivity.isDivide()) {
            // 配置此种样式的margin
            int margin = position == 0 ? firstDividerMargin : dividerMargin;
            holder.flowListItemLine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.flowLineLayout.getLayoutParams();
            lp.setMargins(0, margin, 0, 0);
            holder.flowLineLayout.setLayoutParams(lp);
        } else {
            holder.flowListItemLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.flowLineLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            holder.flowLineLayout.setLayoutParams(lp);
        }
        return v;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void notifyDataSetChanged() {
        // Items pass through ListUtils.normalize before the list redraws, so every getView after
        // this notice sees the normalized list.
        ListUtils.normalize(items);
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ListUtils.normalize(items);
        super.notifyDataSetInvalidated();
    }

    /**
     * Filled by ButterKnife.bind in getView and stored as the row's tag.
     */
    class ViewHolder {
        //配置分割线的相对布局
        @BindView(R.id.flow_list_item_diveder_layout)
        RelativeLayout flowLineLayout;
        @BindView(R.id.flow_list_item_diveder_line)
        View flowListItemLine;
        @BindView(R.id.common_menu_img_icon)
        ImageView flowListItemImage;
        @BindView(R.id.common_menu_tv_title)
        TextView flowListItemTv1;
        @BindView(R.id.common_menu_tv_arrow_title)
        TextView flowListItemTv2;

    }

    /**
     * Attached to the retry button each time a retry row is built, so a listener set later applies
     * from the next redraw.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListHeight(int listHeight) {
        this.listHeight = listHeight;
    }
}
