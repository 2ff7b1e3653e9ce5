/*
 * A RelativeLayout with only the XML-inflation constructors, so it can be placed in layouts but
 * not built from a Context alone.
 */
package com.cn21.flow800.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FLGeneralMenuItem extends RelativeLayout {

    public FLGeneralMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FLGeneralMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
