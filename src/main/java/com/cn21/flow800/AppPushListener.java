/*
 * Forwards each push payload string unchanged to MessageNotifier's shared instance, together with
 * the application context; the pubId argument is not used.
 */
package com.cn21.flow800;

import com.cn21.flow800.support.MessageNotifier;
import com.cn21.push.inter.PushListener;

class AppPushListener implements PushListener {

    final FLApplication app;

    AppPushListener(FLApplication app) {
        this.app = app;
    }

    @Override
    public void onPushResponse(long pubId, String data) {
        MessageNotifier.getInstance().handleIncomingMessage(this.app.getApplicationContext(), data);
    }
}
