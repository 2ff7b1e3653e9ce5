/*
 * Binds a single View.OnClickListener to the root RelativeLayout of a one-view layout.
 * setClickListener marks bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings attaches the stored listener whenever either bit is set, passing a null listener
 * through as is. Instances come from bind, which checks the root view's tag first.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ExclusiveBoughtFlowFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id only; the root is the sole mapped view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private View.OnClickListener clickListener;

    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 is the listener and 0x2 a full rebind; -1 reports pending bindings until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;


    public ExclusiveBoughtFlowFooterBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 7:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a listener set during this pass marks a fresh bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers both bits, so the first full pass attaches the listener even if
        // setClickListener was never called, in which case it sets null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    public static ExclusiveBoughtFlowFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other or null tag throws RuntimeException instead of binding a different layout.
        if (!"layout/item_list_exclusive_bought_flow_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExclusiveBoughtFlowFooterBinding(bindingComponent, view);
    }
}
