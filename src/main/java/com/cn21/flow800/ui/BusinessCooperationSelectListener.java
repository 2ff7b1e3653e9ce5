/*
 * Applies the option picked from the cooperation menu: the option title is parsed as the index
 * stored in cooperationIndex, and its subtitle becomes the field's displayed text.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class BusinessCooperationSelectListener implements OptionMenuDialog.OnOptionClickListener{
            final BusinessActivity activity;

            BusinessCooperationSelectListener(BusinessActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onOptionClick(View view, ListItem item) {
                // A title that is not an integer makes parseInt throw a NumberFormatException.
                activity.cooperationIndex = Integer.parseInt(item.getTitle());
                activity.mBusinessEtCooperation.setInputText(item.getSubtitle());
            }
        }
