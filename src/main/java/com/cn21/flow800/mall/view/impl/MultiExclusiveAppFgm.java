/*
 * Fragment that shows the apps listed in a goods or order record as a grid of icons and names,
 * seven per row. A factory method puts the record into the arguments. onCreateView inflates the
 * layout and binds the RecyclerView. onActivityCreated reads the record's app list into apps,
 * sizes the list so every row fits, and attaches the adapter. The adapter and its holders read the
 * shared apps field, so apps must be filled before the adapter is attached.
 */
package com.cn21.flow800.mall.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.fragment.BaseFragment;
import com.cn21.flow800.mall.bean.DirFlowItem;
import com.cn21.flow800.mall.bean.OrderDetail;
import com.cn21.flow800.mall.bean.RechargeGoods;
import com.cn21.flow800.support.GlideHelper.RoundedStrokeTransformation;
import com.cn21.flow800.util.DisplayUtils;

import java.util.List;

/**
 * 多APP专享Fragment
 */

public class MultiExclusiveAppFgm extends BaseFragment {

    @BindView(R.id.fgm_multi_exclusive_app_recyvler_view) RecyclerView recyclerView;

    /**
     * Stores the goods record under BUNDLE_KEY_GOODS_DETAIL, where onActivityCreated looks for its
     * app list.
     */
    public static MultiExclusiveAppFgm newGoodsInstance(RechargeGoods rechargeGoods) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_GOODS_DETAIL", rechargeGoods);
        MultiExclusiveAppFgm fragment = new MultiExclusiveAppFgm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the order record under BUNDLE_KEY_ORDER_DETAIL; onActivityCreated reads this key
     * after the goods key.
     */
    public static MultiExclusiveAppFgm newOrderInstance(OrderDetail orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_ORDER_DETAIL", orderDetail);
        MultiExclusiveAppFgm fragment = new MultiExclusiveAppFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_exclusive_app_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * App list shared with the adapter: getItemCount returns its size and bindItem reads one entry
     * per position.
     */
    List<DirFlowItem> apps;
    /**
     * Built only once, so a repeated onActivityCreated reuses the same adapter and its itemHeight.
     */
    MultiExclusiveAppAdapter adapter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Seven spans per row, which matches the divide by 7 in the height formula below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        Bundle args = getArguments();
        if (args == null) return;
        RechargeGoods goods = (RechargeGoods) args.get("BUNDLE_KEY_GOODS_DETAIL");  // 商品详情
        if (goods!=null) {
            apps = goods.getDir_flow_item();
        }

        // The order key is read after the goods key. When both are present, the order's list
        // replaces the goods list, even when the order's list is null.
        OrderDetail orderDetail = (OrderDetail) args.get("BUNDLE_KEY_ORDER_DETAIL"); // 订单详情
        if (orderDetail!=null) {
            apps = orderDetail.getDir_flow_item();
        }

        // With no apps, no height is set and no adapter is attached, so the list stays empty.
        if (apps==null || apps.size()<=0) return;

        if (adapter==null) {
            adapter = new MultiExclusiveAppAdapter();
        }

        // 每行7个，按行数计算列表高度
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int heightOfOneColumn = 6;
        int heightGap = 1;
        // Adding 6 before dividing by 7 rounds the row count up, and 10 px is added on top.
        // Example: 9 apps gives (9 + 6) / 7 = 2 rows, so the height is 2 * itemHeight + 10.
        layoutParams.height = (adapter.getItemCount() + heightOfOneColumn) / 7 * adapter.getItemHeight() + heightGap * 10;
        recyclerView.setLayoutParams(layoutParams);

        // The adapter is attached after the height is fixed, so the first layout already has the
        // final height.
        recyclerView.setAdapter(adapter);
    }

    class MultiExclusiveAppAdapter extends RecyclerView.Adapter {

        /**
         * Pixel height of one grid cell, used only by the list-height formula in
         * onActivityCreated.
         */
        int itemHeight;

        public MultiExclusiveAppAdapter() {
            // Adds 8dp, 30dp and 10sp after converting each to pixels. It calls getResources, so
            // the adapter must be built while the fragment is attached, as it is in
            // onActivityCreated.
            itemHeight = DisplayUtils.dipToPx(getResources(), 8) + DisplayUtils.dipToPx(getResources(), 30) + DisplayUtils
                        .spToPx(getResources(), 10);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MultiViewHolder)holder, position);
        }

        public MultiViewHolder createItemHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_exclusive_app_layout, parent, false);
            return new MultiViewHolder(view);
        }

        public void bindItem(MultiViewHolder holder, int position) {
            // A null list or a null entry returns without touching the holder, so its views keep
            // whatever they showed before.
            DirFlowItem dirFlowItem = (apps==null)? null : apps.get(position);
            if (dirFlowItem == null) return;
            holder.appName.setText(dirFlowItem.getItem_app_name());

            // Glide.with(fragment) ties the image request to this fragment's lifecycle. The same
            // default drawable is shown while loading and on error, and the bitmap passes through
            // RoundedStrokeTransformation with dp2px(8), the light line color and 1.
            Glide.with(MultiExclusiveAppFgm.this)
                    .load(dirFlowItem.getDir_pic_addr())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_common_logo_loading_default)
                    .error(R.drawable.icon_common_logo_loading_default)
                    .transform(new RoundedStrokeTransformation(holder.icon.getContext(), DisplayUtils.dp2px(8.0f), getResources().getColor(R.color.default_line_light_color), 1))
                    .into(holder.icon);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public int getItemHeight() {
            return itemHeight;
        }
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_eclusive_app_iv) ImageView icon;
        @BindView(R.id.item_eclusive_app_tv) TextView appName;

        public MultiViewHolder(View itemView) {
            super(itemView);
            // The holder binds its own icon and appName fields from the inflated item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
