/*
 * Shifts each row's divider line sideways for list adapters. Subclasses set indent, then call
 * applyDividerIndent or resetDividerIndent for each row. Both go through setDividerMargin, and
 * neither does anything while dividerEnabled is false.
 */
package com.cn21.flow800.wallet.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

public abstract class DividerIndentAdapter extends BaseAdapter {

    protected int indent = 0;
    protected boolean dividerEnabled = true;

    protected void resetDividerIndent(View divider) {
        if (dividerEnabled) {
            setDividerMargin(divider, 0);
        }
    }

    protected void applyDividerIndent(View divider) {
        if (dividerEnabled) {
            setDividerMargin(divider, indent);
        }

    }

    protected void setDividerMargin(View divider, int leftMargin) {
        // The cast needs the divider's parent to be a RelativeLayout. The top, right and bottom
        // margins are always set to 0.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        lp.setMargins(leftMargin, 0, 0, 0);
        divider.setLayoutParams(lp);
    }
}
