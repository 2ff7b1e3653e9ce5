/*
 * Builds a vertical run of image-and-text rows from a list of ActivityProcess entries, and lets a
 * tap or a long-press menu on a row's image open LargeImageActivity as a gallery. fillLayout first
 * clears the shared url, title and description lists and then adds one entry per row it renders. A
 * row's index into those lists is therefore the count value captured when that row was built. The
 * click and menu listeners in this package check that index against urls and pass it to
 * openLargeImage, so they see what the latest fillLayout left in the lists.
 */
package com.cn21.flow800.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityProcess;
import com.cn21.flow800.ui.LargeImageActivity;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BriefDescriptionBuilder {

    Context context = null;
    /**
     * Package-visible so the click and menu listeners can check a row position against its size;
     * it grows in step with titles and descs.
     */
    ArrayList<String> urls = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> descs = new ArrayList<>();
    private int count = 0; //用于构造onClick监听器的参数

    public BriefDescriptionBuilder(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row of layout with one row per entry. The lists are cleared before the null
     * checks, so a null layout or list still leaves them empty.
     */
    public void fillLayout(LinearLayout layout, List<ActivityProcess> processs) {
        clearLists();

        if (layout == null) {
            return;
        }

        layout.removeAllViews();

        if (processs == null) {
            return;
        }

        for (ActivityProcess prod : processs) {
            // a missing or empty entry ends the list
            if (prod == null) {
                // Rows already added stay in place, and later entries are never reached.
                return;
            }

            if (DateUtils.isBlank(prod.getImg_url()) && DateUtils.isBlank(prod.getDesc())) {
                return;
            }

            // A failure while building one row is logged, and the loop goes on with the next
            // entry.
            try {
                urls.add(prod.getImg_url());
                descs.add(prod.getDesc());
                titles.add(prod.getTitle());

                int imgWidth = prod.getImg_width();
                int imgHeight = prod.getImg_height();

                View v2 = LayoutInflater.from(context).inflate(R.layout.item_brief_description_layout, layout, false);

                int h = 0;
                //图片真实宽高大于0
                if (imgHeight != 0 && imgWidth != 0) {
                    Resources r = v2.getResources();
                    // The available width is the screen width minus the horizontal margin on both
                    // sides.
                    int viewWidth = DisplayUtils.getScreenWidth(context) - (int) r.getDimension(R.dimen.common_layout_horizontal_margin) * 2;
                    // Locale.US makes the decimal separator a dot, so Float.parseFloat can read
                    // the formatted text back.
                    DecimalFormat format = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
                    float ratio = Float.parseFloat(format.format((float) imgWidth));
                    // The height keeps the image's aspect ratio at the available width: a 600x300
                    // image with a 1000 px view width gives h = 300 / 600 * 1000 = 500.
                    h = (int) (Float.parseFloat(format.format((float) imgHeight)) / ratio * viewWidth);
                }

                // When either real dimension is 0, h stays 0 and the image view gets zero height.
                ImageView img = (ImageView) v2.findViewById(R.id.item_brief_description_image);
                ViewGroup.LayoutParams imageParams = img.getLayoutParams();
                imageParams.height = h;
                img.setLayoutParams(imageParams);

                final int c = count;
                // The memory cache is skipped while results are cached on disk; the same drawable
                // shows while loading and on error.
                Glide.with(context)
                        .load(prod.getImg_url())
                        .placeholder(R.drawable.defalt_img_detail_step_patch)
                        .error(R.drawable.defalt_img_detail_step_patch)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img);

                //打开图集
                img.setOnClickListener(new BriefImageClickListener(this, c));

                //右键菜单
                String imageUrl = prod.getImg_url();
                img.setOnLongClickListener(new BriefImageLongClickListener(this, imageUrl, c));

                TextView desc = (TextView) v2.findViewById(R.id.item_brief_description_desc_tv);

                if (!DateUtils.isBlank(prod.getDesc())) {
                    desc.setVisibility(View.VISIBLE);
                    DateUtils.setHtmlText(desc, prod.getDesc());
                } else {
                    desc.setVisibility(View.GONE);
                }
                layout.addView(v2);
                // count advances only after the row is in the layout.
                count++;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void clearLists() {
        urls.clear();
        titles.clear();
        descs.clear();
        count = 0;
    }

    /**
     * Opens the gallery at index c with all three lists. context must be an Activity, because it
     * is cast to one to set the entry animation.
     */
    final void openLargeImage(int c) {
        Bundle bunde = new Bundle();
        bunde.putStringArrayList("URLS_KEY", urls);
        bunde.putStringArrayList("DESC_KEY", descs);
        bunde.putStringArrayList("TITLE_KEY", titles);
        bunde.putInt("POSITION_KEY", c);
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtras(bunde);
        this.context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_enter_from_center, 0);
    }

}
