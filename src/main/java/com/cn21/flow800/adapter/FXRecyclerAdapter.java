/*
 * Feeds a RecyclerView from a list of ListItem rows of three kinds. getItemViewType reports each
 * item's type, and RecyclerView passes it to createHolder, which inflates the matching layout and
 * holder class. bindViewHolder later picks the binder from the holder's class, not from the type.
 * Group headers show an icon, a name and an optional "more" marker, and image rows show one
 * drawable resource.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.config.AppConstants;
import com.cn21.flow800.entity.ListItem;
import com.cn21.flow800.entity.Product;
import com.cn21.flow800.util.ImageLoader;
import com.cn21.flow800.util.TextFormatter;

import java.util.List;

/**
 * Row kind comes from ListItem.getType(): 0 is a product row, 1 is a group header, and any other
 * value is an image row.
 */
public class FXRecyclerAdapter extends RecyclerView.Adapter {

    Context context;
    private List<ListItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns FLViewHolder or one of its subclasses.
        bindViewHolder((FXRecyclerAdapter$FLViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Reports an empty list while items is unassigned; nothing in this class sets it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, which is 0 while items is null,
        // so items is set whenever this runs.
        return items.get(position).getType();
    }

    /**
     * Both subclasses are also FLViewHolder, so they are tested first; a base-class test placed
     * ahead of them would catch them too. A null item leaves the holder showing whatever it was
     * last bound to.
     */
    public void bindViewHolder(FXRecyclerAdapter$FLViewHolder holder, int position) {
        final ListItem listItem = items.get(position);
        if (null != listItem) {
            if (holder instanceof FXRecyclerAdapter$FLGroupViewHolder) {
                bindGroupItem(listItem, (FXRecyclerAdapter$FLGroupViewHolder) holder);
            } else if ( holder instanceof FXRecyclerAdapter$FLImageViewHolder) {
                bindImageItem(listItem, (FXRecyclerAdapter$FLImageViewHolder) holder);
            } else {
                bindProductItem(listItem, holder);
            }
        }
    }

    private void bindProductItem(ListItem listItem, FXRecyclerAdapter$FLViewHolder holder) {
        if ( null != null ) {
            Product product = null;
            String title1 = product.getProduct_name();
            String title2 = product.getActivity_title();
            String logoUrl = product.getLogo_url();
            if (TextUtils.isEmpty(title1)) {
                title1 = "";
            }
            if (TextUtils.isEmpty(title2)) {
                title2 = "";
            }
            holder.title1.setText(title1);
            holder.title2.setText(title2);
            holder.title3.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
            holder.title3.setText(TextFormatter.formatParticipants(product.getParticipants(), context));
            int redDotVisibility = View.GONE;
            if (product.isNew()) {
                redDotVisibility = View.VISIBLE;
            }
            holder.redDot.setVisibility(redDotVisibility);
            try {
                ImageLoader.getInstance().displayImage(logoUrl, holder.image,
                        R.drawable.default_logo_img,
                        R.drawable.default_logo_img,
                        AppConstants.LOGO_DISPLAY_OPTION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The icon source goes in priority order: a positive resource id, then a non-empty logo URL
     * with default_logo_img as both placeholders, otherwise the icon is hidden. For example,
     * iconId 0 with logo "" hides the icon, while iconId 0 with a URL loads that URL.
     */
    private void bindGroupItem(ListItem listItem, FXRecyclerAdapter$FLGroupViewHolder holder) {
        int iconId = listItem.getIconId();
        String menu_name = listItem.getMenu_name();
        String logo = listItem.getLogo();
        boolean showMore = listItem.isShowMore();

        if (iconId > 0) {
            holder.icon.setImageResource(iconId);
        } else {
            if (!TextUtils.isEmpty(logo)) {
                try {
                    ImageLoader.getInstance().displayImage(logo, holder.icon,
                            R.drawable.default_logo_img,
                            R.drawable.default_logo_img, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }

        holder.title.setText(menu_name);
        holder.arrowTitle.setText("更多");
        // The label and the arrow follow the same flag, so they always show or hide together.
        holder.arrowTitle.setVisibility(showMore ? View.VISIBLE : View.GONE);
        holder.arrow2.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    private void bindImageItem(ListItem listItem, FXRecyclerAdapter$FLImageViewHolder holder) {
        int iconId = listItem.getIconId();

        // An id of 0 or less sets nothing, so the view keeps the image from its layout or from an
        // earlier binding.
        if (iconId > 0) {
            holder.icon.setImageResource(iconId);
        }
    }

    /**
     * Inflating against parent with attachToRoot false gives the row the parent's layout params
     * and leaves attaching to RecyclerView. For example, viewType 1 inflates
     * common_menu_item_find_type into an FLGroupViewHolder, and viewType 5 gets the image layout.
     */
    public FXRecyclerAdapter$FLViewHolder createHolder(ViewGroup parent, int viewType) {
        FXRecyclerAdapter$FLViewHolder holder;
        // 0: 内容项，1: 分组项，其他: 图片项
        if (viewType == 0) {
            View flowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_list_item, parent, false);
            holder = new FXRecyclerAdapter$FLViewHolder(this, flowView);
        } else {
            if (viewType == 1) {
                View flowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_find_type, parent, false);
                holder = new FXRecyclerAdapter$FLGroupViewHolder(this, flowView);
            } else {
                View flowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_special_sale_image, parent, false);
                holder = new FXRecyclerAdapter$FLImageViewHolder(this, flowView);
            }
        }
        return holder;
    }
}
