/*
 * Shows the wallet screen as one list. Its first row is a placeholder item that the adapter fills
 * with the balance, and paged task items follow it. Every load, whether from creation,
 * pull-to-refresh or load-more, first fetches the balance. When that request ends,
 * WalletBalanceCallback calls loadItems, and WalletItemsCallback merges the returned page and
 * moves offset forward. The fields offset, pageSize, totalCount, items, adapter and listView are
 * read and written by those callbacks, so they stay package-visible.
 */
package com.cn21.flow800.wallet;

import android.os.Bundle;
import android.view.View;

import com.cn21.flow800.R;
import com.cn21.flow800.net.api3.WalletApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.wallet.adapter.WalletAdapter;
import com.cn21.flow800.wallet.model.TaskItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WalletActivity extends BaseActivity implements XListView.OnRefreshLoadListener {
	private FLTitlebarView titleBar;
	XListView listView;
	WalletAdapter adapter;
	List<TaskItem> items;
	/**
	 * offset is the start position sent with the next task-page request. onRefresh sets it back to
	 * 0, and WalletItemsCallback replaces it with the server's next offset after each page.
	 */
	int offset = 0, pageSize = 10;
	int totalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wallet);
        initViews();
        loadBalance();
    }

	private void initViews() {
		//标题栏
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
        titleBar.setTitle("");
        titleBar.setLeftBackVisible(true);
		titleBar.hideRightIcons();
		titleBar.setStatusBackground();
		titleBar.setBackgroundResource(R.color.bg_translucent);
		titleBar.setDividerHidden(true);
        titleBar.setLeftBackClickListener(new WalletActivityBackListener(this));

		//任务列表
        listView = (XListView) findViewById(R.id.listView);
        listView.setVisibility(View.VISIBLE);
		listView.setPullLoadEnable(true);
		items = new ArrayList<>();
		// Index 0 is reserved for the balance row. The click listener shifts positions by one, and
		// WalletItemsCallback keeps this item when it clears the list.
		TaskItem walletItem = new TaskItem();
		items.add(walletItem);
		adapter = new WalletAdapter(this, items);
		listView.setAdapter(adapter);

		listView.setPullLoadEnable(false);
		listView.setOnRefreshLoadListener(this);
		listView.setOnScrollListener(new LoadMoreScrollListener(listView));
		listView.setOnItemClickListener(new WalletActivityItemClickListener(this));
    }

	@Override
	public void onRefresh() {
		offset = 0; //刷新加载offset = 0
		loadBalance();
	}

	@Override
	public void onLoadMore() {
		// Keeps the current offset so the chain loads the page after the last one. The balance is
		// still fetched again first.
		loadBalance();
	}

	private void loadBalance() {
		Observable task = WalletApi.getInstance().fetchBalance();
		new TaskSubscriber.Builder()
				.callback(new WalletBalanceCallback(this))
				.build(this, task);
	}

	/**
	 * Called from WalletBalanceCallback.onEnd, so the task page is requested only once the balance
	 * request has ended.
	 */
	final void loadItems() {
		Observable task = WalletApi.getInstance().fetchActivityList(offset, pageSize);
		new TaskSubscriber.Builder()
				.callback(new WalletItemsCallback(this))
				.build(this, task);
	}
}
