/*
 * RecyclerView adapter for grouped search results. Each SearchResultPage becomes one section: a
 * header with type icon and title, its result rows, and a footer that expands or collapses the
 * section. SectionedRecyclerViewAdapter turns sections into flat positions and calls the create
 * and bind hooks here. expandedStates, keyed by section index, decides whether a section shows all
 * its items or only collapsedCount. ExpandClickListener and ItemClickListener call back into
 * setExpandButton and openItem.
 */
package com.cn21.flow800.search.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.search.adapter.holder.FooterHolder;
import com.cn21.flow800.search.adapter.holder.HeaderHolder;
import com.cn21.flow800.search.adapter.holder.ItemsHolder;
import com.cn21.flow800.search.result.SearchResultItem;
import com.cn21.flow800.search.result.SearchResultPage;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.IntentRouter;
import com.cn21.flow800.util.Logger;

import java.util.List;

public class SearchResultRVAdapter extends
		SectionedRecyclerViewAdapter<HeaderHolder, ItemsHolder, FooterHolder> {

	/**
	 * Package-private so ItemClickListener can pass it to openItem.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Keyed by section index. A missing key reads false, meaning collapsed.
	 */
	SparseBooleanArray expandedStates;
	private final int collapsedCount = 2;
	private List<SearchResultPage> sections;

	public SearchResultRVAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.expandedStates = new SparseBooleanArray();
	}

	/**
	 * Old expanded flags are cleared because section indices now refer to the new list. The notify
	 * call makes the base class rebuild its position tables.
	 */
	public void setSections(List<SearchResultPage> sections) {
		this.sections = sections;
		expandedStates.clear();
		this.notifyDataSetChanged();

	}

	@Override
	protected int getSectionCount() {
		// A null or empty list both give zero sections, so the other lookups are never reached.
		return sections == null || sections.isEmpty() ? 0 : sections.size();
	}

	@Override
	protected int getSectionItemCount(int section) {
		int itemNum = sections.get(section).getItem().size();
		if (itemNum < 2) {
			return itemNum;
		}
		if (expandedStates.get(section)) {
			return itemNum;
		} else {
			return collapsedCount;
		}
	}

	/**
	 * Returns the full item count whatever the expanded state. The footer and divider logic use it
	 * to find the real last item.
	 */
	protected int getTotalItemCount(int section) {
		int itemNum = sections.get(section).getItem().size();
		return sections.isEmpty() ? 0 : itemNum;
		

	}

	@Override
	protected int getItemType(int section, int position) {
		return sections.get(section).getType();
	}

	@Override
	protected HeaderHolder createHeaderHolder(ViewGroup parent, int viewType) {
		return buildHeaderHolder(parent, viewType);
	}

	@Override
	protected boolean hasFooter(int section) {
		// Every section reserves a footer row, even when updateFooter hides its contents.
		return true;
	}

	@Override
	protected FooterHolder createFooterHolder(ViewGroup parent, int viewType) {
		return buildFooterHolder(parent, viewType);
	}

	@Override
	protected ItemsHolder createItemHolder(ViewGroup parent, int viewType) {
		return buildItemHolder(parent, viewType);
	}

	@Override
	protected void bindHeader(HeaderHolder holder, int section) {
		updateHeader(holder, section);
	}

	@Override
	protected void bindFooter(FooterHolder holder, int section) {
		updateFooter(holder, section);
	}

	@Override
	protected void bindItem(ItemsHolder holder, int section, int position) {
		updateItem(holder, section, position);
	}

	protected HeaderHolder buildHeaderHolder(ViewGroup parent, int viewType) {
		return new HeaderHolder(inflater.inflate(
				R.layout.item_list_search_title, parent, false));
	}

	protected FooterHolder buildFooterHolder(ViewGroup parent, int viewType) {
		return new FooterHolder(inflater.inflate(
				R.layout.item_list_search_expand_more, parent, false));
	}

	protected ItemsHolder buildItemHolder(ViewGroup parent, int viewType) {

		// Each type inflates its own row layout and passes the type to ItemsHolder. Other types
		// produce no holder.
		switch (viewType) {
		case 1:
			return new ItemsHolder(inflater.inflate(
					R.layout.flow_list_item_activity, parent, false), viewType);
		case 2:
			return new ItemsHolder(inflater.inflate(
					R.layout.item_list_brand_base, parent, false), viewType);
		case 3:
			return new ItemsHolder(inflater.inflate(
					R.layout.flow_list_item_special_sale, parent, false), viewType);

		}

		return null;
	}

	protected void updateHeader(HeaderHolder holder, int section) {
		int type = sections.get(section).getType();
		setHeaderContent(type, holder.titleIcon, holder.titleText);
	}

	protected void updateFooter(FooterHolder holder, int section) {
		// The footer holder is recycled, so the visibility set to GONE here is reset to visible
		// in the other branch.
		if (getTotalItemCount(section) < 2) {
			holder.expandMoreLayout.setVisibility(View.GONE);
		} else {
			holder.expandMoreLayout.setVisibility(View.VISIBLE);
			setExpandButton(section, holder.expandMoreText);
			holder.expandMoreLayout.setOnClickListener(new ExpandClickListener(this, section, holder));
		}

	}

	protected void updateItem(ItemsHolder holder, int section, int position) {
		SearchResultItem item = (SearchResultItem) sections.get(section).getItem()
				.get(position);
		int type = getItemType(section, position);

		// The last visible row of a section is drawn without a divider
		if (position == getTotalItemCount(section) - 1 || (!expandedStates.get(section) && position == 1)) {
			fillItemView(holder, item, false);
		} else {
			fillItemView(holder, item, true);
		}
		// The section type, not the row index, goes into the listener's position slot, because
		// openItem reads that value as the item type.
		holder.itemView.setOnClickListener(new ItemClickListener(this, type, item));
	}

	private void fillItemView(ItemsHolder holder, SearchResultItem item,
			boolean isNeedDivider) {
		try {

			String title = item.getTitle();
			String desc = item.getDesc();
			String participants = item.getParticipants();
			if (holder.titleText != null) {
				holder.titleText.setText(title);
			}
			if (holder.subtitleText != null) {
				holder.subtitleText.setText(desc);
			}
			if (holder.priceText != null) {
				holder.priceText.setText(DateUtils.formatCount(participants));
			}
			String url = item.getLogo_url();
			if (holder.imageView != null) {
				ImageLoaderHelper.getInstance().displayImage(url,
						holder.imageView,
						R.drawable.default_logo_img,
						R.drawable.default_logo_img,
						AppConfig.smallPaddingPx);

			}

			String tags = item.getTags();
			if (holder.tagsLayout != null) {
				// Chips from a recycled row are cleared even when the new item has no tags.
				holder.tagsLayout.removeAllViews();
			}
			if (!DateUtils.isBlank(tags)) {
				// Unlike SearchResultAdapter, this loop does not skip blank parts, so "a||b" adds
				// an empty chip between a and b.
				String[] tagArray = tags.split("\\|");
				if (holder.tagsLayout != null) {
					for (String tag : tagArray) {
						TextView tagTextView = (TextView) inflater.inflate(
								R.layout.item_list_activity_tag_tv,
								holder.tagsLayout, false);
						tagTextView.setText(tag);
						holder.tagsLayout.addView(tagTextView);
					}
				}
			}

			if (holder.dividerLine != null) {
				// The cast needs the divider to sit in a RelativeLayout. A mismatch throws, and
				// the catch below logs it.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.dividerLine
						.getLayoutParams();
				if (isNeedDivider) {
					// Only the left margin is set, from a dimension resource. Hidden dividers keep
					// whatever params they had.
					params.setMargins(
							(int) context
									.getResources()
									.getDimension(
											R.dimen.flow_list_item_line_margin_left),
							0, 0, 0);
					holder.dividerLine.setLayoutParams(params);
					holder.dividerLine.setVisibility(View.VISIBLE);
				} else
					holder.dividerLine.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private void setHeaderContent(int type, ImageView imageView,
			TextView textView) {
		// An unknown type changes neither the icon nor the text, so a recycled header keeps its
		// previous content.
		switch (type) {
		case 1:
			imageView.setImageResource(R.drawable.icon_search_type_activity);
			textView.setText("活动");
			break;
		case 2:
			imageView.setImageResource(R.drawable.icon_search_type_business);
			textView.setText("商家");
			break;
		case 3:
			imageView.setImageResource(R.drawable.icon_search_type_sale);
			textView.setText("特卖");
			break;
		default:
			break;
		}
	}

	void setExpandButton(int sectionIndex, TextView textView) {

		// An expanded section shows the collapse text with icon_link1. A collapsed one shows how
		// many items are hidden. With 5 items that is 5 - 2 = 3.
		if (expandedStates.get(sectionIndex)) {
			textView.setText("点击收起");
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_link1, 0);
		} else {
			setExpandLabel(getTotalItemCount(sectionIndex) - collapsedCount,
					sections.get(sectionIndex).getType(), textView);
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_link2, 0);
		}
	}

	/**
	 * The count is put into a per-type sentence. An unknown type leaves the TextView text
	 * unchanged.
	 */
	private void setExpandLabel(int num, int type, TextView textView) {
		switch (type) {
		case 1:
			textView.setText("更多" + num + "个相关活动");
			break;
		case 2:
			textView.setText("更多" + num + "个相关商家");
			break;
		case 3:
			textView.setText("更多" + num + "个相关特卖");
			break;
		default:
			break;
		}

	}

	/**
	 * A null item is ignored. Each case converts the item to the matching info object and opens
	 * its screen, and conversion or navigation errors are logged. An unknown type does nothing.
	 */
	void openItem(Context context, int itemType,
			SearchResultItem searchItem) {
		if (searchItem == null) {
			return;
		}
		switch (itemType) {
		case 1: {
			try {
				IntentRouter.openActivityInfo(context, searchItem.toFLActivityInfo());
			} catch (Exception e) {
				Logger.logException(e);
			}
			break;
		}
		case 2: {
			try {

				// Brands open by id, with a fixed second argument of 1.
				IntentRouter.openBrand(context, searchItem.toFLBrandInfo().getBrand_id(), 1);
			} catch (Exception e) {
				Logger.logException(e);
			}
			break;
		}
		case 3: {
			try {
				IntentRouter.openDynamicMenu(context, searchItem.toFLSpecialSaleInfo());
			} catch (Exception e) {
				Logger.logException(e);
			}
			break;
		}
		}
	}

}
