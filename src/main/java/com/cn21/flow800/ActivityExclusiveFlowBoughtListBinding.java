/*
 * Binds the bought-list screen to a DirectionalFlowViewModel. The constructor maps eleven view
 * slots, including a nested ErrorLayoutMiniBinding, then calls invalidateAll to schedule a first
 * full pass. setViewModel and the three observable-field callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes a snapshot of those bits, clears them, reads
 * the model's listener, VPN flag, refresh state and empty-state model, and updates only the views
 * whose bits were set. The VPN flag switches the title, the subtitle and the status button between
 * open and closed resources, and the nested error layout runs its own bindings at the end of every
 * pass.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.view.viewhelper.FlowVisibilityAdapter;
import com.cn21.flow800.flowcon.directional.DirectionalFlowViewModel;
import com.cn21.flow800.flowcon.directional.EmptyStateViewModel;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ActivityExclusiveFlowBoughtListBinding extends ViewDataBinding {
    /**
     * Eleven slots, one for each view that mapBindings resolves, so the casts in the constructor
     * index into an array of this size.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 5, the bottom RelativeLayout, hosts the included mini error layout, whose binding
        // is stored in slot 7.
        sIncludes.setIncludes(5, new String[]{"mvvm_view_error_layout_mini"}, new int[]{7}, new int[]{R.layout.mvvm_view_error_layout_mini});
        // Views that have ids but no bound expressions get slots 8 to 10, which is how divider,
        // contentLayout and titleBar are exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.devide, 10);
    }

    /**
     * Bit map: 1 openBtnListener field changed, 2 isVpnOpen changed, 4 listRefreshState changed, 8
     * new view model, 16 full refresh; -1 sets all bits so the binding reports pending work until
     * invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout divider;
    private final ErrorLayoutMiniBinding errorLayout;
    private final RelativeLayout bottomLayout;
    public final XListView listView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout toggleButton;
    public final TextView openTitleText;
    public final FLTitleBar titleBar;
    public final TextView subtitleText;
    private final RelativeLayout rootLayout;
    private final TextView statusButton;
    private DirectionalFlowViewModel viewModel;

    public ActivityExclusiveFlowBoughtListBinding(DataBindingComponent bindingComponent, View root) {
        // Three is the number of observable fields this binding can watch; their local ids 0 to 2
        // are the ones used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);

        // The returned array is indexed by slot number, so every cast below must match the slot
        // assigned in sIncludes or sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toggleButton = (RelativeLayout) bindings[3];
        // The tag only served to find the view while mapping, so it is cleared once the view is
        // stored.
        this.toggleButton.setTag(null);
        this.divider = (LinearLayout) bindings[10];
        this.listView = (XListView) bindings[6];
        this.listView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusButton = (TextView) bindings[4];
        this.statusButton.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.errorLayout = (ErrorLayoutMiniBinding) bindings[7];
        // The include is registered as a child binding so this binding can drive it through
        // invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.errorLayout);
        this.contentLayout = (RelativeLayout) bindings[8];
        this.titleBar = (FLTitleBar) bindings[9];
        this.openTitleText = (TextView) bindings[1];
        this.openTitleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (24, 25, 26, 28, 31) contains 16, so this
            // single bit refreshes every bound view on the next pass.
            this.mDirtyFlags = 16;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any bit set or if the included layout still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            // Any other id returns false, which tells the caller this layout has no such variable.
            case 12:
                setViewModel((DirectionalFlowViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DirectionalFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 appears in masks 24, 25, 26 and 28, so a new model re-reads every value and
            // moves the observers onto the new model's fields.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 openBtnListener, 1 isVpnOpen, 2
        // listRefreshState; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeOpenBtnListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 1:
                return onChangeIsVpnOpen((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeListRefreshState((ObservableField<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOpenBtnListener(ObservableField<View.OnClickListener> Observable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an ObservableField reports from set(); any
            // other id is ignored.
            case 0:
                synchronized (this) {
                    // Bit 1 is only in masks 25 and 31, so this change reassigns the toggle
                    // button's listener and nothing else.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIsVpnOpen(ObservableField<Boolean> Observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 selects mask 26, which redraws both texts and the status button.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeListRefreshState(ObservableField<Integer> Observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 4 selects mask 28, which only re-applies the list's load state.
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DirectionalFlowViewModel viewModel = this.viewModel;
        ObservableField<View.OnClickListener> observableOpenBtnListener = null;
        View.OnClickListener openBtnListener = null;
        int openColor;
        int listRefreshStateValue;
        String openText;
        EmptyStateViewModel viewModelEmptyVM;
        Drawable openDrawable;
        String stringSubtitle;
        String stringTitle;
        // 31 covers bits 1 to 16; when none of them is set, every local falls to the defaults in
        // the final else branch.
        if ((31 & dirtyFlags) != 0) {
            // 25 is 16|8|1: the listener is read for a full refresh, a new model, or a change to
            // the listener field.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    observableOpenBtnListener = viewModel.openBtnListener;
                }
                // Registration moves the observer to the current observable, or drops it when that
                // observable is null, so later set() calls reach onFieldChange with local id 0.
                updateRegistration(0, observableOpenBtnListener);
                if (observableOpenBtnListener != null) {
                    openBtnListener = observableOpenBtnListener.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField<Boolean> observableIsVpnOpen;
                if (viewModel != null) {
                    observableIsVpnOpen = viewModel.isVpnOpen;
                } else {
                    observableIsVpnOpen = null;
                }
                updateRegistration(1, observableIsVpnOpen);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset field
                // shows the closed state.
                boolean vpnOpenValue = DynamicUtil.safeUnbox(observableIsVpnOpen != null ? observableIsVpnOpen.get() : null);
                // Record which branch of each VPN-state dependent expression is taken
                if ((26 & dirtyFlags) != 0) {
                    if (vpnOpenValue) {
                        dirtyFlags |= 64 | 256 | 1024 | 4096 | 16384;
                    } else {
                        dirtyFlags |= 32 | 128 | 512 | 2048 | 8192;
                    }
                }
                if (vpnOpenValue) {
                    // Each string, color and drawable is resolved through the context of the view
                    // it is applied to; for example, true gives the open title and false gives the
                    // close title.
                    stringTitle = this.openTitleText.getResources().getString(R.string.binding_flowcon_open_title);
                } else {
                    stringTitle = this.openTitleText.getResources().getString(R.string.binding_flowcon_close_title);
                }
                if (vpnOpenValue) {
                    stringSubtitle = this.subtitleText.getResources().getString(R.string.binding_flowcon_open_subtitle);
                } else {
                    stringSubtitle = this.subtitleText.getResources().getString(R.string.binding_flowcon_close_subtitle);
                }
                if (vpnOpenValue) {
                    openColor = getColorFromResource(this.statusButton, R.color.default_green_normal);
                } else {
                    openColor = getColorFromResource(this.statusButton, R.color.flowcon_btn_open_blue);
                }
                if (vpnOpenValue) {
                    openDrawable = getDrawableFromResource(this.statusButton, R.drawable.btn_exclusive_open);
                } else {
                    openDrawable = getDrawableFromResource(this.statusButton, R.drawable.btn_exclusive_close);
                }
                if (vpnOpenValue) {
                    openText = this.statusButton.getResources().getString(R.string.binding_flowcon_btn_open);
                } else {
                    openText = this.statusButton.getResources().getString(R.string.binding_flowcon_btn_close);
                }
            } else {
                // These defaults are never applied, because the view updates that use them are
                // guarded by the same mask 26.
                openText = null;
                openDrawable = null;
                openColor = 0;
                stringSubtitle = null;
                stringTitle = null;
            }
            // 24 is 16|8: the empty-state model is read through a plain getter and is not
            // observed, so only a new view model or a full refresh re-reads it.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                viewModelEmptyVM = viewModel.getEmptyVM();
            } else {
                viewModelEmptyVM = null;
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<Integer> observableListRefreshState;
                if (viewModel != null) {
                    observableListRefreshState = viewModel.listRefreshState;
                } else {
                    observableListRefreshState = null;
                }
                updateRegistration(2, observableListRefreshState);
                // A null Integer unboxes to 0 here.
                listRefreshStateValue = DynamicUtil.safeUnbox(observableListRefreshState != null ? observableListRefreshState.get() : null);
            } else {
                listRefreshStateValue = 0;
            }
        } else {
            // Every view update below is guarded by a subset of 31, so none of these values
            // reaches a view.
            openText = null;
            openDrawable = null;
            openBtnListener = null;
            openColor = 0;
            listRefreshStateValue = 0;
            viewModelEmptyVM = null;
            stringSubtitle = null;
            stringTitle = null;
        }
        if ((25 & dirtyFlags) != 0) {
            // For example, a change to isVpnOpen sets only bit 2; 25 & 2 is 0, so the listener is
            // not reassigned.
            this.toggleButton.setOnClickListener(openBtnListener);
        }
        if ((28 & dirtyFlags) != 0) {
            // Receives the unboxed refresh state, which is 0 when the model or the field is null.
            FlowVisibilityAdapter.bindLoadState(this.listView, listRefreshStateValue);
        }
        if ((26 & dirtyFlags) != 0) {
            // All five text, color and drawable updates share mask 26, so the open and closed
            // states are always applied together.
            TextViewBindingAdapter.setDrawableLeft(this.statusButton, openDrawable);
            TextViewBindingAdapter.setText(this.statusButton, openText);
            this.statusButton.setTextColor(openColor);
            TextViewBindingAdapter.setText(this.openTitleText, stringTitle);
            TextViewBindingAdapter.setText(this.subtitleText, stringSubtitle);
        }
        if ((24 & dirtyFlags) != 0) {
            // With a null view model, the include is given a null empty-state model.
            this.errorLayout.setViewModel(viewModelEmptyVM);
        }
        // Runs after setViewModel so the include binds the new empty-state model in the same pass.
        executeBindingsOn(this.errorLayout);
    }

    public static ActivityExclusiveFlowBoughtListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException showing the tag it found.
        if ("layout/activity_exclusive_flow_bought_list_0".equals(view.getTag())) {
            return new ActivityExclusiveFlowBoughtListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
