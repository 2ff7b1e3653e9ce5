/*
 * Compound button that shows whether a subject is in the user's favorites and toggles that state.
 * The constructor inflates the button layout into itself and binds the icon and label, and
 * updateState repaints the button. toggleCollect sends a collect or delete request through
 * FavoriteHelper, chosen by the collected flag. The callbacks it passes write the flag back,
 * repaint the button and notify the CollectListener. The flag starts false, so the first toggle
 * collects unless updateState(true) was called first.
 */
package com.cn21.flow800.ui.view.button;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.favorite.FavoriteHelper;

public class FLAttentionButton extends RelativeLayout {
    @BindView(R.id.attention_btn_add_iv)
    ImageView mAttentionBtnAddIv;
    @BindView(R.id.attention_btn_add_tv)
    TextView mAttentionBtnAddTv;

    private Context context;
    /**
     * Read by toggleCollect to choose the request, and written by updateState and by both
     * callbacks in this package.
     */
    boolean collected = false;
    CollectListener listener;

    public FLAttentionButton(Context context) {
        this(context, null);
    }

    public FLAttentionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.common_btn_attention, this);
        ButterKnife.bind(this);
    }

    public void setIconRes(int resId) {
        mAttentionBtnAddIv.setImageResource(resId);
    }

    public void setLabel(String text) {
        mAttentionBtnAddTv.setText(text);
    }

    public void setLabelColor(int color) {
        mAttentionBtnAddTv.setTextColor(color);
    }

    public void setBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Sets the flag and swaps background, icon, label text and label colour together, so a caller
     * can match the look to a known favorite state without sending a request.
     */
    public void updateState(boolean collected) {
        if (collected) {
            this.collected = true;
            setBackgroundRes(R.drawable.shape_btn_common_add_active);
            setIconRes(R.drawable.icon_common_add_active_new);
            setLabel("已收藏");
            setLabelColor(getResources().getColor(R.color.default_font_black_99));
        } else {
            this.collected = false;
            setBackgroundRes(R.drawable.shape_btn_common_add);
            setIconRes(R.drawable.icon_common_add_keep);
            setLabel("收藏");
            setLabelColor(getResources().getColor(R.color.default_font_white));
        }
    }

    public void toggleCollect(String subjectId) {
        // The context is cast to Activity here, so a button built from any other kind of context
        // throws ClassCastException on toggle.
        FavoriteHelper helper = new FavoriteHelper((Activity) context);

        helper.setCollectOKMsg("收藏成功");
        helper.setCollectErrorMsg("收藏失败，请稍后再试");
        helper.setCollectExistMsg("收藏成功");
        helper.setDeleteOKMsg("取消收藏成功");
        helper.setDeleteNotExistMsg("取消收藏成功");
        helper.setDeleteErrorMsg("取消收藏失败，请稍后再试");

        if (!collected)
            helper.collect(2, subjectId, new AttentionCollectCallback(this));
        else
            helper.delete(2, subjectId, new AttentionDeleteCallback(this));
    }

    public void setCollectListener(CollectListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods have empty bodies, so a subclass overrides only the events it needs.
     */
    public static abstract class CollectListener {
        public void onCollected() {

        }

        public void onCancelled() {

        }
    }
}
