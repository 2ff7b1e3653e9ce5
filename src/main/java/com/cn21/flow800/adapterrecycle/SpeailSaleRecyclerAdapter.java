/*
 * Feeds a RecyclerView from a list of SaleItem, where each item's type picks one of three row
 * layouts. RecyclerView asks getItemViewType for a position and passes that type to
 * onCreateViewHolder, which delegates to createHolder to inflate a layout and build the matching
 * holder. It then calls onBindViewHolder, which delegates to bindHolder. bindHolder chooses the
 * fill method by the holder's runtime class rather than by the type, so the class createHolder
 * picks decides how a row is filled.
 */
package com.cn21.flow800.adapterrecycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.bean.ActivityProduct;
import com.cn21.flow800.bean.SaleItem;
import com.cn21.flow800.config.ImageConfig;
import com.cn21.flow800.utils.CacheManager;
import com.cn21.flow800.utils.TextFormatter;

import java.util.List;

public class SpeailSaleRecyclerAdapter extends RecyclerView.Adapter<SpeailSaleRecyclerAdapter$FLViewHolder> {

    /**
     * Items in display order; adapter position n maps to dataList.get(n).
     */
    private List<SaleItem> dataList;
    /**
     * Passed to TextFormatter when formatting participant counts for product rows.
     */
    Context context;

    @Override
    public void onBindViewHolder(SpeailSaleRecyclerAdapter$FLViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public SpeailSaleRecyclerAdapter$FLViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Reports an empty list while dataList is unassigned; nothing in this class sets it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is passed straight through as the view type. For example, an item of
        // type 1 is built as a group row, and an item of type 5 falls to the image-row branch.
        SaleItem item = dataList.get(position);
        return item.getType();
    }

    public void bindHolder(SpeailSaleRecyclerAdapter$FLViewHolder holder, int position) {
        SaleItem data = dataList.get(position);
        // Null entries are skipped, so a recycled holder keeps whatever it was last bound with.
        if (data != null) {

            // Group and image holders are tested by class first; anything else, including a plain
            // base holder, is filled as a product row.
            if(holder instanceof SpeailSaleRecyclerAdapter$FLGroupViewHolder) {
                bindGroupItem(data, (SpeailSaleRecyclerAdapter$FLGroupViewHolder)holder);
            } else if(holder instanceof SpeailSaleRecyclerAdapter$FLImageViewHolder) {
                bindImageItem(data, (SpeailSaleRecyclerAdapter$FLImageViewHolder)holder);
            } else {
                bindProductItem(data,holder);
            }

        }
    }

    private void bindProductItem(SaleItem data, SpeailSaleRecyclerAdapter$FLViewHolder holder){

        ActivityProduct product = null;
        if(product != null) {
            String title = product.getProduct_name();
            String subtitle = product.getActivity_title();

            // TextUtils.isEmpty is true for null as well as "", so setText always receives a
            // non-null string.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            if (TextUtils.isEmpty(subtitle)) {
                subtitle = "";
            }

            holder.titleView.setText(title);
            holder.subtitleView.setText(subtitle);
            // Both visibilities are set on every bind because holders are reused across rows.
            holder.participantsView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility((View.GONE));

            String logoUrl= product.getLogo_url();
            holder.participantsView.setText(TextFormatter.formatParticipants(product.getParticipants(), context));

            // GONE, unlike INVISIBLE, also removes the dot's space from the layout.
            int visibility = product.isNew() ? View.VISIBLE : View.GONE;
            holder.redDotView.setVisibility(visibility);

            // Any exception from the image load is printed and swallowed, so the row keeps its
            // text even if the logo cannot be shown.
            try {
                CacheManager.getInstance().displayImage(logoUrl, holder.iconView, R.drawable.default_logo_img, R.drawable.default_logo_img, ImageConfig.LOGO_DISPLAY_TYPE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void bindGroupItem(SaleItem data, SpeailSaleRecyclerAdapter$FLGroupViewHolder holder) {
        // A local resource id wins over a URL: an id greater than 0 uses the bundled drawable,
        // otherwise a non-empty URL is loaded. For example, id 0 with a URL loads the URL.
        int localResId = data.getIconId();
        String title = data.getMenu_name();
        String iconUrl = data.getLogo();
        boolean isShowMoreTip = data.isShowMore();

        // Visibility is reset first because a recycled holder may have hidden the icon for an
        // earlier row.
        holder.iconView2.setVisibility(View.VISIBLE);
        if (localResId > 0){
            holder.iconView2.setImageResource(localResId);
        } else  if(!TextUtils.isEmpty(iconUrl)){
            try {
                // Unlike product logos, group icons pass -1 rather than
                // ImageConfig.LOGO_DISPLAY_TYPE as the last argument.
                CacheManager.getInstance().displayImage(iconUrl, holder.iconView2, R.drawable.default_logo_img, R.drawable.default_logo_img, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hidden only when there is neither a local icon nor a URL; shown again above otherwise.
            holder.iconView2.setVisibility(View.GONE);
        }

        holder.titleView2.setText(title);

        // The label text is fixed. Only its visibility and the arrow's follow isShowMore, and both
        // are set on every bind since holders are reused.
        String arrowTitle = "更多";
        holder.arrowTitleView.setText(arrowTitle);
        if(isShowMoreTip) {
            holder.arrowTitleView.setVisibility(View.VISIBLE);
            holder.arrowView2.setVisibility(View.VISIBLE);
        } else {
            holder.arrowTitleView.setVisibility(View.GONE);
            holder.arrowView2.setVisibility(View.GONE);
        }
    }

    private void bindImageItem(SaleItem data, SpeailSaleRecyclerAdapter$FLImageViewHolder holder) {
        int localResId = data.getIconId();

        // With no positive id the view keeps its previous image, which for a recycled holder came
        // from an earlier row.
        if (localResId > 0){
            holder.iconView3.setImageResource(localResId);
        }
    }


    // view type 0: product item, 1: group header, anything else: image item
    public SpeailSaleRecyclerAdapter$FLViewHolder createHolder(ViewGroup parent, int viewType) {
        SpeailSaleRecyclerAdapter$FLViewHolder holder = null;
        View itemView;

        // Each branch inflates with attachToRoot false because RecyclerView adds the row itself;
        // the parent is still passed so the layout params are resolved against it.
        if(viewType == 0) {
            itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_list_item, parent, false);
            holder = new SpeailSaleRecyclerAdapter$FLViewHolder(this, itemView);
        } else if(viewType == 1) {
            itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_find_type, parent, false);
            holder = new SpeailSaleRecyclerAdapter$FLGroupViewHolder(this, itemView);
        } else {
            itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_menu_item_special_sale_image, parent, false);
            holder = new SpeailSaleRecyclerAdapter$FLImageViewHolder(this, itemView);
        }
        return holder;
    }
}
