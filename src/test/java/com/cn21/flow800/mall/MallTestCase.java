package com.cn21.flow800.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.mall.api.SinglePointPayOneApi;
import com.cn21.flow800.mall.bean.OrderPayParams;
import com.cn21.flow800.model.UserInfo;
import com.cn21.flow800.net.api3.ActivityApi;
import com.cn21.flow800.net.api3.SinglePointApi;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Part G's screens under test: a signed-in buyer, the screen a tap starts, what it shows. */
public abstract class MallTestCase extends AppTestCase {

    /** A China Telecom number of Guangzhou (stand-in seed: operator 1, province CN44). */
    public static final String BUYER = "18902001234";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the buyer in through the app's own login calls (SMS code, clientLogin.do). */
    public static void signIn() {
        ActivityApi.getInstance().getCheckCode(BUYER).toBlocking().first();
        String code = HostStandIns.backend().lastCheckCode(BUYER);
        UserInfo info = (UserInfo) SinglePointApi.getInstance().clientLogin(BUYER, code, 1).toBlocking().first();
        UserPrefs.saveLogin(app(), BUYER, info);
    }

    /** A new unpaid order of the buyer for his own number, through the app's own client (orderCreate.do). */
    public static String newOrder(int goodsId) {
        OrderPayParams answer = (OrderPayParams) SinglePointPayOneApi.getInstance().createOrder(goodsId, BUYER).toBlocking().first();
        return answer.getOrder_id();
    }

    /** The activity the last startActivity asked for, created and shown. */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup().get();
    }

    /** Every visible text of the view tree, '|' between them. */
    public static String texts(View view) {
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

    public static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The dialog shown last, as the user sees it. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return d.getWindow().getDecorView();
    }

    /** Taps the visible text (the last one shown, e.g. a dialog's button below its title) or the clickable view around it. */
    public static void clickText(View root, String text) {
        View view = find(root, text, null);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(10);
    }

    private static View find(View view, String text, View last) {
        if (view.getVisibility() != View.VISIBLE) {
            return last;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            last = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                last = find(group.getChildAt(i), text, last);
            }
        }
        return last;
    }

    /** The text of the last toast (ToastHelper shows a custom view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast())
                : texts(toast.getView()).replaceAll("\\|$", "");
    }
}
