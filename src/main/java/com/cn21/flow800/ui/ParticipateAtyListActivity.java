/*
 * Lists the activities the user has already joined, fetched page by page through
 * ParticipationModel. onCreate binds views with ButterKnife, sets up the title bar and list, marks
 * the screen busy and requests the first page. The XListView's refresh and load-more callbacks
 * both request again through loadPage, and each request carries a ParticipateAtyListCallback that
 * holds the requested offset. The package-private initPage, continueNext and showResult replace or
 * append adapter data and switch between the list and the empty layout.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.ParticipateAtyAdapter;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.mall.model.impl.ParticipationModel;
import com.cn21.flow800.mall.view.impl.BaseMallActivity;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.EmptyLayout;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

import java.util.List;

/**
 * 已参加的活动列表页
 */
 public class ParticipateAtyListActivity extends BaseMallActivity implements XListView.OnRefreshLoadListener{

	@BindView(R.id.title_bar) FLTitleBar mTitleBarView;
	@BindView(R.id.aty_participate_aty_list_listview) XListView mXListView;
	@BindView(R.id.view_empty_layout) EmptyLayout emptyLayout;
	
	ParticipateAtyAdapter adapter;
	
	ParticipationModel listRequest;
	
	/**
	 * pageOffset is reset to 0 by onRefresh and reused as-is by onLoadMore. pageSize sets 10 items
	 * per request, and showResult also hands it to XListViewHelper.
	 */
	int pageOffset = 0;
	int pageSize = 10;
	int listCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_participate_aty_list);
		ButterKnife.bind(this);
		
		context = this;

		setupViews();

		setBusy(true);
		loadPage(pageOffset, pageSize);
	}

	private void setupViews(){
		setupTitleBar();
		setupListView();
	}
	
	private void setupTitleBar(){
		mTitleBarView.attachStatusBar(true, 1, null);
		mTitleBarView.setTitle("已参加");
		mTitleBarView.getLeftIcon().setOnClickListener(new ParticipateAtyBackClickListener(this));
	}
	
	private void setupListView(){
		adapter = new ParticipateAtyAdapter(this);
		adapter.setItemRemoveListener(new ParticipateAtyAdapterListener(this));
		mXListView.setOnItemClickListener(new ParticipateAtyItemClickListener(this));
		mXListView.setAdapter(adapter);
		mXListView.setRefreshLoadListener(this);
		mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
		// Load-more starts disabled. showResult disables it again when the empty layout is shown.
		mXListView.setLoadMoreEnabled(false);
	}
	
	final void loadPage(int offset, int size){
		// The model is created lazily, once, and registered through addRequest, so every later
		// page reuses the same request object.
		if(listRequest == null){
			listRequest = new ParticipationModel ();
			addRequest(listRequest);
		}
		// The callback is given the offset argument, while the request itself sends the pageOffset
		// field, the page size and the user's phone number from UserPrefs.
		listRequest.getParticipatedActivities(pageOffset, size, UserPrefs.getUserPhoneNumber(this),  new ParticipateAtyListCallback(this, offset));
	}
	
	@Override
	public void onRefresh() {
		pageOffset = 0;
		loadPage(pageOffset, pageSize);
	}

	@Override
	public void onLoadMore() {
		loadPage(pageOffset, pageSize);
	}
	
	/**
	 * Appends a page to the adapter, creating the adapter if it is missing. initPage below
	 * replaces the whole data set instead.
	 */
	final void continueNext(List<ActivityInfo> list){
		if(adapter == null){
			adapter = new ParticipateAtyAdapter(this);
		}
		adapter.addActivities(list);
		adapter.notifyDataSetChanged();
		
	}
	
	
	final void initPage(List<ActivityInfo> listToAdd){
		if(adapter == null){
			adapter = new ParticipateAtyAdapter(this);
		}
		adapter.setActivities(listToAdd);
		adapter.notifyDataSetChanged();
	}
	
	final void showResult(boolean success, int requestType, int returnedSize, int totalSize){
		XListViewHelper.updateRefreshState(mXListView, success, mainHandler, requestType, pageSize, totalSize);
		// Only requestType 0 with listCount 0 shows the empty layout with its hint and disables
		// the list view. Every other combination just makes the list visible.
		if(requestType == 0 && listCount == 0){
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.showErrorText(R.drawable.icon_no_data, "点击首页活动列表右下角的“x”按钮，可以将已参加过的活动移到这里哦～~");

			mXListView.setLoadMoreEnabled(false);
			mXListView.setEnabled(false);
		}else{
			mXListView.setVisibility(View.VISIBLE);
		}

	}
}
