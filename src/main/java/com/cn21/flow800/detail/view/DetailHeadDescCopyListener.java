/*
 * On click, passes the text fixed at construction to IntentRouter.dialPhone, using the head view's
 * context.
 */
package com.cn21.flow800.detail.view;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class DetailHeadDescCopyListener implements View.OnClickListener {

  final DetailHeadDescView headDescView;
  final String copyText;

  DetailHeadDescCopyListener(DetailHeadDescView headDescView, String copyText) {
    this.headDescView = headDescView;
    this.copyText = copyText;
  }

  @Override
  public void onClick(View v) {
    IntentRouter.dialPhone(headDescView.getContext(), copyText);
  }
}
