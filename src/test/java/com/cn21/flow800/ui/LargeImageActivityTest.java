/*
 * Drives LargeImageActivity with two image URLs served from HostStandIns.root() and checks that
 * the title line follows paging. It then saves the second image through the long-press menu. The
 * order matters: the page is switched before its photo is looked up, and the photo's drawable must
 * be present before the press is sent.
 */
package com.cn21.flow800.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.config.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The large image viewer pages through the stand-in's images and saves one. */
public class LargeImageActivityTest extends AppTestCase {

    @Test
    public void pagesThroughImagesAndSavesOne() {
        // the extras the activity detail's gallery passes (DetailProcessAdapter)
        String root = HostStandIns.root();
        // The three lists run in parallel, so index i of URLS_KEY, TITLE_KEY and DESC_KEY
        // describes the same page. POSITION_KEY 0 opens the viewer on the first page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LargeImageActivity.class)
                .putStringArrayListExtra("URLS_KEY", new ArrayList<>(Arrays.asList(root + "/img/banner.png", root + "/img/goods.png")))
                .putStringArrayListExtra("TITLE_KEY", new ArrayList<>(Arrays.asList("横幅", "商品")))
                .putStringArrayListExtra("DESC_KEY", new ArrayList<>(Arrays.asList("第一张", "第二张")))
                .putExtra("POSITION_KEY", 0);
        LargeImageActivity gallery = Robolectric.buildActivity(LargeImageActivity.class, intent).setup().get();
        // The title is the 1-based page number, a dot and the page's title, so page 0 with 横幅
        // reads 1.横幅.
        assertEquals("1.横幅", String.valueOf(gallery.mTitleTextView.getText()));

        gallery.mViewPager.setCurrentItem(1);
        // Lets the page-change callback run before the title and description are read.
        idleFor(100);
        assertEquals("2.商品", String.valueOf(gallery.mTitleTextView.getText()));
        assertEquals("第二张", String.valueOf(gallery.mDescTextView.getText()));

        ImageView photo = (ImageView) gallery.pageViews.get(1).findViewById(R.id.imageview);
        waitFor("the image from the stand-in", () -> photo.getDrawable() != null);
        // a long press on the photo (PhotoView reads it from its touch events)
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no UP, so the press is still held while idleFor(1000)
        // runs long enough for a long press to register.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        idleFor(1000);
        // The dialog's first item is the one that saves, as the file check below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_menu_item1).performClick();
        // The file is named after the URL's last path segment, goods.png, under
        // StoragePaths.getRootDir().
        File saved = new File(StoragePaths.getRootDir(), "goods.png");
        waitFor("the image to be saved", () -> saved.length() > 0);
    }
}
