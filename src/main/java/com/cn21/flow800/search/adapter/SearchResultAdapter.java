/*
 * Fills an XListView with search results. The constructor inflates a title row and adds it as a
 * list header. getView inflates a layout chosen by viewType and caches its child views in an
 * ItemHolder. It then binds title, description, formatted participant count, logo image and
 * pipe-separated tag chips, and skips any view the layout lacks. Both notify methods pass the item
 * list through ListUtils.normalize before telling observers.
 */
package com.cn21.flow800.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.search.result.SearchResultItem;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter
{
    /**
     * The constructor replaces this list with its argument, which must be non-null because
     * getCount calls size on it.
     */
    private List<SearchResultItem> items = new ArrayList<SearchResultItem>();
    private XListView listView;
    private View headerView;
    private Context context;
    /**
     * Chooses which layout new rows inflate. Values 1 and 4 inflate the same activity layout, the
     * only one with a tags container. Value 2 inflates the brand layout, 3 the special-sale
     * layout, and any other value an empty RelativeLayout.
     */
    private int viewType = 0;

    public SearchResultAdapter(Context context, XListView listView, List<SearchResultItem> items)
    {
        this.context = context;
        this.listView = listView;
        this.items = items;

        
        // The header is inflated with the list as parent so it gets list layout params. It is not
        // attached there, because addHeaderView places it.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_list_search_title,
                this.listView, false);
        this.listView.addHeaderView(headerView);
        
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder = null;

        try
        {
            // A recycled view reuses the holder stored in its tag. The layout choice is made only
            // when a view is first created.
            if (convertView != null)
            {
                holder = (ItemHolder) convertView.getTag();
            }
            else
            {
                holder=new ItemHolder();
                switch (viewType)
                {
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.flow_list_item_activity, null);
                    holder.titleView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv1);
                    holder.descView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv2);
                    holder.participantsView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv3);
                    holder.tagsLayout = (LinearLayout) convertView
                            .findViewById(R.id.flow_list_item_tags_ll);
                    holder.logoView = (ImageView) convertView
                            .findViewById(R.id.flow_list_item_img);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_list_brand_base, null);
                    holder.titleView = (TextView) convertView
                            .findViewById(R.id.brand_base_list_item_tv1);
                    holder.descView = (TextView) convertView
                            .findViewById(R.id.brand_base_list_item_tv2);
                    holder.participantsView = (TextView) convertView
                            .findViewById(R.id.brand_base_list_item_tv3);
                    holder.logoView = (ImageView) convertView
                            .findViewById(R.id.brand_base_list_item_img);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.flow_list_item_special_sale, null);
                    holder.titleView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv1);
                    holder.descView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv2);
                    holder.participantsView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv3);
                    holder.logoView = (ImageView) convertView
                            .findViewById(R.id.flow_list_item_img);
                    break;
                case 4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.flow_list_item_activity, null);
                    holder.titleView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv1);
                    holder.descView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv2);
                    holder.participantsView = (TextView) convertView
                            .findViewById(R.id.flow_list_item_tv3);
                    holder.tagsLayout = (LinearLayout) convertView
                            .findViewById(R.id.flow_list_item_tags_ll);
                    holder.logoView = (ImageView) convertView
                            .findViewById(R.id.flow_list_item_img);
                    break;

                default:
                    // This bare layout leaves every holder field null, so every null check below
                    // skips and the row stays blank.
                    convertView = new RelativeLayout(context);
                    break;
                }
                
                // The tag is set for every new view, including the empty fallback, so a later cast
                // to ItemHolder finds a holder.
                convertView.setTag(holder);
            }
            
            SearchResultItem item = (SearchResultItem) getItem(position);
            String title = item.getTitle();
            String desc = item.getDesc();
            String participants = item.getParticipants();

            if (holder.titleView != null)
                holder.titleView.setText(title);
            if (holder.descView != null)
                holder.descView.setText(desc);
            // The raw participants string is shown through DateUtils.formatCount, not as given.
            if (holder.participantsView != null)
            	holder.participantsView.setText(DateUtils
						.formatCount(participants));
            String url = item.getLogo_url();
            // The same default drawable is passed for both drawable arguments, and the last
            // argument is the app's small padding value.
            if (holder.logoView != null)
            	ImageLoaderHelper.getInstance().displayImage(url, holder.logoView,
            			R.drawable.default_logo_img, R.drawable.default_logo_img,
            			AppConfig.smallPaddingPx);

            // 设置标签
            if (holder.tagsLayout != null)
            {
                // Tag chips from the row's previous item must be removed first, or a recycled row
                // would show both sets.
                holder.tagsLayout.removeAllViews();
                String tags = item.getTags();
                if (!DateUtils.isBlank(tags))
                {
                    // split takes a regex, so the pipe is escaped. For "a|b||c" the parts are a,
                    // b, an empty string and c. The empty part fails the isBlank check, so three
                    // chips are added.
                    String[] tagArray = tags.split("\\|");
                    for (String tag : tagArray)
                    {
                    	if (!DateUtils.isBlank(tag))
                    	{
	                        TextView tagTextView = (TextView) LayoutInflater
	                                .from(context).inflate(
	                                        R.layout.item_list_activity_tag_tv, holder.tagsLayout,
	                                        false);
	                        tagTextView.setText(tag);
	                        holder.tagsLayout.addView(tagTextView);
                    	}
                    }
                }
            }

        }
        catch (Exception e)
        {
        	// Any failure while inflating or binding is logged. Whatever convertView holds at that
        	// point is returned, which may be a partly bound row.
        	Logger.logException(e);
        }

        return convertView;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
    	// Normalizing before the superclass call means observers redraw from the list as normalize
    	// leaves it.
    	ListUtils.normalize(items);
    	super.notifyDataSetChanged();
    }
    
    @Override
    public void notifyDataSetInvalidated()
    {
    	ListUtils.normalize(items);
    	super.notifyDataSetInvalidated();
    }

    /**
     * Fields stay null when the inflated layout has no such view, and getView checks each one
     * before use.
     */
    class ItemHolder {
        
        TextView titleView = null;
        ImageView logoView =null;
        TextView descView = null;
        LinearLayout tagsLayout = null;
        TextView participantsView = null;
    
    }

}
