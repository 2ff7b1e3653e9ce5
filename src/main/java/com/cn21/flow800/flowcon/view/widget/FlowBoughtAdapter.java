/*
 * Feeds a ListView with one bound row per bought order plus a trailing footer row, so the view
 * type is chosen by comparing the position with the order count. Multi-app orders get an inner
 * RecyclerView adapter, created once per order and cached, and handed to a row binding only when
 * it differs from the one that binding already shows. Clicks flow out through clickListener: a
 * plain order directly, an app inside a multi-app order as a new FlowOrder built from that app.
 * refreshFlowUsage and bindItem together let a caller update one visible row without rebinding the
 * list.
 */
package com.cn21.flow800.flowcon.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cn21.flow800.ExclusiveBoughtFlowBinding;
import com.cn21.flow800.ExclusiveBoughtFlowFooterBinding;
import com.cn21.flow800.ExclusiveBoughtFlowMultiAppItemBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.flowcon.response.item.FlowOrder;
import com.cn21.flow800.mall.bean.DirFlowItem;
import com.cn21.flow800.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bought exclusive-flow orders, one bound row each, and a last "more" row. getCount therefore
 * counts the footer too, and positions below getCount() - 1 are orders.
 */
public class FlowBoughtAdapter extends BaseAdapter {
    private static final int TYPE_ORDER = 0;
    private static final int TYPE_FOOTER = 1;

    private final LayoutInflater inflater;
    private final List<FlowOrder> items = new ArrayList<>();
    /** Opens the app an order (or one app of a multi-app order) is bound to. */
    private ClickCallback clickListener;
    /** The footer's "more" click. */
    private View.OnClickListener footerClickListener;
    /**
     * Both callbacks are inner classes, so they read clickListener at click time rather than when
     * they were made.
     */
    private final ClickCallback<FlowOrder> extendCallback = new ExtendCallback();
    private final ClickCallback<DirFlowItem> appCallback = new AppCallback();
    /** One app list adapter per multi-app order, and the one each row shows now. */
    private final Map<FlowOrder, InnerMultiAppAdapter> appAdapters = new HashMap<>();
    /**
     * Keyed weakly by binding, so a binding whose row view is gone does not keep an entry alive.
     */
    private final Map<ExclusiveBoughtFlowBinding, InnerMultiAppAdapter> shownAdapters = new WeakHashMap<>();

    /**
     * The given list is copied; later changes to it do not reach the adapter.
     */
    public FlowBoughtAdapter(Context context, List<FlowOrder> items) {
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setClickListener(ClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void addItemClickCallback(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Does not call notifyDataSetChanged; the new rows appear on the next notify.
     */
    public void addItems(List<FlowOrder> orders) {
        if (orders != null) {
            items.addAll(orders);
        }
    }

    public void clearData() {
        items.clear();
        // Cached app adapters go with their orders, so none outlive the data they show.
        appAdapters.clear();
        notifyDataSetChanged();
    }

    /**
     * Only valid below getCount() - 1; the footer position throws IndexOutOfBoundsException.
     */
    public FlowOrder getFlowItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // With 3 orders this gives 4, and position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position gives null rather than throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ORDER : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes a convertView only from a row of the same view type, so getBinding here
        // always finds a footer binding.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ExclusiveBoughtFlowFooterBinding footer = convertView == null
                    ? DataBindingUtil.<ExclusiveBoughtFlowFooterBinding>inflate(inflater,
                    R.layout.item_list_exclusive_bought_flow_footer, parent, false)
                    : DataBindingUtil.<ExclusiveBoughtFlowFooterBinding>getBinding(convertView);
            footer.setClickListener(footerClickListener);
            footer.executePendingBindings();
            return footer.getRoot();
        }
        ExclusiveBoughtFlowBinding binding = convertView == null
                ? DataBindingUtil.<ExclusiveBoughtFlowBinding>inflate(inflater,
                R.layout.item_list_exclusive_bought_flow, parent, false)
                : DataBindingUtil.<ExclusiveBoughtFlowBinding>getBinding(convertView);
        bind(binding, position);
        return binding.getRoot();
    }

    /**
     * Binds the order at position again into a row view already on screen.
     */
    public void bindItem(View view, int position) {
        // Positions at or past items.size(), the footer included, are ignored.
        if (view == null || position < 0 || position >= items.size()) {
            return;
        }
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof ExclusiveBoughtFlowBinding) {
            bind((ExclusiveBoughtFlowBinding) binding, position);
        }
    }

