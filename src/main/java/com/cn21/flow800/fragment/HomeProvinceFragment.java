/*
 * Shows a paged list of activity entries for the user's province and current operator, loading
 * pages through a network task whose handler fills provinceItems. The province code comes from
 * stored location preferences at start-up and is kept current by checkResumeRefresh and two
 * event-bus subscribers. A change of province or operator triggers a head reload that clears the
 * list and resets paging. When few rows are present, refreshEmptyState adds a network-error row or
 * a no-data row with suggestions. The network-change listener is registered at start-up and
 * removed in onDestroy.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.cn21.flow800.adapter.ActivityAdapter;
import com.cn21.flow800.config.Constants;
import com.cn21.flow800.data.local.LocalDataManager;
import com.cn21.flow800.data.local.task.NetAsyncTask;
import com.cn21.flow800.event.bus.OperatorEvent;
import com.cn21.flow800.event.bus.ProvinceUpdateEvent;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.Province;
import com.cn21.flow800.store.prefs.LocationUtil;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.flow800.util.ProvinceDbUtil;
import com.cn21.flow800.util.StringUtils;
import com.cn21.flow800.receiver.NetBroadcastReceiver;
import com.cn21.flow800.receiver.NetChangeListener;
import com.cn21.flow800.ui.MainTabActivity;
import com.cn21.flow800.ui.listener.ScrollListener;
import com.cn21.flow800.ui.view.OnRefreshListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.widget.bubblemenu.BubbleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProvinceFragment extends BaseListFragment implements OnRefreshListener{

	ActivityAdapter adapter = null;
	List<ActivityInfo> provinceItems;

	LocalDataManager dataManager;

	/**
	 * Operator captured at construction; compared with Constants.currentOperator to detect
	 * operator changes.
	 */
	int operatorCode = Constants.currentOperator;
	/**
	 * Kept when resolveProvince finds neither a stored code nor a province matching the stored
	 * name.
	 */
	String provinceCode = "CN44";

	int offset = 0;//list offset
	private final int pageSize = 10;//page size
	int pageIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initList();
	}

	/**
	 * init listView
	 */
	private void initList() {
		dataManager = LocalDataManager.getInstance(getActivity());

		resolveProvince();

		listView = (XListView) getListView();
		listView.setLoadMoreEnabled(true);

		provinceItems = new ArrayList<>();
		// The adapter holds provinceItems itself, so edits to that list show after
		// notifyDataSetChanged.
		adapter = new ActivityAdapter(getActivity(), provinceItems);
		adapter.setItemHeight(listView.getMeasuredHeight());
		listView.setAdapter(adapter);
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(this);
		listView.setOnScrollListener(new ScrollListener(listView));
		listView.setOnItemClickListener(new HomeProvinceItemClickListener(this));

		List<String> bubbleMenuItemTextList = new ArrayList<String>();
		bubbleMenuItemTextList.add("收藏");
		// Attaches a one-entry bubble menu to the list; selections go to
		// HomeProvinceBubbleMenuListener.
		BubbleMenu.getInstance().attach(getActivity(), listView,
									  bubbleMenuItemTextList,
									  new HomeProvinceBubbleMenuListener(this));

		NetBroadcastReceiver.listeners.add(netReceiver);

		showLoadingView(true);
		// The first load runs 150 ms later through the handler, after the loading view is shown.
		handler.postDelayed(new HomeProvinceRefreshTask(this), 150);
	}

	// Uses the stored province code, otherwise looks the code up by the stored province name.
	private void resolveProvince()
	{
		String provinceCodeL = LocationUtil.getProvinceCode(getActivity());
		if(!StringUtils.isEmpty(provinceCodeL))
		{
			provinceCode = provinceCodeL;
		} else
		{
			String provincenameL = LocationUtil.getProvinceName(getActivity());
			if (!StringUtils.isEmpty(provincenameL))
			{
				Logger.info("provinceName", provincenameL);
				Province proval = ProvinceDbUtil.findByName(getActivity(), provincenameL);
				if (proval != null && !StringUtils.isEmpty(proval.ID))
				{
					provinceCode = proval.ID;
				}
			}
		}
	}

	NetChangeListener netReceiver = new HomeProvinceNetChangeListener(this);

	@Override
	public void onDestroy() {
		NetBroadcastReceiver.listeners.remove(netReceiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh resets paging but does not clear provinceItems; load-more keeps the
		// current offset.
		offset = 0;
		pageIndex = 0;
		refreshData(false,false);
		Logger.log("onRefresh offset - " + offset);
	}

	@Override
	public void onLoadMore() {
		refreshData(false, false);
		Logger.log("onLoadMore offset - " + offset);
	}

	@SuppressWarnings("deprecation")
	void refreshEmptyState(){
		// Acts only when at most two rows exist. Offline, an error row is appended and the
		// adapter's error listener is set. Online with offset 0, the list is replaced by the
		// no-data rows. Online with a larger offset, the adapter is only notified. Example:
		// offline with one row gives two rows, the second marked netError.
		if(provinceItems != null && provinceItems.size()<=2){

			if(!NetworkUtils.isAvailable(getActivity())){
				ActivityInfo entry = new ActivityInfo();
				entry.setNetError(true);
				provinceItems.add(entry);
				adapter.setNetErrorListener(new HomeProvinceNetErrorListener(this));
			} else if (offset == 0)
			{
				provinceItems.clear();
				addNoDataItems();
			}
			adapter.notifyDataSetChanged();

		}
	}

	@Override
	synchronized void refreshData(boolean isHead, boolean showLoading) {
		try
		{
			if(isHead){
				provinceItems.clear();
				offset = 0;
				pageIndex = 0;
			}
			// showLoading is passed as loadData's isHead argument, which only decides how the
			// loading view is shown.
			loadData(showLoading);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private synchronized void loadData(final boolean isHead) {

		NetAsyncTask task = new NetAsyncTask(getActivity());
		showLoadingView(isHead);
		task.setResponseHandler(new HomeProvinceDataHandler(this));
		// Marks a load as in progress before the task starts.
		loading = true;
		task.execute("");
	}

	// Adds the no-data row, followed by the suggested items when there are any.
	final void addNoDataItems()
	{
		ActivityInfo item = new ActivityInfo();
		item.setNoData(true);
		adapter.setNoDataListener(new HomeProvinceNoDataListener(this));
		List<ActivityInfo> suggestItems = getProvinceSuggestions();
		// A null and an empty suggestion list are treated alike: the single no-data row is flagged
		// as having no suggestions.
		if (suggestItems == null || suggestItems.size() == 0)
		{
			item.setNoProvinceSuggestData(true);
			provinceItems.add(item);
		} else
		{
			provinceItems.add(item);
			provinceItems.addAll(suggestItems);
		}
	}

	/**
	 * 检测省份是否产生变化
	 */
	@Override
	protected void checkResumeRefresh(){
		String newProvinceCode = LocationUtil.getProvinceCode(getActivity());
		// Reloads only if a stored code exists and either the operator or the code differs; an
		// empty stored code changes nothing. Example: same code but a new operator updates
		// operatorCode and starts a head reload with the loading view. super runs in every case.
		if(!StringUtils.isEmpty(newProvinceCode) && (operatorCode != Constants.currentOperator || !provinceCode.equals(newProvinceCode))){
			operatorCode = Constants.currentOperator;
			provinceCode = newProvinceCode;
			refreshData(true, true);
		}
		super.checkResumeRefresh();
	}

	/**
	 * 接收省份信息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusProvinceUpdate(ProvinceUpdateEvent pcEvent){
		Province province = pcEvent.getProvince();
		Logger.verbose("ProvinceUpdateEvent", province.name + "..." + province.ID );
		String provinceTmp = province.ID;
		// Empty ids and the current code are ignored, so repeated events for the same province do
		// not reload.
		if(!StringUtils.isEmpty(provinceTmp) && !provinceTmp.equals(provinceCode)){
			provinceCode = provinceTmp;
			refreshData(true,true);
		}
	}

	/**
	 * 接收运营商信息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusOperatorUpdate(OperatorEvent opEvent){
		// The event's contents are not read; the current operator comes from
		// Constants.currentOperator.
		if(operatorCode != Constants.currentOperator){
			operatorCode = Constants.currentOperator;
			refreshData(true,true);
		}
	}

	private List<ActivityInfo> getProvinceSuggestions()
	{
		try
		{
			FragmentActivity activity = getActivity();
			// Returns the suggestions cached by the hosting MainTabActivity. Returns null when
			// detached, hosted by another activity, or when the read throws.
			if (activity != null && activity instanceof MainTabActivity)
			{
				return ((MainTabActivity) activity).getDataCache().provinceSuggestions;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
