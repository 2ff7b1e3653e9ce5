/*
 * Expense list: sets the expense empty message and record type "2" before the base fragment builds
 * its views.
 */
package com.cn21.flow800.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;

/**
 * 钱包流水支出.
 */
public class WalletOutRecordFragment extends WalletRecordFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setEmptyMessage(getString(R.string.wallet_notice_out_records));
        // This must be set before super.onCreateView, because initViews hands recordType to the
        // adapter and the first request.
        recordType = "2";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
