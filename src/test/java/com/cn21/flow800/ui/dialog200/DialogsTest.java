/*
 * Sets up the shared dialogs the way the screens do and checks the resulting layout and click
 * handling. The confirm dialog without a title gets a wider top margin on its message and keeps
 * only its bottom button. The option sheet sits at the bottom, with header and option rows
 * separated by lines. It stays open when the header is tapped and closes when an option is chosen.
 */
package com.cn21.flow800.ui.dialog200;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.model.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The shared dialogs as their screens set them up: the confirm dialog and the option sheet. */
public class DialogsTest extends AppTestCase {

    /**
     * A bare activity, built again before each test, that gives the dialogs a window to attach to.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void commDialogWithoutTitleAndWithOneBottomButton() {
        List<String> clicks = new ArrayList<>();
        FLCommDialog dialog = new FLCommDialog(host);
        dialog.setTitleWithVisibility(View.GONE, "");
        dialog.setMessage("兑换成功");
        dialog.setBottomAction(R.string.wallet_exchange_btn_know, v -> clicks.add("know"));
        dialog.show();

        View message = dialog.findViewById(R.id.custom_dialog_tv_message);
        // With the title gone the message gets a 30 dp top margin; the expected value converts dp
        // to pixels with the screen density, e.g. 30 px at density 1.0 or 45 px at 1.5.
        assertEquals(Math.round(30 * host.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) message.getLayoutParams()).topMargin);
        // With only a bottom action set, neither the confirm button nor the checkbox is visible.
        assertFalse(dialog.findViewById(R.id.custom_dialog_tv_confirm).isShown());
        assertFalse(dialog.findViewById(R.id.custom_dialog_cb).isShown());
        dialog.findViewById(R.id.custom_dialog_tv_bottom).performClick();
        assertEquals(Arrays.asList("know"), clicks);
    }

    @Test
    public void optionSheetHeaderStaysAndAnOptionIsHandedOn() {
        List<String> chosen = new ArrayList<>();
        OptionMenuDialog dialog = new OptionMenuDialog(host);
        dialog.setHeaderText("请选择");
        dialog.setOptions(Arrays.asList(new ListItem("0", "拍照", false), new ListItem("1", "从相册选择", false)));
        dialog.setOnOptionClickListener((v, option) -> chosen.add(option.getTitle()));
        dialog.show();

        // a full-width sheet at the bottom: header, line, option, line, option
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.scroll_container);
        // The five rows are header, line, option, line and option, so child 4 is the second option
        // and child 0 the header.
        assertEquals(5, rows.getChildCount());
        assertEquals("请选择", ((TextView) rows.getChildAt(0).findViewById(R.id.common_menu_tv_top_title)).getText().toString());
        // A tap on the header must leave the sheet open; only an option row closes it and reaches
        // the listener.
        rows.getChildAt(0).performClick();
        assertTrue(dialog.isShowing());
        rows.getChildAt(4).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("1"), chosen);
    }
}
