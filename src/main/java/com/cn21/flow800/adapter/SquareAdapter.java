/*
 * Supplies ListView rows for SquareActivity2 items, each showing a banner image, a title and a
 * formatted participant count. getView recycles rows through SquareViewHolder tags. Every bind
 * rewrites all three views, so nothing stale carries over from a previous item.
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
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.model.SquareActivity2;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseAdapter{

    private Context context;
    /**
     * A null argument is replaced by an empty list, so the null check in getCount never triggers.
     */
    private List<SquareActivity2> items;

    public SquareAdapter( Context context,List<SquareActivity2> items ) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<SquareActivity2>();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SquareActivity2 item = items.get(i);
        SquareViewHolder holder = null;
        // All rows share one layout, so any non-null convertView is reused together with its
        // tagged holder.
        if(view == null){
            holder = new SquareViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_list_square, null);
            holder.posterView = (ImageView)view.findViewById(R.id.square_item_poster);
            holder.titleView = (TextView)view.findViewById(R.id.square_item_title);
            holder.participantView = (TextView) view.findViewById(R.id.square_item_participant);
            view.setTag(holder);
        }else{
            holder = (SquareViewHolder)view.getTag();
        }
        String title = item.getTitle();
        // The participant count is turned into a string by concatenation before it is passed to
        // formatCountLocalized.
        String logoStr = ""+item.getParticipants();
        String logoUrl = item.getBanner_url();
        holder.titleView.setText(title);
        holder.participantView.setText(com.cn21.flow800.util.DateUtils.formatCountLocalized(logoStr,this.context));
        try {
            // The patch drawable is shown while loading and when loading fails. Loader exceptions
            // are only logged, so the title and count stay bound.
            ImageLoaderHelper.getInstance().displayImage(logoUrl, holder.posterView,
                    R.drawable.defalt_img_detail_step_patch,
                    R.drawable.defalt_img_detail_step_patch,
                    0);
        }  catch (Exception e) {
            Logger.logException(e);
        }


        return view;
    }

    /**
     * Caches the three subviews of each row so recycled rows skip findViewById.
     */
    static class SquareViewHolder{
        ImageView posterView;
        TextView titleView;
        TextView participantView;
    }
}
