/*
 * Exercises the mall's flow page inside MainTabActivity under Robolectric: entering a recharge
 * number, the sizes it unlocks, sort and filter choices, paging and picking a contact. Setup picks
 * an operator, builds and resumes the main activity, taps the second tab-bar child, finds the
 * MallFragment and waits for that operator's goods, so each test starts from a loaded list. The
 * helpers read goods through the list's adapter and find the filter drawer among the shown
 * dialogs. The Contacts provider answers the contact picker's queries with one fixed contact.
 */
package com.cn21.flow800.mall.view;

import static com.cn21.flow800.testing.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.widget.slidefilter.FLSlideFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main tab's mall tab, its flow page (MallFragment): number, sizes, sort, filters, pages. */
public class MallFragmentTest extends AppTestCase {

    /**
     * Kept so the contact test can pause and resume the activity around delivering the picker's
     * result.
     */
    private ActivityController<MainTabActivity> controller;
    private MainTabActivity main;
    private MallFragment mall;

    @Before
    public void openTheMallTab() {
        // no number yet: the goods of the operator picked before, China Unicom
        UserPrefs.setGlobalOperator(app(), 2);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // tab bar exists for the click below.
        controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = controller.get();
        ((android.view.ViewGroup) main.findViewById(R.id.tabbar_layout)).getChildAt(1).performClick();
        // a page of the mall tab's pager, so a child of MallTogetherFragment
        mall = fragment(main, MallFragment.class);
        awaitGoods("联通全国流量1G");
    }

