/*
 * Same as the parent list, except recordType is set to "2" before the parent's view setup and
 * first load.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecordTotalFragment extends RecordFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recordType="2";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
