/*
 * Decides which activities in a list show a "new" red dot and hides the dot once an item is
 * opened, with ActivityHistoryDao as the record of items already seen. markNewActivities flags
 * recent items and unflags those whose id and formatted release time match a history entry.
 * hideRedDot writes that entry, so an item opened once stays unflagged on the next pass. The
 * shared static enabled flag turns both methods into no-ops.
 */
package com.cn21.flow800.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cn21.flow800.R;
import com.cn21.flow800.db.cache.ActivityHistoryDao;
import com.cn21.flow800.model.ActivityInfo;

import java.util.List;

public class RedDotHelper {


    public static boolean enabled = true;

    public static void markNewActivities(List<ActivityInfo> activityList) {
        if (!enabled) {
            return;
        }

        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        List<String> activityHistory = ActivityHistoryDao.getInstance().listHistory();
        for (ActivityInfo info : activityList) {
            String releaseTime = info.getRelease_time();
            // Items without a release time fall back to their begin time.
            if (TextUtils.isEmpty(releaseTime)) {
                releaseTime = info.getBegin_time();
            }
            // isWithinLastWeek returns false for times since midnight seven days ago, so only
            // recent items enter this branch; older, empty or unparseable times leave the flag as
            // it was.
            if (!DateUtils.isWithinLastWeek(releaseTime)) {
                info.setNew(true);
                for (String historyRecord : activityHistory) {
                    // Records are "id|time" pairs; the pipe is escaped because split takes a
                    // regex.
                    String[] activityIdReleaseTime = historyRecord.split("\\|");
                    String activityId = activityIdReleaseTime[0];
                    String hisReleaseTime = activityIdReleaseTime[1];
                    // The match only succeeds if the stored time is in formatDateTime's
                    // "yyyy-MM-dd HH:mm:ss" form.
                    String curReleaseTime = DateUtils.formatDateTime(releaseTime);
                    if (activityId.equals(info.getActivity_id()) && hisReleaseTime.equals(curReleaseTime)) {
                        info.setNew(false);
                    }
                }
            }
        }
    }

    public static void hideRedDot(View listItemRootView, ActivityInfo info) {
        if (!enabled) {
            return;
        }

        if (info == null) {
            return;
        }

        try {

            // Only items still flagged are written to history, so calling this again for the same
            // item adds no further record here.
            if (info.isNew()) {
                //save history
                ActivityHistoryDao.getInstance().insert(info);

                //hide
                info.setNew(false);

                //there is reddot
                ImageView imgReddot = (ImageView)listItemRootView.findViewById(R.id.flow_list_item_img_reddot);
                if (imgReddot != null) {
                    imgReddot.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

}
