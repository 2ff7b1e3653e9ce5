/*
 * Shows a swipe-refresh list of activity entries whose first rows are a network-status row and a
 * fixed topic header, and loads content through a network task. onActivityCreated builds the
 * views, the shared listData that backs the adapter, and the default rows. It also registers a
 * network-change listener and posts the first load. Refresh, load-more and the posted task all go
 * through loadData, and code that edits listData then calls notifyDataSetChanged. The status row
 * is one reused statusEntry object, so it is moved or removed rather than duplicated.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.StatusInfo;
import com.cn21.flow800.adapter.recycle.ActivityInfoRecyclerAdapter;
import com.cn21.flow800.adapter.recycle.WrapRecyclerView;
import com.cn21.flow800.config.ApiUrls;
import com.cn21.flow800.data.local.LocalDataManager;
import com.cn21.flow800.data.local.task.LoadNotifyTask;
import com.cn21.flow800.data.local.task.NetAsyncTask;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityNotify;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.ui.view.OnRefreshListener;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeFragmentSR extends BaseFragmentSR implements OnRefreshListener {

	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static HomeFragmentSR instance;
	
	ActivityInfoRecyclerAdapter adapter;
	
	LocalDataManager dataManager;
	
	ActivityInfo statusEntry;
	
	/**
	 * Ids given to status infos; noNetStatus receives the first one.
	 */
	private final int firstStatusId = 0xfffff1,  secondStatusId = 0xfffff2;

	StatusInfo noNetStatus , netStatus;
	
	/**
	 * Cleared together with listData whenever a head load starts.
	 */
	public List<ActivityInfo> cachedItems;
	
	List<ActivityInfo> listData;

	String provinceCode = "CN00";
	
	int offset = 0;//list offset
	int pageSize = 10;//page size
	int pageIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
	}

	@Override
	public void onStart() {
		super.onStart();
		checkResumeRefresh();
	}

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		dataManager = LocalDataManager.getInstance(getActivity());
		
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		
		swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
		
		swipeRefreshLayout.setOnRefreshListener(new HomeSrSwipeRefreshListener(this));
		recyclerView = (WrapRecyclerView) rootView.findViewById(R.id.recyclerView);
		
		// Both lists and statusEntry must exist before addDefaultItems runs, because it adds
		// statusEntry to listData.
		cachedItems = new ArrayList<ActivityInfo>();
		listData = new ArrayList<ActivityInfo>();
		
		statusEntry = new ActivityInfo();
		statusEntry.setActivity_id(StringUtils.generateId());
		noNetStatus = new StatusInfo(R.color.flow_list_item0_status_bgcolor_nonet,
				R.drawable.notify_icon,
				getString(R.string.flow_list_item_notnetwork), 0, null);
		noNetStatus.setId(firstStatusId);

		// The adapter receives this same list object, so rows added or removed later appear only
		// after notifyDataSetChanged.
		addDefaultItems(true,true);
		adapter = new ActivityInfoRecyclerAdapter(getActivity(), listData);
		recyclerView.setAdapter(adapter);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new HomeSrScrollListener(this, layoutManager));
		
		// netReceiver is a field initializer, so it already exists here. The listener list is
		// static, so it is removed in onDestroy; otherwise the list would keep this fragment
		// reachable after destruction.
		NetBroadcastReceiver.listeners.add(netReceiver);
		
		showLoadingView(true);
		// The first load runs 100 ms later through the handler, after the loading view is shown.
		handler.postDelayed(new HomeSrRefreshTask(this), 100);
	}

	NetChangeListener netReceiver = new HomeSrNetChangeListener(this);
	
	@Override
	public void onDestroy() {
		NetBroadcastReceiver.listeners.remove(netReceiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Only offset is reset; the current rows stay until the load's handler changes them.
		offset = 0;
		loadData(false,false);
		Logger.info(this, "onRefresh offset - " + offset);
	}

	@Override
	public void onLoadMore() {
		Logger.info(this, "onLoadMore offset - " + offset);
		loadData(false,false);
	}
	
	// A null status removes the status row; otherwise it is shown at the top of the list.
	private void updateStatus(StatusInfo status) {
		if(status == null){
			listData.remove(statusEntry);
		}else{
			statusEntry.setStatusInfo(status);
			if(!listData.contains(statusEntry)){
				listData.add(0,statusEntry);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	// Adds the network status row and/or the topic activity header row.
	final void addDefaultItems(boolean isStatus,boolean isHead){
		if(isStatus){
			// When connected the status is netStatus. If that is null, no status row is added,
			// although statusEntry still stores the null status.
			StatusInfo status = NetworkUtils.isConnected(getActivity()) ? netStatus : noNetStatus; 
			statusEntry.setStatusInfo(status);
			if(status != null){
				listData.add(statusEntry);
			}
		}
		if(isHead){
			ActivityInfo defaultEntry = new ActivityInfo();
			defaultEntry.setActivity_id(StringUtils.generateId());
			defaultEntry.setProduct_name("主题活动");
			defaultEntry.setActivity_title("点击查看活动分类");
			defaultEntry.setMenuFlowActivity(true);
			defaultEntry.setDelfaultImgId(R.drawable.flow_list_item0);
			listData.add(defaultEntry);
		}
	}

	void refreshNetError(){
		// Acts only when the list holds at most the two default rows. It then rebuilds the list as
		// the status row plus one placeholder. Example: offline with status and header rows gives
		// a status row and a netError entry; online with no content gives a noQGData entry.
		if(listData != null && listData.size()<=2){
			listData.clear();
			addDefaultItems(true,false);
			ActivityInfo entry = new ActivityInfo();
			entry.setActivity_id(StringUtils.generateId());
			if(!NetworkUtils.isAvailable(getActivity())){
				entry.setNetError(true);
			}else{
				entry.setNoQGData(true);
			}
			listData.add(entry);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void loadData(boolean isHead) {
		Logger.debug(this, "start load data task NetAsyncTask");
		NetAsyncTask task = new NetAsyncTask(getActivity());
		// The value arriving here is showLoading from the two-argument loadData, despite the
		// parameter name.
		showLoadingView(isHead);
		task.setResponseHandler(new HomeSrDataHandler(this));
		// Marks a load as in progress before the task starts.
		refreshing = true;
		task.execute("");
	}

	final void loadNotifyData(){
		Logger.debug(this, "start load data task LoadNotifyTask");
		LoadNotifyTask task = new LoadNotifyTask(getActivity());
		String url = ApiUrls.NOTIFY_URL;
		task.setResponseHandler(new HomeSrNotifyHandler(this));
		// Fetches NOTIFY_URL and parses the response as ActivityNotify; results go to
		// HomeSrNotifyHandler.
		task.execute(url,null,ActivityNotify.class);
	}

	@Override
	void loadData(boolean isHead, boolean showLoading) {
		// A head load resets paging and rebuilds listData down to the default rows before
		// fetching, so fetched items start a fresh list. The try-catch prints any exception and
		// still starts the load.
		if(isHead){
			offset = 0;
			pageIndex = 0;
			try{
				listData.clear();
				addDefaultItems(true,true);
				adapter.notifyDataSetChanged();
				cachedItems.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		loadData(showLoading);
	}
	
}
