/*
 * Click handler that forwards a tap to BusinessActivity.submit; it adds no checks of its own.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BusinessSubmitClickListener implements View.OnClickListener {
            final BusinessActivity activity;

            BusinessSubmitClickListener(BusinessActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View view) {
                activity.submit();
            }
        }
