/*
 * Binds the notice layout to a FlowGuideViewModel. A banner image and a guide image follow two
 * observable URL fields on the view model, and an included error layout gets the view model's
 * empty-state model. Changes are recorded as bits in dirtyFlags by setViewModel, the field-change
 * callbacks or invalidateAll. executeBindings reads and clears those bits, then updates only the
 * views whose inputs changed. The included error binding is invalidated and executed together with
 * this one.
 */
package com.cn21.flow800.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.flowcon.directional.EmptyStateViewModel;
import com.cn21.flow800.flowcon.directional.FlowGuideViewModel;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class FlowconNoticeBinding extends ViewDataBinding {
    /**
     * Six mapped views in total. The inner layout at index 1 includes the error layout, whose
     * binding lands at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

    /**
     * The title bar has an id but no bindings and is mapped to index 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        includes.setIncludes(1, new String[]{"mvvm_view_error_layout"}, new int[]{4}, new int[]{R.layout.mvvm_view_error_layout});
        viewsWithIds.put(R.id.title_bar, 5);
    }

    private final ImageView bannerImage;


    private final com.cn21.flow800.ErrorLayoutBinding errorLayout;


    private final RelativeLayout innerLayout;


    private final LinearLayout rootLayout;


    private final ImageView guideImage;

    /**
     * Bits: 0x1 banner URL field changed, 0x2 guide URL field changed, 0x4 view model replaced,
     * 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    private FlowGuideViewModel viewModel;

    public FlowconNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed fields, registered in executeBindings under local ids 0
        // (banner) and 1 (guide).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.bannerImage = (ImageView) bindings[2];
        this.bannerImage.setTag(null);
        this.errorLayout = (com.cn21.flow800.ErrorLayoutBinding) bindings[4];
        setContainedBinding(this.errorLayout);
        this.innerLayout = (RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guideImage = (ImageView) bindings[3];
        this.guideImage.setTag(null);
        this.titleBar = (FLTitleBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x8, so this bit alone redraws all
            // views.
            dirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the id of the viewModel variable, the same id passed to notifyPropertyChanged.
        // Other ids return false to show they were not handled.
        if (12 == variableId) {
            setViewModel((FlowGuideViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FlowGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in the masks 0xd, 0xc and 0xe, so a new view model refreshes both images
            // and the error layout.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the banner field and 1 is the guide field, matching the ids given
                // to updateRegistration.
                return onBannerUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onGuideUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onBannerUrlChanged(ObservableField<String> BannerUrl, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the whole observable value; any other id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    // 0x1 matches only the 0xd mask, so only the banner image is rebound.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onGuideUrlChanged(ObservableField<String> GuideUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 matches only the 0xe mask, so only the guide image is rebound.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String guideUrl = null;
        java.lang.String bannerUrl = null;
        ObservableField<String> bannerUrl1 = null;
        com.cn21.flow800.flowcon.directional.FlowGuideViewModel viewModel = this.viewModel;
        ObservableField<String> guideUrl1 = null;
        EmptyStateViewModel emptyVM = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: a full rebind, a new view model, or a banner field change.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.strImgAddr
                bannerUrl1 = viewModel != null ? viewModel.strImgAddr : null;
                // Moves the listener to the current banner field, or removes it when null, so
                // after a view-model swap, changes on the old field no longer mark this binding.
                updateRegistration(0, bannerUrl1);


                if (bannerUrl1 != null) {
                    // read viewModel.strImgAddr.get()
                    bannerUrl = bannerUrl1.get();
                }
            }
            // 0xc = 0x8 | 0x4: the empty-state model is read again only when the view model itself
            // may have changed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyVM()
                        emptyVM = viewModel.getEmptyVM();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2: a full rebind, a new view model, or a guide field change.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.guideImgAddr
                    guideUrl1 = viewModel != null ? viewModel.guideImgAddr : null;
                    updateRegistration(1, guideUrl1);


                if (guideUrl1 != null) {
                    // read viewModel.guideImgAddr.get()
                    guideUrl = guideUrl1.get();
                }
            }
        }
        // For example, flags 0x2 after a guide-field change give 0x2 & 0xc = 0 and 0x2 & 0xd = 0,
        // so only the guide image block below runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorLayout.setViewModel(emptyVM);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null URL, as when viewModel is null, is still passed on together with the default
            // banner drawable.
            com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter.bindImage(this.bannerImage, bannerUrl, true, getDrawableFromResource(this.bannerImage, R.drawable.bg_banner_home_default), 0f, 0, 0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter.bindImage(this.guideImage, guideUrl, true, getDrawableFromResource(this.guideImage, R.drawable.bg_banner_home_default), 0f, 0, 0f);
        }
        // Runs the included error layout's pending bindings in the same pass, after its view model
        // has been set above.
        executeBindingsOn(this.errorLayout);
    }

    public static FlowconNoticeBinding inflate(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root view must carry this exact layout tag; any other tag, including null, throws.
        if (!"layout/activity_flowcon_notice_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FlowconNoticeBinding(bindingComponent, view);
    }
    public final FLTitleBar titleBar;
}
