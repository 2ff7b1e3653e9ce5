/*
 * Binds an EmptyStateViewModel's seven observable fields to a small panel of views: title,
 * subtitle, button text and click handler, icon drawable, a loading spinner and the container's
 * visibility. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, moves its listeners onto whichever fields
 * the current view model holds, and writes only the views whose bits are set. The view model and
 * every field may be null, and then texts become null and views fall back to hidden states.
 * Instances come from bind, which checks the root view's tag first.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.directional.EmptyStateViewModel;

/**
 * Data binding for the mvvm_view_error_layout_mini layout.
 */
public class ErrorLayoutMiniBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression that are still kept as fields are found by id. Here
     * error_header_view_layout lands at index 6 of the bindings array, which becomes rootLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_header_view_layout, 6);
    }

    /**
     * Written by setViewModel without a lock. executeBindings reads it once into a local, so a
     * single pass sees a single view model.
     */
    private EmptyStateViewModel viewModel;

    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final Button actionButton;
    public final ImageView iconImage;
    public final ProgressBar loadingBar;
    public final TextView subtitleText;
    /**
     * The layout root at index 0. Its visibility follows rootVisible, so hiding it hides the whole
     * panel.
     */
    private final RelativeLayout containerLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true before the constructor's invalidateAll runs;
     * bits 0x1 to 0x40 track the seven observable fields, 0x80 the view model and 0x100 a full
     * rebind.
     */
    private long mDirtyFlags = -1;


    public ErrorLayoutMiniBinding(DataBindingComponent bindingComponent, View view) {
        // The 7 passed to super is the number of observable-field slots. It matches localFieldId 0
        // to 6 in onFieldChange and the slots used by updateRegistration in executeBindings.
        super(bindingComponent, view, 7);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        // rootLayout was found only through sViewsWithIds, so unlike the other six views its tag
        // is not cleared.
        this.rootLayout = (RelativeLayout) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        // invalidateAll comes after every view field is assigned, so the scheduled full pass can
        // write to all of them.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every mask in executeBindings includes 0x100, so a
            // full rebind makes any smaller pending bits redundant.
            mDirtyFlags = 0x100L;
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
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            case 12:
                setViewModel((EmptyStateViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks only bit 0x80, but every block in executeBindings tests it. A new view model therefore
     * refreshes all seven values and moves every listener registration onto the new model's
     * fields.
     */
    public void setViewModel(EmptyStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 btnStr, 2 rootVisible,
        // 3 subTitle, 4 isLoading, 5 click, 6 imgRes. A true result makes the base class schedule
        // a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBtnStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRootVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 6 :
                return onChangeImgRes((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a change reported with the BR._all field id sets the title bit 0x1; any other field
        // id returns false. The six handlers below follow the same pattern with bits 0x2 to 0x40.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBtnStr(ObservableField<String> BtnStr, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRootVisible(ObservableField<Boolean> RootVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubTitle(ObservableField<String> SubTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableField<Boolean> IsLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeClick(ObservableField<View.OnClickListener> Click, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImgRes(ObservableField<Drawable> ImgRes, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a field change that arrives while views are being written
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EmptyStateViewModel viewModel = this.viewModel;
        String titleTitleGet = null;
        int titleTitleViewVISIBLEViewGONE = 0;
        ObservableField<String> Title = null;
        String SubTitleGet = null;
        Boolean RootVisibleGet = null;
        View.OnClickListener ClickGet = null;
        ObservableField<Boolean> RootVisible = null;
        String BtnStrGet = null;
        int IsLoadingViewVISIBLEViewINVIS = 0;
        ObservableField<String> SubTitle = null;
        Drawable ImgResGet = null;
        boolean boolean0 = false;
        boolean boolean1 = false;
        boolean boolean2 = false;
        boolean boolean5 = false;
        int subTitleSubTitleGetViewGONEViewVIS = 0;
        int RootVisibleViewVISIBLEViewGONE = 0;
        int ClickGetViewGONEViewVISIBLE = 0;
        ObservableField<Boolean> IsLoading = null;
        Boolean IsLoadingGet = null;
        ObservableField<String> BtnStr = null;
        ObservableField<View.OnClickListener> Click = null;
        ObservableField<Drawable> ImgRes = null;

        // Each block's mask joins its own field bit with 0x80 and 0x100. So 0x181 runs when the
        // title changed, the view model was replaced or everything was invalidated; a subtitle
        // change alone leaves dirtyFlags at 0x8, so only the 0x188 blocks run.
        if ((dirtyFlags & 0x181L) != 0) {


                if (viewModel != null) {
                    // read viewModel.Title
                    Title = viewModel.title;
                }
                // Runs even when Title is null: registering null in slot 0 drops the listener on
                // the previous view model's title, so old fields stop causing rebinds.
                updateRegistration(0, Title);


                // titleTitleGet stays null when the view model or its title field is null, which
                // hides titleText with GONE below. An empty string still counts as present and
                // keeps the title VISIBLE.
                if (Title != null) {
                    // read viewModel.Title.get()
                    titleTitleGet = Title.get();
                }


                // read viewModel.Title.get() == null
                boolean0 = (titleTitleGet) == (null);
            if((dirtyFlags & 0x181L) != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.Title.get() == null ? View.GONE : View.VISIBLE
                titleTitleViewVISIBLEViewGONE = ((boolean0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewModel != null) {
                    // read viewModel.BtnStr
                    BtnStr = viewModel.btnStr;
                }
                // Only the button's text comes from btnStr; the button's visibility is driven by
                // the click field.
                updateRegistration(1, BtnStr);


                if (BtnStr != null) {
                    // read viewModel.BtnStr.get()
                    BtnStrGet = BtnStr.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {


                if (viewModel != null) {
                    // read viewModel.RootVisible
                    RootVisible = viewModel.rootVisible;
                }
                updateRegistration(2, RootVisible);


                // safeUnbox turns a null Boolean into false, so a missing view model or
                // rootVisible value hides containerLayout with GONE.
                if (RootVisible != null) {
                    // read viewModel.RootVisible.get()
                    RootVisibleGet = RootVisible.get();
                }


                // read safeUnbox(viewModel.RootVisible.get())
                boolean5 = DynamicUtil.safeUnbox(RootVisibleGet);
            if((dirtyFlags & 0x184L) != 0) {
                if(boolean5) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read safeUnbox(viewModel.RootVisible.get()) ? View.VISIBLE : View.GONE
                RootVisibleViewVISIBLEViewGONE = ((boolean5) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x188L) != 0) {


                if (viewModel != null) {
                    // read viewModel.SubTitle
                    SubTitle = viewModel.subTitle;
                }
                updateRegistration(3, SubTitle);


                // boolean0 is reused below. The title's visibility was already stored in its own
                // int above, so overwriting the flag leaves the title unaffected.
                if (SubTitle != null) {
                    // read viewModel.SubTitle.get()
                    SubTitleGet = SubTitle.get();
                }


                // read viewModel.SubTitle.get() == null
                boolean0 = (SubTitleGet) == (null);
            if((dirtyFlags & 0x188L) != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.SubTitle.get() == null ? View.GONE : View.VISIBLE
                subTitleSubTitleGetViewGONEViewVIS = ((boolean0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.IsLoading
                    IsLoading = viewModel.isLoading;
                }
                updateRegistration(4, IsLoading);


                if (IsLoading != null) {
                    // read viewModel.IsLoading.get()
                    IsLoadingGet = IsLoading.get();
                }


                // read safeUnbox(viewModel.IsLoading.get())
                boolean1 = DynamicUtil.safeUnbox(IsLoadingGet);
            // A null or false isLoading gives INVISIBLE rather than GONE, so the spinner keeps its
            // space in the layout and neighbouring views do not shift.
            if((dirtyFlags & 0x190L) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read safeUnbox(viewModel.IsLoading.get()) ? View.VISIBLE : View.INVISIBLE
                IsLoadingViewVISIBLEViewINVIS = ((boolean1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.Click
                    Click = viewModel.click;
                }
                updateRegistration(5, Click);


                // With no click listener the action button is GONE, so text set from btnStr is not
                // seen until a listener appears.
                if (Click != null) {
                    // read viewModel.Click.get()
                    ClickGet = Click.get();
                }


                // read viewModel.Click.get() == null
                boolean2 = (ClickGet) == (null);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(boolean2) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.Click.get() == null ? View.GONE : View.VISIBLE
                ClickGetViewGONEViewVISIBLE = ((boolean2) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ImgRes
                    ImgRes = viewModel.imgRes;
                }
                updateRegistration(6, ImgRes);


                if (ImgRes != null) {
                    // read viewModel.ImgRes.get()
                    ImgResGet = ImgRes.get();
                }
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // as the block that computed its value, so a pass caused by one field touches only that
        // field's views.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTitleGet);
            this.titleText.setVisibility(titleTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A null ClickGet both removes the button's listener and, through the visibility
            // below, hides the button.
            this.actionButton.setOnClickListener(ClickGet);
            this.actionButton.setVisibility(ClickGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, BtnStrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // A null imgRes value clears the icon instead of keeping the previous drawable.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, ImgResGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Only visibility is bound for the spinner; nothing here starts or stops its
            // animation.
            this.loadingBar.setVisibility(IsLoadingViewVISIBLEViewINVIS);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, SubTitleGet);
            this.subtitleText.setVisibility(subTitleSubTitleGetViewGONEViewVIS);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Visibility of the whole panel follows rootVisible alone, independent of the other
            // fields.
            this.containerLayout.setVisibility(RootVisibleViewVISIBLEViewGONE);
        }
    }
    public static ErrorLayoutMiniBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException before the constructor casts
        // views, so a different layout never reaches those casts.
        if (!"layout/mvvm_view_error_layout_mini_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLayoutMiniBinding(bindingComponent, view);
    }
}
