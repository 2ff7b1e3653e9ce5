/*
 * Resolves the child views of a search result row for one of three row layouts, chosen by an
 * integer tag given at construction. Binding code reads the public fields. Which fields are filled
 * depends on the tag, so callers must pass the same tag the row layout was inflated for.
 */
package com.cn21.flow800.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;

public class ItemsHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public LinearLayout tagsLayout;

    public ImageView imageView;
    public View dividerLine;

    /**
     * The tag selects which layout's ids are used for the lookup, so it must match the layout of
     * itemView.
     */
    public ItemsHolder(View itemView, int tag) {
        super(itemView);
        findViews(tag);
    }


    /**
     * Any tag other than 1, 2 or 3 matches no case, and every field stays null.
     */
    private void findViews(int tag) {
        switch (tag) {
            // Only this layout also resolves tagsLayout. With tags 2 and 3 that field stays null,
            // so binding code must check it before use.
            case 1:  // 流量
                titleText = (TextView) itemView.findViewById(R.id.flow_list_item_tv1);
                subtitleText = (TextView) itemView.findViewById(R.id.flow_list_item_tv2);
                priceText = (TextView) itemView.findViewById(R.id.flow_list_item_tv3);
                tagsLayout = (LinearLayout) itemView.findViewById(R.id.flow_list_item_tags_ll);

                imageView = (ImageView) itemView.findViewById(R.id.flow_list_item_img);
                dividerLine = itemView.findViewById(R.id.flow_list_item_diveder_line);
                break;
            // Uses the brand_base ids. This layout has no tags container, so tagsLayout is left
            // null.
            case 2: // 品牌
                titleText = (TextView) itemView.findViewById(R.id.brand_base_list_item_tv1);
                subtitleText = (TextView) itemView.findViewById(R.id.brand_base_list_item_tv2);
                priceText = (TextView) itemView.findViewById(R.id.brand_base_list_item_tv3);

                imageView = (ImageView) itemView.findViewById(R.id.brand_base_list_item_img);
                dividerLine = itemView.findViewById(R.id.brand_base_list_item_diveder_line);
                break;
            // Reuses the same ids as tag 1 but skips tagsLayout. A tag-3 holder therefore gets the
            // title, subtitle, price, image and divider and nothing else.
            case 3:
                titleText = (TextView) itemView.findViewById(R.id.flow_list_item_tv1);
                subtitleText = (TextView) itemView.findViewById(R.id.flow_list_item_tv2);
                priceText = (TextView) itemView.findViewById(R.id.flow_list_item_tv3);

                imageView = (ImageView) itemView.findViewById(R.id.flow_list_item_img);
                dividerLine = itemView.findViewById(R.id.flow_list_item_diveder_line);
                break;
        }
    }
}
