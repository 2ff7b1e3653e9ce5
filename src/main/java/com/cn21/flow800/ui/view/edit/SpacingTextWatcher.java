/*
 * Reformats an edit text's content as the user types. It removes all spaces, re-inserts one
 * wherever editText.matchesMode reports a separator position, then restores the cursor.
 * onTextChanged does all the work, and the other two callbacks are empty. editText.lengthWatcher
 * is detached during the rewrite and reattached after it.
 */
package com.cn21.flow800.ui.view.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn21.flow800.util.Logger;

// 输入时在分隔位置插入空格
class SpacingTextWatcher implements TextWatcher {

    final FLBaseEditText editText;

    SpacingTextWatcher(FLBaseEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            try {
                // True when the change did not end at the last character. For example, typing one
                // character at index 2 of an 8-character result gives 2 + 1 < 8.
                boolean startNotEnd = start + count < s.length();
                // 是否需要分隔
                boolean withSpeace = !startNotEnd && editText.matchesMode(s.length());
                // Reformat for mid-text edits. For edits at the end, reformat only when the new
                // length is itself a separator position.
                if (startNotEnd || withSpeace) {
                    String noSpaceString = s.toString().replace(" ", "");
                    StringBuilder formatText = new StringBuilder();
                    int moreLength = 0;
                    for (int i = 0; i < noSpaceString.length(); i++) {
                        formatText.append(noSpaceString.substring(i, i + 1));
                        // 是否到达分隔位置
                        if (editText.matchesMode(i + 2 + moreLength)) {
                            formatText.append(" ");
                            moreLength++;
                        }
                    }
                    // Detached so that the replacement text from setText is not handled by that
                    // watcher as user input.
                    editText.removeTextChangedListener(editText.lengthWatcher);
                    editText.setText(formatText);
                    // For a mid-text edit of at most one character, the cursor goes back near the
                    // edit and skips past a separator. For edits at the end, or multi-character
                    // mid-text changes, it moves to the end.
                    if (startNotEnd && count <= 1) {
                        if (startNotEnd) {
                            // 没有新增字符
                            if (count == 0) {
                                if (editText.matchesMode(start - before + 1)) {
                                    // 当前index属于需要空格的地方
                                    editText.setSelection(start - before > 0 ? start - before : 0);
                                } else {
                                    editText.setSelection((start - before + 1) > formatText.length() ?
                                            formatText.length() : (start - before + 1));
                                }
                            } else {
                                if (editText.matchesMode(start - before + count)) {
                                    // 当前index属于需要空格的地方
                                    editText.setSelection((start + count - before + 1) < formatText.length() ?
                                            start + count - before + 1 : formatText.length());
                                } else {
                                    editText.setSelection(start + count - before);
                                }
                            }
                        }
                    } else {
                        editText.setSelection(formatText.length());
                    }
                    editText.addTextChangedListener(editText.lengthWatcher);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
