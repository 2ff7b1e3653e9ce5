/*
 * Keeps the title icon and title text of a RecyclerView header row. Both are resolved once, when
 * the holder is built, and binding code reads the public fields.
 */
package com.cn21.flow800.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView titleIcon;

    public HeaderHolder(View itemView) {
        super(itemView);
        findViews();
    }

    /**
     * Each field is null if the row layout passed in does not contain that id.
     */
    private void findViews() {
        titleIcon = (ImageView) itemView.findViewById(R.id.search_result_title_icon);
        titleText = (TextView) itemView.findViewById(R.id.search_result_title_text);
    }
}
