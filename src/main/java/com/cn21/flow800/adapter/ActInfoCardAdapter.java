/*
 * Supplies ListView rows for a feed of activity cards, choosing per item between a no-network
 * page, an empty-data page and four card layouts. getView picks the branch from each item's
 * ActivityInfo. Net errors in the first three positions and items carrying empty info get special
 * views, while other items reuse convertView's tagged holder unless its id marks it as a special
 * view. Card holders are bound through ButterKnife, and sale cards nest a horizontal RecyclerView
 * whose adapter reads the holder's goods list. Both notify methods first remove duplicate items in
 * place from the shared list.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cn21.flow800.model.ActCardItem;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityItem;
import com.cn21.flow800.model.ErrorInfo;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActInfoCardAdapter extends BaseAdapter {

    /**
     * Used for inflation in addTags and for the dimension lookups in SaleItemDecoration.
     */
    private Context context;

    private LayoutInflater inflater;
    /**
     * Single no-network row, inflated on first need and then handed back for every net-error
     * position, so at most one instance exists per adapter.
     */
    private View noNetworkView;
    /**
     * The caller's list is stored by reference, so its edits appear after a notify call;
     * removeDuplicates also edits it in place.
     */
    private List<ActCardItem> items;

    /**
     * Indented divider margin in pixels, read from a dimen resource and applied by setLineMargin.
     */
    int lineMarginLeft = 0;
    /**
     * Gates both margin helpers; when false the divider keeps whatever left margin it already had.
     */
    boolean lineVisible = true;
    /**
     * When null, getView neither shows nor wires any close button.
     */
    OnCloseListener listener;
    Typeface typeface;
    /**
     * 48dp converted to pixels, subtracted from the height of the no-network page at position 1.
     */
    int noNetworkHeight;

    /**
     * A null list is replaced by an empty ArrayList, so getCount and getItem never see null.
     */
    public ActInfoCardAdapter(Context context, List<ActCardItem> costItems) {
        this.context = context;
        this.items = costItems;

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        if (null == inflater) {
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/helvetica_light.otf");
        lineMarginLeft = (int) context.getResources().getDimension(R.dimen.flow_list_item_line_margin_left);
        // Converted once here, so showNoNetwork does not redo the dp conversion on each call.
        noNetworkHeight=DisplayUtils.dipToPx(context.getResources(),48);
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

    /**
     * getItemViewType returns the raw item type, so every item type must lie in 0 to 4, as
     * ListView requires values below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 2, 3 and 4 select the jackaroo, normal-collection and sale layouts; any other
        // value in range gets the activity card.
        return items.get(position).getFlActivityInfo().getItem_type();
    }

    /**
     * Returns the special view for net-error or empty-info items; otherwise it gets a holder,
     * recycled or new, and fills it for the item's type. The card path assumes actItem is
     * non-null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActCardItem item = items.get(position);
        Logger.logMessage(item.toString());
        ActivityInfo actItem = item.getFlActivityInfo();
        //加入无网页面
        if (null!=actItem&&position<=2&&actItem.isNetError()) {
            Logger.logDebug("Home","网络故障，updateNetErroeView");
            // The no-network view replaces convertView whatever was passed in, so the same
            // instance is returned for every net-error row.
            if (null == noNetworkView) {
                noNetworkView = inflater.inflate(R.layout.flow_list_item_notnetwork,parent,false);
            }
            convertView=noNetworkView;
            showNoNetwork(convertView,actItem,position);

            // The id lets a later call recognise this view when it comes back as convertView and
            // inflate a card layout instead of casting its missing tag.
            convertView.setId(R.id.activity_item_nonetwork);
        }  else if (null!=actItem && null!=actItem.getEmptyInfo()) {
            View emptyView;
            Logger.logDebug("Home","空视图");
            // Empty-info views are inflated fresh on every call rather than recycled.
            emptyView = inflater.inflate(R.layout.view_no_data, parent, false);
            showEmptyInfo(emptyView, actItem.getEmptyInfo());
            convertView = emptyView;
            convertView.setId(R.id.activity_item_emptyinfo);
        } else {
            BaseViewHolder holder;

            // Views bearing any of these ids carry no card holder in their tag, so a new card
            // layout is inflated for them.
            if (null == convertView || convertView.getId() == R.id.activity_item_status
                    || convertView.getId() == R.id.activity_item_noprovincedata
                    || convertView.getId() == R.id.activity_item_nonetwork
                    || convertView.getId() == R.id.activity_item_theme
                    || convertView.getId() == R.id.activity_item_noqgdata
                    || convertView.getId() == R.id.activity_item_emptyinfo) {
                // Inflating with a null root discards the XML root's layout params; ListView then
                // supplies default ones when the row is added.
                if (4 == actItem.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_sales, null);
                    holder = new SaleViewHolder(convertView);
                    convertView.setTag(holder);
                } else if (2 == actItem.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_collection_jackaroo, null);
                    holder = new CollectionJackarooViewHolder(convertView);
                    convertView.setTag(holder);
                } else if (3 == actItem.getItem_type()) {
                    convertView = inflater.inflate(R.layout.flow_list_item_collection_normal, null);
                    holder = new CollectionNormalViewHolder(convertView,actItem);
                    convertView.setTag(holder);
                } else {
                    convertView = inflater.inflate(R.layout.flow_list_item_activity_card, null);
                    holder = new AtyViewHolder(convertView);
                    convertView.setTag(holder);
                }
            } else {
                // ListView recycles views by getItemViewType, so the tag of a card view passed
                // back here matches the current item's type and the cast holds.
                if (4 == actItem.getItem_type()) {
                    holder = (SaleViewHolder) convertView.getTag();
                } else if (2 == actItem.getItem_type()) {
                    holder = (CollectionJackarooViewHolder) convertView.getTag();
                } else if (3 == actItem.getItem_type()) {
                    holder = (CollectionNormalViewHolder) convertView.getTag();
                } else {
                    holder = (AtyViewHolder) convertView.getTag();
                }
            }

            final String title = actItem.getActivity_title();
            final String logoUrl = actItem.getLogo_url();
            // Maps the new flag to the red dot's visibility: VISIBLE when new, GONE otherwise.
            final int isNew = actItem.isNew() ? View.VISIBLE : View.GONE;
            if (4 == actItem.getItem_type()) {
                SaleViewHolder saleViewHolder = (SaleViewHolder) holder;
                // Sale cards only swap in the goods list and refresh the inner adapter; the goods
                // images are loaded later in bindImgHolder.
                saleViewHolder.goods = actItem.getItem();
                saleViewHolder.imgAdapter.notifyDataSetChanged();
            } else if (2 == actItem.getItem_type()) {
                CollectionJackarooViewHolder collectionJackarooViewHolder = (CollectionJackarooViewHolder) holder;
                collectionJackarooViewHolder.tvTitle.setText(actItem.getActivity_title());
                collectionJackarooViewHolder.tvDesc.setText(actItem.getSource_desc());
                collectionJackarooViewHolder.activityId = actItem.getActivity_id();
                collectionJackarooViewHolder.href = actItem.getHref();
                // With the memory cache skipped and the disk cache kept for all variants, each
                // rebind reloads from disk or network; the placeholder and the error image are
                // both the default logo.
                Glide.with(convertView.getContext())
                        .load(actItem.getLogo_url())
                        .placeholder(R.drawable.default_logo_img)
                        .error(R.drawable.default_logo_img)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(collectionJackarooViewHolder.iv);
                // A new click listener is set on every bind so it closes over the current item;
                // with no listener set, the button keeps its earlier visibility and handler.
                if (null != listener) {
                    collectionJackarooViewHolder.btnX.setVisibility(View.VISIBLE);
                    collectionJackarooViewHolder.btnX.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClose(actItem.getActivity_id());
                        }
                    });

                }
            } else if (3 == actItem.getItem_type()) {
                CollectionNormalViewHolder collectionNormalViewHolder = (CollectionNormalViewHolder) holder;
                collectionNormalViewHolder.tv.setText(actItem.getActivity_title());
                Glide.with(convertView.getContext())
                        .load(actItem.getLogo_url())
                        .placeholder(R.drawable.default_img_home_collection_normal)
                        .error(R.drawable.default_img_home_collection_normal)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(collectionNormalViewHolder.iv);
                // The id and href are refreshed on each bind; the holder's info field is left as
                // set at creation.
                collectionNormalViewHolder.activityId = actItem.getActivity_id();
                collectionNormalViewHolder.href =actItem.getHref();

            } else {
                AtyViewHolder atyViewHolder = (AtyViewHolder) holder;
                atyViewHolder.flowListItemTv1.setText(title);
                // Top-level type 3 or above shows a price row; lower types hide the price views
                // and fix the spacer height at 15dp.
                if (actItem.getTop_level_type() >= 3) {
                    atyViewHolder.flowPriceRl.setVisibility(View.VISIBLE);
                    String tmp = actItem.getActivity_fee();
                    Logger.logMessage("getView show price : "+tmp+" "+item.toString());
                    // Only the part before the first '|' is kept. For example, "12.50|20" splits
                    // into ["12.50", "20"], so tmp becomes "12.50".
                    if ( tmp.contains("|")) {
                        String strPrice[] = tmp.split("\\|");
                        if (strPrice!=null&&strPrice.length>=1){
                            tmp = strPrice[0];
                        }
                    }

                    // A price with a decimal point is split into integer and fraction. For
                    // example, "12.50" gives ["12", "50"] and shows 12 and .50.
                    if (tmp.contains(".")){
                        String strPrice[] = tmp.split("\\.");

                        // String.split drops trailing empty strings, so "12." yields only ["12"];
                        // the integer part is set, and the decimal view is not touched.
                        if (strPrice.length>=1&&!DateUtils.isBlank(strPrice[0])){
                            atyViewHolder.flowPriceTag.setVisibility(View.VISIBLE);
                            atyViewHolder.flowPriceIntegerTv.setText(strPrice[0]);
                            atyViewHolder.flowPriceIntegerTv.setVisibility(View.VISIBLE);
                        }
                        if(strPrice.length>=2&&!DateUtils.isBlank(strPrice[1])){
                            atyViewHolder.flowPriceDecimalTv.setText("."+strPrice[1]);
                            atyViewHolder.flowPriceDecimalTv.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // With no decimal point, the whole string is the integer part and ".00" is
                        // shown after it. For example, "30" shows as 30 and .00.
                        atyViewHolder.flowPriceTag.setVisibility(View.VISIBLE);
                        atyViewHolder.flowPriceIntegerTv.setText(tmp);
                        atyViewHolder.flowPriceIntegerTv.setVisibility(View.VISIBLE);
                        atyViewHolder.flowPriceDecimalTv.setText(".00");
                        atyViewHolder.flowPriceDecimalTv.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The spacer keeps its current width, which is 0 if the view has not yet been
                    // laid out, and its height is set to 15dp.
                    LinearLayout.LayoutParams layoutParams=new LinearLayout
                            .LayoutParams(atyViewHolder.correctSpaceV.getWidth(), DisplayUtils.dp2px(15.0F));
                    atyViewHolder.correctSpaceV.setLayoutParams(layoutParams);
                    atyViewHolder.flowPriceRl.setVisibility(View.GONE);
                    atyViewHolder.flowPriceTag.setVisibility(View.GONE);
                    atyViewHolder.flowPriceIntegerTv.setVisibility(View.GONE);
                    atyViewHolder.flowPriceDecimalTv.setVisibility(View.GONE);
                }
                // Shows the participant count formatted by DateUtils.formatCount.
                atyViewHolder.flowListItemTv3.setText(DateUtils.formatCount(actItem.getParticipants()));
                atyViewHolder.flowListItemRedPoint.setVisibility(isNew);
                ImageLoaderHelper
                        .getInstance()
                        .displayImage(
                                logoUrl, atyViewHolder.flowListItemImage,
                                R.drawable.default_logo_img,
                                R.drawable.default_logo_img,
                                AppConfig.smallPaddingPx);

                // addTags clears the row before adding views, so tags from a recycled card do not
                // pile up.
                addTags(atyViewHolder.flowListItemTagsLL, actItem.getTags());

                String specialTag = actItem.getSp_tag();
                if (!DateUtils.isBlank(specialTag)) {
                    // Keeps only the first two characters. For example, "ABCD" becomes "AB". The
                    // length check above means the substring call has a valid range.
                    if (specialTag.length() > 2) {
                        try {
                            specialTag = specialTag.substring(0, 2);
                        } catch (Exception e) {
                            Logger.logException(e);
                }
            }
                    atyViewHolder.flowSpecialTagTv.setVisibility(View.VISIBLE);
                    atyViewHolder.flowSpecialTagIv.setVisibility(View.VISIBLE);
                    atyViewHolder.flowSpecialTagTv.setText(specialTag);
                } else {
                    atyViewHolder.flowSpecialTagTv.setVisibility(View.GONE);
                    atyViewHolder.flowSpecialTagIv.setVisibility(View.GONE);
                }
                String isOffLine = actItem.getIs_offline();
                // Only the exact string "1" marks the card offline, which swaps the participant
                // count for the offline badge.
                if (null != isOffLine && "1".equals(isOffLine)) {
                    atyViewHolder.flowListItemOffline.setVisibility(View.VISIBLE);
                    atyViewHolder.flowListItemTv3.setVisibility(View.GONE);
                } else {
                    atyViewHolder.flowListItemOffline.setVisibility(View.GONE);
                    atyViewHolder.flowListItemTv3.setVisibility(View.VISIBLE);
                }
                // 分隔线设置
                if (position != getCount() - 1) {
                    // The divider is shown with the indented margin unless the next item starts a
                    // series, meaning card_series above 0 and a non-empty series name; in that
                    // case the divider is hidden and flush left.
                    atyViewHolder.flowListItemLine.setVisibility(View.VISIBLE);
                    setLineMargin(atyViewHolder.flowListItemLine);
                    try {
                        // position + 1 is in range here, because the last position takes the else
                        // branch below.
                        ActCardItem next = items.get(position + 1);
                        if (next.getCard_series() > 0 && !TextUtils.isEmpty(next.getSeries_name())) {
                            atyViewHolder.flowListItemLine.setVisibility(View.INVISIBLE);
                            resetLineMargin(atyViewHolder.flowListItemLine);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }

                } else {
                    // The last row always hides its divider and resets it flush left.
                    atyViewHolder.flowListItemLine.setVisibility(View.INVISIBLE);
                    resetLineMargin(atyViewHolder.flowListItemLine);
                }
               // The close button is offered only for top-level types 1 and 2. For other types,
               // btnX is hidden and its click listener cleared.
               if (actItem.getTop_level_type()>0 && actItem.getTop_level_type()<3) {
                    // With no listener set, a recycled button keeps its earlier visibility and
                    // handler.
                    if (null != listener) {
                        atyViewHolder.btnX.setVisibility(View.VISIBLE);
                        atyViewHolder.btnX.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onClose(actItem.getActivity_id());
                            }
                        });
                    }

                } else {
                    atyViewHolder.btnX.setVisibility(View.GONE);
                    atyViewHolder.btnX.setOnClickListener(null);
                }
                // The series header uses the same test that hides the previous row's divider, so a
                // series header never sits under a visible line.
                if (item.getCard_series() > 0 && !TextUtils.isEmpty(item.getSeries_name())) {
                    atyViewHolder.flowSeries.setVisibility(View.VISIBLE);
                    atyViewHolder.flowSeriesName.setText(item.getSeries_name());

                    TextView englishName = atyViewHolder.flowSeriesEnglishName;
                    if(typeface!=null){
                        englishName.setTypeface(typeface);
                    }
                    englishName.setText(item.getSeries_english_name());
                    // Setting a listener makes the header clickable, so taps on it are consumed
                    // there and do nothing.
                    atyViewHolder.flowSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    atyViewHolder.flowSeries.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Rebuilds the tag row from a '|'-separated string and skips blank entries. For example,
     * "new||hot" splits into ["new", "", "hot"] and yields two tag views. A null layout returns at
     * once; a blank string leaves the row empty.
     */
    private void addTags(LinearLayout tagsLinearLayout, String activityTags) {

        if (tagsLinearLayout == null) {
            return;
        }
        tagsLinearLayout.removeAllViews();
        if (DateUtils.isBlank(activityTags)) {
            return;
        }
        String tags[] = activityTags.split("\\|");

        TextView tv;
        for (String tag : tags) {
            if (DateUtils.isBlank(tag)) {
                continue;
            }

                // Inflating against the row with attachToRoot false keeps the XML layout params;
                // the view is then added explicitly.
                tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_activity_tag_tv, tagsLinearLayout, false);
                tv.setText(tag);
                tagsLinearLayout.addView(tv);
        }
    }

    //分隔线左边距置零
    private void resetLineMargin(View v) {
        if (lineVisible)
            setLeftMargin(v, 0);
    }

    private void setLineMargin(View v) {
        if (lineVisible)
            setLeftMargin(v, lineMarginLeft);
    }

    /**
     * The cast requires the divider's parent to be a RelativeLayout. The top, right and bottom
     * margins are zeroed along with setting the left one.
     */
    private void setLeftMargin(View v, int left) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.setMargins(left, 0, 0, 0);
        // Setting the params again requests a layout, so the new margin takes effect.
        v.setLayoutParams(params);
    }

    /**
     * Fills a freshly inflated empty-data view from ErrorInfo. An image id of 0 falls back to
     * icon_no_data, a blank message leaves the layout's default text, and the button shows only
     * when its text is non-blank.
     */
    private void showEmptyInfo(View v, ErrorInfo e) {
        //外层View
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.view_no_data_layout);
        // -1 is MATCH_PARENT, so the empty view fills the list's height.
        layout.getLayoutParams().height = -1;
        //图片
        ImageView img = (ImageView) v.findViewById(R.id.view_no_data_img);
        //描述文案
        TextView desc = (TextView) v.findViewById(R.id.view_no_data_message);
        //btn
        Button btn = (Button) v.findViewById(R.id.view_no_data_btn);
        int errImg = e.getErrorImageId();
        if (errImg == 0) {
            img.setImageResource(R.drawable.icon_no_data);
        } else {
            img.setImageResource(errImg);
        }


        String message = e.getErrorMessage();
        if (!DateUtils.isBlank(message)) {
            desc.setText(message);
        }

        String btnString=e.getErrorBtnText();
        if (!DateUtils.isBlank(btnString)){
            btn.setText(btnString);
            btn.setVisibility(View.VISIBLE);
            // Because the view is new, a button with text but no listener is shown with no click
            // handler.
            View.OnClickListener listener=e.getErrorBtnClickListener();
            if (null!=listener){
                btn.setOnClickListener(listener);
            }
        }else{
            btn.setVisibility(View.GONE);
        }



    }

    /**
     * Empty common supertype, so getView can hold any of the four card holders in one variable
     * before casting by item type.
     */
    class BaseViewHolder {

    }
    /**
     * Holds the activity-card views. ButterKnife fills the annotated fields from itemView in the
     * constructor, so they are usable once construction returns.
     */
    class AtyViewHolder extends BaseViewHolder{

        @BindView(R.id.item_btn_x)
        View btnX;

        @BindView(R.id.flow_list_item_diveder_line)
        View flowListItemLine;
        @BindView(R.id.flow_list_item_img)
        ImageView flowListItemImage;
        @BindView(R.id.flow_list_item_tv1)
        TextView flowListItemTv1;
        @BindView(R.id.flow_list_item_tags_ll)
        LinearLayout flowListItemTagsLL;
        @BindView(R.id.flow_list_item_img_reddot)
        ImageView flowListItemRedPoint;
        @BindView(R.id.flow_list_item_read_number_text)
        TextView flowListItemTv3;
        @BindView(R.id.flow_list_item_img_offline)
        ImageView flowListItemOffline;
        @BindView(R.id.flow_list_item_special_tag_tv)
        TextView flowSpecialTagTv;
        @BindView(R.id.flow_list_item_special_tag_iv)
        ImageView flowSpecialTagIv;
        @BindView(R.id.flow_list_item_correct_space)
        View correctSpaceV;
        @BindView(R.id.flow_list_item_price_rl)
        View flowPriceRl;
        @BindView(R.id.flow_list_item_price_rmb)
        TextView flowPriceTag;
        @BindView(R.id.flow_list_item_price_decimal_tv1)
        TextView flowPriceDecimalTv;
        @BindView(R.id.flow_list_item_price_integer_tv1)
        TextView flowPriceIntegerTv;
        @BindView(R.id.flow_list_item_series)
        View flowSeries;
        @BindView(R.id.flow_list_item_series_english_name)
        TextView flowSeriesEnglishName;
        @BindView(R.id.flow_list_item_series_name)
        TextView flowSeriesName;
        View itemView;
        public AtyViewHolder(View view) {
            itemView=view;
            ButterKnife.bind(this,itemView);
        }


    }

    /**
     * The info passed in is stored once at creation and not replaced when the holder is reused for
     * another item.
     */
    class CollectionNormalViewHolder extends BaseViewHolder{

        @BindView(R.id.flow_list_item_collection_normal_iv_logo)
        ImageView iv;
        @BindView(R.id.flow_list_item_collection_normal_tv_title)
        TextView tv;
        String activityId;
        String href;
        ActivityInfo info;

        public CollectionNormalViewHolder(View view,ActivityInfo info) {
            ButterKnife.bind(this, view);
            bindClick(view);
            this.info=info;
        }

        private void bindClick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Holds the jackaroo card's logo, title, description and close button; getView refreshes
     * activityId and href on each bind.
     */
    class CollectionJackarooViewHolder extends BaseViewHolder{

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

        public CollectionJackarooViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Receives the activity id of the card whose close button was tapped. Setting the adapter's
     * listener is what lets the close buttons appear.
     */
    public interface OnCloseListener {
        void onClose(String activityId);
    }

    /**
     * Owns a horizontal RecyclerView whose adapter reads the goods field. getView must assign
     * goods before calling notifyDataSetChanged, or the inner list shows stale items.
     */
    class SaleViewHolder extends BaseViewHolder{
        @BindView(R.id.flow_list_item_sales_recycler_view)
        RecyclerView recyclerView;
        ImgListAdapter imgAdapter;
        List<ActivityItem> goods;

        public SaleViewHolder(View view) {
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager=new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The decoration holds this holder so it can read the current goods size when it
            // computes offsets.
            recyclerView.addItemDecoration(new SaleItemDecoration(this));
            imgAdapter=new ImgListAdapter();
            recyclerView.setAdapter(imgAdapter);
        }

        /**
         * Gives each item left and right gaps from dimens, but the last item uses the left value
         * on its right side. For example, with left 8 and right 4 px, middle items get 8 and 4,
         * and the last gets 8 and 8.
         */
        class SaleItemDecoration extends RecyclerView.ItemDecoration{
            private SaleViewHolder holder;
            private int leftMargin;
            private int rightMargin;
            public SaleItemDecoration( SaleViewHolder holder) {
                this.holder=holder;
                rightMargin=(int)context.getResources().getDimension(R.dimen.home_sales_inner_item_right);
                leftMargin= (int) context.getResources().getDimension(R.dimen.home_sales_inner_item_left);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position=parent.getChildAdapterPosition(view);
                outRect.left=leftMargin;
                outRect.right=rightMargin;
                // The goods null check avoids a crash when offsets are asked for before any goods
                // are set.
                if (holder.goods!=null&&position==holder.goods.size()-1){
                    outRect.right=leftMargin;
                }
            }
        }

        /**
         * The context field shadows the adapter's and is captured in createImgHolder; RecyclerView
         * creates a holder before binding it, so bindImgHolder sees it set.
         */
        class ImgListAdapter extends RecyclerView.Adapter{
            private Context context;
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindImgHolder((ImgHolder) holder,position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createImgHolder(parent,viewType);
            }

            public ImgHolder createImgHolder(ViewGroup parent,int type){
                context=parent.getContext();
                View view= LayoutInflater.from(context).inflate(R.layout.flow_list_item_sale_inner_item,parent,false);
                return new ImgHolder(view);
            }

            public void bindImgHolder(final ImgHolder holder, final int position){
                // Each image is decoded at 105dp square, with a commodity placeholder for both
                // loading and error.
                Glide.with(context)
                        .load(goods.get(position).getGoods_pic_addr())
                        .override(DisplayUtils.dp2px(105.0F),DisplayUtils.dp2px(105.0F))
                        .placeholder(R.drawable.default_home_commodity)
                        .error(R.drawable.default_home_commodity)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.iv);

                holder.goodsId=goods.get(position).getGoods_id();
                holder.tvName.setText(goods.get(position).getGoods_name());
                String price=goods.get(position).getGoods_price();
                // An empty price hides the original-price view; otherwise the view shows the price
                // with a ¥ prefix and struck through.
                if (TextUtils.isEmpty(price)){
                    holder.tvPrice.setVisibility(View.GONE);
                }else {
                    holder.tvPrice.setText("¥"+price);
                    // setFlags replaces every paint flag with strike-through, which is why
                    // anti-aliasing is turned back on in the next line.
                    holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPrice.getPaint().setAntiAlias(true);
                }
                holder.tvSalePrice.setText("¥"+goods.get(position).getGoods_sale_price());
            }

            @Override
            public int getItemCount() {
                // A null goods list counts as zero items, so the inner list is empty until getView
                // supplies goods.
                return goods==null?0:goods.size();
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
                int goodsId;
                public ImgHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this,itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置无网络页面
     */
    private void showNoNetwork(View noNetLayout, ActivityInfo info,int poistion) {
        //加载按钮监听
        View nonetBtn = noNetLayout.findViewById(R.id.flow_list_item_notnetwork_btn);
        // Reuses the button listener from the item's empty info, so getEmptyInfo must be non-null
        // whenever isNetError is true.
        nonetBtn.setOnClickListener(info.getEmptyInfo().getErrorBtnClickListener());
        // The height is 480dp in pixels by default. Position 0 uses -1, which is MATCH_PARENT.
        // Position 1 uses -1 minus noNetworkHeight; for example, at density 2 that is -1 - 96 =
        // -97.
        int height= DisplayUtils.dp2px(context,480.0F);
        if (poistion==0){
            Logger.logDebug("Home","没有网络一");
            height=-1;
        }else if (poistion==1){
            Logger.logDebug("Home","没有网络二");
         height=-1-noNetworkHeight;
        }
        ((RelativeLayout) noNetLayout.findViewById(R.id.flow_list_item_notnetwork_activity)).getLayoutParams().height=height;
    }

    @Override
    public void notifyDataSetChanged() {
        // Duplicates are dropped before observers are told, so getCount already reflects the
        // deduplicated list.
        removeDuplicates(items);
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        removeDuplicates(items);
        super.notifyDataSetInvalidated();
    }

    /**
     * Works on the items field, not on source, and keeps the first occurrence of each item by
     * equals and hashCode in its original order. For example, [A, B, A, C] becomes [A, B, C]. The
     * same list instance is returned.
     */
    private List<ActCardItem> removeDuplicates(List<ActCardItem> source){
        if (null==items){
            return items ;
        }
        Set<ActCardItem> s=new HashSet<>();
        List<ActCardItem> temp=new ArrayList<>();
        // The copy is needed because items is cleared and then refilled from it.
        temp.addAll(items);
        items.clear();
        for (ActCardItem ele:temp){
            if (s.add(ele)){
                items.add(ele);
            }
        }
        temp.clear();
        s.clear();
        return  items;
    }
}
