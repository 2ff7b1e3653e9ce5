/*
 * Base fragment that reports page start and end to UedTracker on resume and pause, creates a
 * handler once the activity exists, and toggles the loading, no-data and no-network views that
 * subclasses assign.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.cn21.flow800.stat.UedTracker;

public class BaseFrament extends Fragment {

	/**
	 * The runtime class's simple name, so each subclass is tracked under its own name.
	 */
	private String fragmentTag = getClass().getSimpleName();

	Handler handler;
	RelativeLayout loadingView, noDataView, noNetworkView;

	@Override
	public void onResume() {
		super.onResume();
		UedTracker.onPageStart(fragmentTag);
	}

	@Override
	public void onPause() {
		super.onPause();
		UedTracker.onPageEnd(fragmentTag);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// The handler stays null until this runs, so subclasses can post to it only after the
		// activity is created.
		handler = new Handler();
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 设置加载中的视图
	 * 
	 * @param visible
	 */
	void setLoadingVisible(boolean visible) {
		// Each setter ignores a view the subclass never assigned, so calling it early does
		// nothing.
		if (loadingView != null) {
			loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置无数据的视图
	 * 
	 * @param visible
	 */
	void setNoDataVisible(boolean visible) {
		if (noDataView != null) {
			noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置网络异常的视图
	 * 
	 * @param visible
	 */
	void setNoNetworkVisible(boolean visible) {
		if (noNetworkView != null) {
			noNetworkView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

}
