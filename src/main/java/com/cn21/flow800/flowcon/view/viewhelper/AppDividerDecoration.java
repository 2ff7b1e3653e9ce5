/*
 * RecyclerView decoration that draws a light gray 1 px line under each visible item except the
 * last, indented 57 dp from the left padding. It also reserves that 1 px below every item.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cn21.flow800.util.DisplayUtils;

final class AppDividerDecoration extends RecyclerView.ItemDecoration{
  private int dividerHeight=1;
  private Paint paint;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Every item, the last included, gets 1 px of bottom space, even though lines are drawn only
    // between items.
    outRect.bottom=dividerHeight;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int childCount=parent.getChildCount();
    // The line starts 57 dp past the left padding and runs to the inner edge of the right padding.
    int left=parent.getPaddingLeft()+ DisplayUtils.dp2px(57.0f);
    int right=parent.getWidth()-parent.getPaddingRight();
    // The Paint is created on the first draw and then reused.
    if(paint == null) {
      paint=new Paint();
      paint.setColor(Color.parseColor("#e8e8e8"));
    }
    // The loop stops at childCount - 1, so with 4 visible children lines are drawn under children
    // 0 to 2 only.
    for(int i=0;i<(childCount-1);i++){//过滤掉最后一个
      View child=parent.getChildAt(i);
      c.drawRect(left,child.getBottom(),right,child.getBottom()+dividerHeight,paint);
    }
  }
}
