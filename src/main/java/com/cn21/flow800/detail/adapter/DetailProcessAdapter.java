/*
 * Feeds a RecyclerView with one image, numbered title and HTML description per ActivityProcess,
 * and opens LargeImageActivity when an image is tapped or chosen from its long-press menu. The
 * constructor copies each item's url, title and description into three parallel lists once, so the
 * gallery shows the items as they were when the adapter was built. Binding attaches
 * ProcessImageClickListener and ProcessImageLongClickListener for the bound position, and both
 * lead to openLargeImage. DetailRecyclerLayoutManager is a LinearLayoutManager that sizes the
 * RecyclerView to the total of its item sizes along its orientation.
 */
package com.cn21.flow800.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityProcess;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.LargeImageActivity;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DetailProcessAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so the long-press listener can build its menu dialog with it.
     */
    Context context = null;
    private List<ActivityProcess> items = null;
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> descs = new ArrayList<>();

    public DetailProcessAdapter(Context ctx, List<ActivityProcess> product) {
        context = ctx;
        this.items = product;
        // A null list leaves the three gallery lists empty, and getItemCount then reports no
        // items.
        if (items != null) {
            for (ActivityProcess prod : items) {
                urls.add(prod.getImg_url());
                titles.add(prod.getTitle());
                descs.add(prod.getDesc());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Positions outside the item list are ignored. The title is the 1-based position followed by a
     * dot, so position 0 with the title "A" shows "1.A".
     */
    public void bindItem(MyViewHolder holder, int position) {
        if (position >= 0 && position < items.size()) {
            Glide.with(context)
                    .load(items.get(position).getImg_url())
                    .placeholder(R.drawable.defalt_img_detail_step)
                    .error(R.drawable.defalt_img_detail_step)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);

            //打开图集
            holder.image.setOnClickListener(new ProcessImageClickListener(this, position));
            //右键菜单
            String imageUrl = items.get(position).getImg_url();
            holder.image.setOnLongClickListener(new ProcessImageLongClickListener(this, imageUrl, position));
            String title = "";
            String desc = "";
            if (items.get(position) != null) {
                title = (position + 1) + "." + items.get(position).getTitle();
                desc = items.get(position).getDesc();
            }

            holder.title.setText(title);

            HtmlUtils.setHtmlWithLinks(context, holder.desc, desc);
        }

    }

    /**
     * Logs a statistics event, then opens the gallery at position with all three lists. context
     * must be an Activity, because it is cast to one to set the entry animation.
     */
    public void openLargeImage(int position) {
        StatisticsHelper.trackEvent(context, "actdetails_slidimage");
        Bundle bunde = new Bundle();
        bunde.putStringArrayList("URLS_KEY", urls);
        bunde.putStringArrayList("TITLE_KEY", titles);
        bunde.putStringArrayList("DESC_KEY", descs);

        bunde.putInt("POSITION_KEY", position);
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtras(bunde);
        this.context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_center, 0);
    }


    /**
     * Inflates the row with the parent's context but does not attach it, since RecyclerView adds
     * the view itself.
     */
    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    /**
     * Holds the image, title and description views of one row, so binding does not look them up
     * again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView desc;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title111);
            desc = (TextView) view.findViewById(R.id.text);
        }
    }

    /**
     * Measures every item during onMeasure, so the RecyclerView's own size covers all of its
     * content.
     */
    public static final class DetailRecyclerLayoutManager extends LinearLayoutManager {
        /**
         * Reused for every item: slot 0 holds the width and slot 1 the height, each including
         * margins.
         */
        private int[] measuredSizes = new int[2];

        public DetailRecyclerLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);

            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;

            // Along the orientation the sizes add up, and across it the largest wins: a vertical
            // list with items of 100x50 and 80x70 measures 100 wide and 120 high.
            int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++) {
                measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);

                if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    width = width + measuredSizes[0];
                    if (height <= measuredSizes[1]) {
                        height = measuredSizes[1];
                    }
                } else {
                    height = height + measuredSizes[1];
                    if (width <= measuredSizes[0]) {
                        width = measuredSizes[0];
                    }
                }
            }

            // The cases fall through with no further effect. EXACTLY takes the size from the spec,
            // while AT_MOST and UNSPECIFIED keep the summed content size, even when it is larger
            // than an AT_MOST limit.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            setMeasuredDimension(width, height);
        }

        /**
         * Gets the view for position i from the recycler, measures it against the layout manager's
         * padding and its own layout params, and writes the size plus margins into measuredSize.
         * It then returns the view to the recycler. If any step throws, the exception is logged
         * and measuredSize keeps the previous item's values.
         */
        private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredSize) {
            try {
                View view = recycler.getViewForPosition(i);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

                    view.measure(childWidthSpec, childHeightSpec);

                    measuredSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

}
