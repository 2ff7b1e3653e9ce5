/*
 * Click handler that only closes the BusinessActivity it was created with by calling finish.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BusinessFinishClickListener implements View.OnClickListener {
            final BusinessActivity activity;

            BusinessFinishClickListener(BusinessActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View view) {
                activity.finish();
            }
        }
