/*
 * Binds each menu label string to a row inflated from a layout and, when a click callback is
 * present, gives each row an ItemClickListener that reports the anchor view and anchor position
 * together with the tapped row. The anchor fields and the callback are package-visible so that
 * listener can read them. They should be set before the adapter is attached, because the callback
 * is checked only while a row is being bound.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn21.flow800.R;

import java.util.List;

public class BubbleListAdapter extends RecyclerView.Adapter<BubbleListAdapter.ViewHolder> {

    BubbleMenu bubbleMenu;

    ItemClickCallback itemClickCallback;

    View anchorView;

    int anchorPosition;

    private List<String> items;

    public BubbleListAdapter(BubbleMenu bubbleMenu, List<String> items) {
        this.bubbleMenu = bubbleMenu;
        this.items = items;
    }

    @Override public BubbleListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_bubble, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        vh.textView = (TextView) v.findViewById(R.id.tv_bubble);
        return vh;
    }

    @Override public void onBindViewHolder(BubbleListAdapter.ViewHolder viewHolder, int i) {
        viewHolder.textView.setText(items.get(i));
        // With no callback at bind time a row gets no click listener at all, so calling
        // setItemClickCallback later has no effect on rows already bound.
        if (itemClickCallback != null) {
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, i));
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public interface ItemClickCallback {
        void onItemClick(View anchorView, int anchorPosition, View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setAnchorPosition(int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }
}
