/*
 * Binds a header row from three plain variables: a banner image URL, a header text and a click
 * listener shared by two action texts. Each setter stores its value, sets a dirty bit (1 listener,
 * 2 URL, 4 text) and requests a rebind, while invalidateAll sets bit 8. executeBindings pairs each
 * bit with 8 (masks 9, 10 and 12), so it updates only the views whose variable changed, or all of
 * them on a full refresh.
 */
package com.cn21.flow800;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.flowcon.view.viewhelper.FlowImageAdapter;

public class ExclusiveSellFlowHeaderItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: all five slots are bound, from the root layout to the right action text.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private View.OnClickListener clickListener;
    private final ImageView bannerImage;
    private String headerTextValue;
    private String imageUrl;
    /**
     * -1 keeps the binding reporting pending work until invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;
    private final TextView actionLeftText;
    private final TextView actionRightText;
    private final TextView headerText;
    private final LinearLayout rootLayout;

    public ExclusiveSellFlowHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.actionLeftText = (TextView) bindings[3];
        this.actionLeftText.setTag(null);
        this.actionRightText = (TextView) bindings[4];
        this.actionRightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so this refreshes the image, the
            // text and both listeners.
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
            // Ids 1, 3 and 11 select listener, URL and header text; other ids return false.
            case 1:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 3:
                setImageUrl((String) variable);
                return true;
            case 11:
                setHeaderText((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 1 selects mask 9, which reattaches the listener to both action texts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // Bit 2 selects mask 10, which reloads the banner.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHeaderText(String HeaderText) {
        this.headerTextValue = HeaderText;
        synchronized (this) {
            // Bit 4 selects mask 12, which resets the header text.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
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
        View.OnClickListener onClickListener = this.clickListener;
        String itemImageUrl = this.imageUrl;
        String headerText = this.headerTextValue;
        // 10 is 8|2: the banner reloads only on a full refresh or after setImageUrl.
        if ((10 & dirtyFlags) != 0) {
            ImageView imageView = this.bannerImage;
            String str = itemImageUrl;
            // The default banner drawable is resolved through the image view's context and passed
            // along with the URL, which may be null.
            FlowImageAdapter.bindImage(imageView, str, true, getDrawableFromResource(this.bannerImage, R.drawable.banner_introduction_default), 0.0f, 0, 0.0f);
        }
        // 12 is 8|4: a new header text, or a full refresh, resets the text.
        if ((12 & dirtyFlags) != 0) {
            String str2 = headerText;
            TextViewBindingAdapter.setText(this.headerText, str2);
        }
        // Both action texts share the same click listener
        if ((9 & dirtyFlags) != 0) {
            // A null listener is passed straight through to both views.
            this.actionLeftText.setOnClickListener(onClickListener);
            this.actionRightText.setOnClickListener(onClickListener);
        }
    }

    public static ExclusiveSellFlowHeaderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this header layout's tag makes bind throw RuntimeException.
        if ("layout/item_list_exclusive_sell_flow_header_0".equals(view.getTag())) {
            return new ExclusiveSellFlowHeaderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
