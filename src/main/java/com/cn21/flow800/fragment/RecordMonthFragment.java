/*
 * Shows the record list in query mode "1" by setting recordType before the parent builds its
 * views, so the parent's first load already uses it.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecordMonthFragment extends RecordFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recordType="1";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
