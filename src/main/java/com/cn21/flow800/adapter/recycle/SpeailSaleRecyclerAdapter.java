/*
 * Binds a list of FlowItem rows to three kinds of row holder in a RecyclerView. The type of each
 * item picks the layout and holder in createItemViewHolder: 0 gives a flow row, 1 a group header,
 * and any other value an image row. bindItem later dispatches on the holder's class to the
 * matching bind method. The type from getItemViewType and the holder built for it must agree,
 * because binding casts by holder class.
 */
package com.cn21.flow800.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityInfo;
import com.cn21.flow800.bean.FlowItem;
import com.cn21.flow800.config.ImageConstants;
import com.cn21.flow800.image.ImageLoader;
import com.cn21.flow800.util.StringUtils;

import java.util.List;

public class SpeailSaleRecyclerAdapter extends RecyclerView.Adapter{

    Context context;
    /**
     * Backing rows. The getType() value of each item decides its view type.
     */
    private List<FlowItem> items;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an FLViewHolder or a subclass of it, so the cast
        // holds.
        bindItem((FLViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Reports an empty list while items is unassigned; nothing in this class sets it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 0 yields a flow row, 1 a group header, and any other value, for example 5, an
        // image row.
        return items.get(position).getType();
    }

    /**
     * A null entry is skipped, so the recycled holder keeps showing whatever it last displayed.
     * The subclass checks come before the base case because FLGroupViewHolder and
     * FLImageViewHolder are themselves FLViewHolders.
     */
    public void bindItem(FLViewHolder holder, int position) {
        FlowItem item = items.get(position);
        if(item==null){
            return;
        }
        if (holder instanceof FLGroupViewHolder) {
            bindGroupItem(item, (FLGroupViewHolder) holder);
        }else if(holder instanceof FLImageViewHolder){
            bindImageItem(item, (FLImageViewHolder) holder);
        } else {
            bindFlowItem(item, holder);
        }

    }




    private void bindFlowItem(FlowItem item, FLViewHolder holder) {
        ActivityInfo activityInfo = null;
        if (activityInfo != null) {
            String name = activityInfo.getProduct_name();
            String title = activityInfo.getActivity_title();
            // isEmpty also covers null, so a missing name or title is written as blank text and a
            // recycled row never keeps the old text.
            name = TextUtils.isEmpty(name) ? "" : name;
            title = TextUtils.isEmpty(title) ? "" : title;

            holder.title.setText(name);
            holder.subtitle.setText(title);
            holder.participants.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
            String imgUrl = activityInfo.getLogo_url();

            holder.participants.setText(StringUtils.formatParticipants(activityInfo.getParticipants(), context));

            int defaultImgId =  R.drawable.default_logo_img;
            // The red dot is shown only for items flagged as new.
            int reddot_visibility = activityInfo.isNew() ? View.VISIBLE : View.GONE;
            holder.redDot.setVisibility(reddot_visibility);
            // A failed image load is logged and binding goes on. The default logo serves as both
            // the placeholder and the error image.
            try {
                ImageLoader.getInstance().displayImage(imgUrl, holder.image, defaultImgId, defaultImgId, ImageConstants.LOGO_OPTION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Icon priority: a positive drawable resource id wins, otherwise a non-empty logo URL is
     * loaded, otherwise the icon is hidden.
     */
    private void bindGroupItem(FlowItem item, FLGroupViewHolder holder) {
        int icon = item.getIconId();
        String title = item.getMenu_name();
        String iconUrl = item.getLogo();
        boolean showMore = item.isShowMore();
        holder.icon.setVisibility(View.VISIBLE);
        if (icon > 0) {
            holder.icon.setImageResource(icon);
        }else if (!TextUtils.isEmpty(iconUrl)) {
            try {
                // Passes -1 as the last argument, where the flow rows pass
                // ImageConstants.LOGO_OPTION.
                ImageLoader.getInstance().displayImage(iconUrl, holder.icon, R.drawable.default_logo_img, R.drawable.default_logo_img, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The icon is made visible again above whenever the next item has one.
            holder.icon.setVisibility(View.GONE);
        }
        holder.title.setText(title);


        // The label and the arrow share the showMore flag, so they appear and hide together.
        holder.arrowTitle.setText("更多");
        holder.arrowTitle.setVisibility(showMore?View.VISIBLE:View.GONE);

        holder.arrow.setVisibility(showMore?View.VISIBLE:View.GONE);


    }

    /**
     * Only a positive resource id is applied. With 0 or less, the recycled icon keeps its previous
     * image.
     */
    private void bindImageItem(FlowItem item, FLImageViewHolder holder) {
        int icon = item.getIconId();
        if (icon > 0) {
            holder.icon.setImageResource(icon);
        }
    }


    /**
     * Each view is inflated with attach set to false, so the RecyclerView adds it itself while the
     * parent still supplies the layout params.
     */
    public FLViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        FLViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_list_item, parent, false);
            holder = new FLViewHolder(this, view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_find_type, parent, false);
            holder = new FLGroupViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_special_sale_image, parent, false);
            holder = new FLImageViewHolder(this, view);
        }
        return holder;
    }

}
