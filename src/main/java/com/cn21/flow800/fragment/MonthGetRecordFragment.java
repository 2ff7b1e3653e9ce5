/*
 * Shows the get-record list for period "1", reusing GetRecordFragment for the view.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MonthGetRecordFragment extends GetRecordFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Set before super.onCreateView so the value is in place while the base class builds the
		// view.
		this.period = "1";
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
