/*
 * EditText with a few input modes, chosen from an integer attribute or through setInputMode. Modes
 * 1 and 2 accept only digits, cap the length at 13 or 31 characters, attach lengthWatcher, and
 * mark the text digits-only so getCleanText strips spaces. Mode 3 restricts keys to ASCII letters
 * and digits, and mode 4 accepts digits with no cap. Any other value leaves the field as it is.
 * For a given text length, matchesMode reports whether that length falls on one of the mode's
 * fixed positions.
 */
package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cn21.flow800.ResourceIds;

public class FLBaseEditText extends EditText {
    private int inputType;
    private boolean digitsOnly = false;
    /**
     * Attached to the text only in setMaxLength, so only modes 1 and 2 use it.
     */
    TextWatcher lengthWatcher = new SpacingTextWatcher(this);

    public FLBaseEditText(Context context) {
        this(context, null);
    }

    public FLBaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    public FLBaseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttrs(context, attrs);
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CardViewAttrs, 0, 0);
        // Attribute index 10 holds the mode. The default of 0, used when the attribute is absent,
        // matches no case in applyInputType.
        inputType = ta.getInt(10, 0);
        ta.recycle();
        applyInputType();
    }

    private void applyInputType() {
        switch (inputType) {
            case 1: {
                setMaxLength(13);
                digitsOnly = true;
                break;
            }
            case 2: {
                setMaxLength(31);
                digitsOnly = true;
                break;
            }
            case 3: {
                setAlphanumericKeyboard();
                digitsOnly = false;
                break;
            }
            case 4: {
                setNumericKeyboard();
                digitsOnly = false;
                break;
            }
        }
    }

    public void setInputMode(int mode) {
        inputType = mode;
        applyInputType();
    }

    private void setNumericKeyboard() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        setSingleLine();
    }

    private void setMaxLength(int maximum) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // setFilters replaces the whole filter list, so any earlier filter on this field is
        // dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maximum)});
        setSingleLine();
        addTextChangedListener(lengthWatcher);
    }

    private void setAlphanumericKeyboard() {
        setKeyListener(DigitsKeyListener.getInstance("1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        setSingleLine();
    }

    public String getCleanText() {
        // Example: in a digits-only mode, "1234 5678" comes back as "12345678". Other modes return
        // the text as typed.
        return digitsOnly ? super.getText().toString().replace(" ", "") : super.getText().toString();
    }

    public boolean isDigitsOnly() {
        return digitsOnly;
    }

    /**
     * Mode 1 matches lengths 4, 9, 14, 19 and so on; mode 2 matches 0, 5, 10 and so on; mode 3
     * matches 7, 12, 17 and so on. Every other mode matches no length.
     */
    final boolean matchesMode(int length) {
        if (inputType == 1)
            return matchesNumericMode(length);
        else if (inputType == 2)
            return matchesAlphaMode(length);
        else if (inputType == 3)
            return matchesPhoneMode(length);
        else
            return false;
    }

    private boolean matchesNumericMode(int length) {
        if (length < 4) return false;
        if (length == 4) return true;
        return (length + 1) % 5 == 0;
    }

    private boolean matchesAlphaMode(int length) {
        return length % 5 == 0;
    }

    private boolean matchesPhoneMode(int length) {
        if (length <= 6) return false;
        if (length == 7) return true;
        return (length - 2) % 5 == 0;
    }
}
