/*
 * Groups four values for an error display: an image id, a message, a button caption, and the click
 * listener for that button. Each is stored and returned through plain accessors with no checks.
 */
package com.cn21.flow800.model;

import android.view.View;

public class ErrorInfo {
    private View.OnClickListener errorBtnClickListener;
    private String errorBtnText;
    /**
     * Stays 0 until setErrorImageId is called, and the other three fields stay null until set, so
     * readers must handle unset values.
     */
    private int errorImageId;
    private String errorMessage;

    public int getErrorImageId() {
        return this.errorImageId;
    }

    public void setErrorImageId(int errorImageId) {
        this.errorImageId = errorImageId;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorBtnText() {
        return this.errorBtnText;
    }

    public void setErrorBtnText(String errorBtnText) {
        this.errorBtnText = errorBtnText;
    }

    public View.OnClickListener getErrorBtnClickListener() {
        return this.errorBtnClickListener;
    }

    public void setErrorBtnClickListener(View.OnClickListener errorBtnClickListener) {
        this.errorBtnClickListener = errorBtnClickListener;
    }
}
