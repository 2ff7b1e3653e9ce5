/*
 * Base layout for a labelled text field with an underline. The two-argument constructor reads
 * styled attributes into fields. A subclass then inflates its own layout and calls bindViews,
 * which finds the label, the FLBaseEditText input and the underline and pushes every stored field
 * onto them through applyState. notifyFocusChanged and notifyTextChanged pass events to an
 * optional EditViewCallback. The children's saved state is kept inside this view's own SavedState.
 */
package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ResourceIds;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

@SuppressWarnings("ResourceType")
public class FLBaseEditView extends RelativeLayout {
    /**
     * Used only as the default start margin of the underline, in dp, when that attribute is
     * absent.
     */
    protected int textSizeSp = 15;

    protected TextView label;
    protected FLBaseEditText input;
    protected View underline;

    protected boolean underlineHidden = false;
    protected boolean labelHidden = false;

    protected String labelText = "";
    protected String hintText = "";

    protected int labelColor;
    protected int textColor;
    protected int hintColor;
    /**
     * Passed to the input in applyState, where it replaces whatever mode the input read from its
     * own attributes.
     */
    protected int inputMode;

    protected int underlinePaddingStart = 0;
    protected int underlinePaddingEnd = 0;

    protected EditViewCallback contentListener;

    private OnFocusChangeListener focusListener = new EditFocusListener(this);
    private TextWatcher textWatcher = new WordCountWatcher(this);

    public FLBaseEditView(Context context) {
        // This constructor skips readAttrs, so the colours and the mode keep their zero defaults
        // until set.
        super(context);
    }

    public FLBaseEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    /**
     * Must run after the layout holding the three ids is inflated. applyState uses the input
     * without a null check, so the layout has to provide an FLBaseEditText with that id.
     */
    protected void bindViews(View root) {

        label = (TextView) root.findViewById(R.id.custom_edit_label);
        input = (FLBaseEditText) root.findViewById(R.id.custom_edit_input);
        underline = root.findViewById(R.id.custom_edit_under_line);

        applyState();
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        try {
            // getString gives null for an absent attribute, replacing the empty-string defaults.
            // If any read fails, the failure is logged and the fields not yet read keep their
            // defaults.
            TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CardViewAttrs);
            labelText = ta.getString(0);
            hintText = ta.getString(1);
            labelColor = ta.getColor(2, getResources().getColor(R.color.default_font_black_33));
            textColor = ta.getColor(3, getResources().getColor(R.color.default_font_black_66));
            hintColor = ta.getColor(4, getResources().getColor(R.color.default_font_hint));
            inputMode = ta.getInt(10, 0);
            underlineHidden = ta.getBoolean(6, false);
            labelHidden = ta.getBoolean(7, false);
            underlinePaddingStart = ta.getDimensionPixelSize(8, DisplayUtils.dp2px(textSizeSp));
            underlinePaddingEnd = ta.getDimensionPixelSize(9, 0);
            ta.recycle();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    protected void applyState() {
        // Every setter here checks its view for null; the two listener calls at the end do not.
        // FLEditMultiLineView extends this method to push its own fields afterwards.
        setInputMode(inputMode);
        setLabelText(labelText);
        setHintText(hintText);
        setUnderlineHidden(underlineHidden);
        setLabelHidden(labelHidden);
        setUnderlineMargins(underlinePaddingStart, underlinePaddingEnd);
        setLabelColor(labelColor);
        setInputColor(textColor);
        setHintColor(hintColor);
        input.setOnFocusChangeListener(focusListener);
        input.addTextChangedListener(textWatcher);
    }

    public void setLabelText(String labelText) {
        if (label != null)
            label.setText(labelText);
    }

    public void setLabelColor(int color) {
        if (label != null)
            label.setTextColor(color);
    }

    public void setInputText(String inputText) {
        if (input != null) {
            input.setText(inputText);
            if (inputText != null) {
                try {
                    // Puts the cursor after the new text. A failure here, such as a length filter
                    // having shortened the text so the index runs past its end, is logged instead
                    // of thrown.
                    input.setSelection(inputText.length());
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    public void setInputColor(int color) {
        if (input != null)
            input.setTextColor(color);
    }

    public void setHintText(String hintText) {
        if (input != null)
            input.setHint(hintText);
    }

    public void setHintColor(int color) {
        if (input != null)
            input.setHintTextColor(color);
    }

    public void setLabelHidden(boolean hidden) {
        if (label != null) {
            if (hidden) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setUnderlineHidden(boolean hidden) {
        if (underline != null) {
            if (hidden) {
                underline.setVisibility(View.GONE);
            } else {
                underline.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setUnderlineMargins(int left, int right) {
        if (underline != null) {
            try {
                // The cast assumes the underline sits in a RelativeLayout. Any other params type,
                // or no params at all, is logged and the margins are left unchanged.
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) underline.getLayoutParams();
                layoutParams.setMargins(left, 0, right, 0);
                underline.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public void setInputMode(int mode) {
        if (input != null)
            input.setInputMode(mode);
    }

    public String getInputText() {
        return input != null ? input.getCleanText() : "";
    }

    public EditText getInputView() {
        return input;
    }

    public void setContentListener(EditViewCallback listener) {
        // A null listener is rejected, so once a callback is set it cannot be cleared through this
        // method.
        if (listener == null)
            throw new IllegalArgumentException("设置内容变化监听接口为空");
        contentListener = listener;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Event notification
    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected void notifyFocusChanged(View view, boolean hasFocus) {
        // Both notify methods do nothing until setContentListener has been called.
        if (contentListener != null)
            contentListener.onFocusChanged(view, hasFocus);
    }

    /**
     * FLEditMultiLineView overrides this method to update its counter and calls up to it, which
     * keeps the callback firing.
     */
    protected void notifyTextChanged(String content) {
        if (contentListener != null)
            contentListener.onTextSet(content);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // State persistence
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Parcelable onSaveInstanceState() {
        // Each direct child writes its whole subtree into ss.viewStates, keyed by view id, instead
        // of into the container passed down by the parent.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.viewStates = new SparseArray();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = getChildAt(i);
            view.saveHierarchyState(ss.viewStates);
        }
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. The children are then
        // restored from that same array by their ids.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.restoreHierarchyState(ss.viewStates);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezing only this view keeps its children out of the window-wide container, so two of
        // these views whose children share ids do not overwrite each other's saved state.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    static class SavedState extends BaseSavedState {

        SparseArray viewStates;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // Reads the array after the base fields, in the same order writeToParcel writes them,
            // and uses the given loader for the children's state classes.
            viewStates = in.readSparseArray(loader);
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSparseArray(viewStates);
        }

        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new SavedStateCreator();
    }

}
