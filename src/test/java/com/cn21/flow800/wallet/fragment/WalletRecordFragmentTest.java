/*
 * Checks formatRecords on records whose time is yyyyMMddHHmmss text, built relative to the current
 * year so the expectations hold in any year.
 */
package com.cn21.flow800.wallet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.wallet.model.InOutRecord;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WalletRecordFragmentTest extends AppTestCase {

    static InOutRecord record(String time) {
        InOutRecord r = new InOutRecord();
        r.setTime(time);
        return r;
    }

    /** Newest first, shown as MM月dd日; the first record of each earlier year carries that year. */
    @Test
    public void recordsAreSortedAndEarlierYearsLabelledOnce() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<InOutRecord> list = new ArrayList<>();
        // Five records in mixed order, one unparseable. The expected order is this year's 0214,
        // then last year's 1120 and 0301, then two years ago, with the bad record last and without
        // a date.
        list.add(record((year - 2) + "0105080000"));
        list.add(record("not a time"));
        list.add(record((year - 1) + "0301120000"));
        list.add(record(year + "0214093000"));
        list.add(record((year - 1) + "1120180000"));

        new WalletInRecordFragment().formatRecords(list);

        assertEquals("02月14日", list.get(0).getFormatDate());
        assertNull(list.get(0).getYear());
        assertEquals("11月20日", list.get(1).getFormatDate());
        assertEquals(String.valueOf(year - 1), list.get(1).getYear());
        assertNull(list.get(2).getYear());
        assertEquals("01月05日", list.get(3).getFormatDate());
        assertEquals(String.valueOf(year - 2), list.get(3).getYear());
        assertNull(list.get(4).getDate());
    }
}
