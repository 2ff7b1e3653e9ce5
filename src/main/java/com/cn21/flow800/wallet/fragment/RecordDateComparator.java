package com.cn21.flow800.wallet.fragment;

import com.cn21.flow800.wallet.model.InOutRecord;

import java.util.Comparator;

class RecordDateComparator implements Comparator {
    final WalletRecordFragment fragment;

    RecordDateComparator(WalletRecordFragment f) {
        this.fragment = f;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDates((InOutRecord) lhs, (InOutRecord) rhs);
    }

    /**
     * Newer dates come first. Null records or null dates sort after dated ones. Equal dates, or two
     * undated records, return 0.
     */
    public int compareDates(InOutRecord p1, InOutRecord p2) {
        if (p1 == null || p1.getDate() == null)
            return (p2 == null || p2.getDate() == null) ? 0 : 1;
        if (p2 == null || p2.getDate() == null)
            return -1;

        long delta = p1.getDate().getTime() - p2.getDate().getTime();
        if (delta > 0)
            return -1;
        return delta < 0 ? 1 : 0;
    }
}
