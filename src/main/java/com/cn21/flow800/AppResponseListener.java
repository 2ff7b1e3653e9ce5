/*
 * Hands each push-service callback response string, unparsed, to the application's saveOpenId.
 */
package com.cn21.flow800;

import com.cn21.push.inter.ResponeListener;

class AppResponseListener implements ResponeListener {

    final FLApplication app;

    AppResponseListener(FLApplication app) {
        this.app = app;
    }

    @Override
    public void onCallBack(String response) {
        this.app.saveOpenId(response);
    }
}
