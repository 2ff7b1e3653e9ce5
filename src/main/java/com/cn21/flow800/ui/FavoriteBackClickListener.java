/*
 * Click handler that records the statistics event "mycollect_back" with the activity's context
 * before closing FavoriteActivity with finish.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.stat.StatisticsHelper;

class FavoriteBackClickListener implements View.OnClickListener {
            final FavoriteActivity activity;

            FavoriteBackClickListener(FavoriteActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                StatisticsHelper.trackEvent(activity.context, "mycollect_back");
                activity.finish();
            }
        }
