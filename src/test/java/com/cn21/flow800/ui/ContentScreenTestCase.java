package com.cn21.flow800.ui;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Part I's screens under test: a signed-in user, the screen a click starts, the texts a user
 * reads on it, the views a user taps.
 */
abstract class ContentScreenTestCase extends AppTestCase {

    /**
     * The old API client (net.api.ActivityApi) keeps the application it was first made with; on a
     * phone there is one, here each test has its own: start each test with a new client.
     */
    @Before
    public void newApiClient() throws ReflectiveOperationException {
        Field instance = com.cn21.flow800.net.api.ActivityApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        network = null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a phone in through the app's own login calls (SMS code, clientLogin.do) and keeps the login. */
    static void signIn(String phone) {
        ActivityApi.getInstance().getCheckCode(phone).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(phone);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(phone, code, 1).toBlocking().first();
        UserPrefs.saveLogin(app(), phone, info);
    }

    private static NetworkInfo network;

    /** The phone off line (no active network, the server out of reach), or back on line. */
    static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online && network == null) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
        ServerConfig.setServer(online ? HostStandIns.root() : "http://127.0.0.1:1");
    }

    static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return shadowOf(app());
    }

    /** The activity the last startActivity asked for, created and shown. */
    static <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return launch(cls, intent);
    }

    /** The class of the next started activity (null when none started). */
    static String nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** Every text the visible view tree shows, '|' between them. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Runs the looper until the screen shows all the texts; on a time-out, says what it shows. */
    static void waitForText(Activity activity, String... wanted) {
        try {
            waitFor(String.join(", ", wanted), () -> {
                String shown = screen(activity);
                for (String w : wanted) {
                    if (!shown.contains(w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows: " + screen(activity));
        }
    }

    /** Taps the visible text (or the clickable view around it). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(10);
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The visible view showing exactly this text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, as the user sees it. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The text of the last toast (ToastHelper shows a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView()).replaceAll("\\|$", "");
    }

    static boolean enabled(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text).isEnabled();
    }

    /** Types text into the first text field inside the view, as a user does. */
    static void type(View field, String text) {
        EditText edit = editText(field);
        if (edit == null) {
            throw new AssertionError("no text field in " + field);
        }
        edit.requestFocus();
        edit.setText(text);
        idleFor(10);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the retry button of the screen's own empty/error view. */
    static void retry(BaseActivity activity) {
        activity.emptyLayout.findViewById(com.cn21.flow800.R.id.error_view_btn).performClick();
        idleFor(10);
    }

    /** Taps a row of a list (position as the list counts, header included). */
    static void clickRow(AbsListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        idleFor(10);
    }

    /** Long-presses a row and taps an entry of the bubble menu that pops up. */
    static void longPressMenu(AbsListView list, int position, String entry) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        idleFor(10);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().measure(0, 0);
        popup.getContentView().layout(0, 0, 800, 200);
        clickText(popup.getContentView(), entry);
    }
}
