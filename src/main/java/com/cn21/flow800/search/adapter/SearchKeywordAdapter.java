/*
 * Lists keyword suggestions for a ListView. Each row shows a short label chosen from the keyword's
 * type code, then the keyword title, then a divider. setKeywords swaps the list and refreshes, and
 * row views are recycled through a KeywordHolder tag.
 */
package com.cn21.flow800.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.search.result.SearchKeyword;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordAdapter extends BaseAdapter
{
	private List<SearchKeyword> keywords = new ArrayList<SearchKeyword>();
	private Context context;

	public SearchKeywordAdapter(List<SearchKeyword> keyword, Context context)
	{
		// A null argument keeps the empty default list.
		if (keyword != null)
			this.keywords = keyword;
		this.context = context;
	}

	public void setKeywords(List<SearchKeyword> lstKeyword)
	{
		// A null list keeps the current keywords, but observers are still notified.
		if (lstKeyword != null)
			keywords = lstKeyword;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return keywords.size();
	}

	@Override
	public Object getItem(int position)
	{
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		KeywordHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(
					context).inflate(R.layout.item_list_search_key, null);
			holder = new KeywordHolder();
			holder.iconView = (TextView) convertView
					.findViewById(R.id.search_key_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.search_key_text);
			holder.dividerLine = convertView.findViewById(R.id.search_diveder_line);
			convertView.setTag(holder);
		} else
		{
			holder = (KeywordHolder) convertView.getTag();
		}

		// Type codes 1 to 5 each set a fixed label, and codes 3 and 5 share the same text. Any
		// other code clears the label, so a recycled row keeps no stale text.
		switch(keywords.get(position).getType())
		{
		case 1:
			holder.iconView.setText("活动");
			break;
		case 2:
			holder.iconView.setText("商家");
			break;
		case 3:
			holder.iconView.setText("充值");
			break;
		case 4:
			holder.iconView.setText("省市");
			break;
		case 5:
			holder.iconView.setText("充值");
			break;
		default:
			holder.iconView.setText("");
			break;
		}
		String title = keywords.get(position).getTitle();
		holder.titleView.setText(title);
		// Only the final row hides its divider. With 4 keywords, rows 0 to 2 show it and row 3
		// sets it GONE.
		if (position != getCount()-1)
			holder.dividerLine.setVisibility(View.VISIBLE);
		else 
			holder.dividerLine.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Holds the icon label, title and divider views looked up once when the row is inflated.
	 */
	private class KeywordHolder
	{
		private TextView iconView;
		private TextView titleView;
		private View dividerLine;
	}
}
