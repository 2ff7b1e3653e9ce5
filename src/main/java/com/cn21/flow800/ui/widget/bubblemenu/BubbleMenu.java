/*
 * Shows a horizontal popup menu of text labels near the last touch point when a view or list item
 * is long-pressed. attachToView or attachToListView must run first: it stores the labels and
 * callback, installs this object as the touch listener so raw touch coordinates are recorded, and
 * installs a long-click listener that calls show. show builds a RecyclerView popup sized from the
 * label lengths, slides a triangle pointer under the touch point, and places the popup there.
 * dismiss closes it after an item is chosen.
 */
package com.cn21.flow800.ui.widget.bubblemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;

import java.util.List;

public class BubbleMenu implements View.OnTouchListener{

    private PopupWindow popupWindow;

    private Context context;

    private List<String> items;

    BubbleListAdapter.ItemClickCallback itemClickCallback;

    public static BubbleMenu create() {
        return new BubbleMenu();
    }

    public void setItemClickCallback(BubbleListAdapter.ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void show(View anchorView, int anchorPosition) {

        // show does nothing when the stored context is a finishing Activity or when there are no
        // labels.
        if (context instanceof Activity
                && ((Activity) context).isFinishing()) {
            return;
        }

        if (this.items == null || this.items.isEmpty()) {
            return;
        }

        ViewGroup viewGroup =
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.list_bubble, null);
        RecyclerView recyclerView = (RecyclerView) viewGroup.findViewById(R.id.rv_bubble);
        recyclerView.setLayoutManager(
                new NonScrollLinearLayoutManager(this, context, LinearLayoutManager.HORIZONTAL,
                        false));
        BubbleListAdapter bubbleListAdapter = new BubbleListAdapter(this, items);
        bubbleListAdapter.setAnchorView(anchorView);
        bubbleListAdapter.setAnchorPosition(anchorPosition);
        bubbleListAdapter.setItemClickCallback(itemClickCallback);

        recyclerView.setAdapter(bubbleListAdapter);
        int width = 0;

        // Width is estimated, not measured: each label gets 20dp plus 13dp per character. For
        // example, the labels "Copy" and "Delete" give (20+52)+(20+78)=170dp, and the next step
        // adds 1dp for the single gap between them, 171dp.
        for (String item : items) {
            width += DisplayUtils.dp2px(20 + item.length() * 13);
        }
        width += DisplayUtils.dp2px(1.0f)
                * (recyclerView.getAdapter().getItemCount() - 1);

        int height = DisplayUtils.dp2px(47.0f);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bubble_triangle);

        float left = touchX;
        float right = DisplayUtils.getScreenWidth(context) - touchX;

        // By default the pointer is centered under the popup at width/2 minus 7.5dp, half of its
        // 15dp width. When the touch lies within half the popup width of the left edge, the offset
        // is the touch x minus 7.5dp, fixed at 8dp below that. Near the right edge it is set the
        // same distance in from the popup's right side.
        if (left < width / 2) {
            if (left < DisplayUtils.dp2px(7.5f)) {
                imageView.setTranslationX(DisplayUtils.dp2px(8.0f));
            } else {
                imageView.setTranslationX(
                        left - DisplayUtils.dp2px(7.5f));
            }
        } else {
            if(right < width/2) {
                if (right < DisplayUtils.dp2px(7.5f)) {
                    imageView.setTranslationX(width - right
                            - DisplayUtils.dp2px(7.5f) - DisplayUtils.dp2px(8.0f));
                } else {
                    imageView.setTranslationX(width - right
                            - DisplayUtils.dp2px(7.5f));
                }
            }else{
                imageView.setTranslationX(width / 2 - DisplayUtils.dp2px(7.5f));
            }
        }

        viewGroup.addView(imageView,
                new LinearLayout.LayoutParams(DisplayUtils.dp2px(15.0f), DisplayUtils.dp2px(7.0f)));
        // The fourth argument makes the popup focusable. Together with a background drawable, this
        // lets outside touches and the back key dismiss it.
        popupWindow = new PopupWindow(viewGroup, width, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Gravity.CENTER offsets are measured from the screen center, so subtracting half the
        // screen size centers the popup horizontally on the touch x. The extra -height/2 lifts it
        // so its bottom edge sits at the touch y.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER,
                (int) touchX - DisplayUtils.getScreenWidth(context) / 2,
                (int) touchY - DisplayUtils.getScreenHeight(context) / 2- height / 2);
    }

    /**
     * Closes only the most recently shown popup, since each call to show replaces popupWindow.
     */
    public void dismiss() {
        if (context instanceof Activity
                && ((Activity) context).isFinishing()) {
            return;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Raw screen coordinates of the latest touch on the attached view, written by onTouch and read
     * by show; both are 0 until a touch arrives.
     */
    float touchX, touchY;

    /**
     * Returning false leaves the event unconsumed, so the view still handles it and long-press
     * detection keeps working; only the coordinates are kept.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getRawX();
        touchY = event.getRawY();
        return false;
    }

    public void attachToView(Context context, View view, int anchorPosition, List<String> items,
                             BubbleListAdapter.ItemClickCallback callback) {

        if (view == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }

        this.context = context.getApplicationContext();
        this.items = items;
        view.setOnTouchListener(this);
        // The long-click listener captures this view and anchorPosition, so every menu opened from
        // it reports that same fixed position.
        view.setOnLongClickListener(new LongClickListener(this, view, anchorPosition));
        setItemClickCallback(callback);
    }

    public void attachToListView(Context context, AbsListView absListView, List<String> items,
                                 BubbleListAdapter.ItemClickCallback callback) {

        if (absListView == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }

        this.context = context.getApplicationContext();
        this.items = items;
        absListView.setOnTouchListener(this);
        // The list variant instead reports the long-pressed row view and that row's position as
        // the anchor.
        absListView.setOnItemLongClickListener(new ItemLongClickListener(this));
        setItemClickCallback(callback);
    }
}
