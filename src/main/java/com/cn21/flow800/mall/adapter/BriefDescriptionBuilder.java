/*
 * Fills a LinearLayout with one inflated row per description entry. Each row holds an image scaled
 * to the screen width and an optional caption. populate resets its state, clears the layout and
 * then walks the list in order. It stops at the first null entry or the first entry whose image
 * URL and text are both blank, so later entries are not shown. Images load through Glide, which
 * skips the memory cache and caches on disk.
 */
package com.cn21.flow800.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.DescriptionBean;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BriefDescriptionBuilder {
	private Context context = null;
	private ArrayList<String> imgUrls = new ArrayList<String>();
	private ArrayList<String> descriptions = new ArrayList<String>();
	/**
	 * Counts the rows added by the last populate call. reset sets it back to zero.
	 */
	private int addedCount = 0;

	public BriefDescriptionBuilder(Context c) {
		this.context = c;
	}

	public void populate(LinearLayout linearLayout, List<DescriptionBean> img_url_desc_macker) {
		// Reset runs before the null check, so even a null layout clears the previous state.
		reset();
		if (linearLayout == null)
			return;
		linearLayout.removeAllViews();
		
		if (null == img_url_desc_macker) {
			return;
		}
		
		for (DescriptionBean descriptionBean : img_url_desc_macker) {
			if (null != descriptionBean) {
				// An entry is kept if it has an image URL or a description. If both are blank, the
				// else branch returns and ends the whole loop.
				if (!(DateUtils.isBlank(descriptionBean.getImg_url()) && DateUtils.isBlank(descriptionBean.getDesc()))) {
					try {
						imgUrls.add(descriptionBean.getImg_url());
						descriptions.add(descriptionBean.getDesc());

						int img_original_width = descriptionBean.getImg_width();
						int img_original_height = descriptionBean.getImg_height();

						int imgheight = 0;

						LayoutInflater inflater = null;
						inflater = LayoutInflater.from(context);
						View convertView = inflater.inflate(R.layout.item_brief_description_layout, null);
						// A missing width or height gives the image a height of zero, so only the
						// caption takes space.
						if (img_original_height == 0 || img_original_width == 0) {
							imgheight = 0;
						} else {
							// The available width is the screen width minus the horizontal margin
							// on both sides.
							int viewWidth = DisplayUtils.getScreenWidth(context) - (int) convertView.getResources().getDimension(R.dimen.common_layout_horizontal_margin) * 2;
							DecimalFormat format = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
							float width = Float.parseFloat(format.format((float) img_original_width));
							float height = Float.parseFloat(format.format((float) img_original_height));
							// The height keeps the image's aspect ratio. For example, a 600x300
							// image on a 1000px-wide area gets 1000 * (300 / 600) = 500px. The
							// sizes pass through a US-locale two-decimal format before parsing, so
							// the decimal separator is always a dot.
							imgheight = (int) ((double) viewWidth * (height / width));
						}
						ImageView imageView = (ImageView) convertView.findViewById(R.id.item_brief_description_image);
						ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
						imageLayoutParams.height = imgheight;
						imageView.setLayoutParams(imageLayoutParams);

						final int count = addedCount;
						Glide.with(context).load(descriptionBean.getImg_url()).placeholder(R.drawable.defalt_img_detail_step_patch).error(R.drawable.defalt_img_detail_step_patch).skipMemoryCache(true).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
						
						TextView textView = (TextView) convertView.findViewById(R.id.item_brief_description_desc_tv);
						if (!DateUtils.isBlank(descriptionBean.getDesc())) {
							textView.setVisibility(View.VISIBLE);
							textView.setText(descriptionBean.getDesc());
						} else {
							textView.setVisibility(View.GONE);
						}
						linearLayout.addView(convertView);
						addedCount += 1;
					} catch (Exception e) {
						Logger.logMessage(e.getMessage());
					}
				} else {
					return;
				}
			} else {
				return;
			}
		}
	}

	private void reset() {
		imgUrls.clear();
		descriptions.clear();
		addedCount = 0;

	}

}
