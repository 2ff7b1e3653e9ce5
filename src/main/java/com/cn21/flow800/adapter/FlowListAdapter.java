/*
 * Feeds a ListView with MenuItem2 rows, and getView picks one of five kinds for each item: a
 * no-data placeholder, a no-network placeholder with a retry button, a type 1 menu header, a type
 * 2 footer, or otherwise a sale row built from the item's dynamic MenuItem. Only sale rows go
 * through holder recycling; the other kinds are inflated fresh on every call and tagged with a
 * marker id so that sale rows will not reuse them. The placeholders read retryListener and
 * firstItemHeight as they are bound, so those should be set first. Both notify methods remove
 * duplicates from the list before notifying.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.model.MenuItem2;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.ListUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlowListAdapter extends BaseAdapter {

    private Context context;

    /**
     * This list is never null after construction: a null argument is replaced by an empty
     * ArrayList, so getCount returns 0 instead of throwing.
     */
    private List<MenuItem2> items;
    private LayoutInflater inflater;

    /**
     * Attached to the no-network row's reload button on each bind. It stays null until
     * setRetryListener runs, and in that case the button gets no click handler.
     */
    private View.OnClickListener retryListener;

    /**
     * Holds 12dp converted to pixels through DisplayUtils, computed once in the constructor.
     */
    int dividerMargin = 0;

    /**
     * lineHeight holds 48dp in pixels and is set in the constructor. firstItemHeight is the pixel
     * height given to a placeholder at position 0, and it stays 0 until setListHeight is called.
     */
    int lineHeight;
    int firstItemHeight;

    class FlowListViewHolder {
        ImageView posterView;
        ImageView redDotView ;
        TextView titleView;
        TextView subtitleView;
        TextView participantsView;
        ImageView arrowView;

        View dividerView;

    }

    public FlowListAdapter(Context context, List<MenuItem2> items ) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<MenuItem2>();
        }

        if (inflater == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        dividerMargin = DisplayUtils.dipToPx(context.getResources(), 12);
        lineHeight = DisplayUtils.dipToPx(context.getResources(), 48);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across deduplication or other
        // list changes.
        return position;
    }

    /**
     * Fills a freshly inflated type 1 menu row. The icon is chosen in order: a positive local
     * resource id wins; otherwise a non-empty logo URL is loaded, with default_logo_img as both
     * placeholder and error image; otherwise the icon view is hidden. For example, iconId 0 with a
     * URL loads the URL, and iconId 0 with an empty URL hides the icon.
     */
    private void bindMenuItem(View view, MenuItem2 item) {
        ImageView iconImg = (ImageView) view
                .findViewById(R.id.common_menu_img_icon);
        TextView titleTv = (TextView) view
                .findViewById(R.id.common_menu_tv_title);
        TextView arrowTitleTv = (TextView) view
                .findViewById(R.id.common_menu_tv_arrow_title);
        ImageView arrowImg = (ImageView) view
                .findViewById(R.id.common_menu_img_arrow);

        int iconResId = item.getIconId();
        String title = item.getMenu_name();
        String iconUrl = item.getLogo();
        boolean isShowMore = item.isShowMore();


        if (iconResId > 0 ) {
            iconImg.setImageResource(iconResId);
        } else if( !TextUtils.isEmpty(iconUrl) ){

            // Any exception from the image loader is logged, so a bad URL still leaves the row
            // bound with its title instead of breaking getView.
            try {
                ImageLoaderHelper.getInstance().displayImage(iconUrl, iconImg,
                        R.drawable.default_logo_img, R.drawable.default_logo_img, -1);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            iconImg.setVisibility(View.GONE);
        }

        titleTv.setText(title);

        arrowTitleTv.setText("更多");
        arrowTitleTv.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        arrowImg.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Placeholder rows are 480dp tall, except at position 0, which takes firstItemHeight; that
     * height stays 0 until setListHeight is called.
     */
    private void bindNoSuggestItem(View view, int position) {
        int height = DisplayUtils.dp2px(context, 480.0F);
        if (position == 0) height = firstItemHeight;
        ((RelativeLayout) view.findViewById(R.id.flow_list_item_notsuggest_activity)).getLayoutParams().height =height;

    }

    /**
     * Uses the same height rule as the no-suggest row. It also wires the reload button to the
     * current retryListener on every bind, so a listener set later applies to rows bound after
     * that.
     */
    private void bindNoNetworkItem(View view, int position) {
        View reloadBtn = view.findViewById(R.id.flow_list_item_notnetwork_btn);
        reloadBtn.setOnClickListener(retryListener);
        int height = DisplayUtils.dp2px(context, 480.0F);
        if (position == 0) height = firstItemHeight;
        ((RelativeLayout) view.findViewById(R.id.flow_list_item_notnetwork_activity)).getLayoutParams().height =height;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The checks below run in order on this item alone. An item flagged as no-data therefore
        // wins over a network-error flag or a type value.
        MenuItem2 item = (MenuItem2)this.items.get(position);

        // 0xFF01 marks rows that must not be reused as sale rows
        if (item.isNoQGData()) {
            convertView = inflater.inflate(R.layout.flow_list_item_no_specail_activity, null);
            bindNoSuggestItem(convertView, position);
            convertView.setId(0xFF01);

        } else if (item.isNetError()) {
            convertView = inflater.inflate(R.layout.flow_list_item_notnetwork, null);
            bindNoNetworkItem(convertView, position);
            convertView.setId(0xFF01);

        } else if(item.getType() == 1){
            convertView = inflater.inflate(R.layout.common_menu_item_find_type, null);
            bindMenuItem(convertView,item);
            convertView.setId(0xFF01);
        } else if(item.getType() == 2){
            convertView = inflater.inflate(R.layout.common_menu_item_find_bottom, null);
            convertView.setId(0xFF01);
        }

        else {
            MenuItem dynamicItem = item.getDynamicMenu();
            FlowListViewHolder holder = null;

            // A view may be reused only if it came from this sale branch. A null convertView, or
            // one carrying the marker id from another branch, gets a new layout and a new holder.
            if (convertView == null || convertView.getId() == 0xFF01) {
                holder = new FlowListViewHolder();
                convertView = inflater.inflate(R.layout.flow_list_item_special_sale, null);
                holder.posterView = (ImageView) convertView.findViewById(R.id.flow_list_item_img);
                holder.redDotView = (ImageView) convertView.findViewById(R.id.flow_list_item_img_reddot);
                holder.titleView = (TextView) convertView.findViewById(R.id.flow_list_item_tv1);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.flow_list_item_tv2);
                holder.participantsView = (TextView) convertView.findViewById(R.id.flow_list_item_tv3);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.flow_list_item_img_arrow);
                holder.dividerView = convertView.findViewById(R.id.flow_list_item_diveder_line);
                convertView.setTag(holder);
            } else {
                holder = (FlowListViewHolder) convertView.getTag();
            }

            String title = dynamicItem.getMenu_name();
            String subtitle = dynamicItem.getProduct_name();
            // Null or empty names become empty strings, so the TextViews are cleared instead of
            // keeping text from a recycled row.
            title = TextUtils.isEmpty(title) ? "" : title;
            subtitle = TextUtils.isEmpty(subtitle) ? "" : subtitle;

            holder.titleView.setText(title);
            holder.subtitleView.setText(subtitle);
            holder.participantsView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);


            String logoUrl = dynamicItem.getLogo_url();


            holder.participantsView.setText(DateUtils.formatCountLocalized(dynamicItem.getParticipants(), context));


            try {
                ImageLoaderHelper.getInstance().displayImage(logoUrl, holder.posterView,
                        R.drawable.default_logo_img,
                        R.drawable.default_logo_img,
                        AppConfig.smallPaddingPx
                );
            } catch (Exception e) {
                Logger.logException(e);
            }

            // Every row except the last gets its divider's left margin set from
            // flow_list_item_line_margin_left. The last row keeps the layout params it already
            // carries.
            if (position !=  getCount() - 1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.dividerView.getLayoutParams();
                params.setMargins((int) context.getResources().getDimension(R.dimen.flow_list_item_line_margin_left), 0, 0, 0);
                holder.dividerView.setLayoutParams(params);
            }

        }

        return convertView;
    }

    public void setRetryListener(View.OnClickListener lis) {
        this.retryListener = lis;

    }

    /**
     * Call this before the placeholder rows at position 0 are bound; until then those rows get
     * height 0.
     */
    public void setListHeight(int firstItemHeight) {
        this.firstItemHeight = firstItemHeight;
    }

    @Override
    public void notifyDataSetChanged() {
        // Duplicates are removed from items before the ListView is notified, so the refresh works
        // on the deduplicated list.
        ListUtils.removeDuplicates(items);
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ListUtils.removeDuplicates(items);
        super.notifyDataSetInvalidated();
    }
}
