/*
 * Lists messages stored in MessageDao and lets the user open them or, in edit mode, mark many read
 * or delete them at once. Loading reads the table into one page from the database and sorts it
 * with MessageTimeComparator. A refresh prunes push type 1 and reloads locally when logged out, or
 * asks MessageApi for the list when logged in. Batch actions whose selection contains single
 * messages go to the server, with MessageOperationCallback receiving the result; otherwise they
 * are applied to the database and list directly. Local broadcasts and a delayed task trigger
 * refreshes, and more than 2000 stored messages are trimmed on a background thread.
 */
package com.cn21.flow800.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.adapter.MessageCenterAdapter;
import com.cn21.flow800.db.cache.MessageDao;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.model2.FlowActions;
import com.cn21.flow800.model.Message2;
import com.cn21.flow800.net.api3.MessageApi;
import com.cn21.flow800.net.subscriber.TaskSubscriber;
import com.cn21.flow800.ui.dialog200.FLCommDialog;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.dialog2.XListViewHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.NetworkUtils;
import com.cn21.push.NewPushServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * Description:消息中心
 */
public class MessageCenterActivity extends BaseActivity implements XListView.OnRefreshLoadListener {

	FLTitlebarView titleBar;//title
	private XListView listView;//ListView

	private View editLayout;//编辑状态底部布局
	private TextView readButton;//已读/全部已读
	private TextView deleteButton;//删除/全部删除

	/**
	 * Upper bound enforced in initViews: anything above it is deleted in the background.
	 */
	private int maxStoredCount = 2000;//本地最多可存储数量
	//保留全部数据
	private int pageSize = Integer.MAX_VALUE;//每页大小
	int offset = 0;//数据库中偏移position
	private int pageIndex = 0;//页码
	private int messageCount = 0;//消息中心消息数量
	/**
	 * Computed from the initial zero count, so it starts at 0; initViews and loadMessages
	 * recompute it.
	 */
	private int pageCount = messageCount / pageSize;//页数
	int lastCount = messageCount;//最新消息数量

	//列表适配器
	List<Message2> messages;
	MessageCenterAdapter messageAdapter;

	boolean editMode = false;//是否处于编辑状态标识
	/**
	 * When true, every message counts as selected regardless of its own check state.
	 */
	boolean allSelected = false;//是否已全选
	boolean hasMore = true;//是否还有消息

	View.OnClickListener batchClickListener = new MessageCenterEditClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		//从数据库中获取当前消息数量
		messageCount = MessageDao.getInstance().countAll();
		initViews();
		//注册本地广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(FlowActions.ACTION_REFRESH_MESSAGE);
		filter.addAction(FlowActions.ACTION_REFRESH_MESSAGE_REDPOINT);
		// Registered for both refresh actions here and unregistered in onDestroy before super.
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
		//延时刷新消息
		mainHandler.postDelayed(new MessageCenterRefreshTask(this), 500);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	//=======编辑状态/非编辑状态相关======================

	final void setEditMode(boolean mode) {
		editMode = mode;
		// Entering edit mode starts with everything selected; leaving it clears the select-all
		// state.
		allSelected = editMode;
		titleBar.setRightSettingText(editMode ? "取消" : "编辑");
		editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
		if (messageAdapter != null) {
			messageAdapter.setEditable(editMode);
		}
		//如果没数据则从数据库取
		if (messages == null || messages.isEmpty()) {
			loadMessages(true);
		}
	}

	final void markSelectedRead() {
		// With select-all on, every loaded message is collected even if unchecked; deleteSelected
		// applies the same rule for operation 2.
		List<Message2> list = new ArrayList<Message2>();
		for (Message2 item : messages) {
			if (allSelected || item.isCheck()) {
				list.add(item);
			}
		}
		submitOperation(list, 1);
	}

	//=========编辑状态下 底部操作栏相关===============

	//删除选择消息
	final void deleteSelected() {
		List<Message2> list = new ArrayList<Message2>();
		for (Message2 item : messages) {
			if (allSelected || item.isCheck()) {
				list.add(item);
			}
		}
		submitOperation(list, 2);
	}

	//已读选择数据
	final void removeSelectedRead() {
		// Marks each selected message read locally and through the push service, then leaves edit
		// mode, which also resets select-all.
		for (Message2 item : messages) {
			if (allSelected || item.isCheck()) {
				markRead(item);
			}
		}
		messageAdapter.notifyDataSetInvalidated();
		setEditMode(false);
	}