    /** The goods the list holds, in order (below its headers). */
    private List<String> goods() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = mall.smoothListView.getAdapter();
        // A null adapter gives an empty list instead of throwing, which lets waitFor conditions
        // call this before the list is wired. Only GoodsItem entries count, so header items never
        // shift the indexes the tests compare.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof GoodsItem) {
                names.add(((GoodsItem) adapter.getItem(i)).getGoods_name());
            }
        }
        return names;
    }

    private static Dialog filters() {
        // Several dialogs may have been shown during a test; only a showing FLSlideFilterDialog
        // counts. Null means the drawer is not open yet, which the filter test's wait relies on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof FLSlideFilterDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private void enterNumber(String number) {
        mall.phoneHeader.autoTextView.setText(number);
        // The number's check is asynchronous. Numbers starting 1890200 wait for the label to name
        // 广东电信; any other number waits for a text holding 号码, as the refusal message 请输入正确的手机号码
        // does.
        waitFor("the number's operator", () -> mall.phoneHeader.operatorText.getText().toString().contains(
                number.startsWith("1890200") ? "广东电信" : "号码"));
    }

    private void awaitGoods(String first) {
        // Both checks run on every poll, so an empty list never reaches get(0). The wait ends only
        // when the expected goods head the list, for example after a size change has replaced the
        // old list.
        waitFor(first + " first", () -> !goods().isEmpty() && goods().get(0).equals(first));
    }

    @Test
    public void aNumberGetsItsOperatorAndRegionAndItsSizesPickTheGoods() {
        enterNumber("18902001234");
        assertEquals("充值号码: 广东电信", mall.phoneHeader.operatorText.getText().toString());
        // the smallest size sold to the number is picked first: 500M, sixteen goods, fifteen a page
        awaitGoods("电信全国流量500M");
        assertEquals(15, goods().size());

        // 1G: the Guangdong goods the number may buy
        mall.flowSetView.sizeButton2.performClick();
        awaitGoods("电信广东流量1G");
        assertEquals(1, goods().size());

        // a row opens its goods' detail
        mall.smoothListView.setSelection(mall.smoothListView.getHeaderViewsCount());
        // Lets the list lay out at the new selection before tap looks for the row's text.
        idleFor(100);
        tap(mall.smoothListView, "电信广东流量1G");
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its goods id on as goods_id; 2002 is the Guangdong 1G goods the detail
        // and place-order tests also use.
        assertEquals(2002, detail.getIntExtra("goods_id", 0));
    }

    @Test
    public void sortAndFiltersNarrowTheGoods() {
        enterNumber("18902001234");
        awaitGoods("电信全国流量500M");
        // In the default order 加油包01 is second. After the best-seller sort 加油包15 must be second
        // instead, which shows the list was reloaded in the new order.
        assertEquals("电信500M加油包01", goods().get(1));
        // 销量最高
        tap(mall.smoothListView, "销量最高");
        waitFor("the best sellers", () -> goods().size() > 1 && goods().get(1).equals("电信500M加油包15"));

        // 更多: the drawer of filters; 范围 省内 leaves the province's goods
        tap(mall.smoothListView, "更多");
        waitFor("the filters", () -> filters() != null);
        idleFor(100);
        // The drawer builds its rows asynchronously, hence the wait and the idle before reading
        // the RecyclerView. The item clicked is position 1 of the second row's grid, the 省内 choice
        // of 范围; performItemClick needs no real view for the grid's listener.
        RecyclerView rows = (RecyclerView) filters().findViewById(R.id.dialog_slide_filter_recyclerview);
        ((GridView) rows.getChildAt(1).findViewById(R.id.filter_gridlview)).performItemClick(null, 1, 1);
        // Of the number's goods, only 电信广东流量1G is sold within the province, so the filtered list
        // shrinks to exactly one.
        waitFor("the province's goods", () -> goods().size() == 1);
        assertEquals("电信广东流量1G", goods().get(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        enterNumber("18902001234");
        awaitGoods("电信全国流量500M");
        // The last adapter position includes headers and footers, so the list ends up at its very
        // end. Calling onScrollStateChanged with SCROLL_STATE_IDLE then runs the same load-more
        // check as a real scroll coming to rest.
        mall.smoothListView.setSelection(mall.smoothListView.getAdapter().getCount() - 1);
        idleFor(100);
        mall.smoothListView.onScrollStateChanged(mall.smoothListView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 15 goods from the first page plus the one left for page two make 16.
        waitFor("the second page", () -> goods().size() == 16);
    }

    @Test
    public void aNumberNoOperatorHasIsRefused() {
        // The number has eleven digits but a segment no operator uses, so the server refuses it,
        // not a local length check.
        enterNumber("10012345678");
        assertEquals("请输入正确的手机号码", mall.phoneHeader.operatorText.getText().toString());
        // the server refused it: the size picker is back to its blank sizes
        waitFor("the sizes reset", () -> texts(mall.smoothListView).contains("请输入正确的手机号码|50M|100M|"));
    }

    /** The phone's contacts app: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Phone-number queries get one row with a formatted number and the name. Every other
         * query, such as the picked contact's own URI, gets one contact whose _ID is 7, matching
         * the URI the test hands back. The write methods change nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.PhoneLookup.DISPLAY_NAME});
                // Stored with +86, spaces and dashes; the test expects the mall to reduce this to
                // 189 0200 5678.
                c.addRow(new Object[]{"+86 189-0200-5678", "张三"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"7", "张三"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPickedContactFillsTheNumber() {
        // Registering under ContactsContract.AUTHORITY routes the mall's contact queries to the
        // provider above. READ_CONTACTS is granted up front so the click goes on to the picker.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        mall.phoneHeader.contractImage.performClick();
        // The picker is started for a result from the main activity, so that activity's shadow
        // holds the request and later receives the answer.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the user picks the contact: back in the mall with its number
        controller.pause();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        controller.resume();
        waitFor("the contact's number", () -> mall.phoneHeader.operatorText.getText().toString().contains("张三"));
        assertEquals("189 0200 5678", mall.phoneHeader.autoTextView.getText().toString());
        assertEquals("充值号码: 张三 (广东电信)", mall.phoneHeader.operatorText.getText().toString());
    }
}
