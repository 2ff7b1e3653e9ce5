/*
 * Edit callback that re-evaluates the submit state of BusinessActivity each time text is set in a
 * form field it is attached to.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.view.edit.EditViewCallback;

class BusinessEditChangeListener extends EditViewCallback {
            final BusinessActivity activity;

            BusinessEditChangeListener(BusinessActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onTextSet(String text) {
                activity.updateSubmitState();
            }
        }
