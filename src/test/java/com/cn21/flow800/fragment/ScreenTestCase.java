package com.cn21.flow800.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.util.CitySelectionRecorder;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Part E's screens under test: the main tab, the screens it opens, what they show. */
public abstract class ScreenTestCase extends AppTestCase {

    /** A China Telecom number of Guangzhou (CN4401) on the stand-in. */
    public static final String PHONE = "18902001234";

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own calls (SMS code, clientLogin.do) and records the login as the login screen does. */
    protected static void signIn() {
        ActivityApi.getInstance().getCheckCode(PHONE).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(PHONE);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(PHONE, code, 1).toBlocking().first();
        CitySelectionRecorder.saveUserLogin(app(), PHONE, info);
    }

    /** The program's main screen, as the launcher path ends in it. */
    protected static MainTabActivity mainTab() {
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** The fragment of that class in the activity, looked for in nested pagers too. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T f = find(activity.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
        }
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The next activity the app asked to start (fails when none). */
    protected static Intent nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    /** The activity the last startActivity asked for, created and shown. */
    protected static <T extends Activity> T startedActivity(Class<T> cls) {
        Intent intent = nextStarted();
        if (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The text of the last toast (the app's toasts are a layout with one text). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return String.valueOf(((TextView) t.getView().findViewById(R.id.toast_tv)).getText());
    }

    /** The app's server stand-in offers no newer version (the update dialog stays away). */
    @Before
    public void noUpdateOffered() throws Exception {
        HostStandIns.backend().setLatestVersion(0, "0", 0);
        forgetOldClient();
    }

    /**
     * The old API client (net.api.ActivityApi) keeps the Application it was first made with;
     * each test has a new one, so no test here starts or leaves it holding another test's.
     */
    @After
    public void forgetOldClient() throws Exception {
        Field client = com.cn21.flow800.net.api.ActivityApi.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text the view tree shows, one string (to look for the words a user reads). */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            sb.append(tv.getText()).append('|');
            if (tv.getText().length() == 0 && tv.getHint() != null) {
                sb.append(tv.getHint()).append('|');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String screen(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The first visible view under root that shows this text. */
    protected static View viewWithText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = viewWithText(group.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The rows of data a list shows (headers and footers aside); -1 before it has an adapter. */
    protected static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The first list under root. */
    protected static ListView list(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView l = list(((ViewGroup) root).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The first text field under root (to type into, as a user does). */
    protected static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text (fails when there is none). */
    protected static void tap(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
