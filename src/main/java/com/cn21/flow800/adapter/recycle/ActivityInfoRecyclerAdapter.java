/*
 * Feeds a RecyclerView with one row per ActivityInfo, choosing among six row kinds.
 * getItemViewType maps each item and its position to one of the private type codes, and
 * onCreateViewHolder inflates the layout and holder for that code. onBindViewHolder then picks a
 * bind method by the holder's class, so each type code and its holder class must stay paired. The
 * placeholder rows size themselves from the listHeight and bottomBarHeight fields, which no bind
 * method changes.
 */
package com.cn21.flow800.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.adapter.StatusInfo;
import com.cn21.flow800.constants.ImageConstants;
import com.cn21.flow800.image.ImageLoader;
import com.cn21.flow800.util.DimenUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfoRecyclerAdapter extends
		RecyclerView.Adapter<ActivityInfoRecyclerAdapter$FLViewHolder> {
	private Context context;
	private List<ActivityInfo> items;
	private LayoutInflater inflater;
	/**
	 * listHeight has package access and starts at 0. It must be set before placeholder rows are
	 * bound, because their heights are computed from it.
	 */
	int margin = 0, listHeight, bottomBarHeight;

	public ActivityInfoRecyclerAdapter(Context context,
			List<ActivityInfo> items) {
		this.context = context;
		this.items = items;
		// A null list becomes an empty one, so getItemCount returns 0 instead of failing.
		if (this.items == null) {
			this.items = new ArrayList<ActivityInfo>();
		}
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		// 12 and 48 are converted once here through DimenUtils.toPx. bottomBarHeight is later
		// subtracted from listHeight when sizing placeholder rows.
		margin = DimenUtils.toPx(context.getResources(), 12);

		bottomBarHeight = DimenUtils.toPx(context.getResources(), 48);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The codes are distinct and all positive, so they never collide with the negative header and
	 * footer codes RecyclerWrapAdapter uses when it wraps this adapter.
	 */
	private int statusViewType = 0xFF01;

	private int noQGViewType = 0xFF05;
	private int noProvinceViewType = 0xFF02;
	private int noNetViewType = 0xFF03;
	private int themeViewType = 0xFF04;
	private int dataViewType = 0xFF06;

	/**
	 * Checks run in order and the first match wins. A status row is chosen only at position 0 with
	 * status info; the three placeholders are chosen only within positions 0 to 2; menu items
	 * become theme rows. For example, an item at position 3 whose isNoData is true skips the
	 * placeholders and becomes a theme or data row.
	 */
	@Override
	public int getItemViewType(int position) {
		int vType = dataViewType;
		ActivityInfo info = items.get(position);
		StatusInfo statusInfo = info.getStatusInfo();
		if (position == 0 && statusInfo != null) {
			vType = statusViewType;
		} else if (position <= 2 && info.isNoData()) {
			vType = noProvinceViewType;
		} else if (position <= 2 && info.isNoQGData()) {
			vType = noQGViewType;
		} else if (position <= 2 && info.isNetError()) {
			vType = noNetViewType;
		} else if (info.isMenuFlowActivity()) {
			vType = themeViewType;
		} else {
			vType = dataViewType;
		}
		return vType;
	}

	@Override
	public ActivityInfoRecyclerAdapter$FLViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		ActivityInfoRecyclerAdapter$FLViewHolder holder = null;
		View view;
		// Each code gets its own layout and holder. Views are inflated with attachToRoot false
		// because RecyclerView adds them to the parent itself.
		if (viewType == statusViewType) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item0_status, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLStatusViewHolder(this, view);
		} else if (viewType == noProvinceViewType) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item_notactivity, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder(this, view);
		} else if (viewType == noQGViewType) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item_not_qg_activity, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder(this, view);
		} else if (viewType == noNetViewType) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item_notnetwork, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLNoNetViewHolder(this, view);
		} else if (viewType == themeViewType) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLThemeViewHolder(this, view);
		} else {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.flow_list_item, viewGroup, false);
			holder = new ActivityInfoRecyclerAdapter$FLDataViewHolder(this, view);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(ActivityInfoRecyclerAdapter$FLViewHolder viewHolder, int position) {
		ActivityInfo info = items.get(position);

		// A null item skips binding, leaving the holder as it was last bound.
		if (info != null) {
			if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLDataViewHolder) {
				bindDataHolder(info, (ActivityInfoRecyclerAdapter$FLDataViewHolder) viewHolder, position);
			} else if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLStatusViewHolder) {
				bindStatusHolder(info, (ActivityInfoRecyclerAdapter$FLStatusViewHolder) viewHolder,
						position);
			} else if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder) {
				bindNoProvinceHolder(info,
						(ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder) viewHolder, position);
			} else if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder) {
				bindNoQGHolder(info, (ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder) viewHolder,
						position);
			} else if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLNoNetViewHolder) {
				bindNoNetHolder(info, (ActivityInfoRecyclerAdapter$FLNoNetViewHolder) viewHolder, position);
			} else if (viewHolder instanceof ActivityInfoRecyclerAdapter$FLThemeViewHolder) {
				bindThemeHolder(info, (ActivityInfoRecyclerAdapter$FLThemeViewHolder) viewHolder, position);
			}
		}
	}

	/**
	 * Fills the status row from the item's StatusInfo; resource ids of 0 or below count as absent.
	 */
	private void bindStatusHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLStatusViewHolder viewHolder, int position) {
		// Any exception, such as one from a null StatusInfo, is caught and printed, so the row may
		// be left partly bound instead of crashing the list.
		try {
			StatusInfo statusInfo = info.getStatusInfo();

			int bgResId = statusInfo.getBackgroundResId();
			int iconResId = statusInfo.getIconResId();
			String title = statusInfo.getTitle();
			int arrowResId = statusInfo.getArrowResId();

			// Only the icon is hidden when absent. Background, title, arrow and click listener are
			// set only when present, so a recycled status row keeps its earlier values for those.
			if (bgResId > 0) {
				viewHolder.root.setBackgroundResource(bgResId);
			}
			if (iconResId > 0) {
				viewHolder.icon.setVisibility(View.VISIBLE);
				viewHolder.icon.setImageResource(iconResId);
			} else {
				viewHolder.icon.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(title)) {
				viewHolder.title.setText(title);
			}
			if (arrowResId > 0) {
				viewHolder.arrow.setVisibility(View.VISIBLE);
				viewHolder.arrow.setImageResource(arrowResId);
			}
			if (statusInfo.getOnClickListener() != null) {
				viewHolder.root.setOnClickListener(statusInfo.getOnClickListener());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindNoProvinceHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLNoProvinceDataViewHolder viewHolder, int position) {
		// The button and the more row share one listener field, so both taps reach the same
		// handler.
		viewHolder.button.setOnClickListener(noProvinceClickListener);
		viewHolder.moreLayout.setOnClickListener(noProvinceClickListener);
		// For the suggestion variant, the more row and the divider become INVISIBLE and keep their
		// space. The suggestion layout fills the list minus the bottom bar: with listHeight 1200
		// and bottomBarHeight 144, its height becomes 1056.
		if(info.isNoProvinceSuggestData()){
			viewHolder.moreLayoutCopy.setVisibility(View.INVISIBLE);
			viewHolder.lineView.setVisibility(View.INVISIBLE);
			int sugHeight = listHeight-bottomBarHeight;
			Logger.debug(ActivityInfoRecyclerAdapter.this,"NoFXDatasView-height-"+sugHeight);
			viewHolder.suggestLayout.getLayoutParams().height = sugHeight;
		}
	}

	private void bindNoQGHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLNoQGDataViewHolder viewHolder, int position) {
		// At position 0 the placeholder fills listHeight, and at position 1 it fills listHeight
		// minus bottomBarHeight. Otherwise, at position 2 (the only other position getItemViewType
		// allows), it uses 480 converted by DimenUtils.dpToPx.
		int hhh= DimenUtils.dpToPx(context,480.0F);
		if(position==0)
			hhh=listHeight;
		else if(position==1)
			hhh=listHeight-bottomBarHeight;
		Logger.debug(ActivityInfoRecyclerAdapter.this,"NoQGDatasView-listviewHeiht-"+listHeight);
		Logger.debug(ActivityInfoRecyclerAdapter.this,"NoQGDatasView-height-"+hhh);
		viewHolder.layout.getLayoutParams().height = hhh;
	}

	private View.OnClickListener noProvinceClickListener = null;

	private View.OnClickListener noNetClickListener = null;

	private void bindNoNetHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLNoNetViewHolder viewHolder, int position) {
		// Sized by the same position rule as bindNoQGHolder; the retry button gets
		// noNetClickListener on each bind.
		viewHolder.button.setOnClickListener(noNetClickListener);
		int hhh= DimenUtils.dpToPx(context,480.0F);
		if(position==0)
			hhh=listHeight;
		else if(position==1)
			hhh=listHeight-bottomBarHeight;
		Logger.debug(ActivityInfoRecyclerAdapter.this,"NoQGDatasView-listviewHeiht-" + listHeight);
		Logger.debug(ActivityInfoRecyclerAdapter.this,"NoQGDatasView-height-"+hhh);
		viewHolder.layout.getLayoutParams().height = hhh;
	}

	private void bindThemeHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLThemeViewHolder viewHolder, int position) {
		String p_name = info.getProduct_name();
		String a_title = info.getActivity_title();
		if (TextUtils.isEmpty(p_name)) {
			p_name = "";
		}
		if (TextUtils.isEmpty(a_title)) {
			a_title = "";
		}
		viewHolder.title.setText(p_name);
		viewHolder.subtitle.setText(a_title);
		// 执行隐藏与显示
		viewHolder.tag.setVisibility(View.GONE);
		viewHolder.arrow.setVisibility(View.VISIBLE);
		// Theme rows always show the item's built-in image resource and the theme selector
		// background, with the tag hidden and the arrow shown. The red dot is not touched here.
		viewHolder.image.setImageResource(info.getDelfaultImgId());
		viewHolder.root
				.setBackgroundResource(R.drawable.common_listview_theme_selector);
	}

	private void bindDataHolder(ActivityInfo info,
			ActivityInfoRecyclerAdapter$FLDataViewHolder viewHolder, int position) {
		// 数据的赋值就在这里执行
		if (info != null) {
			// 抓取必须的数据
			String p_name = info.getProduct_name();
			String a_title = info.getActivity_title();
			if (TextUtils.isEmpty(p_name)) {
				p_name = "";
			}
			if (TextUtils.isEmpty(a_title)) {
				a_title = "";
			}
			// 显示文字
			viewHolder.title.setText(p_name);
			viewHolder.subtitle.setText(a_title);
			// 执行隐藏与显示
			if (info.isMenuFlowActivity()) {
				viewHolder.tag.setVisibility(View.GONE);
				viewHolder.arrow.setVisibility(View.VISIBLE);
				viewHolder.image.setImageResource(info.getDelfaultImgId());
			} else {
				// Ordinary activities show the formatted participant count in the tag, hide the
				// arrow and load the logo from its URL.
				viewHolder.tag.setVisibility(View.VISIBLE);
				viewHolder.arrow.setVisibility(View.GONE);
				// 加载需要的图片
				String logo = info.getLogo_url();
				// 执行显示
				viewHolder.tag.setText(StringUtils.formatParticipants(
						info.getParticipants(), context));
				//new 效果
				int visibilityType = info.isNew() ? View.VISIBLE : View.GONE;
				// The dot is set both ways on every bind, so a recycled row never keeps a dot from
				// an earlier new item.
				viewHolder.redDot.setVisibility(visibilityType);
				// 执行与图片加载
				try {
					// R.drawable.default_logo_img is passed for both drawable arguments. An
					// exception from the loader is caught and printed, so a failed load still
					// leaves the row's text bound.
					ImageLoader.getInstance().displayImage(logo,
							viewHolder.image, R.drawable.default_logo_img,
							R.drawable.default_logo_img,
							ImageConstants.DEFAULT_OPTIONS);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
