/*
 * Fills a ListView with BrandActivity2 rows in one of two shapes, chosen once by the type passed
 * to the constructor. Type 1 inflates the subscription layout and shows the activity title and a
 * relative release date. Type 0 uses the base layout and shows the brand description and a
 * formatted participant count. getView recycles rows through a ViewHolder kept in the view tag,
 * then binds the item's text, logo and divider. Any exception during binding is logged, and the
 * row is returned filled as far as the bind got.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    /**
     * Left null when the constructor gets a null list; getCount then reports 0 rows.
     */
    List<BrandActivity2> items;
    private Context context;
    /**
     * Fixed at construction: 1 selects the subscription layout and fields, 0 the brand fields on
     * the base layout, and any other value shows only title, logo and divider on the base layout.
     */
    private int viewType = -1;

    static class ViewHolder {
        ImageView logoImage; // 缩略图
        TextView titleText; // 主标题
        TextView subtitleText; // 副标题
        TextView countText; // 参与人数或发布时间
        View divider; // 分隔线
    }

    public BrandAdapter(Context context, List<BrandActivity2> list, int type) {
        this.context = context;
        if (list != null) {
            items = list;
        }
        viewType = type;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // One adapter uses one layout for every row, so a recycled view always matches viewType
        // and its tag can be reused as it is.
        if (convertView == null) {
            holder = new ViewHolder();

            View view;
            if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.item_list_brand_subscription, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_list_brand_base, null);
            }

            holder.logoImage = (ImageView) view.findViewById(R.id.brand_base_list_item_img);
            holder.titleText = (TextView) view.findViewById(R.id.brand_base_list_item_tv1);
            holder.subtitleText = (TextView) view.findViewById(R.id.brand_base_list_item_tv2);
            holder.countText = (TextView) view.findViewById(R.id.brand_base_list_item_tv3);
            holder.divider = view.findViewById(R.id.brand_base_list_item_diveder_line);

            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The try spans the whole bind, so a failing item leaves its row partly filled instead of
        // stopping the list.
        try {
            BrandActivity2 item = items.get(position);
            if (item != null) {
                String title = item.getBrand_name();
                // Blank names are shown as empty text; the same blank-to-empty rule is applied to
                // each string field below.
                if (DateUtils.isBlank(title)) {
                    title = "";
                }
                holder.titleText.setText(title);

                if (viewType == 0) {
                    // 品牌列表
                    String subtitle = item.getBrand_desc();
                    if (DateUtils.isBlank(subtitle)) {
                        subtitle = "";
                    }
                    holder.subtitleText.setText(subtitle);

                    String count = item.getParticipants();
                    if (DateUtils.isBlank(count)) {
                        count = "";
                    }
                    holder.countText.setText(DateUtils.formatCount(count));
                } else if (viewType == 1) {
                    // 订阅列表
                    String subtitle = item.getActivity_title();
                    if (DateUtils.isBlank(subtitle)) {
                        subtitle = "";
                    }
                    holder.subtitleText.setText(subtitle);

                    String date = item.getRelease_time();
                    if (DateUtils.isBlank(date)) {
                        date = "";
                    }
                    holder.countText.setText(DateUtils.formatDateRelative(date));
                }

                // A blank logo url skips the image loader and sets the default icon directly.
                // Otherwise the loader gets the default icon for both of its drawable arguments,
                // plus the small padding from AppConfig.
                String logo = item.getLogo_url();
                if (!DateUtils.isBlank(logo)) {
                    // load the logo, falling back to the default icon
                    ImageLoaderHelper.getInstance().displayImage(logo, holder.logoImage,
                            R.drawable.default_logo_img, R.drawable.default_logo_img,
                            AppConfig.smallPaddingPx);
                } else {
                    holder.logoImage.setImageResource(R.drawable.default_logo_img);
                }

                // The divider is hidden only on the last row: with 5 items, positions 0 to 3 show
                // it and position 4 hides it. Both branches set it because a recycled row keeps
                // its old visibility.
                if (position != getCount() - 1) {
                    // 不是最后一个
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            // The exception is only logged, and the partly bound row is still returned below.
            Logger.logException(ex);
        }

        return convertView;
    }
}
