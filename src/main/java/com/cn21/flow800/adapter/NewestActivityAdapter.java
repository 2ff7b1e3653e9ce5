/*
 * Renders ActivityInfo rows for the newest-activities list: title, brand, formatted participant
 * count, logo, a row of tag views, relative release date and a divider. The item list is the items
 * field inherited from TagListAdapter, set here only when the constructor receives a non-null
 * list. Each getView recycles a ViewHolder from the view tag, then rebuilds the tag views from
 * scratch.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;

import java.util.List;

public class NewestActivityAdapter extends TagListAdapter {
    private Context context;

    static class ViewHolder {
        ImageView logoImage; // 缩略图
        TextView titleText; // 主标题
        TextView brandText;  // 品牌
        TextView timeText; // 发布时间
        LinearLayout tagsLayout; // 标签组
        TextView participantsText; // 参与人数
        View divider; // 分隔线
    }

    /**
     * A null list leaves items as TagListAdapter initialised it.
     */
    public NewestActivityAdapter(Context context, List<ActivityInfo> list) {
        this.context = context;
        if (list != null) {
            items = list;
        }
    }

    @Override
    public int getCount() {
        return items.size();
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
        if (convertView == null) { // 如果缓存convertView为空，则需要创建View
            holder = new ViewHolder();

            View view = LayoutInflater.from(context).inflate(R.layout.item_list_home_new_acts, null);

            holder.logoImage = (ImageView) view.findViewById(R.id.flow_list_item_img);
            holder.titleText = (TextView) view.findViewById(R.id.flow_list_item_tv1);
            holder.brandText = (TextView) view.findViewById(R.id.flow_list_item_tv2);
            holder.timeText = (TextView) view.findViewById(R.id.flow_list_item_time);
            holder.tagsLayout = (LinearLayout) view.findViewById(R.id.flow_list_item_tags_ll);
            holder.participantsText = (TextView) view.findViewById(R.id.flow_list_item_tv3);
            holder.divider = view.findViewById(R.id.flow_list_item_diveder_line);

            view.setTag(holder); // 将Holder存储到convertView中

            convertView = view;
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }

        ActivityInfo info = (ActivityInfo) getItem(position);
        String title = info.getActivity_title();
        String brand = info.getBrand_name();
        String logo = info.getLogo_url();

        holder.titleText.setText(title);
        holder.brandText.setText(brand);
        holder.participantsText.setText(DateUtils.formatCount(info.getParticipants()));
        // 加载缩略图
        ImageLoaderHelper.getInstance().displayImage(logo, holder.logoImage,
                R.drawable.default_logo_img, R.drawable.default_logo_img, AppConfig.smallPaddingPx);

        // 给标签组添加标签
        if (holder.tagsLayout != null) {
            // Clearing first stops the tags of a recycled row from piling up under the new item.
            holder.tagsLayout.removeAllViews();
            String tagString = info.getTags();
            if (!DateUtils.isBlank(tagString)) {
                // split takes a regex, so the pipe is escaped. Blank pieces are skipped, so
                // "new||hot" splits into "new", "" and "hot" and yields two tag views.
                String[] tags = tagString.split("\\|");
                for(String tag : tags) {
                    if (!DateUtils.isBlank(tag)) {
                        // Inflating with the tags layout as parent but without attaching gives the
                        // tag view LinearLayout params, and addView then attaches it once.
                        TextView tagText = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_activity_tag_tv, holder.tagsLayout, false);
                        tagText.setText(tag);
                        holder.tagsLayout.addView(tagText);
                    }
                }
            }
        }

        String time = info.getRelease_time();
        // A blank release time reaches the formatter as an empty string.
        if (DateUtils.isBlank(time)) {
            time = "";
        }
        holder.timeText.setText(DateUtils.formatDateRelative(time));

        // Only the last row hides its divider; with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (position != getCount() - 1) {
            // 不是最后一个
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }
}
