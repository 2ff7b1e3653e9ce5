package com.cn21.flow800.util;

import android.content.Context;

import com.cn21.flow800.model.Message2;
import com.cn21.flow800.stat.StatisticsHelper;

/**
 * What a tap on a message's notification does.
 */
public class MessageClickHandler {

    /**
     * A pushed message opened from its notification (the notification itself starts the page)
     * is counted as a message view.
     */
    public static void handleClick(Context context, Message2 message) {
        if (message != null) {
            StatisticsHelper.trackEvent(context, "msg_view");
        }
    }
}
