/*
 * Opens ProvincesSelectionActivity with Guangdong as the current province and checks the list
 * order, the letter side bar and the pick. Row 0 holds the current province, and the rows after it
 * are ordered by first letter. A touch on the side bar scrolls to the first row of that letter. A
 * tap saves the province ID under PROVINCESELECT and finishes the screen.
 */
package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cn21.flow800.adapter.LetterIndexedAdapter;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ContactItem;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** Province selection: no live screen opens it, so it is opened with the extras it reads. */
public class ProvincesSelectionActivityTest extends AppTestCase {

    /**
     * Touches the middle of a letter's slot on a bar split evenly into the given number of slots.
     * For example, index 19 of 27 on a 270-pixel bar gives y = 270 * 19.5 / 27 = 195.
     */
    private static void touchLetter(View sideBar, int index, int letters) {
        float y = sideBar.getHeight() * (index + 0.5f) / letters;
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point makes a complete tap on the bar.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idleFor(100);
    }

    /** A to Z under the current province; a letter on the bar jumps to its group; a tap picks and closes. */
    @Test
    public void provincesByLetter() throws Exception {
        Intent intent = new Intent(app(), ProvincesSelectionActivity.class)
                .putExtra("province_code", "440000").putExtra("province_name", "广东");
        ProvincesSelectionActivity screen = launch(ProvincesSelectionActivity.class, intent);
        LetterIndexedAdapter list = screen.provinceAdapter;
        assertEquals("广东", list.getItemAt(0).name);
        // Starting at A makes the first row's letter compare against the lowest one, and <= lets
        // rows in the same group repeat a letter.
        String previous = "A";
        for (int i = 1; i < screen.provinceAdapter.getCount(); i++) {
            String letter = list.getItemAt(i).getFirstLetter();
            assertTrue(previous + " then " + letter, previous.compareTo(letter) <= 0);
            previous = letter;
        }

        // Slot 19 of 27 is expected to be S, as the assertions that follow check against
        // getPositionForSection.
        touchLetter(screen.findViewById(com.cn21.flow800.R.id.sidrbar), 19, 27);
        int s = screen.provinceAdapter.getPositionForSection('S');
        assertTrue(s > 0);
        assertEquals(s, screen.provinceListView.getFirstVisiblePosition());
        assertEquals("S", list.getItemAt(s).getFirstLetter());
        // The row above has an earlier letter, which shows that s is the first row of the S group
        // and not one inside it.
        assertTrue(list.getItemAt(s - 1).getFirstLetter().compareTo("S") < 0);

        ContactItem picked = list.getItemAt(s);
        clickRow(screen.provinceListView, s);
        // The pick is stored through EncodedPrefs with AppConfig.secret, so it is read back the
        // same way.
        assertEquals(picked.ID, EncodedPrefs.getValue(screen, AppConfig.secret, "PROVINCESELECT", ""));
        assertTrue(screen.isFinishing());
    }
}
