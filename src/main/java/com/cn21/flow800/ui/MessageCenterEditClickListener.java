/*
 * Handles the read and delete buttons of the message edit bar. Both act on the selected messages
 * and log a statistics event whose key depends on allSelected.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.stat.StatisticsHelper;

/**
 * 编辑按钮点击事件
 */
class MessageCenterEditClickListener implements View.OnClickListener {

  final MessageCenterActivity activity;

  MessageCenterEditClickListener(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.message_edit_btn_read:
        this.activity.markSelectedRead();
        String key = (this.activity.allSelected ? "msg_allread" : "msg_read");
        StatisticsHelper.trackEvent(this.activity, key);
        break;
      case R.id.message_edit_btn_del:
        // A partial selection is deleted at once; with everything selected, the activity shows a
        // confirm dialog instead.
        if (!this.activity.allSelected) {
          this.activity.deleteSelected();
        } else {
          this.activity.showDeleteAllDialog();
        }
        // allSelected is read again after the delete call, so the key follows its value at that
        // moment.
        key = this.activity.allSelected ? "msg_alldelete" : "msg_delete";
        StatisticsHelper.trackEvent(this.activity, key);
        break;
      default:
        break;
    }
  }
}
