/*
 * Reports the result of posting the business form. A successful ApiResponse3 opens the
 * confirmation screen with the post-ok title and message strings and then finishes the form, while
 * an unsuccessful one shows the default server error text read when the callback is built. Server
 * errors show their own message unless ApiResponse2 marks the code as needing feedback, and
 * network errors show a fixed network message.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ApiResponse2;
import com.cn21.flow800.model.ApiResponse3;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.IntentRouter;

class BusinessPostCallback extends ResultCallback {
            final BusinessActivity activity;
            String defaultErrorMsg;

            BusinessPostCallback(BusinessActivity activity) {
                this.activity = activity;
                this.defaultErrorMsg = this.activity.getString(R.string.error_server_default_msg);
            }

            @Override
            public void onSuccess(Object response) {
                // A reply of any other type is ignored, with no toast.
                if (response instanceof ApiResponse3) {
                    if (((ApiResponse3) response).isSuccessful()) {
                        IntentRouter.openPostDataOk(activity,
                                activity.getResources().getString(R.string.business_post_ok_title),
                                activity.getResources().getString(R.string.business_post_ok_message));
                        // finish follows the launch, so going back from the confirmation screen
                        // does not return to the filled form.
                        activity.finish();
                    } else {
                        ToastHelper.show(defaultErrorMsg);
                    }
                }
            }

            @Override
            public void onServerError(String code, String message) {
                if (!ApiResponse2.isNeedFeedback(code)) {
                    ToastHelper.show(message);
                }
            }

            @Override
            public void onNetWorkError(String code, String message) {
                ToastHelper.show(activity.getResources().getString(R.string.error_network_default_msg));
            }
        }
