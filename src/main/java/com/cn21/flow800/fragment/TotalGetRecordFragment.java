/*
 * Shows the get-record list for period "2", reusing GetRecordFragment for the view.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TotalGetRecordFragment extends GetRecordFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before super.onCreateView so the base class sees it while building the view.
		this.period = "2";
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	

}
