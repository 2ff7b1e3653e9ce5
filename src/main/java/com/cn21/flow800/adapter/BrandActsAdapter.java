/*
 * Binds a list of ActivityInfo records to rows of a list view, reusing rows through a
 * ButterKnife-bound ViewHolder kept in each row's tag. getView inflates or recycles a row, then
 * fills it from the record in turn: title, view count, logo, new-item dot, price, special tag,
 * attribute tags, divider and offline badge. The items list and renderTags come from
 * TagListAdapter, which this class extends.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

public class BrandActsAdapter extends TagListAdapter {


    /**
     * Used to inflate rows and passed to renderTags when the attribute tags are drawn.
     */
    private Context context;

    /**
     * Holds a row's child views, looked up once by ButterKnife.bind in the constructor; the holder
     * is stored as the row's tag so a recycled row skips the lookup.
     */
    static class ViewHolder {
        @BindView(R.id.flow_list_item_correct_space)
        View correctSpaceV;

        @BindView(R.id.flow_list_item_tv1)
        TextView flowListItemTv1;
        @BindView(R.id.flow_list_item_read_number_text)
        TextView flowListItemTv3;
        @BindView(R.id.flow_list_item_price_rmb)
        TextView flowPriceTag;
        @BindView(R.id.flow_list_item_price_integer_tv1)
        TextView flowPriceIntegerTv;
        @BindView(R.id.flow_list_item_price_decimal_tv1)
        TextView flowPriceDecimalTv;
        @BindView(R.id.flow_list_item_special_tag_iv)
        ImageView flowSpecialTagIv;
        @BindView(R.id.flow_list_item_special_tag_tv)
        TextView flowSpecialTagTv;
        @BindView(R.id.flow_list_item_tags_ll)
        LinearLayout flowListItemTagsLL;

        @BindView(R.id.flow_list_item_diveder_line)
        View flowListItemLine;
        @BindView(R.id.flow_list_item_img)
        ImageView flowListItemImage;
        @BindView(R.id.flow_list_item_img_offline)
        ImageView flowListItemOffline;
        @BindView(R.id.flow_list_item_img_reddot)
        ImageView flowListItemRedPoint;

        View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
        }

    }


    public BrandActsAdapter(Context context, List<ActivityInfo> items) {
        super();
        // A null list leaves the inherited items field as TagListAdapter set it; a non-null list
        // is held as given, not copied.
        if (items != null) {
            this.items = items;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any exception thrown while binding is caught and logged, and the row view is returned as
        // it stands at that point, so one bad record does not throw out of the list's layout pass.
        try {

            ActivityInfo info = items.get(position);
            ViewHolder holder;
            if (convertView != null) {
                // A recycled row carries the holder that was set as its tag when it was first
                // inflated below.
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Inflated without a parent, so the layout's root gets no layout parameters from
                // the list at this point.
                convertView = LayoutInflater.from(context).inflate(R.layout.flow_list_item_activity, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            //设置上分割线宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.correctSpaceV.getWidth(), DisplayUtils.dp2px(15.0F));
            // The top space view is set to 15 dp high on every bind, keeping the width it
            // currently has.
            holder.correctSpaceV.setLayoutParams(params);

            //设置标题

            String titleStr = info.getActivity_title();
            // A blank title, as DateUtils.isBlank judges it, is shown as empty text.
            if (DateUtils.isBlank(titleStr)) {
                titleStr = "";
            }
            holder.flowListItemTv1.setText(titleStr);

            //浏览量
            String pageView = info.getParticipants();
            if (!DateUtils.isBlank(pageView)) {

                // The count is shown only when not blank, formatted through DateUtils.formatCount.
                holder.flowListItemTv3.setText(DateUtils.formatCount(pageView));
            }

            String shareImgUrl = info.getLogo_url();
            //设置头像 自动缓存
            if (!DateUtils.isBlank(shareImgUrl)) {
                // A failure to load the logo is only logged, so the rest of the row still binds;
                // with no URL the default logo drawable is shown.
                try {
                    ImageLoaderHelper.getInstance().displayImage(shareImgUrl, holder.flowListItemImage, R.drawable.default_logo_img, R.drawable.default_logo_img, AppConfig.smallPaddingPx);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                holder.flowListItemImage.setImageResource(R.drawable.default_logo_img);
            }

            // The red dot shows only for records flagged as new and is removed from the layout
            // otherwise.
            int vFlag = info.isNew() ? View.VISIBLE : View.GONE;
            holder.flowListItemRedPoint.setVisibility(vFlag);

            //设置价格
            if (info.getTop_level_type() >= 3) {

                // Prices show only when the top level type is 3 or more; below that all three
                // price views are hidden. Only the part before the first '|' is used, so "12.5|20"
                // becomes "12.5".
                String priceStr = info.getActivity_fee();
                if (priceStr.contains("|")) {
                    String arr[] = priceStr.split("\\|");
                    if (arr == null || arr.length < 1) {
                    } else {
                        priceStr = arr[0];
                    }

                }
                if (priceStr.contains(".")) {
                    // With a dot the price is split into integer and decimal views: "12.5" shows
                    // "12" and ".5". Without a dot ".00" is added, so "10" shows "10" and ".00".
                    String arr[] = priceStr.split("\\.");
                    if (arr.length >= 1 && !DateUtils.isBlank(arr[0])) {
                        holder.flowPriceTag.setVisibility(View.VISIBLE);
                        holder.flowPriceIntegerTv.setText(arr[0]);
                        holder.flowPriceIntegerTv.setVisibility(View.VISIBLE);

                    }
                    if (arr.length >= 2 && !DateUtils.isBlank(arr[1])) {
                        holder.flowPriceDecimalTv.setText("." + arr[1]);
                        holder.flowPriceDecimalTv.setVisibility(View.VISIBLE);

                    }

                } else {
                    holder.flowPriceTag.setVisibility(View.VISIBLE);
                    holder.flowPriceIntegerTv.setText(priceStr);
                    holder.flowPriceIntegerTv.setVisibility(View.VISIBLE);
                    holder.flowPriceDecimalTv.setText(".00");
                    holder.flowPriceDecimalTv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.flowPriceTag.setVisibility(View.GONE);
                holder.flowPriceIntegerTv.setVisibility(View.GONE);
                holder.flowPriceDecimalTv.setVisibility(View.GONE);
            }

            String shareTagStr = info.getSp_tag();
            //显示特殊标签
            if (!DateUtils.isBlank(shareTagStr)) {
                //只显示前两个字
                if (shareTagStr.length() > 2) {
                    // A tag longer than two characters is cut to its first two, so "ABCD" shows
                    // "AB".
                    try {
                        shareTagStr = shareTagStr.substring(0, 2);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }


                // The special tag's text and icon are shown together, and hidden together when the
                // tag is blank.
                holder.flowSpecialTagTv.setVisibility(View.VISIBLE);
                holder.flowSpecialTagIv.setVisibility(View.VISIBLE);
                holder.flowSpecialTagTv.setText(shareTagStr);
            } else {
                holder.flowSpecialTagTv.setVisibility(View.GONE);
                holder.flowSpecialTagIv.setVisibility(View.GONE);
            }

            // The raw tag string and the row's tag container are handed to the inherited
            // renderTags.
            String tagStr = info.getTags();
            //显示属性标签
            renderTags(context, holder.flowListItemTagsLL, tagStr);

            //隐藏最后一项的分割线
            if (position != (getCount() - 1)) {
                holder.flowListItemLine.setVisibility(View.VISIBLE);

            } else {
                // The last row uses INVISIBLE rather than GONE, which hides its divider but keeps
                // the divider's space in the layout; every other row shows the line.
                holder.flowListItemLine.setVisibility(View.INVISIBLE);
            }

            String offlineStr = info.getIs_offline();
            // Only the exact string "1" marks the activity offline; the offline badge then takes
            // the place of the view count, and otherwise the count shows and the badge is hidden.
            if (offlineStr != null && "1".equals(offlineStr)) {
                holder.flowListItemOffline.setVisibility(View.VISIBLE);
                holder.flowListItemTv3.setVisibility(View.GONE);
            } else {
                holder.flowListItemOffline.setVisibility(View.GONE);
                holder.flowListItemTv3.setVisibility(View.VISIBLE);
            }
            return convertView;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return convertView;
    }
}