	//删除选择数据
	final void removeSelectedDeleted() {
		// Removes through the iterator, which is what allows deleting from messages while walking
		// it; removal in a for-each loop would throw ConcurrentModificationException.
		for (Iterator<Message2> iterator = messages.iterator(); iterator.hasNext(); ) {
			Message2 item = iterator.next();
			if (allSelected || item.isCheck()) {
				deleteMessage(item);
				iterator.remove();
			}
		}
		messageAdapter.notifyDataSetInvalidated();
		setEditMode(false);
	}

	// operation: 1 已读，2 删除
	private void submitOperation(List<Message2> checkedList, int operation) {
		// Only messages flagged as single go to the server. Example: with three selected and one
		// of them single, the server gets that one and nothing changes locally here. With none
		// single, or nothing selected, the local removal runs at once.
		if (checkedList != null && !checkedList.isEmpty()) {
			List<Message2> singleList = new ArrayList<Message2>();
			//只保留单条消息。
			for (Message2 item : checkedList) {
				if (item.isSingleMessage()) {
					singleList.add(item);
				}
			}

			if (singleList.isEmpty())//已选条目中不含有单条消息
			{
				if (operation == 1) {
					removeSelectedRead();
				} else if (operation == 2) {
					removeSelectedDeleted();
				}

			} else {
				// Without a network, the selection and edit mode are left as they were and only a
				// hint is shown.
				if (!NetworkUtils.isNetworkAvailable(this)) {//网络不可用
					ToastHelper.showLong("请检查网络，稍后再试");
				} else {
					Observable observable = MessageApi.getInstance().handleMessageList(singleList, operation);
					new TaskSubscriber.Builder()
							.showDialog(true)
							.callback(new MessageOperationCallback(this, operation))//利用callback方式通知UI更新
							.build(this, observable);
				}
			}
		} else {//未选中任何条目
			if (operation == 1) {
				removeSelectedRead();
			} else if (operation == 2) {
				removeSelectedDeleted();
			}
		}
	}

	//=========删除所有信息对话框==================

	final void showDeleteAllDialog() {
		FLCommDialog dialog = new FLCommDialog(this);
		dialog.show();
		dialog.setTitleWithVisibility(0, "全部删除");
		dialog.setMessage("删除所有消息记录？");
		dialog.setCancelButton(0, getResources().getString(
				R.string.cancel), new MessageCenterDismissListener(this, dialog));
		dialog.setConfirmButton(0, "确认",
				new MessageCenterDeleteListener(this, dialog));
	}

	/**
	 * Also sets allSelected, so the labels and the selection rule used by the batch actions stay
	 * in agreement.
	 */
	public void updateButtonTexts(boolean ifall) {
		allSelected = ifall;
		String read = "已读";
		String del = "删除";
		if (ifall) {
			read = "全部已读";
			del = "全部删除";
		}
		readButton.setText(read);
		deleteButton.setText(del);
	}

	public void updateReadEnabled(int count) {
		readButton.setEnabled(count > 0);
	}

	//===========删除/已读操作=========================

	void markRead(Message2 message) {
		if (message != null) {
			// setNew(1) marks the in-memory item read. The database is keyed by getId while the
			// push service uses getMsgId, so both ids are needed.
			message.setNew(1);
			MessageDao.getInstance().markAsRead(message.getId());
			String msgId = message.getMsgId();
			NewPushServiceManager.getInstance().markReadMsg(FLApplication.getInstance(),
					msgId, new MessageReadCallback(this, msgId));
		}
	}

	private void deleteMessage(Message2 message) {//删除单条消息。
		if (message != null) {
			// Marks the message read first, so the read is recorded with the push service before
			// the local row is deleted.
			markRead(message);
			MessageDao.getInstance().deleteById(message.getId());
		}
	}

	//消息的广播接收者
	BroadcastReceiver messageReceiver = new MessageBroadcastReceiver(this);

