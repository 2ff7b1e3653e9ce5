/*
 * Feeds a ListView with directional-flow goods rows, optionally preceded by one header row.
 * Whether the header exists is fixed at construction and every position is shifted by
 * headerCount(), so getItem, getItemViewType and getView agree on which row is which. The header
 * reads the two observables and the click listener each time it is bound; goods rows get their
 * item and two click callbacks.
 */
package com.cn21.flow800.flowcon.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cn21.flow800.ExclusiveSellFlowDataItemBinding;
import com.cn21.flow800.ExclusiveSellFlowHeaderItemBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Directional-flow goods for sale, each a bound row, under an optional header that shows the
 * banner (titleObservable, an image address) and the usage text (subtitleObservable).
 */
public class SellFlowAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;

    /**
     * The adapter never subscribes to these; a new value shows only when the header row is next
     * bound, for example after notifyDataSetChanged.
     */
    public ObservableField<String> titleObservable = new ObservableField<>();
    public ObservableField<String> subtitleObservable = new ObservableField<>();

    private final LayoutInflater inflater;
    /**
     * Fixed at construction, so the row count cannot gain or lose the header later.
     */
    private final boolean showHeader;
    private final List<GoodsItem> items = new ArrayList<>();
    private ClickCallback itemClickCallback;
    private ClickCallback secondaryClickCallback;
    /** The header's two action texts. */
    private View.OnClickListener clickListener;

    /**
     * The one-argument form always shows the header.
     */
    public SellFlowAdapter(Context context) {
        this(context, true);
    }

    public SellFlowAdapter(Context context, boolean showHeader) {
        this.inflater = LayoutInflater.from(context);
        this.showHeader = showHeader;
    }

    public void setItemClickCallback(ClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setSecondaryClickCallback(ClickCallback secondaryClickCallback) {
        this.secondaryClickCallback = secondaryClickCallback;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does not notify the list; the rows appear on the next notifyDataSetChanged.
     */
    public void addItems(List<GoodsItem> goods) {
        if (goods != null) {
            items.addAll(goods);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Gives 1 or 0, the offset between list positions and indexes into items.
     */
    private int headerCount() {
        return showHeader ? 1 : 0;
    }

    @Override
    public int getCount() {
        // With the header and 5 goods this gives 6; without the header, 5.
        return items.size() + headerCount();
    }

    @Override
    public Object getItem(int position) {
        // With the header, position 1 is items[0]; without it, position 0 is. The header position
        // gives null.
        return position < headerCount() ? null : items.get(position - headerCount());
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
        return position < headerCount() ? TYPE_HEADER : TYPE_GOODS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only position 0 can be the header, and only when showHeader is true.
        if (getItemViewType(position) == TYPE_HEADER) {
            ExclusiveSellFlowHeaderItemBinding header = convertView == null
                    ? DataBindingUtil.<ExclusiveSellFlowHeaderItemBinding>inflate(inflater,
                    R.layout.item_list_exclusive_sell_flow_header, parent, false)
                    : DataBindingUtil.<ExclusiveSellFlowHeaderItemBinding>getBinding(convertView);
            // The banner binding gets the title observable's value, which is an image address.
            header.setImageUrl(titleObservable.get());
            header.setHeaderText(subtitleObservable.get());
            header.setClickListener(clickListener);
            header.executePendingBindings();
            return header.getRoot();
        }
        ExclusiveSellFlowDataItemBinding binding = convertView == null
                ? DataBindingUtil.<ExclusiveSellFlowDataItemBinding>inflate(inflater,
                R.layout.item_list_exclusive_sell_flow_data, parent, false)
                : DataBindingUtil.<ExclusiveSellFlowDataItemBinding>getBinding(convertView);
        // getItem already removes the header offset, so the cast always meets a GoodsItem here.
        binding.setGoods((GoodsItem) getItem(position));
        binding.setItemListener(itemClickCallback);
        // The secondary callback drives the row's action button, apart from the whole-row click.
        binding.setActionListener(secondaryClickCallback);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
