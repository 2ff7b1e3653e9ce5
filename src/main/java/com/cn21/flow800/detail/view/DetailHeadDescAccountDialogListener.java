/*
 * On click, opens a dialog about arrival time whose message comes from the head view's detail
 * data.
 */
package com.cn21.flow800.detail.view;

import android.text.Html;
import android.view.View;

import com.cn21.flow800.mall.view.widget.CommonDialog;

class DetailHeadDescAccountDialogListener implements View.OnClickListener {

  final DetailHeadDescView headDescView;

  DetailHeadDescAccountDialogListener(DetailHeadDescView headDescView) {
    this.headDescView = headDescView;
  }

  @Override
  public void onClick(View v) {
    CommonDialog dialog = new CommonDialog(headDescView.getContext());
    // The description is HTML. fromHtml parses the markup and toString keeps only the characters,
    // so the dialog shows plain text.
    dialog.setTitleText("到账时间说明")
        .setMsgText(Html.fromHtml(headDescView.detailData.getAccount_des()).toString())
        .setReadBtnText("知道啦");
    dialog.show();
  }
}