	private View.OnClickListener titleClickListener = new MessageCenterClickListener(this);

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.titlebar_rl);
		titleBar.setLeftBackVisible(true);
		titleBar.leftBackButton.setOnClickListener(titleClickListener);
		titleBar.titleText.setText("消息中心");
		titleBar.rightIconButton.setVisibility(View.GONE);

		editLayout = findViewById(R.id.message_edit_layout);
		readButton = (TextView) findViewById(R.id.message_edit_btn_read);
		deleteButton = (TextView) findViewById(R.id.message_edit_btn_del);
		readButton.setOnClickListener(batchClickListener);
		deleteButton.setOnClickListener(batchClickListener);

		editMode = false;
		titleBar.setRightSettingText("编辑");
		// The edit option stays disabled until updateList finds at least one message.
		titleBar.setOptionEnabled(false);
		titleBar.rightSettingText.setOnClickListener(new MessageCenterEditToggleListener(this));

		//消息量大于2000，删除旧消息
		if (messageCount > maxStoredCount) {
			int deleteNum = messageCount - maxStoredCount;
			new Thread(new MessageDeleteTask(this, deleteNum)).start();
			messageCount = maxStoredCount;
			pageCount = messageCount / pageSize;
			lastCount = messageCount;
		}

		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		messages = new ArrayList<Message2>();
		messageAdapter = new MessageCenterAdapter(this, messages);
		listView.setDividerHeight(0);
		listView.setAdapter(messageAdapter);
		// This later false call is the pull-to-load setting that remains.
		listView.setPullLoadEnable(false);
		listView.setRefreshLoadListener(this);

		listView.setOnScrollListener(new LoadMoreScrollListener(listView));
		listView.setOnItemClickListener(new MessageCenterItemClickListener(this));
		listView.setOnItemLongClickListener(new MessageCenterLongClickListener(this));

	}

	//=====标记已读，点击消息所需接口=============

	void markReadAndRefresh(final Message2 message) {
		String msgId = message.getMsgId();
		MessageDao.getInstance().markAsRead(message.getId());
		message.setNew(1);
		try {
			messageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			Logger.logException(e);
		}
		NewPushServiceManager.getInstance().markReadMsg(FLApplication.getInstance(),
				msgId, new MessageClickCallback(this, msgId));
	}

	private void openMessage(Message2 message) {
		IntentRouter.openMessage(MessageCenterActivity.this, message);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	//=========刷新/加载更多===========

	@Override
	public void onRefresh() {
		refreshMessages();
	}

	@Override
	public void onLoadMore() {
		loadMessages(false);
	}

	void loadMessages(boolean refreshMode) {
		if (refreshMode) {
			// Refresh mode re-reads the count and rewinds to page 0 at offset 0; load-more keeps
			// the current offset and page index.
			messageCount = MessageDao.getInstance().countAll();
			pageCount = messageCount / pageSize;
			lastCount = messageCount;
			offset = 0;
			pageIndex = 0;
		}
		updateList();
	}

	final void refreshMessages() {
        // When logged out, push type 1 rows are removed before the database reload. When logged
        // in, the server list is requested with the current page index and size, and
        // MessageListCallback handles the reply.
        boolean login = UserPrefs.isLoggedIn(this);
        if(!login){
            MessageDao.getInstance().deletePushType1();
            loadMessages(true);
        }else{
            Observable observable = MessageApi.getInstance().getMessageList(pageIndex, pageSize);
            new TaskSubscriber.Builder()
                    .showDialog(false)
                    .callback(new MessageListCallback(this))
                    .build(this, observable);
        }
	}

	private void updateList() {
		// Page 0 replaces the list; later pages append to it.
		if (pageIndex == 0) {//第0页，则清除列表
			messages.clear();
		}
		List<Message2> temp = null;
		if (messageCount > 0) {
			temp = MessageDao.getInstance().getMessages(offset, pageSize);
			//使刷新完成后能取出最后一页
			if (messageCount % pageSize == 0 && pageIndex == 0) {
				pageCount--;
			}
		}

		if (temp != null && !temp.isEmpty()) {
			messages.addAll(temp);
			try {
				// The merged list is re-sorted after each page. A comparator failure is logged,
				// and the list keeps its unsorted order.
				Collections.sort(messages, new MessageTimeComparator(this));
			} catch (Exception e) {
				Logger.logException(e);
			}
		}

		XListViewHelper.updateRefreshState(listView, hasMore, mainHandler, pageIndex, pageSize, pageCount);

		// Advanced after the refresh state is computed, so XListViewHelper sees the index of the
		// page just loaded.
		pageIndex++;
		offset += pageSize;
		if (messageAdapter != null) {
			messageAdapter.notifyDataSetChanged();
		}

		// The edit option and the empty layout both follow whether any message is loaded.
		boolean notEmpty = messages != null && !messages.isEmpty();
		if (titleBar != null) {
			titleBar.setOptionEnabled(notEmpty);
		}
		emptyLayout.setState(notEmpty ? 0 : 3);
	}

}
