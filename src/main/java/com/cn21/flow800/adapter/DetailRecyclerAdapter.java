/*
 * Adapter for a numbered list of ActivityProcess steps, each with an image, a title and a
 * description. A tap opens LargeImageActivity with the URLs, titles and descriptions of all steps
 * plus the tapped index. A long press shows a dialog whose save button only closes it. The three
 * parallel lists are filled once in the constructor, so later changes to the items list do not
 * reach them.
 */
package com.cn21.flow800.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.entity.ActivityProcess;
import com.cn21.flow800.utils.StringUtils;
import com.cn21.flow800.ui.LargeImageActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailRecyclerAdapter extends RecyclerView.Adapter<DetailRecyclerAdapter$MyViewHolder> {
    Context context = null;

    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<ActivityProcess> items = null;
    /**
     * Index i of each of the three lists matches items.get(i).
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<String> descriptions = new ArrayList<String>();

    @Override
    public void onBindViewHolder(DetailRecyclerAdapter$MyViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public DetailRecyclerAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DetailRecyclerAdapter(Context context, List<ActivityProcess> items) {
        this.context = context;
        this.items = items;

        if (null != items) {
            //同步url,title,desc添加到list变量
            for (ActivityProcess pl : items) {
                imageUrls.add(pl.getImg_url());
                titles.add(pl.getTitle());
                descriptions.add(pl.getDesc());
            }
        }
    }

    /*
    * getItemCount() 相当于ListView的 getCount()，返回数据的长度
    *
    */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void bindItem(final DetailRecyclerAdapter$MyViewHolder holder, final int position) {
        // Ignores positions outside the list.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        // Uses the same drawable while loading and on failure, skips the memory cache and keeps
        // everything on disk.
        Glide.with(context).load(items.get(position).getImg_url())
                .placeholder(R.drawable.defalt_img_detail_step)  /** 默认图片 */
                .error(R.drawable.defalt_img_detail_step)  /** 失败图片 */
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLargeImage(position);
            }
        });

        final String imgUrl = items.get(position).getImg_url();
        // Returning true consumes the long press, so the click listener does not also open the
        // large image.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final AlertDialog abd = new AlertDialog.Builder(context).create();
                abd.show();
                Window window = abd.getWindow();
                window.setContentView(R.layout.share_pop_up);
                Button saveButton = (Button) window.findViewById(R.id.save);
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        abd.dismiss();
                    }
                });
                return true;
            }
        });

        // Numbers are 1-based: position 0 shows "1." followed by the title.
        StringUtils.setText(holder.titleView, (position + 1) + "." + items.get(position).getTitle());
        StringUtils.setText(holder.descView, items.get(position).getDesc());
    }

    /**
     * Casts the context to Activity for the transition, so the adapter must be created with an
     * Activity.
     */
    public void openLargeImage(int position) {
        // 打开大图展示
        Bundle args = new Bundle();

        args.putStringArrayList("URLS_KEY", imageUrls);
        args.putStringArrayList("TITLE_KEY", titles);
        args.putStringArrayList("DESC_KEY", descriptions);
        args.putInt("POSITION_KEY", position);
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_center, 0);
    }

    public DetailRecyclerAdapter$MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
        DetailRecyclerAdapter$MyViewHolder tp = new DetailRecyclerAdapter$MyViewHolder(view);
        return tp;
    }
}
