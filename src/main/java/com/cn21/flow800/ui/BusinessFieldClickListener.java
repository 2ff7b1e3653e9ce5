/*
 * Click handler that asks BusinessActivity to show its cooperation selection dialog; it holds no
 * state of its own.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BusinessFieldClickListener implements View.OnClickListener {
            final BusinessActivity activity;

            BusinessFieldClickListener(BusinessActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View view) {
                activity.showCooperationDialog();
            }
        }
