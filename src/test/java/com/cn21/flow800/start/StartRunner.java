package com.cn21.flow800.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.testing.Screens;
import com.cn21.flow800.ui.GuideActivity;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the stand-ins run (AppTestCase), Robolectric creates FLApplication from the
 * manifest and the launcher activity is started; it then follows a first start as a user would
 * (splash, the three guide pages, the main tab and its four tabs), prints each screen reached
 * (activity and visible texts) and writes a PNG of it under target/screens/.
 * Run alone with: mvn -B test -Dtest=StartRunner
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner extends AppTestCase {

    /**
     * Relative to the working directory, which under Maven is the module root, so the PNGs land in
     * the module's target/screens.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Counts the screens reached in this test; it numbers each PNG so the files sort in the order
     * they were reached.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("START: " + app.getClass().getName() + " created from the manifest");
        // The launcher intent comes from the manifest; it is null when no activity is declared as
        // launcher, and open() then fails with its message.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = open(launch);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        show(welcome, "splash");

        // The splash starts the guide from the main looper; until its clock has moved on,
        // getNextStartedActivity returns null.
        idleFor(1000);
        Activity guide = open(shadowOf(welcome).getNextStartedActivity());
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // Without a smooth scroll the page is current at once; the 600 ms of looper time lets
            // its posted work run before the capture.
            pages.setCurrentItem(i, false);
            idleFor(600);
            show(guide, "guide page " + (i + 1));
        }
        // Checked after the loop, so every page is shown and saved before a wrong count fails the
        // test.
        assertEquals(3, pages.getAdapter().getCount());

        guide.findViewById(R.id.guide_buttom_start).performClick();
        Activity main = open(shadowOf(guide).getNextStartedActivity());
        assertEquals(MainTabActivity.class, main.getClass());
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabbar_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        String[] names = {"feed", "mall", "discover", "mine"};
        for (int i = 0; i < names.length; i++) {
            // Tab i is taken to be child i of the tab bar; the check below holds it to page i of
            // the pager.
            tabs.getChildAt(i).performClick();
            idleFor(2000);
            assertEquals(i, pager.getCurrentItem());
            show(main, "tab " + names[i]);
        }
    }

    /** Starts the activity an intent names, through its whole start (create, start, resume, visible). */
    private static Activity open(Intent intent) {
        // A null intent means the previous screen started nothing; this fails with that message
        // rather than a NullPointerException inside Screens.open.
        assertNotNull("a screen was started", intent);
        Activity activity = Screens.open(intent);
        // Runs what create and resume posted, so the screen is inspected after its first turns.
        idleFor(500);
        return activity;
    }

    /** Prints the screen (activity, visible texts) and writes its PNG. */
    private void show(Activity activity, String what) throws IOException {
        shown++;
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + shown + " (" + what + "): " + activity.getClass().getName());
        System.out.println("  texts: " + texts);
        SCREENS.mkdirs();
        // Example: the third screen, "guide page 2", is saved as 03-guide-page-2.png; %02d keeps
        // the files in order up to 99 screens.
        File png = new File(SCREENS, String.format("%02d-%s.png", shown, what.replace(' ', '-')));
        // A view not yet laid out is 0 wide or high, and createBitmap rejects 0, so the bitmap is
        // at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Real pixels come from the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Texts of the views a user sees: shown, not transparent, and inside the window (not a pager's other pages). */
    private static void collectTexts(View view, List<String> texts) {
        // A pruned view's children are skipped with it; getGlobalVisibleRect is false for a view
        // wholly outside the window, such as a pager's pages beside the current one.
        if (!view.isShown() || view.getAlpha() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the kept ones are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
