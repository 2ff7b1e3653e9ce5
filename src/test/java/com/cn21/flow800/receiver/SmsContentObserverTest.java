/*
 * Checks that an SMS reaching the inbox fills the login screen's code field, but only when it is
 * recent. SmsInbox is registered under the "sms" authority before the activity is built, so the
 * screen's inbox queries reach it. Each insert stores a row and notifies on the new row's URI,
 * which the screen's observer hears. The test has the backend send a code, reads that code back
 * from the backend, then inserts a stale SMS and a fresh one and checks the field after each.
 */
package com.cn21.flow800.receiver;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import com.cn21.flow800.R;
import com.cn21.flow800.host.HostStandIns;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The login screen asks for an SMS code; when the SMS lands in the phone's inbox, the screen's
 * SmsContentObserver hears the change and the code fills the code field.
 */
public class SmsContentObserverTest extends AppTestCase {

    /** The phone's SMS inbox (content://sms), a device part: rows as the login screen reads them. */
    public static class SmsInbox extends ContentProvider {
        /**
         * Kept in insertion order, and a row's position plus one is its _id, so the first SMS gets
         * 1.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "address", "read", "body", "date"});
            // Walked from the end, so the newest SMS is the cursor's first row, as a
            // date-descending query would return.
            for (int i = rows.size() - 1; i >= 0; i--) {
                cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // read is always 0, and date is stored as the string of its millis.
            rows.add(new Object[]{rows.size() + 1, values.getAsString("address"), 0,
                    values.getAsString("body"), String.valueOf(values.getAsLong("date"))});
            Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void receiveSms(LoginActivity activity, String body, long date) {
        ContentValues sms = new ContentValues();
        sms.put("address", "10690000");
        sms.put("body", body);
        sms.put("date", date);
        activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        // Gives the main looper time to run whatever the change notification posts before the
        // field is read.
        idleFor(10);
    }

    @Test
    public void codeFromTheIncomingSmsFillsTheCodeField() {
        // This must come before the activity is built, because the activity's observer and queries
        // go through this provider.
        Robolectric.setupContentProvider(SmsInbox.class, "sms");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.login_et_phone_num);
        EditText code = activity.findViewById(R.id.login_et_sms_code);

        phone.setText("13312344001");
        activity.findViewById(R.id.login_btn_get_code).performClick();
        // The code request goes out off the main thread, so the test polls until the backend holds
        // a code for this number.
        waitFor("the SMS code", () -> HostStandIns.backend().lastCheckCode("13312344001") != null);
        String sent = HostStandIns.backend().lastCheckCode("13312344001");

        // an SMS older than a minute is not read for a code
        receiveSms(activity, "您的验证码是654321", System.currentTimeMillis() - 120000);
        // The stale SMS holds a code too, so an empty field shows that its date, not a missing
        // code, kept it out.
        assertEquals("", code.getText().toString());

        receiveSms(activity, "您的验证码是" + sent + "，5分钟内有效", System.currentTimeMillis());
        // The fresh SMS is now the cursor's first row, and the field gets exactly the code the
        // backend sent, without the text after it.
        assertEquals(sent, code.getText().toString());
    }
}
