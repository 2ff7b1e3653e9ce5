/*
 * Base list fragment that inflates the shared list page, tracks page start and end, and marks flow
 * activities as new or read using the read ids kept by CacheManager. A load result goes through
 * handleResponse, which marks new items before display; a tapped item goes through markItemRead,
 * which records it and hides its red dot. Subclasses supply the reload in refreshList, which runs
 * when the carrier differs from the one held.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.callback.OperatorSelectListener;
import com.cn21.flow800.config.CarrierConfig;
import com.cn21.flow800.entity.FlowInfo;
import com.cn21.flow800.entity.FlowInfoList;
import com.cn21.flow800.entity.ResponseResult;
import com.cn21.flow800.store.CacheManager;
import com.cn21.flow800.util.IdGenerator;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.PageTracker;
import com.cn21.flow800.view.XListView;

import java.util.List;

public class BaseListFrament extends ListFragment implements OperatorSelectListener {
	private String fragmentTag = getClass().getSimpleName();
	Handler handler;
	RelativeLayout rootView;
	XListView listView;
	CacheManager cacheManager;
	boolean refreshing, loadingMore;
	RelativeLayout loadingView;
	/**
	 * The carrier the list was loaded for, compared with CarrierConfig.defaultOperator to decide
	 * whether to reload.
	 */
	int selectedOperator = CarrierConfig.defaultOperator;

	/**
	 * 内部控制列表更新项，是否有标记新项
	 */
	boolean markNewEnabled = true;


	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart(fragmentTag);
	}



	public void refreshOnResume() {

		super.onResume();

		// Reloads from a fresh cache and scrolls to the top only when the global default carrier
		// has changed since the last load, then records the new one.
		if (selectedOperator != CarrierConfig.defaultOperator) {
			refreshList(true, true);
			selectedOperator = CarrierConfig.defaultOperator;
		}

	}

	/**
	 * @param refreshCache 是否刷新首页缓存
	 * @param backTop 是否返回顶部
	 */
	void refreshList(boolean refreshCache, boolean backTop) {

	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd(fragmentTag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		
		cacheManager = CacheManager.getInstance();
		handler = new Handler();
		rootView = (RelativeLayout) inflater.inflate(R.layout.home_fragment_page1, null);
		loadingView = (RelativeLayout) rootView.findViewById(R.id.loading_view_layout);
		return rootView;
	}

	void showLoadingView(boolean show) {
		Logger.debug(this, "showLoadingView-" + show + "-" + loadingView);
		if (loadingView != null) {
			loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
			if (listView != null) {
				// INVISIBLE rather than GONE keeps the list's space in the layout while loading.
				listView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
			}
		}
	}

	void handleResponse(ResponseResult response) {
		if (markNewEnabled && response != null) {
			try {
				// Only a response with neither a server nor a network error code is marked; any
				// exception while reading it is logged and ignored.
				if (TextUtils.isEmpty(response.getError_code()) && TextUtils.isEmpty(response.getNet_error_code())) {
					Object obj = response.getObj();

					if (obj instanceof FlowInfoList) {
						markNewActivities(((FlowInfoList) obj).getItem());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * 未读过且已开始的活动标记为新
	 */
	void markNewActivities(List<FlowInfo> activities) {
		if (markNewEnabled && activities != null && activities.size() != 0) {
			List<String> activityIds = CacheManager.getInstance().getReadActivityIds();
			Logger.debug(this, "db activity_ids :" + activityIds.toString());
			for (FlowInfo activity : activities) {
				//如果活动未开始意向领取中的，则不标红
				if(activityIds.contains(activity.getActivity_id()) || IdGenerator.isAfterNow(activity.getBegin_time())) {
					activity.setNew(false);
				} else {
					activity.setNew(true);
				}
			}
		}
	}

	void markItemRead(View v, FlowInfo activity) {
		if (markNewEnabled && activity != null) {
			try {
                Logger.debug(this, ""+activity.logInfo());
				// Only a new item is saved as read, so repeated taps on a read item do no further
				// writes.
				if (activity.isNew()) {
					CacheManager.getInstance().saveReadActivity(activity);
					activity.setNew(false);
                    v.findViewById(R.id.flow_list_item_img_reddot).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onOperatorSelected(int carrier) {

		Logger.debug(this, "operatorSeleted " + carrier);

		if (selectedOperator != carrier) {
			//清空列表数据，UI更新，并加载新到运营商活动列表数据
			refreshList(true, true);
			selectedOperator = CarrierConfig.defaultOperator;
		}
	}

}
