/*
 * Binds the sell-list screen, whose only variable is an EmptyStateViewModel that it forwards to an
 * included error layout. The list, title bar and back button are exposed as fields with no bound
 * expressions. setEmptyViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings forwards
 * the model when either bit is set and then runs the include's own pending bindings.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.flowcon.directional.EmptyStateViewModel;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ActivityExclusiveFlowSellListBinding extends ViewDataBinding {
    /**
     * Six slots; slot 1, the content RelativeLayout, hosts the included error layout, whose
     * binding sits in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"mvvm_view_error_layout"}, new int[]{2}, new int[]{R.layout.mvvm_view_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 3 to 5, which are read into listView,
        // titleBar and backButton.
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.detail_title_bar_back_btn, 5);
    }

    private long mDirtyFlags = -1;
    public final RelativeLayout backButton;
    private final RelativeLayout contentLayout;
    private final ErrorLayoutBinding errorLayout;
    public final XListView listView;
    private final RelativeLayout rootLayout;
    private EmptyStateViewModel emptyViewModel;
    public final FLTitleBar titleBar;

    public ActivityExclusiveFlowSellListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (RelativeLayout) bindings[5];
        this.listView = (XListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
        setContainedBinding(this.errorLayout);
        this.titleBar = (FLTitleBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; together with bit 1 it makes up mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // Id 12 is also the bought-list screen's viewModel id; each binding maps it to its own
            // setter.
            case 12:
                setEmptyViewModel((EmptyStateViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEmptyViewModel(EmptyStateViewModel EmptyViewModel) {
        this.emptyViewModel = EmptyViewModel;
        synchronized (this) {
            // Bit 1 marks a new empty-state model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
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
            // Bits are taken and cleared together, so a setter called during this pass schedules a
            // new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EmptyStateViewModel emptyViewModel = this.emptyViewModel;
        // 3 is 1|2: either a new model or a full refresh forwards the model, and null is forwarded
        // unchanged.
        if ((3 & dirtyFlags) != 0) {
            this.errorLayout.setViewModel(emptyViewModel);
        }
        // The include runs its pending bindings on every pass, including those caused by its own
        // changes.
        executeBindingsOn(this.errorLayout);
    }

    public static ActivityExclusiveFlowSellListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag makes bind throw RuntimeException instead of building the
        // binding.
        if ("layout/activity_exclusive_flow_sell_list_0".equals(view.getTag())) {
            return new ActivityExclusiveFlowSellListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
