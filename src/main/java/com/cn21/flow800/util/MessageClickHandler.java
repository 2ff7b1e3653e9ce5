package com.cn21.flow800.util;

import android.content.Context;

import com.cn21.flow800.model.Message2;
import com.cn21.flow800.stat.StatisticsHelper;

/**
 * What a tap on a message does, from the message center or from its notification.
 */
public class MessageClickHandler {

    /**
     * A message tapped in the message center opens the page its type names.
     */
    public static void handleMessageClick(Context context, Message2 message) {
        // Which page opens is decided by IntentRouter.
        IntentRouter.openMessage(context, message);
    }

    /**
     * A pushed message opened from its notification (the notification itself starts the page)
     * is counted as a message view.
     */
    public static void handleClick(Context context, Message2 message) {
        if (message != null) {
            // A null message is not counted. The event name must match the one the statistics
            // expect.
            StatisticsHelper.trackEvent(context, "msg_view");
        }
    }
}
