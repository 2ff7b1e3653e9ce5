/*
 * Backs a list of activity rows, each optionally with a remove button. Callers fill the list with
 * setActivities or addActivities and then refresh the adapter themselves. getView binds each
 * item's title, count, logo, new-item dot, price, feature tag, tag chips and offline badge onto a
 * holder that ButterKnife binds once per inflated row. A remove click only reports the activity id
 * to the registered listener; the row goes away when removeActivity finds that id, drops the item
 * and notifies the list.
 */
package com.cn21.flow800.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ParticipateAtyAdapter extends BaseAdapter{

	Context context;
	List<ActivityInfo> activities;
	/**
	 * Set through setItemRemoveListener; while it is non-null, every bound row shows its remove
	 * button.
	 */
	ActivityRemoveListener listener;
	
	public ParticipateAtyAdapter(Context context){
		this.context = context;
		// The field has no initializer, so this check always passes and the constructor always
		// starts with an empty list.
		if(null == activities){
			activities = new ArrayList<ActivityInfo>();			
		}
	}
	
	/**
	 * Appends without notifying the adapter, so callers must call notifyDataSetChanged afterwards;
	 * a null argument throws from addAll.
	 */
	public void addActivities(List<ActivityInfo> activities) {
		if(null == this.activities){
			this.activities = new ArrayList<ActivityInfo>();
		}
		this.activities.addAll(activities);
	}
	
	public void setActivities(List<ActivityInfo> activities) {
		if(null == this.activities){
			this.activities = new ArrayList<ActivityInfo>();
		}
		// Clears and refills the adapter's own list rather than adopting the argument, so later
		// changes to the caller's list are not seen.
		this.activities.clear();
		this.activities.addAll(activities);
	}
	
	@Override
	public int getCount() {
		return activities == null ? 0 : activities.size();
	}

	public ActivityInfo getActivity(int position){
		return activities == null ? null : activities.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getActivity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try{
			final ActivityInfo act = getActivity(position);
			final AtyViewHolder holder;
			// A holder is created and bound only for a freshly inflated row; a recycled row
			// carries its holder in the tag.
			if(null == convertView){
				convertView  = LayoutInflater.from(context).inflate(R.layout.flow_list_item_activity, null);
				holder = new AtyViewHolder(convertView);
				convertView.setTag(holder);			
			}else{
				holder = (AtyViewHolder) convertView.getTag();
			}
			
			// Keeps the spacer's current width, which reads as 0 before the view has been laid
			// out, and fixes its height at 15dp.
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(holder.correctSpaceV.getWidth(), DisplayUtils.dp2px(15f));
			holder.correctSpaceV.setLayoutParams(linearParams);
			
			String title = act.getActivity_title();
			String participants = act.getParticipants();
			String logoUrl = act.getLogo_url();
			
			title = DateUtils.isBlank(title) ? "" : title;
			holder.flowListItemTv1.setText(title);
			
			// The count text is set only when the value is non-blank.
			if(!DateUtils.isBlank(participants)){
				holder.flowListItemTv3.setText(DateUtils.formatCount(participants));
			}
			
            if(!DateUtils.isBlank(logoUrl)){
				try{
					//设置活动的logo
					ImageLoaderHelper.getInstance().displayImage(logoUrl, holder.flowListItemImage, R.drawable.default_logo_img,
							R.drawable.default_logo_img, AppConfig.smallPaddingPx);
				}catch(Exception e){
					Logger.logException(e);
				}
			}else{
				holder.flowListItemImage.setImageResource(R.drawable.default_logo_img);
			}
            
          //判断是否是最新活动，并显示出红点
            int reddotVisibility = act.isNew() ? View.VISIBLE : View.GONE;
            holder.flowListItemRedPoint.setVisibility(reddotVisibility);
            
            //对价格label的显示进行设置
            if(act.getTop_level_type() >= 3){
           	 	// Types 3 and up show a price. For example, "12.5|20" becomes "12" plus ".5",
           	 	// while "30" becomes "30" plus ".00". Both splits take regular expressions, hence
           	 	// the escaped pipe and dot.
           	 	String price = act.getActivity_fee();
           	 if(price.contains("|")){   //价钱可能带多个价格用|分割,截取第一个
           		String[] prices = price.split("\\|");
          		 if(prices != null && prices.length >= 1){
          			price = prices[0];
          		 }  
           	 }
           	 if(price.contains(".")){    //带小数点的价钱显示
           		String[] mallPriceStr = price.split("\\.");
           		 if(mallPriceStr.length >= 1 && !DateUtils.isBlank(mallPriceStr[0])){
           			 holder.flowPriceTag.setVisibility(View.VISIBLE);
           			 holder.flowPriceIntegerTv.setText(mallPriceStr[0]);
           			 holder.flowPriceIntegerTv.setVisibility(View.VISIBLE);
           		 }
           		 if(mallPriceStr.length >= 2 && !DateUtils.isBlank(mallPriceStr[1])){
           			 holder.flowPriceDecimalTv.setText("." + mallPriceStr[1]);
           			 holder.flowPriceDecimalTv.setVisibility(View.VISIBLE);
           		 }    		
           	 }else{       //不带小数点的
           		 holder.flowPriceTag.setVisibility(View.VISIBLE);
       			 holder.flowPriceIntegerTv.setText(price);
       			 holder.flowPriceIntegerTv.setVisibility(View.VISIBLE);
       			 holder.flowPriceDecimalTv.setText(".00");
        		 holder.flowPriceDecimalTv.setVisibility(View.VISIBLE);  
           	 }
           }else{						//其他类型时价格区域不显示
              holder.flowPriceTag.setVisibility(View.GONE);
              holder.flowPriceIntegerTv.setVisibility(View.GONE);
              holder.flowPriceDecimalTv.setVisibility(View.GONE);
           }
			
            //对于特色活动标签的显示
            String sp_tag = act.getSp_tag();
            if(!DateUtils.isBlank(sp_tag)){
            	 String tag;
            	    // A feature tag longer than two characters is cut to its first two, so "ABCD"
            	    // shows as "AB".
            	    if(sp_tag.length() > 2){
            	    	try{
            	    		tag = sp_tag.substring(0, 2);	
            	    	}catch(Exception e){
            	    		Logger.logException(e);
	           	    		 tag = sp_tag;	
	           	    	}
            	    }else{
            	    	 tag = sp_tag;
            	    }
            	    holder.flowSpecialTagTv.setVisibility(View.VISIBLE);
       		        holder.flowSpecialTagIv.setVisibility(View.VISIBLE);
       		        holder.flowSpecialTagTv.setText(tag);
            }else{
            	holder.flowSpecialTagTv.setVisibility(View.GONE);
       		    holder.flowSpecialTagIv.setVisibility(View.GONE);
            }
            
            //对说明文字的显示进行设置
            String tags = act.getTags();
            addTagViews(context,holder.flowListItemTagsLL,tags);
            //对于线条控件的显示进行设置
            if(position != getCount() - 1){
				 holder.flowListItemLine.setVisibility(View.VISIBLE);
			 }else{
				 // INVISIBLE on the last row, so the line's space is kept while the line is
				 // hidden.
				 holder.flowListItemLine.setVisibility(View.INVISIBLE);
			 } 
			 //对于是否是线下活动进行处理
			 String offline = act.getIs_offline();
			 // Offline activities show the offline badge in place of the participant count.
			 if(offline != null && "1".equals(offline)){
				 holder.flowListItemOffline.setVisibility(View.VISIBLE);
				 holder.flowListItemTv3.setVisibility(View.GONE);
			 }else{
				 holder.flowListItemOffline.setVisibility(View.GONE);
				 holder.flowListItemTv3.setVisibility(View.VISIBLE);
			 }
			 //对于删除控件的监听进行设置
			 if(listener != null){
			     holder.btnX.setVisibility(View.VISIBLE);
			    holder.btnX.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The listener is read at click time, so clearing it later turns the click
						// into a no-op. act is the item captured when this row was bound.
						if(listener != null){
							listener.onRemove(act.getActivity_id());
						}
					}
				});
			 }
			
		}catch(Exception e){
			// Any binding failure, such as a null item, is logged, and the row is returned as far
			// as it was filled.
			Logger.logException(e);
		}
		return convertView;
	}
	
	public void addTagViews(Context context,LinearLayout parentView,String tags){
	       	if (parentView != null){
	       		// Old chips are removed first so that a recycled row does not pile up tags. "a||b"
	       		// yields two chips, because blank pieces are skipped.
	       		parentView.removeAllViews();
			if(!DateUtils.isBlank(tags)){
			  	String[] tagArray = tags.split("\\|");
			  	for(String tag : tagArray){
			  	  if(!DateUtils.isBlank(tag)){
	                	// Inflated against the parent but not attached, so the chip gets the
	                	// parent's layout params before addView.
	                	TextView childView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_list_activity_tag_tv, parentView,false);
	                    childView.setText(tag);
	                	parentView.addView(childView);
			  	  }
			  	}
			  }	
		}	
	}
	
	/**
	 * Receives only the id of a row whose remove button was clicked; the item stays in the list
	 * until removeActivity is called.
	 */
	public static interface ActivityRemoveListener{
		void onRemove(String activityId);
	}
	
	public void setItemRemoveListener(ActivityRemoveListener listener){
		this.listener = listener;
	}
	
	class AtyViewHolder{
		
        @BindView(R.id.flow_list_item_correct_space) View correctSpaceV;
        @BindView(R.id.flow_list_item_img) ImageView  flowListItemImage;
        @BindView(R.id.flow_list_item_img_reddot)  ImageView  flowListItemRedPoint;
        @BindView(R.id.flow_list_item_tv1) TextView  flowListItemTv1;
        @BindView(R.id.flow_list_item_price_rl)  View  flowPriceRl;
        @BindView(R.id.flow_list_item_price_rmb) TextView flowPriceTag;
        @BindView(R.id.flow_list_item_price_integer_tv1) TextView  flowPriceIntegerTv;
        @BindView(R.id.flow_list_item_price_decimal_tv1) TextView flowPriceDecimalTv;
        @BindView(R.id.flow_list_item_read_number_text) TextView flowListItemTv3;
        @BindView(R.id.flow_list_item_tags_ll) LinearLayout  flowListItemTagsLL;
        @BindView(R.id.flow_list_item_diveder_line) View flowListItemLine;
        @BindView(R.id.item_btn_x) View btnX;
        @BindView(R.id.flow_list_item_img_offline) ImageView  flowListItemOffline;
        @BindView(R.id.flow_list_item_special_tag_tv) TextView  flowSpecialTagTv;
        @BindView(R.id.flow_list_item_special_tag_iv) ImageView flowSpecialTagIv;
        View itemView;
        
        public AtyViewHolder(View itemView){
		  this.itemView = itemView;
		  // Fills every @BindView field from the row view; a missing required id fails here.
		  ButterKnife.bind(AtyViewHolder.this,this.itemView);	
      }
	}
	
	/**
	 * Returns false for a null or empty list, or for an empty id.
	 */
	public boolean removeActivity(String activityId) {
		if (activities != null && activities.size() > 0
				&& !TextUtils.isEmpty(activityId)) {
			for (ActivityInfo item : activities) {
				if (item != null && item.getActivity_id().equals(activityId)) {
					// Removes only the first match and returns at once, which also keeps the
					// for-each loop from continuing over a list changed under its iterator.
					activities.remove(item);
					this.notifyDataSetChanged();
					return true;
				}
			}
		}
		return false;
	}

}
