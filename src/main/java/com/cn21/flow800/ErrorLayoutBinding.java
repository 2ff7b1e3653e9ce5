/*
 * Binds an EmptyStateViewModel to an error or empty-state layout: a title, subtitle, image,
 * progress bar and action button inside a root RelativeLayout. Each of the view model's seven
 * ObservableFields gets a listener slot (0 to 6) and a dirty bit (0x1 to 0x40); the view model
 * itself uses bit 0x80 and a full refresh uses 0x100. Field listeners and setViewModel only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the object
 * lock, re-reads only the fields whose bits are set, and pushes their values into the views.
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

public class ErrorLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; the header layout is placed at
     * binding slot 6, after the six bound views at 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.error_header_view_layout, 6);
    }

    // views
    private final RelativeLayout rootLayout;
    public final RelativeLayout errorHeaderViewLayout;
    public final TextView title;
    public final Button button;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView subTitle;
    // variables
    private EmptyStateViewModel viewModel;

    /**
     * Starts as all ones, so hasPendingBindings is true even before invalidateAll narrows it to
     * 0x100.
     */
    private long dirtyFlags = -1L;

    public ErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots the base class keeps, one for each view-model
        // field that onFieldChange dispatches on.
        super(bindingComponent, root, 7);
        // mapBindings walks the inflated tree and fills an array indexed by binding slot: 0 root,
        // 1 progress bar, 2 image, 3 title, 4 subtitle, 5 button, 6 header.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.errorHeaderViewLayout = (RelativeLayout) bindings[6];
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.button = (Button) bindings[5];
        this.button.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.subTitle = (TextView) bindings[4];
        this.subTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here because 0x100 is part of every mask in
            // executeBindings, so the next pass refreshes all views whatever other bits were set.
            dirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a change has arrived that executeBindings has not yet applied to the
            // views.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable ids are the ones each setter passes to notifyPropertyChanged.
        switch (variableId) {
            case 12:
                setViewModel((EmptyStateViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(EmptyStateViewModel viewModel) {
        // Only the dirty bit is written under the lock; the field itself is assigned outside it.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 appears in every block mask, so a new view model makes the next pass re-read
            // all seven fields and move each listener registration from the old model's fields to
            // the new one's.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case must stay in step with that call and with the bit its handler sets.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onBtnStrChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onRootVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onSubTitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onIsLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onClickChanged((ObservableField<View.OnClickListener>) object, fieldId);
            case 6:
                return onImgResChanged((ObservableField<Drawable>) object, fieldId);
        }
        // An unknown slot is reported as no change, so no rebind follows.
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored. Returning true asks the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBtnStrChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRootVisibleChanged(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubTitleChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIsLoadingChanged(ObservableField<Boolean> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onClickChanged(ObservableField<View.OnClickListener> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onImgResChanged(ObservableField<Drawable> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a field that changes while the
        // views are being updated sets a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> title = null;
        View.OnClickListener click = null;
        ObservableField<Boolean> rootVisible = null;
        ObservableField<String> subTitle = null;
        Boolean rootVisibleGet = null;
        ObservableField<String> btnStr = null;
        String btnStrGet = null;
        ObservableField<Drawable> imgRes = null;
        Drawable imgResGet = null;
        boolean rootVisibleUnboxed = false;
        int rootVisibleViewVISIBLEViewGONE = 0;
        Boolean isLoadingViewGONEGet = null;
        boolean isLoadingViewGONE = false;
        EmptyStateViewModel viewModel = this.viewModel;
        int isLoadingViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> isLoading = null;
        String subTitleGet = null;
        String titleGet = null;
        ObservableField<View.OnClickListener> clickGet = null;
        boolean clickIsNull = false;
        int clickViewGONEViewVISIBLE = 0;

        // 0x1ff covers all nine bits that can trigger work; with none of them set, no field is
        // read and every view update below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is title's own bit 0x1 plus 0x80 (new view model) and 0x100 (full
            // refresh); each later block follows the same pattern with its field's bit. For
            // example, after title.set only 0x1 is set, so only this block and the title setText
            // run, and the other six are skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                // updateRegistration listens on this field in slot 0 and replaces any earlier
                // field there; with no view model, title stays null, which drops the listener and
                // leaves titleGet null, so the view gets null text.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnStr
                    btnStr = viewModel.btnStr;
                }
                updateRegistration(1, btnStr);


                if (btnStr != null) {
                    // read viewModel.btnStr.get()
                    btnStrGet = btnStr.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rootVisible
                    rootVisible = viewModel.rootVisible;
                }
                updateRegistration(2, rootVisible);


                if (rootVisible != null) {
                    // read viewModel.rootVisible.get()
                    rootVisibleGet = rootVisible.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // field hides the whole root layout.
                rootVisibleUnboxed = DynamicUtil.safeUnbox(rootVisibleGet);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (rootVisibleUnboxed) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read DynamicUtil.safeUnbox(viewModel.rootVisible.get()) ? View.VISIBLE : View.GONE
                rootVisibleViewVISIBLEViewGONE = rootVisibleUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subTitle
                    subTitle = viewModel.subTitle;
                }
                updateRegistration(3, subTitle);


                if (subTitle != null) {
                    // read viewModel.subTitle.get()
                    subTitleGet = subTitle.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.isLoading;
                }
                updateRegistration(4, isLoading);


                if (isLoading != null) {
                    // read viewModel.isLoading.get()
                    isLoadingViewGONEGet = isLoading.get();
                }


                // True shows the progress bar; false, or null after safeUnbox, hides it.
                isLoadingViewGONE = DynamicUtil.safeUnbox(isLoadingViewGONEGet);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (isLoadingViewGONE) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read DynamicUtil.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = isLoadingViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.click
                    clickGet = viewModel.click;
                }
                updateRegistration(5, clickGet);


                if (clickGet != null) {
                    // read viewModel.click.get()
                    click = clickGet.get();
                }


                // The button is shown only while a listener is present; a null listener hides it
                // and is also what setOnClickListener receives.
                clickIsNull = (click) == (null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (clickIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read (viewModel.click.get()) == (null) ? View.GONE : View.VISIBLE
                clickViewGONEViewVISIBLE = clickIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imgRes
                    imgRes = viewModel.imgRes;
                }
                updateRegistration(6, imgRes);


                if (imgRes != null) {
                    // read viewModel.imgRes.get()
                    imgResGet = imgRes.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.button.setOnClickListener(click);
            this.button.setVisibility(clickViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.button, btnStrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, imgResGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.subTitle, subTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.rootLayout.setVisibility(rootVisibleViewVISIBLEViewGONE);
        }
    }

    public static ErrorLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; any other tag, including none,
        // raises a RuntimeException.
        if (!"layout/mvvm_view_error_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorLayoutBinding(bindingComponent, view);
    }
}
