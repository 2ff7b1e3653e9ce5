/*
 * Binds one multi-app list row to a DirFlowItem and a ClickCallback. The row shows the app name
 * and logo taken from the item, and the buy button is enabled only while a callback is set.
 * Because the click handler is fixed and reads both fields when a click happens, swapping the item
 * or the callback never needs the button's listener to be reassigned.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter;
import com.cn21.flow800.flowcon.view.widget.ClickCallback;
import com.cn21.flow800.mall.bean.DirFlowItem;

/**
 * Binds one multi-app row: item bit 1, listener bit 2, one-time bit 4 that attaches the button
 * handler; the generated OnClickListener routes button clicks back into
 * _internalCallbackOnClick().
 */
public class ExclusiveBoughtFlowMultiAppItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No includes and no id-only views: all four slots are views with bound expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button buyButton;
    public final ImageView logoImage;
    private DirFlowItem item;
    /**
     * Starting at -1 sets every bit, so the instance reports pending bindings before invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1;
    private ClickCallback listener;
    private final LinearLayout container;
    private final TextView appNameText;
    private final View.OnClickListener buttonClickListener;

    public ExclusiveBoughtFlowMultiAppItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Slots: 0 container, 1 logo, 2 app name, 3 buy button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[3];
        this.buyButton.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.appNameText = (TextView) bindings[2];
        this.appNameText.setTag(null);
        setRootTag(root);
        // Id 1 is the value passed back to _internalCallbackOnClick() when the buy button is clicked.
        this.buttonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both mask 5 and mask 6, so the first pass also sets the text, the logo
            // and the button's enabled state.
            this.mDirtyFlags = 4;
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
            // Id 5 maps to the item and id 8 to the listener; other ids return false.
            case 5:
                setItem((DirFlowItem) variable);
                return true;
            case 8:
                setListener((ClickCallback) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(DirFlowItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 alone refreshes the name and logo through mask 5.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setListener(ClickCallback Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 2 alone refreshes the enabled state through mask 6.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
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
        String itemName = null;
        DirFlowItem item = this.item;
        ClickCallback listener = this.listener;
        String dirPicAddr = null;
        // 5 is 4|1; with a null item, both the name and the picture address stay null.
        if ((5 & dirtyFlags) != 0 && item != null) {
            itemName = item.getItem_app_name();
            dirPicAddr = item.getDir_pic_addr();
        }
        boolean booleanValue = false;
        // 6 is 4|2, so the enabled state is recomputed on the first pass or after setListener.
        if ((6 & dirtyFlags) != 0) {
            boolean listenerNull;
            if (listener == null) {
                listenerNull = true;
            } else {
                listenerNull = false;
            }
            if ((6 & dirtyFlags) != 0) {
                if (listenerNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (!listenerNull) {
                booleanValue = true;
            }
        }
        // The buy button is only enabled once a click listener is set
        if ((6 & dirtyFlags) != 0) {
            Button button = this.buyButton;
            // For example, setListener(null) sets bit 2, booleanValue stays false, and the button
            // is disabled.
            button.setEnabled(booleanValue);
        }
        if ((4 & dirtyFlags) != 0) {
            // The handler is fixed, so it is attached only on the first pass; later item or
            // listener changes are read at click time in _internalCallbackOnClick().
            this.buyButton.setOnClickListener(this.buttonClickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            String str = dirPicAddr;
            ImageView imageView = this.logoImage;
            // The logo and name share mask 5 and are always updated together, both null when the
            // item is null.
            FlowImageAdapter.bindImage(imageView, str, (Boolean) null, (Drawable) null, 6.0f, 0, 1.0f);
            String str2 = itemName;
            TextViewBindingAdapter.setText(this.appNameText, str2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View input) {
        // Both fields are read when the click happens, so the latest item is sent; a null callback
        // makes the click do nothing, and a null item is passed on unchanged.
        DirFlowItem item = this.item;
        ClickCallback callback = this.listener;
        boolean nonNull = callback != null;
        if (nonNull) {
            callback.onClick(item);
        }
    }

    public static ExclusiveBoughtFlowMultiAppItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this row layout's tag, otherwise RuntimeException is thrown.
        if ("layout/item_list_exclusive_bought_flow_multi_app_0".equals(view.getTag())) {
            return new ExclusiveBoughtFlowMultiAppItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
