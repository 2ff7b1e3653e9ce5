/*
 * Click handler that only closes the BrandAttentionAllActivity it was built with.
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandAttentionAllBackListener implements View.OnClickListener {
                final BrandAttentionAllActivity activity;

                BrandAttentionAllBackListener(BrandAttentionAllActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onClick(View v) {
                    // finish ends the activity directly; no state is saved first.
                    activity.finish();
                }
            }
