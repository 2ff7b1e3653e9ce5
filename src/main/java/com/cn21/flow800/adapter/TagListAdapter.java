/*
 * Lays out an activity's tags as a row of text views and keeps a list of activities. Both notify
 * methods prune that list with ListUtils.removeDuplicates before notifying observers. renderTags
 * splits a pipe-separated tag string and inflates one tag view for each non-blank piece into the
 * given layout.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TagListAdapter extends BaseAdapter{


    /**
     * Starts as an empty list rather than null, so the notify overrides hand ListUtils a list from
     * the start.
     */
    protected List<ActivityInfo> items = new ArrayList<>();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    /**
     * 标签
     */
    public void renderTags(Context context, LinearLayout linearLayout, String tag) {
        if (linearLayout != null) {
            // Old tag views are removed first, so re-rendering a recycled row does not stack tags.
            // A null layout skips all of this.
            linearLayout.removeAllViews();
            if (!DateUtils.isBlank(tag)) {
                // The pipe is escaped because split takes a regex, so A|B|C yields three tag
                // views. Blank pieces between pipes are skipped.
                String[] tags = tag.split("\\|");
                for (String s : tags) {
                    if (!DateUtils.isBlank(s)) {
                        // Inflating with the layout as parent but not attached gives the view its
                        // XML layout params, and addView then attaches it.
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_activity_tag_tv, linearLayout, false);
                        textView.setText(s);
                        linearLayout.addView(textView);
                    }
                }
            }
        }

    }


    @Override
    public void notifyDataSetChanged() {
        // Pruning runs before super, so views re-read the list only after the pass.
        ListUtils.removeDuplicates(items);

        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ListUtils.removeDuplicates(items);

        super.notifyDataSetInvalidated();
    }
}
