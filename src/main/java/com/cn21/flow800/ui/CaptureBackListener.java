/*
 * Click handler that closes CaptureActivity by calling finish; it keeps no state beyond the
 * activity reference.
 */
package com.cn21.flow800.ui;

import android.view.View;

class CaptureBackListener implements View.OnClickListener {
            final CaptureActivity activity;

            CaptureBackListener(CaptureActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }
