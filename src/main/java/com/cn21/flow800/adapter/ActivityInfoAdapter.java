/*
 * Turns a list of ActivityInfo entries into list-view rows, choosing by item content and item_type
 * among a shared network-error row, a freshly inflated empty-state row, a horizontal sales
 * carousel (type 4), two collection layouts (types 2 and 3) and the default activity row. getView
 * keeps a ButterKnife holder in each row's tag and rebinds it on recycling, unless the recycled
 * view carries a special-row id. Refresh calls first drop duplicate entries from the shared list,
 * which removeActivity also edits. setListHeight should be called before a network-error row at
 * position 1 is shown, because that row's height comes from listHeight.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityItem;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 活动列表适配器
 */
public class ActivityInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing rows, held by reference. removeDuplicates and removeActivity edit this same list, so
     * a list passed to the constructor changes along with them.
     */
    private List<ActivityInfo> items;
    private LayoutInflater inflater;
    private OnClickListener clickListener;

    /**
     * A single network-error view, inflated on first need and returned for every network-error
     * position, so all such rows share one view.
     */
    private View netErrorView;

    int selectedPosition;
    /**
     * Callback type for the per-row btnX button. Rows show that button only while a listener is
     * set through setActionListener.
     */
    public interface ItemActionListener {
        public void onActionSelected(String activityId);
    }

    /**
     * Plain value holder whose getters return the icon resource, label and action id passed to the
     * constructor.
     */
    public static class ItemInfo {
        public ItemInfo(int iconRes, int labelRes, String label, int actionId, OnClickListener listener) {
            super();
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.label = label;
            this.actionId = actionId;
        }
        private int iconRes;
        private int labelRes;
        private String label;

        private int actionId;

        public int getIconRes() {
            return iconRes;
        }

        public String getLabel() {
            return label;
        }

        public int getActionId() {
            return actionId;
        }

    }

    /**
     * Divider indent in pixels, read from a dimension resource in the constructor and applied by
     * applyDividerMargin.
     */
    int lineMarginLeft = 0;
    /**
     * While false, resetDividerMargin and applyDividerMargin leave divider margins untouched.
     */
    boolean showDivider = true;
    /**
     * 48dp converted to pixels, subtracted from listHeight when sizing a network-error row at
     * position 1.
     */
    int baseHeight;
    /**
     * Height of the list in pixels, handed in by the screen once the list is shown.
     */
    int listHeight;

    public ActivityInfoAdapter(Context context, List<ActivityInfo> items) {
        super();
        this.context = context;
        this.items = items;

        // A null list becomes an empty one, so getCount and later edits need no null checks.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        Resources res = context.getResources();

        this.lineMarginLeft = (int) res.getDimension(R.dimen.flow_list_item_line_margin_left);
        this.baseHeight = DisplayUtils.dipToPx(res, 48);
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
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns item_type as it stands, and the framework expects view types
        // from 0 to getViewTypeCount() - 1, so item types must stay within 0 to 4.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports its item's type here, including network-error and empty rows. A
        // recycled view offered for a normal row may therefore be one of those special views,
        // which getView detects by id.
        return items.get(position).getItem_type();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds whichever holder subclass applies. It stays null on the network-error and empty
        // branches, which fill their views directly.
        ViewHolderBase viewHolder = null;
        ActivityInfo item = items.get(position);

        // Network errors are shown only in the first three positions; a later item flagged this
        // way falls through to the branches below. Every match returns the same cached view.
        if (item != null && position <= 2 && item.isNetError()) {
            Logger.logDebug("Home", "网络故障，updateNetErroeView");
            if (netErrorView == null) {
                netErrorView = inflater.inflate(R.layout.flow_list_item_notnetwork, parent, false);
            }

            // The passed convertView is dropped. The id set below keeps this view out of the
            // holder-reuse path.
            convertView = netErrorView;

            bindNetErrorView(convertView, item, position);

            convertView.setId(R.id.activity_item_nonetwork);
        } else if (item != null && item.getEmptyInfo() != null) {
            Logger.logDebug("Home", "空视图");
            // The empty view is inflated anew on every call. Its id forces a fresh row layout
            // whenever it comes back as convertView.
            convertView = inflater.inflate(R.layout.view_no_data, parent, false);

            bindEmptyView(convertView, item.getEmptyInfo());
            convertView.setId(R.id.activity_item_emptyinfo);
        } else {
            // Only a view that already carries a holder tag is reused. A null view, or one marked
            // with any of these special-row ids, gets a new layout and holder for the item's type.
            if (convertView == null
                    || (convertView.getId() == R.id.activity_item_status
                    || convertView.getId() == R.id.activity_item_noprovincedata
                    || convertView.getId() == R.id.activity_item_nonetwork
                    || convertView.getId() == R.id.activity_item_theme
                    || convertView.getId() == R.id.activity_item_noqgdata
                    || convertView.getId() == R.id.activity_item_emptyinfo)) {
                // Inflating with a null parent means the layout root's own layout params are not
                // applied. Types 4, 2 and 3 get their own layouts; any other type, such as 0 or 1,
                // gets the default activity layout.
                if (4 == item.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_sales, null);
                    viewHolder = new SaleViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else if (2 == item.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_collection_jackaroo, null);
                    viewHolder = new CollectionJackarooViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else if (3 == item.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_collection_normal, null);
                    viewHolder = new CollectionNormalViewHolder(convertView, item);
                    convertView.setTag(viewHolder);
                } else {
                    convertView = inflater.inflate(R.layout.flow_list_item_activity, null);
                    viewHolder = new AtyViewHolder(convertView);
                    convertView.setTag(viewHolder);
                }
            } else {
                if (4 == item.getItem_type()) {
                    viewHolder = (SaleViewHolder) convertView.getTag();
                } else if (2 == item.getItem_type()) {
                    viewHolder = (CollectionJackarooViewHolder) convertView.getTag();
                } else if (3 == item.getItem_type()) {
                    viewHolder = (CollectionNormalViewHolder) convertView.getTag();
                } else {
                    viewHolder = (AtyViewHolder) convertView.getTag();
                }
            }

            String title = item.getActivity_title();
            String url = item.getLogo_url();
            int redpointVisible = item.isNew() ? View.VISIBLE : View.GONE;

            // The sales holder takes a reference to this item's goods list, and its inner adapter
            // reads that list again on refresh, so the carousel shows this row's goods.
            if (4 == item.getItem_type()) {
                ((SaleViewHolder) viewHolder).goods = item.getItem();
                ((SaleViewHolder) viewHolder).goodsAdapter.notifyDataSetChanged();
            } else if (2 == item.getItem_type()) {
                ((CollectionJackarooViewHolder) viewHolder).tvTitle.setText(item.getActivity_title());
                ((CollectionJackarooViewHolder) viewHolder).tvDesc.setText(item.getSource_desc());
                ((CollectionJackarooViewHolder) viewHolder).activityId = item.getActivity_id();
                ((CollectionJackarooViewHolder) viewHolder).href = item.getHref();
                // Images skip the memory cache but are cached on disk, and are drawn without a
                // fade so recycled rows do not animate in.
                Glide.with(convertView.getContext())
                        .load(item.getLogo_url())
                        .placeholder(R.drawable.default_logo_img)
                        .error(R.drawable.default_logo_img)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((CollectionJackarooViewHolder) viewHolder).iv);
                // Without an action listener, btnX keeps whatever visibility it already had.
                if(actionListener != null) {
                    ((CollectionJackarooViewHolder) viewHolder).btnX.setVisibility(View.VISIBLE);
                    ((CollectionJackarooViewHolder) viewHolder).btnX.setOnClickListener(new ActivityDetailClickListener(this, item));
                }
            } else if (3 == item.getItem_type()) {
                ((CollectionNormalViewHolder) viewHolder).tv.setText(item.getActivity_title());
                Glide.with(convertView.getContext())
                        .load(item.getLogo_url())
                        .placeholder(R.drawable.default_img_home_collection_normal)
                        .error(R.drawable.default_img_home_collection_normal)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((CollectionNormalViewHolder) viewHolder).iv);
                ((CollectionNormalViewHolder) viewHolder).activityId = item.getActivity_id();
                ((CollectionNormalViewHolder) viewHolder).href = item.getHref();
            } else {
                ((AtyViewHolder) viewHolder).flowListItemTv1.setText(title);

                // A top_level_type of 3 or more shows the price. Types 1 and 2 may instead get the
                // btnX button further down.
                if (item.getTop_level_type() >= 3) {
                    ((AtyViewHolder) viewHolder).flowPriceRl.setVisibility(View.VISIBLE);

                    // The fee keeps only the part before the first '|', then splits on '.'. For
                    // example, '12.50|20' becomes '12.50', shown as '12' and '.50', while '8'
                    // shows '8' and '.00'.
                    String originalCost = item.getActivity_fee();

                    if (originalCost.contains("|")) {
                        String cost[] = originalCost.split("\\|");
                        if (cost != null && cost.length >= 1) {
                            originalCost = cost[0];
                        }
                    }

                    if (originalCost.contains(".")) {
                        String cost[] = originalCost.split("\\.");
                        if (cost.length >= 1)
                            if (!DateUtils.isBlank(cost[0])) {
                                ((AtyViewHolder) viewHolder).flowPriceTag.setVisibility(View.VISIBLE);
                                ((AtyViewHolder) viewHolder).flowPriceIntegerTv.setText(cost[0]);
                                ((AtyViewHolder) viewHolder).flowPriceIntegerTv.setVisibility(View.VISIBLE);
                            }

                        if (cost.length >= 2)
                            if (!DateUtils.isBlank(cost[1])) {
                                ((AtyViewHolder) viewHolder).flowPriceDecimalTv.setText("." + cost[1]);
                                ((AtyViewHolder) viewHolder).flowPriceDecimalTv.setVisibility(View.VISIBLE);
                            }
                    } else {
                        ((AtyViewHolder) viewHolder).flowPriceTag.setVisibility(View.VISIBLE);
                        ((AtyViewHolder) viewHolder).flowPriceIntegerTv.setText(originalCost);
                        ((AtyViewHolder) viewHolder).flowPriceIntegerTv.setVisibility(View.VISIBLE);
                        ((AtyViewHolder) viewHolder).flowPriceDecimalTv.setText(".00");
                        ((AtyViewHolder) viewHolder).flowPriceDecimalTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a price, the spacer keeps its current width and gets a 15dp height,
                    // and the price parts are hidden.
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(((AtyViewHolder) viewHolder).correctSpaceV.getWidth(),
                                    DisplayUtils.dp2px(15f));
                    ((AtyViewHolder) viewHolder).correctSpaceV.setLayoutParams(params);
                    ((AtyViewHolder) viewHolder).flowPriceTag.setVisibility(View.GONE);
                    ((AtyViewHolder) viewHolder).flowPriceIntegerTv.setVisibility(View.GONE);
                    ((AtyViewHolder) viewHolder).flowPriceDecimalTv.setVisibility(View.GONE);
                }

                ((AtyViewHolder) viewHolder).flowListItemTv3.setText(DateUtils.formatCount(item.getParticipants()));
                ((AtyViewHolder) viewHolder).flowListItemRedPoint.setVisibility(redpointVisible);

                ImageLoaderHelper.getInstance().displayImage(url, ((AtyViewHolder) viewHolder).flowListItemImage,
                        R.drawable.default_logo_img, R.drawable.default_logo_img, AppConfig.smallPaddingPx);

                // Rebuilds the tag chips from the item's '|'-separated tag string.
                addTagViews(((AtyViewHolder) viewHolder).flowListItemTagsLL, item.getTags());

                // Special tags longer than two characters are cut to their first two, so 'ABCD'
                // shows 'AB'.
                String sp_tag = item.getSp_tag();
                if (!DateUtils.isBlank(sp_tag)) {
                    if (sp_tag.length() > 2) {
                        try {
                            sp_tag = sp_tag.substring(0, 2);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                    ((AtyViewHolder) viewHolder).flowSpecialTagTv.setVisibility(View.VISIBLE);
                    ((AtyViewHolder) viewHolder).flowSpecialTagIv.setVisibility(View.VISIBLE);
                    ((AtyViewHolder) viewHolder).flowSpecialTagTv.setText(sp_tag);
                } else {
                    ((AtyViewHolder) viewHolder).flowSpecialTagTv.setVisibility(View.GONE);
                    ((AtyViewHolder) viewHolder).flowSpecialTagIv.setVisibility(View.GONE);
                }

                // An offline item ("1") shows the offline badge in place of the participant count.
                String isOffline = item.getIs_offline();
                if (isOffline != null && "1".equals(isOffline)) {
                    ((AtyViewHolder) viewHolder).flowListItemOffline.setVisibility(View.VISIBLE);
                    ((AtyViewHolder) viewHolder).flowListItemTv3.setVisibility(View.GONE);
                } else {
                    ((AtyViewHolder) viewHolder).flowListItemOffline.setVisibility(View.GONE);
                    ((AtyViewHolder) viewHolder).flowListItemTv3.setVisibility(View.VISIBLE);
                }

                // The last row's divider is hidden and given no indent. On other rows the divider
                // shows with the lineMarginLeft indent only if the next row's view type is 1. For
                // view types 1, 1, 4, the first row gets an indented divider and the second gets
                // none.
                if (position == (getCount() - 1)) {
                    ((AtyViewHolder) viewHolder).flowListItemLine.setVisibility(View.INVISIBLE);
                    resetDividerMargin(((AtyViewHolder) viewHolder).flowListItemLine);
                } else {
                    ((AtyViewHolder) viewHolder).flowListItemLine.setVisibility(View.VISIBLE);
                    applyDividerMargin(((AtyViewHolder) viewHolder).flowListItemLine);

                    // position + 1 is in range because the last row is handled above.
                    if (1 != getItemViewType(position + 1)) {
                        ((AtyViewHolder) viewHolder).flowListItemLine.setVisibility(View.INVISIBLE);
                        resetDividerMargin(((AtyViewHolder) viewHolder).flowListItemLine);
                    }

                }

                // btnX appears only for top_level_type 1 or 2 with a listener set. Other types
                // hide it and clear its click handler, so a recycled row keeps no old handler.
                if(item.getTop_level_type() > 0 && item.getTop_level_type() < 3) {
                    if(actionListener != null) {
                        ((AtyViewHolder) viewHolder).btnX.setVisibility(View.VISIBLE);
                        ((AtyViewHolder) viewHolder).btnX.setOnClickListener(new ActivityItemClickListener(this, item));
                    }
                } else {
                    ((AtyViewHolder) viewHolder).btnX.setVisibility(View.GONE);
                    ((AtyViewHolder) viewHolder).btnX.setOnClickListener(null);
                }
            }
        }

        return convertView;
    }

    /**
     * Does nothing for a null layout. Otherwise it clears the layout, then adds one tag TextView
     * per non-blank '|'-separated token, so 'new||hot' gives two chips and a blank string leaves
     * the layout empty.
     */
    private void addTagViews(LinearLayout linearLayout, String tagsStr) {
        if (linearLayout == null)
            return;

        linearLayout.removeAllViews();

        if (DateUtils.isBlank(tagsStr))
            return;

        String[] tags = tagsStr.split("\\|");
        if (tags != null)
            for (String tag : tags) {
                if (!DateUtils.isBlank(tag)) {
                    // Inflated against the layout without attaching, so it picks up params suited
                    // to that layout, then added explicitly.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_activity_tag_tv, linearLayout, false);
                    tv.setText(tag);
                    linearLayout.addView(tv);
                }
            }
    }

    /**
     * Common type so that getView's single holder variable can hold any of the four row holders.
     */
    class ViewHolderBase {
    }

    class AtyViewHolder extends ViewHolderBase {
        View rootView;

        @BindView(R.id.flow_list_item_img)
        ImageView flowListItemImage;

        @BindView(R.id.flow_list_item_tv1)
        TextView flowListItemTv1;

        @BindView(R.id.flow_list_item_correct_space)
        View correctSpaceV;

        @BindView(R.id.flow_list_item_read_number_text)
        TextView flowListItemTv3;

        @BindView(R.id.flow_list_item_img_offline)
        ImageView flowListItemOffline;

        @BindView(R.id.flow_list_item_img_reddot)
        ImageView flowListItemRedPoint;

        @BindView(R.id.flow_list_item_diveder_line)
        View flowListItemLine;

        @BindView(R.id.flow_list_item_tags_ll)
        LinearLayout flowListItemTagsLL;

        @BindView(R.id.flow_list_item_price_rl)
        View flowPriceRl;

        @BindView(R.id.flow_list_item_price_rmb)
        TextView flowPriceTag;

        @BindView(R.id.flow_list_item_price_integer_tv1)
        TextView flowPriceIntegerTv;

        @BindView(R.id.flow_list_item_price_decimal_tv1)
        TextView flowPriceDecimalTv;

        @BindView(R.id.flow_list_item_special_tag_tv)
        TextView flowSpecialTagTv;

        @BindView(R.id.flow_list_item_special_tag_iv)
        ImageView flowSpecialTagIv;

        @BindView(R.id.item_btn_x)
        View btnX;

        public AtyViewHolder(View v) {
            this.rootView = v;
            ButterKnife.bind(this, rootView);
        }

    }

    class CollectionJackarooViewHolder extends ViewHolderBase {

        @BindView(R.id.flow_list_item_jackaroo_iv)
        ImageView iv;

        @BindView(R.id.flow_list_item_jackaroo_tv_title)
        TextView tvTitle;

        @BindView(R.id.flow_list_item_jackaroo_tv_desc)
        TextView tvDesc;

        @BindView(R.id.item_btn_x)
        View btnX;

        String activityId;
        String href;

        /**
         * Binds the fields, then makes the whole row clickable. activityId and href are filled in
         * by getView each time the row is bound.
         */
        public CollectionJackarooViewHolder(final View v) {
            ButterKnife.bind(this, v);
            v.setOnClickListener(new JackarooClickListener(this, ActivityInfoAdapter.this, v));
        }
    }

    class CollectionNormalViewHolder extends ViewHolderBase {

        @BindView(R.id.flow_list_item_collection_normal_iv_logo)
        ImageView iv;

        @BindView(R.id.flow_list_item_collection_normal_tv_title)
        TextView tv;

        String activityId;
        String href;
        ActivityInfo item;

        /**
         * bindItemClick attaches a row click listener that receives this holder. item is the
         * ActivityInfo the holder was created for.
         */
        public CollectionNormalViewHolder(View v, ActivityInfo item) {
            ButterKnife.bind(this, v);
            bindItemClick(v);
            this.item = item;
        }
        private void bindItemClick(View v) {
            v.setOnClickListener(new CollectionNormalClickListener2(this, v));
        }
    }

    /**
     * Holder for a sales row: a horizontal RecyclerView with its own ImgListAdapter, which reads
     * goods each time it binds an item.
     */
    class SaleViewHolder extends ViewHolderBase {

        @BindView(R.id.flow_list_item_sales_recycler_view)
        RecyclerView recyclerView;

        ImgListAdapter goodsAdapter;
        /**
         * Set by getView before goodsAdapter.notifyDataSetChanged. While it is null the carousel
         * shows no items.
         */
        List<ActivityItem> goods;

        public SaleViewHolder(View v) {
            ButterKnife.bind(this, v);
            LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SaleItemDecoration2(this, ActivityInfoAdapter.this));
            goodsAdapter = new ImgListAdapter();
            recyclerView.setAdapter(goodsAdapter);
        }

        /**
         * The cast in onBindViewHolder holds because createHolder is the only source of holders
         * for this adapter.
         */
        class ImgListAdapter extends RecyclerView.Adapter {
            /**
             * Taken from the parent in createHolder. RecyclerView creates a holder before binding
             * it, so bindHolder finds this already set.
             */
            private Context context;
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindHolder((ImgHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            public ImgHolder createHolder(ViewGroup parent, int viewType) {
                context = parent.getContext();
                View v = LayoutInflater.from(context).inflate(R.layout.flow_list_item_sale_inner_item, parent, false);
                return new ImgHolder(v);
            }

            public void bindHolder(ImgHolder h, int position) {
                // Goods images are loaded at 105dp square and cached on disk only.
                Glide.with(context)
                        .load(SaleViewHolder.this.goods.get(position).getGoods_pic_addr())
                        .override(DisplayUtils.dp2px(105f), DisplayUtils.dp2px(105f))
                        .placeholder(R.drawable.default_home_commodity)
                        .error(R.drawable.default_home_commodity)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(h.iv);
                h.goodsId = SaleViewHolder.this.goods.get(position).getGoods_id();
                h.tvName.setText(SaleViewHolder.this.goods.get(position).getGoods_name());
                String s = SaleViewHolder.this.goods.get(position).getGoods_price();

                // An empty original price hides its view. Otherwise the price is shown with a
                // strike-through as the crossed-out price beside the sale price.
                if (TextUtils.isEmpty(s)) {
                    h.tvPrice.setVisibility(View.GONE);
                } else {
                    h.tvPrice.setText("¥" + s);
                    // setFlags replaces every paint flag, which also clears anti-aliasing, so
                    // anti-aliasing is turned back on next.
                    h.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    h.tvPrice.getPaint().setAntiAlias(true);
                }

                h.tvSalePrice.setText("¥" + SaleViewHolder.this.goods.get(position).getGoods_sale_price());
            }

            /**
             * Counts zero until getView assigns a goods list.
             */
            @Override
            public int getItemCount() {
                return SaleViewHolder.this.goods == null ? 0 : SaleViewHolder.this.goods.size();
            }

            public class ImgHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.flow_list_item_sale_inner_item_iv)
                ImageView iv;

                @BindView(R.id.flow_list_item_sale_inner_item_tv_name)
                TextView tvName;

                @BindView(R.id.flow_list_item_sale_inner_item_tv_price)
                TextView tvPrice;

                @BindView(R.id.flow_list_item_sale_inner_item_tv_sale_price)
                TextView tvSalePrice;

                /**
                 * Goods id of the bound position, set in bindHolder.
                 */
                int goodsId;

                public ImgHolder(View v) {
                    super(v);

                    ButterKnife.bind(this, itemView);
                    v.setOnClickListener(new ImgHolderClickListener(this, ImgListAdapter.this));
                }

            }

        }

    }
    /**
     * Both helpers change margins only while showDivider is true. reset uses no indent, and apply
     * uses lineMarginLeft.
     */
    private void resetDividerMargin(View divide) {
        if (showDivider)
            setLeftMargin(divide, 0);
    }

    private void applyDividerMargin(View divide) {
        if (showDivider)
            setLeftMargin(divide, lineMarginLeft);
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams, or the cast throws. Only the
     * left margin is set; the top, right and bottom margins become 0.
     */
    private void setLeftMargin(View view, int margin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins(margin, 0, 0, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Fills the empty-state view at full parent height. It shows the given icon, or a default when
     * the icon id is 0; sets the message only if it is not blank; and shows the button only if its
     * text is not blank.
     */
    private void bindEmptyView(View convertView, ErrorInfo emptyInfo) {
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.view_no_data_layout);
        layout.getLayoutParams().height = LayoutParams.MATCH_PARENT;

        ImageView iv = (ImageView) convertView.findViewById(R.id.view_no_data_img);
        TextView tv = (TextView) convertView.findViewById(R.id.view_no_data_message);
        Button btn = (Button) convertView.findViewById(R.id.view_no_data_btn);

        int iconId = emptyInfo.getErrorImageId();
        if (iconId == 0)
            iv.setImageResource(R.drawable.icon_no_data);
        else
            iv.setImageResource(iconId);

        String message = emptyInfo.getErrorMessage();
        if (!DateUtils.isBlank(message)) {
            tv.setText(message);
        }

        String btnName = emptyInfo.getErrorBtnText();
        if (!DateUtils.isBlank(btnName)) {
            btn.setText(btnName);
            btn.setVisibility(View.VISIBLE);

            OnClickListener btnClickListener = emptyInfo.getErrorBtnClickListener();
            if (btnClickListener != null)
                btn.setOnClickListener(btnClickListener);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Requires item.getEmptyInfo() to be non-null; its button listener is attached to the row's
     * button.
     */
    private void bindNetErrorView(View convertView, ActivityInfo item, int position) {
        View view = convertView.findViewById(R.id.flow_list_item_notnetwork_btn);
        view.setOnClickListener(item.getEmptyInfo().getErrorBtnClickListener());

        // Default height is 480dp. Position 0 fills the parent, and position 1 the list's height
        // less baseHeight.
        int height = DisplayUtils.dp2px(context, 480f) - 0;

        if (position == 0) {
            Logger.logDebug("Home", "没有网络一");
            height = LayoutParams.MATCH_PARENT;
        } else if (position == 1) {
            Logger.logDebug("Home", "没有网络二");
            // With listHeight at 1000px and baseHeight at 96px, position 1 gets 904px, while
            // position 2 keeps the 480dp default.
            height = listHeight - baseHeight;
        }

        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.flow_list_item_notnetwork_activity);
        layout.getLayoutParams().height = height;
    }

    /**
     * Takes effect as rows are next bound. A non-null listener lets rows show btnX.
     */
    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ItemActionListener actionListener;

    /**
     * Duplicates are removed before the framework is told, so the list view reads the deduplicated
     * count.
     */
    @Override
    public void notifyDataSetChanged() {
        removeDuplicates(items);

        super.notifyDataSetChanged();
    }

    /**
     * Same deduplication as notifyDataSetChanged, done before the framework drops its data.
     */
    @Override
    public void notifyDataSetInvalidated() {
        removeDuplicates(items);

        super.notifyDataSetInvalidated();
    }

    /**
     * 删除重复
     */
    private List<ActivityInfo> removeDuplicates(List<ActivityInfo> items) {
        // Keeps the first occurrence of each entry, as judged by equals and hashCode through the
        // HashSet, and keeps the order: A, B, A, C becomes A, B, C. It works on this.items in
        // place, so that list must support clear and add.
        Set set = new HashSet(); //new一个Set集合，元素不可重复
        List newList = new ArrayList<>();
        newList.addAll(this.items);
        this.items.clear();
        Iterator iter = newList.iterator();//new一个迭代器
        while (iter.hasNext()) {
            Object obj = null;
            obj = iter.next();//把返回的值赋给obj
            if (set.add(obj)) {//set类型的add方法的的返回值是boolean，表示能不能添加成功
                //add可添加成功则返回true
                this.items.add((ActivityInfo) obj);//把obj再强转为原先的类型
            }
        }
        newList.clear();
        set.clear();

        return this.items;
    }

    /**
     * Pixel height of the list. It reaches network-error rows only when they are next bound.
     */
    public void setListHeight(int listHeight) {
        this.listHeight = listHeight;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * 根据id删除
     */
    public boolean removeActivity(String activityId) {
        // Returns false for a null or empty id, an empty list, or no match. Otherwise it removes
        // only the first matching row and refreshes, which also drops duplicates.
        if (items != null && items.size() > 0 && !TextUtils.isEmpty(activityId)) {
            for (ActivityInfo item : items) {
                if (item != null && item.getActivity_id().equals(activityId)) {
                    // Returning right after the removal ends the for-each loop. For lists such as
                    // ArrayList, the loop's next step would otherwise throw
                    // ConcurrentModificationException.
                    items.remove(item);
                    notifyDataSetChanged();
                    return true;
                }
            }
        }

        return false;
    }
}
