/*
 * Exercises the app's two HTTP clients against the test backend. On the newer path, an api3
 * singleton builds an Observable and TaskSubscriber runs it. Its ResultCallback is a Recorder, and
 * send() blocks until onEnd. The tests cover a parsed activity page, the session token, an expired
 * or missing session raising the relogin dialog, clock skew saved through UserPrefs with a passing
 * retry, and unreachable-server versus no-network errors. The older DialogRequestTask client is
 * driven the same way through OldRecorder, and a local HttpServer records which Cookie header
 * NetUtils.post sends back.
 */
package com.cn21.flow800.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppInfo;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.UserInfoApi;
import com.cn21.flow800.net.callback.ResultCallback;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.net.task.DialogRequestTask;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.LoginRouterActivity;

import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * The API client as the screens use it (net.api3 over TaskSubscriber): a request reaches the
 * server in the app's wire format and its answer is parsed; the errors the subscriber handles.
 */
public class ApiRequestTest extends AppTestCase {

    /**
     * Keeps the last value each callback received. onEnd sets ended, which send() polls, so every
     * path tested here, error paths included, must reach onEnd or the wait never finishes.
     */
    static class Recorder extends ResultCallback<Object> {
        Object result;
        String serverError;
        String netError;
        boolean ended;

        @Override
        public void onSuccess(Object r) {
            result = r;
        }

        @Override
        public void onServerError(String code, String msg) {
            serverError = code + " " + msg;
        }

        @Override
        public void onNetWorkError(String code, String msg) {
            netError = code + " " + msg;
        }

        @Override
        public void onEnd() {
            ended = true;
        }
    }

    /**
     * build() with the activity starts the request. Waiting on ended rather than on result lets
     * failing requests return too, with result left null.
     */
    private static Recorder send(Activity activity, Observable observable) {
        Recorder r = new Recorder();
        new TaskSubscriber.Builder().callback(r).build(activity, observable);
        waitFor("the request to end", () -> r.ended);
        return r;
    }

    /**
     * One shared request serves the parsing, clock-skew and error tests alike.
     */
    private static Observable activityList() {
        return ActivityApi.getInstance().queryActivityList(1, "CN00", 0, 0, 1, 0, 5, 0, "-1", -1, -1, -1, 0);
    }

    @Test
    public void activityListIsFetchedAndParsed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Recorder r = send(activity, activityList());

