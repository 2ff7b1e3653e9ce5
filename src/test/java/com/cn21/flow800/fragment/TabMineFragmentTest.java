/*
 * Tests the mine tab, tab 3 of the main screen, signed in and signed out. For a signed-in user it
 * checks the masked profile, the counts, the message badge, and the activity each menu entry
 * opens. Signed out, it checks the login entry and the service contact, which is copied to the
 * clipboard. mine waits for the fragment's views to be bound, and opened reads back which screen a
 * tap started.
 */
package com.cn21.flow800.fragment;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.config.ServerConfig;
import com.cn21.flow800.testing.AppTestCase;

import org.junit.Test;

/** The mine tab of the main screen. */
public class TabMineFragmentTest extends AppTestCase {

    /**
     * mTabMineNameTv is set once the fragment's views are bound. Waiting for it keeps callers from
     * reading rootView before it exists.
     */
    private static TabMineFragment mine() {
        TabMineFragment mine = fragment(tab(mainTab(), 3), TabMineFragment.class);
        waitFor("the mine page", () -> mine.mTabMineNameTv != null);
        return mine;
    }

    /**
     * Joins the short class name and the UEL_KEY extra with a space. When the extra is absent,
     * concatenation appends "null".
     */
    private static String opened() {
        Intent intent = nextStarted();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("UEL_KEY");
    }

    @Test
    public void signedInMineShowsProfileCountsBadgeAndMenus() {
        signIn(PHONE);
        TabMineFragment mine = mine();
        View page = mine.rootView;
        // The phone number is shown masked, with both counts at zero.
        waitFor("profile and counts", () -> texts(page).contains("189****1234") && texts(page).contains("0个")
                && texts(page).contains("0张"));
        waitFor("the message badge", () -> page.findViewById(R.id.mine_menu_iv_red).getVisibility() == View.VISIBLE);

        // Pairs of menu label and the short class name its tap is expected to start.
        String[][] menus = {
                {"已参加的活动", ".ui.ParticipateAtyListActivity"}, {"我的收藏", ".ui.FavoriteActivity"},
                {"我的预约", ".ui.AppointmentActivity"}, {"消息中心", ".ui.MessageCenterActivity"},
                {"流量钱包", ".wallet.WalletActivity"}, {"我的订单", ".mall.view.impl.OrderListActivity"},
                {"设置", ".ui.SettingActivity"}};
        for (String[] menu : menus) {
            tap(page, menu[0]);
            // Matching the class name plus the space stops one class name from matching another
            // that begins with it.
            assertTrue(menu[0], opened().startsWith(menu[1] + " "));
        }
        tap(page, "自助服务");
        // Only "自助服务" passes an address. It is the server's service-index URL, compared exactly
        // with the extra.
        assertEquals(".ui.WebViewActivity " + ServerConfig.getUrl("/customerOrder/serviceIndex.do"), opened());
    }

    @Test
    public void signedOutMineOffersLoginAndTheServiceContact() {
        TabMineFragment mine = mine();
        View page = mine.rootView;
        assertTrue(texts(page).contains("去登录"));
        waitFor("the service QQ", () -> texts(page).contains("客服QQ：100000002"));
        tap(page, "客服QQ：100000002");
        // Tapping the QQ line copies it to the clipboard and confirms with this toast.
        assertEquals("客服QQ：100000002,已复制到剪贴板", toast());
        // the carrier's sign-in (a stand-in here that signs no one in) answers, and its message shows
        tap(page, "去登录");
        // The wait ends as soon as any toast other than the QQ one is shown, whatever its text.
        waitFor("the sign-in's answer", () -> !toast().startsWith("客服QQ"));
    }
}
