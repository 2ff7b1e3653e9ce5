/*
 * Income list: sets the income empty message and record type "1" before the base fragment builds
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
 * 钱包流水收入.
 */
public class WalletInRecordFragment extends WalletRecordFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setEmptyMessage(getString(R.string.wallet_notice_in_records));
        // This must be set before super.onCreateView, because initViews hands recordType to the
        // adapter and the first request.
        recordType = "1";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
