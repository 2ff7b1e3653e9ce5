package com.cn21.flow800.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn21.flow800.R;

/**
 * Footer of XListView (and of the mall's SmoothListView): a hint line with a spinner for
 * load-more, "no more data" at the end of the list.
 */
public class XListViewFooter extends LinearLayout {
    /** 0 normal (pull up or tap to load more), 1 loading, 2 no more data */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;

    private View contentView;
    private ProgressBar progressBar;
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout's root params are replaced by the ones given to
        // addView.
        LinearLayout footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = footerView.findViewById(R.id.xlistview_footer_content);
        progressBar = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        // Any value other than 1 or 2 shows the normal hint without the spinner.
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_LOADING) {
            hintView.setText(R.string.xlistview_footer_hint_loading);
        } else if (state == STATE_NO_MORE) {
            hintView.setText(R.string.xlistview_footer_hint_no_more);
        } else {
            hintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    /**
     * Moves the footer content up by the given bottom margin (a negative value counts as 0), as
     * the list's scroller pulls it back.
     */
    public void updateScrollY(int y) {
        if (y < 0) y = 0;
        // The cast to LinearLayout.LayoutParams requires the content's parent in the layout to be
        // a LinearLayout.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = y;
        contentView.setLayoutParams(lp);
    }

    /** Hides the footer content and gives it no height. */
    public void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Zero height as well as GONE, so the footer row that stays in the list takes no space.
        lp.height = 0;
        contentView.setLayoutParams(lp);
        contentView.setVisibility(View.GONE);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Undoes hide by restoring WRAP_CONTENT.
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
        contentView.setVisibility(View.VISIBLE);
    }
}
