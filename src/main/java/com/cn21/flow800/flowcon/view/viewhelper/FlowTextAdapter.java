/*
 * Sets a TextView to the given amount prefixed with "¥ " and formatted by PriceSpannableBuilder.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.text.TextUtils;
import android.widget.TextView;

import com.cn21.flow800.ui.dialog2.PriceSpannableBuilder;

public class FlowTextAdapter {
  /**
   * 设置TextView文字和颜色
   */
  public static void bindText(TextView textView,
                              String text){
    // Null or empty text leaves the view's current text unchanged.
    if(!(TextUtils.isEmpty(text))){
      textView.setText(PriceSpannableBuilder.buildPriceSpannable("¥ "+text));
    }
  }
}
