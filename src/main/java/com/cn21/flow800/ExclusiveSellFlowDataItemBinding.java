/*
 * Binds one goods row to a GoodsItem and two ClickCallbacks, one for the whole row and one for the
 * action text. Bits: 1 goods, 2 row callback, 4 action callback, 8 full refresh. Both click
 * handlers are attached once, on a full refresh, and they read the goods and the matching callback
 * when a click happens. A goods change refreshes the picture, name, price and formatted sales
 * count.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter;
import com.cn21.flow800.flowcon.view.viewhelper.FlowTextAdapter;
import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.mall.bean.GoodsItem;

public class ExclusiveSellFlowDataItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views with ids but no expressions get slots 7 to 9 and are exposed as logoLayout,
     * titleLayout and dividerLine.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView actionText;
    public final View dividerLine;
    public final RelativeLayout logoLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final ImageView picture;
    public final TextView salesCountText;
    public final RelativeLayout titleLayout;
    private GoodsItem goods;
    /**
     * -1 keeps the binding reporting pending work until invalidateAll narrows the flags to 8.
     */
    private long mDirtyFlags = -1;
    private ClickCallback actionListener;
    private ClickCallback itemListener;
    private final RelativeLayout itemLayout;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener itemClickListener;

    static {
        sViewsWithIds.put(R.id.item_list_flow_rl_logo, 7);
        sViewsWithIds.put(R.id.mall_rv_title_rl, 8);
        sViewsWithIds.put(R.id.mall_base_list_item_diveder_line, 9);
    }

    public ExclusiveSellFlowDataItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 are bound views and 7 to 9 are the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.picture = (ImageView) bindings[2];
        this.picture.setTag(null);
        this.logoLayout = (RelativeLayout) bindings[7];
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.salesCountText = (TextView) bindings[6];
        this.salesCountText.setTag(null);
        this.dividerLine = (View) bindings[9];
        this.titleLayout = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 pick the branch in _internalCallbackOnClick(): 2 for the action text, 1 for the whole item.
        this.actionClickListener = new OnClickListener(this, 2);
        this.itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in mask 9 and in the listener mask 8, so the first pass fills every view
            // and attaches both handlers.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // Ids 5, 6 and 10 select goods, row callback and action callback; other ids return
            // false.
            case 5:
                setGoods((GoodsItem) variable);
                return true;
            case 6:
                setItemListener((ClickCallback) variable);
                return true;
            case 10:
                setActionListener((ClickCallback) variable);
                return true;
            default:
                return false;
        }
    }

    public void setGoods(GoodsItem Goods) {
        this.goods = Goods;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setItemListener(ClickCallback ItemListener) {
        this.itemListener = ItemListener;
        synchronized (this) {
            // No mask in executeBindings tests bit 2 or bit 4; a new callback takes effect on the
            // next click because the handler reads the field then.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setActionListener(ClickCallback ActionListener) {
        this.actionListener = ActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsItem goods = this.goods;
        ClickCallback itemCallback = this.itemListener;
        String goods_pic_addr = null;
        int goodsSalesCount = 0;
        String string = null;
        String string2 = null;
        ClickCallback clickcallback = this.actionListener;
        String salesCountString;
        // 9 is 8|1: the goods values are read on a full refresh or after setGoods.
        if ((9 & dirtyFlags) != 0) {
            if (goods != null) {
                goods_pic_addr = goods.getGoods_pic_addr();
                // With null goods the count stays 0, so the sales text is still formatted, for
                // example binding_sales_count with the value 0.
                goodsSalesCount = goods.getSales_count();
                string2 = goods.getGoods_price();
                string = goods.getGoods_name();
            }
            // The count is boxed and passed as the format argument of the string resource.
            salesCountString = this.salesCountText.getResources().getString(R.string.binding_sales_count, Integer.valueOf(goodsSalesCount));
        } else {
            string = null;
            string2 = null;
            salesCountString = null;
            goods_pic_addr = null;
        }
        if ((8 & dirtyFlags) != 0) {
            // The fixed handlers are attached only on a full refresh, since later changes are read
            // at click time.
            this.actionText.setOnClickListener(this.actionClickListener);
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }
        if ((9 & dirtyFlags) != 0) {
            String str = goods_pic_addr;
            FlowImageAdapter.bindImage(this.picture, str, (Boolean) null, (Drawable) null, 0.0f, 0, 0.0f);
            TextViewBindingAdapter.setText(this.nameText, string);
            String str2 = string2;
            // Price goes through FlowTextAdapter, while the name and sales count use plain
            // setText.
            FlowTextAdapter.bindText(this.priceText, str2);
            TextViewBindingAdapter.setText(this.salesCountText, salesCountString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View input) {
        GoodsItem goodsItem;
        ClickCallback callback;
        boolean nonNull;
        // Id 1 is the whole-row handler and id 2 the action-text handler; either one does nothing
        // when its callback is null, and the current goods, possibly null, is passed on.
        switch (id) {
            case 1:
                goodsItem = this.goods;
                callback = this.itemListener;
                nonNull = callback != null;
                if (nonNull) {
                    callback.onClick(goodsItem);
                    return;
                }
                return;
            case 2:
                goodsItem = this.goods;
                callback = this.actionListener;
                nonNull = callback != null;
                if (nonNull) {
                    callback.onClick(goodsItem);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static ExclusiveSellFlowDataItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged with this row layout, otherwise it throws
        // RuntimeException.
        if ("layout/item_list_exclusive_sell_flow_data_0".equals(view.getTag())) {
            return new ExclusiveSellFlowDataItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
