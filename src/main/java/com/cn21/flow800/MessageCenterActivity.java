/*
 * Lists stored messages from MessageStore in pages of pageSize, using an XListView with
 * pull-to-refresh and load-more. totalCount, offset, pageIndex and pageTotal are shared by
 * loadNextPage, reloadMessages and the long-press delete handler, and must stay consistent with
 * the rows held in messages. When more than maxCount messages are stored, the oldest excess is
 * deleted on a background thread. Tapping a row opens MessageDetailActivity. A long press offers
 * deletion, and local message broadcasts trigger a full reload.
 */
package com.cn21.flow800;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cn21.flow800.common.constant.BroadcastActions;
import com.cn21.flow800.db.MessageStore;
import com.cn21.flow800.listener.ListScrollListener;
import com.cn21.flow800.model.Message;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.view.FLTitlebarView;
import com.cn21.flow800.view.OnLoadListener;
import com.cn21.flow800.view.XListView;
import com.cn21.flow800.view.helper.PagingHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements
		OnLoadListener {
	/**
	 * Upper bound on stored messages; anything beyond it is trimmed from the oldest end when the
	 * screen is built.
	 */
	private int maxCount = 2000;
	int startIndex = 0;
	private FLTitlebarView titleBar;
	XListView listView;
	com.cn21.flow800.adapter.MessageAdapter adapter;
	List<Message> messages;
	int pageCount;
	ImageView emptyImage;
	RelativeLayout emptyView;
	private int pageIndex = 0;
	private int pageSize = 10;
	/**
	 * Read in a field initializer, so the store is queried when the activity object is created,
	 * before onCreate.
	 */
	private int totalCount = MessageStore.getInstance().getCount();
	/**
	 * Integer division: 25 messages with pageSize 10 give 2.
	 */
	private int pageTotal = totalCount / pageSize;
	int initialCount = totalCount;
	/**
	 * Store offset of the next page to query; it moves by pageSize after each load and drops by
	 * one per deletion.
	 */
	int offset = 0;

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(titleBar.backView)) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		initViews();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastActions.ACTION_MESSAGE_RECEIVED);
		intentFilter.addAction(BroadcastActions.ACTION_MESSAGE_UPDATED);
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter);
	}
	
	@Override
	protected void onDestroy() {
		  // Pairs with the registration in onCreate so the receiver does not outlive the activity.
		  LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		  super.onDestroy();
	}
	
	BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Receiving a message refreshes the list, so offset and totalCount are re-read.
			reloadMessages(true);
		};
	};

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		
		titleBar.backView.setVisibility(View.VISIBLE);
		titleBar.backView.setOnClickListener(clickListener);
		titleBar.titleView.setText("消息中心");
		titleBar.messageView.setVisibility(View.GONE);

		// 消息数量超过上限时在后台删除多出的消息
		Logger.debug("size", "" + totalCount);
		Logger.debug("size", "" + maxCount);
		if (totalCount > maxCount) {
			// With 2050 stored, 50 of the oldest are deleted. The counters are set to 2000 at
			// once, without waiting for the thread to finish.
			final int shouldDeleted = totalCount - maxCount;
			Thread thread = new Thread(new Runnable() {
				public void run() {
					MessageStore.getInstance().deleteOldest(shouldDeleted);
				}
			});
			thread.start();
			totalCount = maxCount;
			pageTotal = totalCount / pageSize;
			initialCount = totalCount;
			Logger.debug("size", totalCount + "");

		}
		// 暂无消息
		this.emptyView = ((RelativeLayout) findViewById(R.id.view_no_message_relativelayout));
		// The empty view is only ever shown here and after the last deletion; reloadMessages hides
		// it once messages exist.
		if(totalCount==0){
			emptyView.setVisibility(View.VISIBLE);
		}
		this.listView = (XListView) findViewById(R.id.listView);
		this.listView.setLoadMoreEnabled(true);

		messages = new ArrayList<Message>();
		adapter = new com.cn21.flow800.adapter.MessageAdapter(this, messages);
		this.listView.setDividerHeight(0);
		this.listView.setAdapter(adapter);
		// Load-more stays off until the delayed task below turns it on, and only when at least one
		// full page (10 or more) exists.
		this.listView.setLoadMoreEnabled(false);

		this.listView.setOnLoadListener(this);
		this.listView.setOnScrollListener(new ListScrollListener(listView));

		this.listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				/**
				 * 跳转到详情界面
				 */
				Intent intent = new Intent(MessageCenterActivity.this,
						MessageDetailActivity.class);
				// The row id is passed on as the message_id for the database lookup; the row's
				// place in messages is its position less the list's header rows.
				int index = position - listView.getHeaderViewsCount();
				// Title, text and message id are read from the in-memory row, while the row id
				// goes along as "message_id" for the detail screen's database lookup.
				intent.putExtra("activity_title",
						messages.get(index).getTitle());
				intent.putExtra("activity_content", messages.get(index)
						.getMessage());
				intent.putExtra("msdId", messages.get(index).getMsgId());
				intent.putExtra("message_id", id);
				startActivity(intent);
			}

		});

		this.listView
				.setOnItemLongClickListener(new OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, final long id) {
						DialogInterface.OnClickListener onSmsDialogClickListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Index 0 is the only item, "删除消息".
								if (which == 0) {
									/**
									 * 删除消息后界面处理
									 */
									MessageStore.getInstance().deleteById((int) id);
									// The row id is the database key; the list row is found by
									// its position less the header rows.
									messages.remove(position - listView.getHeaderViewsCount());
									// The remaining rows shift down by one after a delete; without
									// this step the next load-more would skip a message.
									offset--;
									// The total is decremented before the division: 21 messages
									// become 20, giving pageTotal 2.
									pageTotal = (--totalCount) / pageSize;
									adapter.notifyDataSetChanged();
									/**
									 * 无消息给提示
									 */

									if (MessageCenterActivity.this.totalCount == 0) {
										emptyView.setVisibility(View.VISIBLE);
									}

								}
							}
						};

						LocalDialog localDialog = new LocalDialog();

						localDialog.setItems(new String[] { "删除消息" },
								onSmsDialogClickListener);
						localDialog.show(
								MessageCenterActivity.this
										.getSupportFragmentManager(),
								"Rename dialog");
						// Returning true consumes the long press.
						return true;
					}
				});

		showLoading(false);

		// The 100 ms delay posts the first refresh after the view setup has finished.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (listView != null) {
					listView.setLoadMoreEnabled(totalCount >= pageSize);
					listView.autoRefresh();
					listView.setSelection(0);
				}
			}
		}, 100L);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onRefresh() {
		pageIndex = 0;
		reloadMessages(true);
	}

	@Override
	public void onLoadMore() {
		reloadMessages(false);
	}

	/**
	 * Loads the page at offset into messages, clearing the list first when pageIndex is 0, then
	 * advances pageIndex and offset.
	 */
	private void loadNextPage() {
		if (this.pageIndex == 0) {
			this.messages.clear();
		}

		int loadCount = 0;
		// With 25 messages and pageSize 10, offsets 0 and 10 load 10 rows each, and offset 20
		// loads the last 5.
		if ((this.totalCount - this.offset - this.pageSize) > 0) {
			loadCount = this.pageSize;
		} else {
			loadCount = this.totalCount - this.offset;
		}

		List<Message> messages = null;

		if (this.totalCount > 0) {
			messages = MessageStore.getInstance().query(this.offset, loadCount);
			// When the total is an exact multiple of pageSize, pageTotal drops by one on the first
			// page: 20 messages give 20/10 = 2, then 1.
			if ((this.totalCount % this.pageSize == 0) && (this.pageIndex == 0)) {
				this.pageTotal -= 1;
			}
		}

		if (messages != null) {
			this.messages.addAll(messages);
		}

		PagingHelper.updateListState(this.listView, true, this.handler, this.pageIndex,
				this.pageSize, this.pageTotal);
		this.pageIndex += 1;
		// Advances by a full page even when fewer rows were loaded.
		this.offset += this.pageSize;
	}

	void reloadMessages(boolean refresh) {
		// A refresh re-reads the count from the store and restarts paging at offset 0; load-more
		// keeps the current position.
		if (refresh) {
			this.totalCount = MessageStore.getInstance().getCount();
			this.pageTotal = this.totalCount / this.pageSize;
			// 暂无消息
			if (this.totalCount >0) {
				emptyView.setVisibility(View.GONE);
			}
			this.initialCount = this.totalCount;

			this.offset = 0;
			this.pageIndex = 0;
		}

		loadNextPage();
	}
}
