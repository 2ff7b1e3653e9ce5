/*
 * Fills a list of followed brands. Each row shows a brand's logo, name, collect and participant
 * counts, and a follow button whose state mirrors the item's collected flag. getView reuses a
 * recycled row through the holder stored in its tag, binds the item at that position, and attaches
 * a fresh AttentionClickListener so that clicks toggle that brand and post the result. The brand
 * list is held by reference rather than copied, and a null list gives an empty adapter.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;
import com.cn21.flow800.ui.view.button.FLAttentionButton;

import java.util.List;

public class BrandAttentionAdapter extends BaseAdapter {
    /**
     * Package-visible and the same list object the caller passed in, so the caller's edits to it
     * appear after notifyDataSetChanged.
     */
    List<BrandActivity2> brands;
    
    private Context context;
    
    public BrandAttentionAdapter(Context context, List<BrandActivity2> list) {
        this.context = context;
        brands = list;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check; positions must lie within a non-null list.
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AttentionViewHolder holder;
        // A null convertView means there is no row to recycle. The layout is inflated once, its
        // views are looked up, and they are cached in a holder on the tag so later rebinds skip
        // findViewById.
        if (convertView == null) {
            holder = new AttentionViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_list_brand_attention, null);
            holder.imageView=(ImageView) convertView.findViewById(R.id.brand_attention_list_item_img);
            holder.nameText=(TextView) convertView.findViewById(R.id.brand_attention_list_item_tv1);
            holder.collectText=(TextView) convertView.findViewById(R.id.brand_attention_list_item_tv2);
            holder.participantText=(TextView) convertView.findViewById(R.id.brand_attention_list_item_tv3);
            holder.attentionButton=(FLAttentionButton) convertView.findViewById(R.id.brand_attention_list_item_btn_attention);
            holder.dividerLine = convertView.findViewById(R.id.brand_attention_list_item_diveder_line);
            convertView.setTag(holder);
        } else {
            holder = (AttentionViewHolder) convertView.getTag();
        }

        try {

            BrandActivity2 act = (BrandActivity2) getItem(position);

            if (act != null){

                    String name = act.getBrand_name();
                    String collectCount = act.getCollect_times();
                    String participantCount = act.getParticipants();
                    String logoUrl = act.getLogo_url();

                    // Blank values become empty strings so the labels never show null; the counts
                    // still pass through formatCount before the fixed suffix is appended.
                    name = DateUtils.isBlank(name) ? "" : name;
                
                collectCount = DateUtils.isBlank(collectCount)?"":collectCount;
                
                participantCount = DateUtils.isBlank(participantCount)?"":participantCount;

                
                holder.nameText.setText(name);
                holder.collectText.setText(DateUtils.formatCount(collectCount)+"收藏");
                holder.participantText.setText(DateUtils.formatCount(participantCount)+"参与");

                
                // With no logo URL, the default logo is set directly, which also replaces any
                // image left from a recycled row.
                if(!DateUtils.isBlank(logoUrl)){
                        ImageLoaderHelper.getInstance().displayImage(logoUrl, holder.imageView, R.drawable.default_logo_img,
                                R.drawable.default_logo_img, AppConfig.smallPaddingPx);
        
                } else {
                    holder.imageView.setImageResource(R.drawable.default_logo_img);
                }
                
                FLAttentionButton attentionButton = holder.attentionButton;
                int stateCode = act.getIs_collected();
                // Only codes 0 and 1 change the button; any other value leaves the button in
                // whatever state it already had.
                if(stateCode == 0){      //未关注
                    attentionButton.updateState(false);
                }else if(stateCode == 1){
                    attentionButton.updateState(true);
                }
                final String brandId = act.getBrand_id();
                attentionButton.setOnClickListener(new AttentionClickListener(this,attentionButton, brandId));
                // The divider is hidden only under the last row.
                if (position != getCount() - 1) {
                    holder.dividerLine.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerLine.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            // Any failure while binding is logged, and the row is still returned, possibly only
            // partly filled.
            Logger.logException(e);
        }

        return convertView;
    }

    static class AttentionViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView collectText;
        TextView participantText;
        FLAttentionButton attentionButton;
        View dividerLine;
    }
}
