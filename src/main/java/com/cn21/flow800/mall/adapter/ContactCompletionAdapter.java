/*
 * Adapter for contact auto-completion that keeps every contact in allContacts and shows only
 * filteredContacts. ContactFilter, created lazily by getFilter, strips whitespace from input of at
 * least four characters. It collects up to maxResults contacts whose number starts with the input,
 * in list order. publishResults swaps that list in as the displayed rows. Each row gets a
 * ContactItemClickListener built from the adapter and its position. The OnContactSelectedListener
 * is stored through setListener for selection callbacks.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人自动完成的Adapter
 * 
 */
public class ContactCompletionAdapter extends BaseAdapter implements Filterable {

	// 携带的数据
	private List<Contact> allContacts;
	/**
	 * Starts empty, so no rows show until a filter result is published; it becomes null after
	 * input that is too short.
	 */
	private List<Contact> filteredContacts;

	// 监听器
	ContactFilter filter;
	OnContactSelectedListener listener;
	Context context;

	// 显示的最大的item数量
	private int maxResults = 3;

	/**
	 * 构造方法
	 */
	public ContactCompletionAdapter(Context context, List<Contact> contacts) {
		// With a null context every field stays null; getCount then returns 0, and getView is not
		// reached.
		if (context != null) {
			this.context = context;
			allContacts = contacts;
			filteredContacts = new ArrayList<Contact>();
		}
	}

	@Override
	public int getCount() {
		return filteredContacts == null ? 0 : filteredContacts.size();
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	public Contact getContact(int position) {
		// Returns null only when the list is null; an out-of-range position still throws from get.
		return filteredContacts == null ? null : filteredContacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {

		@BindView(R.id.phone_num_text) TextView phoneText;
		@BindView(R.id.user_name_text) TextView userText;

		View itemView;

		public ViewHolder(View view) {
			itemView = view;
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_input_auto_text, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The guard checks allContacts, yet binding reads filteredContacts through getContact.
		if (allContacts == null || allContacts.isEmpty() || viewHolder == null) {
			return convertView;
		}

		viewHolder.phoneText.setText(getContact(position).getNumber());
		viewHolder.userText.setText(getContact(position).getName());

		// A new listener is set per bind so it carries this row's current position.
		viewHolder.itemView.setOnClickListener(new ContactItemClickListener(this, position));

		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			// 过滤器初始化
			filter = new ContactFilter();
		}
		// 返回一个Filter
		return filter;
	}

	/**
	 * 自定义过滤器
	 * 
	 */
	class ContactFilter extends Filter {

		/**
		 * 该方法在子线程中执行
		 * 
		 */
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// 定义个过滤结果
			FilterResults results = new FilterResults();

			// 输入至少4个字符时才进行匹配
			if (constraint != null && constraint.length() >= 4) {
				// 去除空白
				String searchString = constraint.toString().replaceAll("\\s*", "");

				ArrayList<Contact> outputContacts = new ArrayList<Contact>();

				// 迭代
				for (int i = 0, size = allContacts == null ? 0 : allContacts.size(); i < size; i++) {
					// 获取一个contact对象
					Contact contact = allContacts.get(i);
					// 匹配规则：号码以输入开头
					String phoneValue = contact.getNumber();

					if (phoneValue != null && phoneValue.startsWith(searchString)) {
						outputContacts.add(contact);
					}

					// 最多返回maxResults个
					if (outputContacts.size() >= maxResults) {
						break;
					}
				}

				results.values = outputContacts;
				results.count = outputContacts.size();
				return results;
			}

			// Input shorter than four characters publishes null values, which makes
			// filteredContacts null and getCount zero.
			results.values = null;
			results.count = 0;
			return results;

		}

		/**
		 * 查询值会返回UI线程
		 */
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (results != null) {
				Logger.logDebug("TAG", "重新将与适配器相关联的List重赋值一下");
				// Zero results call notifyDataSetInvalidated rather than notifyDataSetChanged, so
				// observers treat the old rows as no longer valid.
				filteredContacts = (List<Contact>) results.values;

				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

		}
	}

	/**
	 * 设置联系人选中监听器
	 * 
	 * @param l
	 */
	public void setListener(OnContactSelectedListener l) {
		// Replaces any earlier listener; passing null clears it.
		this.listener = l;
	}

	/**
	 * 联系人选中回调接口
	 * 
	 */
	public interface OnContactSelectedListener {
		public void onContactSelected(Contact contact);
	}

}