        ActivityListResponse page = (ActivityListResponse) r.result;
        // The message joins both error fields, so a failed fetch reports its cause instead of only
        // a null.
        assertNotNull(r.serverError + " " + r.netError, page);
        assertFalse(page.getItem().isEmpty());
        assertTrue(page.getItem().size() <= 5);
        assertNotNull(page.getItem().get(0).getActivity_title());
        // For this first page, next_offset must equal the number of items returned; for example, 5
        // items give a next offset of 5.
        assertEquals(page.getItem().size(), page.getNext_offset());
    }

    @Test
    public void signedInRequestCarriesTheToken() {
        // fetchUserInfo takes no phone argument, so getting the signed-in number back shows that
        // the session token travelled with the request.
        signIn("13312340001");
        Recorder r = send(Robolectric.setupActivity(Activity.class), UserInfoApi.getInstance().fetchUserInfo());

        assertEquals("13312340001", ((UserInfo) r.result).getPhone_number());
    }

    @Test
    public void expiredLoginShowsTheReloginDialogThatLeadsToLogin() {
        signIn("13312340002");
        // The backend expires the session while the app keeps its stored login, so the server
        // rejects the request as a login error.
        HostStandIns.backend().expireSessions("13312340002");
        Activity activity = Robolectric.setupActivity(Activity.class);
        Recorder r = send(activity, UserInfoApi.getInstance().fetchUserInfo());

        // Nothing reaches onSuccess; what the user sees comes from the dialog instead.
        assertNull(r.result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录已过期，请重新登录", ((TextView) dialog.findViewById(R.id.custom_dialog_tv_message)).getText().toString());

        // the carrier sign-in (stand-in) answers a signed-in account this time
        CtAuth.getInstance().setResult(true, new AuthResultModel(0, "", "ct-token", "13312340002"));
        // CtAuth is primed before the confirm click and reset in finally, so the next test starts
        // with no preset answer.
        try {
            dialog.findViewById(R.id.custom_dialog_tv_confirm).performClick();
            // idleFor lets the click's work run on the main looper before the checks.
            idleFor(100);
        } finally {
            CtAuth.getInstance().reset();
        }
        // Even though CtAuth would answer a signed-in account, confirming clears the stored login,
        // finishes the activity and starts LoginRouterActivity next.
        assertFalse(UserPrefs.isLoggedIn(activity));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginRouterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requestWithoutSessionIsALoginErrorToo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With no signIn, the request goes out without a session and still ends in the relogin
        // dialog.
        Recorder r = send(activity, UserInfoApi.getInstance().fetchUserInfo());

        assertNull(r.result);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clockSkewStoresTheServerTimeAndTheRetryPasses() {
        Context context = FLApplication.getInstance();
        // One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
        long hour = 60 * 60 * 1000L;
        HostStandIns.backend().setClockOffset(hour);
        try {
            Activity activity = Robolectric.setupActivity(Activity.class);
            Recorder first = send(activity, activityList());
            // The first request fails because of the skewed time, and along the way the server's
            // time difference is saved.
            assertNull(first.result);
            long stored = UserPrefs.getTimeDifference(context);
            // A one-minute tolerance absorbs time spent between setting the offset and the
            // request; for example, a stored 3,599,200 passes.
            assertTrue("stored " + stored, Math.abs(stored - hour) < 60 * 1000L);

            // The retry uses the stored difference, so the same request now succeeds.
            Recorder retry = send(activity, activityList());
            assertNotNull(retry.result);
        } finally {
            // Both the backend offset and the stored difference are reset in finally; otherwise
            // later tests would send skewed times.
            HostStandIns.backend().setClockOffset(0);
            UserPrefs.setTimeDifference(context, 0);
        }
    }

    @Test
    public void unreachableServerIsAServerErrorAndNoNetworkANetworkError() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String root = HostStandIns.root();
        ServerConfig.setServer("http://127.0.0.1:1");
        try {
            Recorder r = send(activity, activityList());
            // With a network present but the server refusing connections, the failure goes to
            // onServerError with code -1 and the default server message.
            assertEquals("-1 " + activity.getString(R.string.error_server_default_msg), r.serverError);

            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, the same request becomes a network error: code -1 with the
            // default network message in netError.
            shadowOf(cm).setActiveNetworkInfo(null);
            r = send(activity, activityList());
            assertEquals("-1 " + activity.getString(R.string.error_network_default_msg), r.netError);
        } finally {
            ServerConfig.setServer(root);
        }
    }

    /** The older AsyncTask client (DialogRequestTask, as SquareActivity and RechargeService use it). */
    static class OldRecorder extends DialogRequestTask.DialogRequestCallback {
        /**
         * Records each callback in arrival order, so a test can check both which callbacks ran and
         * their sequence.
         */
        final List<String> heard = new ArrayList<>();
        Object result;

        @Override
        public void taskSuccesful(Object o) {
            result = o;
            heard.add("success");
        }

        @Override
        public void loginOutOfDate(String code, String msg) {
            heard.add("expired " + code);
        }

        @Override
        public void taskServErrorMessage(String code, String msg) {
            heard.add("server " + code);
        }

        @Override
        public void taskNetErrorMessage(String code, String msg) {
            heard.add("net " + code);
        }
    }

    /**
     * Posts an empty parameter map to the v2 endpoint and asks for a UserInfo result, then waits
     * until any callback has been recorded.
     */
    private static OldRecorder sendOld(Activity activity, String endpoint) {
        OldRecorder r = new OldRecorder();
        DialogRequestTask task = new DialogRequestTask(activity);
        task.setCallback(r);
        task.execute(ServerConfig.getV2Url() + endpoint, new HashMap<String, String>(), UserInfo.class);
        waitFor("the old client's answer", () -> !r.heard.isEmpty());
        return r;
    }

    @Test
    public void oldClientStoresTheServerTimeAndShowsTheReloginDialog() {
        Context context = FLApplication.getInstance();
        signIn("13312340003");
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Puts the backend clock one hour behind, so the stored difference must come out below
        // minus fifty minutes.
        HostStandIns.backend().setClockOffset(-60 * 60 * 1000L);
        try {
            // The skewed call produces exactly one callback, a server error with code 10014: no
            // success and no expiry.
            assertEquals(List.of("server 10014"), sendOld(activity, "getUserInfo.do").heard);
            assertTrue(UserPrefs.getTimeDifference(context) < -50 * 60 * 1000L);
            OldRecorder retry = sendOld(activity, "getUserInfo.do");
            assertEquals("13312340003", ((UserInfo) retry.result).getPhone_number());
        } finally {
            HostStandIns.backend().setClockOffset(0);
            UserPrefs.setTimeDifference(context, 0);
        }

        HostStandIns.backend().expireSessions("13312340003");
        // Once the session has expired, the old client reports a server error and then
        // loginOutOfDate, both with code 10002 and in that order, and it shows the relogin dialog.
        assertEquals(List.of("server 10002", "expired 10002"), sendOld(activity, "getUserInfo.do").heard);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The old client sends back the cookies a server sets, each once with its latest value. */
    @Test
    public void oldClientSendsEachCookieOnceWithItsLatestValue() throws Exception {
        List<String> sent = new ArrayList<>();
        // Port 0 asks for any free loopback port, so the test depends on no fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when a request carries no Cookie header.
            sent.add(exchange.getRequestHeaders().getFirst("Cookie"));
            // Each answer sets SESSION to "s" plus the number of requests so far: s1 after the
            // first, s2 after the second.
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=s" + sent.size() + "; Path=/; HttpOnly");
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            for (int i = 0; i < 3; i++) {
                NetUtils.post("http://127.0.0.1:" + server.getAddress().getPort() + "/getUserInfo.do", new HashMap<String, String>());
            }
        } finally {
            server.stop(0);
            AppInfo.text = "";
        }
        // The third request must carry SESSION only once, with s2 set by the second answer, not
        // with s1 as well.
        assertEquals("SESSION=s2;", sent.get(2));
    }
}
