/*
 * Screen with no layout that exchanges an account access token for a client login, then forwards
 * to a target screen. handleIntent reads the serialized user info, router class and intent
 * parameters from the extras. With a token it calls clientLogin in mode 3 and passes the result to
 * LoginRouterCallback; otherwise it shows a failure toast and finishes. saveUserInfo stores the
 * account user id and the login, then starts the target activity with the saved parameters.
 */
package com.cn21.flow800.ui;

import android.content.Context;
import android.os.Bundle;

import com.cn21.flow800.R;
import com.cn21.flow800.model.UserInfo2;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.util.CitySelectionRecorder;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.LoginHelper;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class LoginRouterActivity extends BaseActivity {
    private UserInfo2 userInfo;
    private String userId = "";

    HashMap<String,Serializable> intentParams;
    Class routerClass;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    private void handleIntent(){
        try {
            Bundle extra = getIntent().getExtras();
            if(extra != null) {
                // A wrong type in any extra throws ClassCastException, which is caught and logged.
                // Fields read before the failure keep their values.
                userInfo = (UserInfo2)extra.getSerializable("EAccountUserInfo");
                routerClass = (Class) extra.getSerializable("RouterClass");
                intentParams = (HashMap<String,Serializable>) extra.getSerializable("IntentParams");
            }
        }catch (Exception e){
            Logger.logException(e);
        }

        // Both the user info and its access token are required; anything else ends in the failure
        // toast and finish().
        if(userInfo != null && userInfo.getAccessToken() != null){
            userId = userInfo.getUserId();
            requestLogin(userInfo.getMobileName(),userInfo.getAccessToken());
        }else{
            ToastHelper.show(getString(R.string.error_login_fail));
            finish();
        }
    }

    private void requestLogin(final String mobile, String accessToken){
        Observable observable = SinglePointApi.getInstance().clientLogin(mobile,accessToken,3);
        // Shows a dialog but no feedback, and does not auto-login if the session has expired.
        TaskSubscriber.Builder taskBuilder = new TaskSubscriber.Builder().feedbackEnabled(false).autoLoginOnExpired(false).showDialog(true);
        taskBuilder
                .callback(new LoginRouterCallback(this, mobile))
                .build(context, observable);
    }

    /**
     * Static and given the activity explicitly. It relies on userId having been set in
     * handleIntent and on intentParams from the extras, which may be null.
     */
    static void saveUserInfo(LoginRouterActivity activity, String mobile, UserInfo ui){
        UserPrefs.setEaUserId(activity.context, activity.userId);
        CitySelectionRecorder.saveUserLogin(activity.context, mobile, ui);

        LoginHelper.startTargetActivity(activity,true,activity.intentParams);
    }
}
