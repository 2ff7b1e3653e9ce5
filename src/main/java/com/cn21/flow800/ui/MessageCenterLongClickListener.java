/*
 * A long press on any list item turns edit mode on if it is off. Returning true consumes the
 * press, so no normal item click follows.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

/* 长按显示编辑框 */
class MessageCenterLongClickListener implements AdapterView.OnItemLongClickListener {

  final MessageCenterActivity activity;

  MessageCenterLongClickListener(final MessageCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    if (!this.activity.editMode) {
      this.activity.setEditMode(true);
    }
    return true;
  }
}
