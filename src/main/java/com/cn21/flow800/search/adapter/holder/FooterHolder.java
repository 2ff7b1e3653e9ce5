/*
 * Keeps references to the expand-more layout and its text inside a RecyclerView footer row. They
 * are looked up once, in the constructor, so binding code can reuse them without searching the
 * view tree again.
 */
package com.cn21.flow800.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FooterHolder extends RecyclerView.ViewHolder {
    public RelativeLayout expandMoreLayout;
    public TextView expandMoreText;

    public FooterHolder(View itemView) {
        super(itemView);
        findViews();
    }

    /**
     * If the inflated row lacks either id, findViewById returns null and the matching field stays
     * null.
     */
    private void findViews() {
        expandMoreLayout = (RelativeLayout) itemView.findViewById(R.id.search_result_expand_more);
        expandMoreText = (TextView) itemView.findViewById(R.id.search_result_expand_more_text);
    }
}
