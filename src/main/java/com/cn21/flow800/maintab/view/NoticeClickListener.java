/*
 * Opens a notice's link after tracking a tap event and storing the notice id.
 */
package com.cn21.flow800.maintab.view;

import android.view.View;

import com.cn21.flow800.prefs.NotifyPrefs;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.IntentRouter;

class NoticeClickListener implements View.OnClickListener {
    final HomeDynamicNoticeView230 noticeView;

    NoticeClickListener(HomeDynamicNoticeView230 noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        StatisticsHelper.trackEvent(noticeView.getContext(), "notice_" + noticeView.notifyId);
        // The id is saved before the page opens, so it is stored even if opening the link fails.
        NotifyPrefs.setHomeDynamicNotifyId(noticeView.getContext(), noticeView.notifyId);
        IntentRouter.openWebUrl(noticeView.getContext(), noticeView.href);
    }
}
