package com.cn21.flow800.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.HomeFragmentPageAdapter;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What a user sees and does on the program's screens: the texts shown, taps, typing, toasts, dialogs, the next screen. */
public final class Screens {

    private Screens() {
    }

    /** Every text the shown views under root show ('|' after each; an empty field's hint stands for it). */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Only this view's own visibility is tested. Unlike StartRunner's collectTexts, views that
        // are transparent or outside the window still count.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Each text ends in '|', so a wanted "Title|" matches only a text that ends there.
            // Example: title "A" and button "B" give "A|B|".
            sb.append(tv.getText()).append('|');
            // The hint follows the empty text's own '|': an empty field with hint "Phone" gives
            // "|Phone|".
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

    public static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Runs the looper until the screen shows all the texts; on a time-out, says what it shows. */
    public static void waitForText(Activity activity, String... wanted) {
        try {
            AppTestCase.waitFor(String.join(", ", wanted), () -> {
                String shown = screen(activity);
                for (String w : wanted) {
                    if (!shown.contains(w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // The new error carries the screen's texts at the moment of failure.
            throw new AssertionError(e.getMessage() + "; the screen shows: " + screen(activity));
        }
    }

    /** The first shown view under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares against any CharSequence, including styled text, and needs the
        // whole text to match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    /** Taps the view, or the nearest parent that takes taps (a list's row is clicked as an item). */
    public static void tap(View view) {
        View v = view;
        // A row inside an AdapterView is item-clicked through its list, so the list's
        // OnItemClickListener runs as on a real tap.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The position as the list counts it, headers included.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppTestCase.idleFor(50);
                return;
            }
            v = (View) v.getParent();
        }
        // With no clickable ancestor, the topmost view reached gets the click.
        v.performClick();
        AppTestCase.idleFor(50);
    }

    /** Taps the first view under root that shows this text and takes taps (a dialog's button, not its title of the same words). */
    public static void tap(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // The first match that has a clickable view on its way up, or that sits in a list, wins.
        // The walk stops below the root, so the root itself is never tested.
        for (View v : found) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p.isClickable() || p.getParent() instanceof AdapterView) {
                    tap(v);
                    return;
                }
            }
        }
        // No match takes taps: the first one gets the tap anyway.
        tap(found.get(0));
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(Dialog dialog, String text) {
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        tap(dialog.getWindow().getDecorView(), text);
    }

    public static boolean enabled(Activity activity, String text) {
        // Throws a NullPointerException when no shown view has this text.
        return find(activity.getWindow().getDecorView(), text).isEnabled();
    }

    /** The first view of that type under root (a text field to type into, a list). */
    public static <T extends View> T first(View root, Class<T> type) {
        // Depth first, parent before children, so root itself can be the match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the first text field under the view, as a user does. */
    public static void type(View field, String text) {
        EditText edit = first(field, EditText.class);
        if (edit == null) {
            throw new AssertionError("no text field in " + field);
        }
        edit.requestFocus();
        edit.setText(text);
        AppTestCase.idleFor(10);
    }

    /** The rows of data a list shows (headers and footers aside); -1 before it has an adapter. */
    public static int rows(ListView list) {
        // The adapter's count includes headers and footers. Example: 12 with one header and one
        // footer gives 10 rows.
        return list == null || list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps a row of a list (position as the list counts, header included). */
    public static void clickRow(AbsListView list, int position) {
        // getChildAt counts from the first visible row. Example: position 5 with row 3 first
        // visible is child 2; a row scrolled out gives null.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        AppTestCase.idleFor(10);
    }

    /** Long-presses a row and taps an entry of the bubble menu that pops up. */
    public static void longPressMenu(AbsListView list, int position, String entry) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Calls the list's long-click listener directly, as a long press would; a list without one
        // throws a NullPointerException.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        AppTestCase.idleFor(10);
        PopupWindow popup = shadowOf(AppTestCase.app()).getLatestPopupWindow();
        popup.getContentView().measure(0, 0);
        popup.getContentView().layout(0, 0, 800, 200);
        tap(popup.getContentView(), entry);
    }

    /** Taps the retry button of the screen's own empty/error view. */
    public static void retry(BaseActivity activity) {
        ((View) ReflectionHelpers.getField(activity, "emptyLayout")).findViewById(R.id.error_view_btn).performClick();
        AppTestCase.idleFor(10);
    }

    /** The dialog shown last (null when none was). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialog shown last while it shows, else "". */
    public static String dialogTexts() {
        Dialog d = dialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The text of the last toast (ToastHelper's toasts are a view of their own), or "". */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A makeText toast gives its text. A toast with a view of its own gives that view's texts
        // with the final '|' removed: "A|B|" becomes "A|B".
        return toast == null ? "" : toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast())
                : texts(toast.getView()).replaceAll("\\|$", "");
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(AppTestCase.app()).getNextStartedActivity();
    }

    /** The activity the next startActivity asked for, created and shown. */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent intent = nextStarted();
        // The intent is taken from the queue even when it does not match; the next call sees the
        // one after it.
        if (intent == null || intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity an intent names, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component; an implicit intent throws a NullPointerException
            // here.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setClass replaces any component in the caller's intent and changes that same intent.
        return Robolectric.buildActivity(cls, intent.setClass(AppTestCase.app(), cls)).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** The program's main screen, as the launcher path ends in it; the server offers no newer version (no update dialog). */
    public static MainTabActivity mainTab() {
        HostStandIns.backend().setLatestVersion(0, "0", 0);
        return launch(MainTabActivity.class);
    }

    /** The main screen with the tab of that index tapped (0 feed, 1 mall, 2 discover, 3 mine). */
    public static MainTabActivity tab(MainTabActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.tabbar_layout)).getChildAt(index).performClick();
        AppTestCase.idleFor(100);
        return main;
    }

    /** The page of the main screen's mine tab, as a user opens it. */
    public static View mineTab(MainTabActivity main) {
        tab(main, 3);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        return ((HomeFragmentPageAdapter) pager.getAdapter()).getItem(3).getView();
    }

    /** The screen that an entry of the mine tab opens, as a user opens it from the main screen. */
    public static <T extends Activity> T openFromMine(String entry, Class<T> cls) {
        tap(mineTab(launch(MainTabActivity.class)), entry);
        Intent next;
        // Intents started before the one naming cls are taken and dropped. If none names it, next
        // becomes null and the loop throws a NullPointerException.
        do {
            next = nextStarted();
        } while (!cls.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The fragment of that class in the activity, looked for in nested pagers too. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T f = fragment(activity.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
        }
        return f;
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        if (fm.getFragments() == null) {
            return null;
        }
        // Depth first, in the manager's order: a fragment is tested before its children. Null
        // entries are skipped.
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
