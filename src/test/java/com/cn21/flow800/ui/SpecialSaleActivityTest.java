package com.cn21.flow800.ui;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** Special sale menus: no live screen opens the list, so it is opened with the extras it reads. */
public class SpecialSaleActivityTest extends AppTestCase {

    /**
     * These are the extras the list screen reads; only the province changes between calls.
     */
    private static Intent saleMenu(String province) {
        return new Intent(app(), SpecialSaleActivity.class).putExtra("province_code", province)
                .putExtra("menu_type", "1").putExtra("menu_name", "流量特卖");
    }

    /** The province's sale menus; a tap opens the menu's page with the menu. */
    @Test
    public void saleMenusListAndOpen() {
        SpecialSaleActivity sale = launch(SpecialSaleActivity.class, saleMenu("CN44"));
        // "流量特卖|" is the title passed as menu_name.
        waitForText(sale, "流量特卖|", "周末流量包5折", "广东省内1G仅6元");
        assertEquals(2, sale.data.size());

        // Row 2 opens s02, the second of two menus, so one row comes before the menus.
        clickRow(sale.listView, 2);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("s02", ((MenuItem) page.getSerializableExtra("DYNAMIC_MENU")).getMenu_id());

        SpecialSaleActivity other = launch(SpecialSaleActivity.class, saleMenu("CN11"));
        // CN11 gets only the national menu, so one of CN44's two menus is province-only.
        waitFor("the national menu only", () -> other.data.size() == 1);
    }

    /** Off line: the list's retry row; back on line, its button loads the menus. */
    @Test
    public void retryRowWhenOffline() {
        online(false);
        SpecialSaleActivity sale = launch(SpecialSaleActivity.class, saleMenu("CN44"));
        try {
            // Offline, the data holds a single retry item.
            waitFor("the retry row", () -> sale.data.size() == 1 && sale.data.get(0).isNetError());
            idleFor(100);
        } finally {
            // Back online in finally, so a failed wait does not leave later tests offline.
            online(true);
        }
        sale.findViewById(com.cn21.flow800.R.id.flow_list_item_notnetwork_btn).performClick();
        waitForText(sale, "周末流量包5折");
    }
}
