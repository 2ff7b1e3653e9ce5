/*
 * Forwards a refresh state to XListViewHelper for an XListView, using a new Handler and fixed
 * arguments of 15.
 */
package com.cn21.flow800.flowcon.view.viewhelper;

import android.os.Handler;

import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.Logger;

public class FlowVisibilityAdapter {
  /**
   * 加载状态绑定
   */
  public static void bindLoadState(XListView xListView, int refreshState) {
    // 0 means no update. 1 passes true, and any other non-zero value passes false to
    // updateRefreshState.
    if (refreshState != 0) {
      Logger.logDebug("XListviewBinder", "refreshState:" + (1 == refreshState));
      XListViewHelper.updateRefreshState(xListView, 1 == refreshState, new Handler(), 15, 15, 15);
    }
  }
}