    private void bind(ExclusiveBoughtFlowBinding binding, int position) {
        FlowOrder order = items.get(position);
        binding.setItem(order);
        binding.setBuyClickListener(clickListener);
        binding.setExtendClickListener(extendCallback);
        // Single-app orders get no inner adapter; their rows keep whatever adapter binding the
        // layout shows for them.
        if (FlowOrder.TYPE_MULTI_APP == order.getDir_flow_type()) {
            InnerMultiAppAdapter apps = appAdapters.get(order);
            if (apps == null) {
                apps = new InnerMultiAppAdapter(order.getDir_flow_item());
                appAdapters.put(order, apps);
            }
            // Setting the adapter only when it changed keeps a reused row from resetting its inner
            // list on every bind.
            if (shownAdapters.get(binding) != apps) {
                shownAdapters.put(binding, apps);
                binding.setAppsAdapter(apps);
            }
        }
        // Applies the new values right away, so the row returned from getView already shows this
        // order.
        binding.executePendingBindings();
    }

    /**
     * Writes the usage a VPN flow broadcast reports into the order of the same third-party order
     * id.
     *
     * @return the position of the order updated, or -1 when none matches
     */
    public int refreshFlowUsage(FlowOrder usage) {
        // An order is matched by third-party order id, so a blank id can match nothing.
        if (usage == null || TextUtils.isEmpty(usage.getThird_order_id())) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            FlowOrder order = items.get(i);
            if (usage.getThird_order_id().equals(order.getThird_order_id())) {
                // Only the used and remaining monthly flow are copied; the caller can pass the
                // returned position to bindItem to redraw that row.
                order.setMonthly_flow_used(usage.getMonthly_flow_used());
                order.setMonthly_flow_left(usage.getMonthly_flow_left());
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens or closes the app list of a multi-app order.
     */
    private class ExtendCallback implements ClickCallback<FlowOrder> {
        @Override
        public void onClick(FlowOrder order) {
            if (order != null) {
                // Toggles the order's own flag, and notifyDataSetChanged rebinds every row so the
                // list shows the change.
                order.setExtended(!order.isExtended());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * An app of a multi-app order is opened as an order bound to that one app.
     */
    private class AppCallback implements ClickCallback<DirFlowItem> {
        @Override
        public void onClick(DirFlowItem app) {
            if (clickListener != null && app != null) {
                // The order handed on carries only the app's id and name, none of the multi-app
                // order's other fields.
                FlowOrder order = new FlowOrder();
                order.setBind_apps(app.getItem_app_id());
                order.setBind_app_names(app.getItem_app_name());
                clickListener.onClick(order);
            }
        }
    }

    /**
     * The apps of one multi-app order, shown at full height inside its row.
     */
    public class InnerMultiAppAdapter extends RecyclerView.Adapter<AppHolder> {
        private final List<DirFlowItem> apps;

        InnerMultiAppAdapter(List<DirFlowItem> apps) {
            this.apps = apps != null ? apps : new ArrayList<DirFlowItem>();
        }

        /**
         * Row height plus the 1 px the divider decoration reserves under it.
         */
        public int getItemHeight() {
            // 56 dp converted to pixels, plus the 1 px, so a list of n apps is n times this tall.
            return DisplayUtils.dp2px(56.0f) + 1;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ExclusiveBoughtFlowMultiAppItemBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_list_exclusive_bought_flow_multi_app, parent, false);
            return new AppHolder(binding);
        }

        @Override
        public void onBindViewHolder(AppHolder holder, int position) {
            holder.binding.setItem(apps.get(position));
            // Passes null while no clickListener is set, so no app click reaches appCallback.
            holder.binding.setListener(clickListener != null ? appCallback : null);
            holder.binding.executePendingBindings();
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can set the item without looking it up from the view
     * again.
     */
    static class AppHolder extends RecyclerView.ViewHolder {
        final ExclusiveBoughtFlowMultiAppItemBinding binding;

        AppHolder(ExclusiveBoughtFlowMultiAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
