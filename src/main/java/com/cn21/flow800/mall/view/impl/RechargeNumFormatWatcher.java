/*
 * Inserts spaces into the recharge number in etRechargeNum as it is edited. When the rebuilt text
 * differs, the field text is replaced and the cursor is moved.
 */
package com.cn21.flow800.mall.view.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn21.flow800.util.Logger;

class RechargeNumFormatWatcher implements TextWatcher {

  final ContinuePayActivity activity;

  RechargeNumFormatWatcher(ContinuePayActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged (CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    try {
      if (s == null || s.length() == 0) {
        return;
      }

      // Rebuild the number as "xxx xxxx xxxx", dropping stray spaces
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < s.length(); i++) {
        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
          continue;
        } else {
          sb.append(s.charAt(i));
          // For the input 1381, sb reaches length 4 with a digit last, so a space is inserted
          // before that digit, giving 138 1.
          if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
            sb.insert(sb.length() - 1, ' ');
          }
        }
      }

      if (!sb.toString().equals(s.toString())) {
        // In that example start is 3 and before is 0; sb holds a space at 3, so index goes from 4
        // to 5, the end of the text.
        int index = start + 1;
        if (sb.charAt(start) == ' ') {
          if (before == 0) {
            index++;
          } else {
            index--;
          }
        } else {
          if (before == 1) {
            index--;
          }
        }
        // setText re-enters this method, but the formatted text rebuilds to itself, which ends the
        // loop.
        activity.etRechargeNum.setText(sb.toString());
        activity.etRechargeNum.setSelection(index);
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
