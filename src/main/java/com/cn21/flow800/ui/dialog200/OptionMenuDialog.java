/*
 * Bottom action sheet that lists options as rows above a cancel button. When header text is set, a
 * placeholder item titled "-1" goes first and is drawn as a header row that clicks ignore. Tapping
 * another row dismisses the dialog and notifies the OnOptionClickListener, while the cancel button
 * only dismisses it.
 */
package com.cn21.flow800.ui.dialog200;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class OptionMenuDialog extends ActionSheetDialog implements View.OnClickListener {
    private Context dialogContext = null;

    Button cancelButton;
    LinearLayout scrollContainer;
    /**
     * Placeholder for the header row: its "-1" title makes OptionItemClickListener ignore clicks
     * on it, and its subtitle holds the header text.
     */
    ListItem cancelItem = new ListItem();
    List<ListItem> options;

    OnOptionClickListener listener;
    private String headerText;

    public OptionMenuDialog(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.dialogContext = context;
        cancelItem.setTitle("-1");
        // The no-title request must come before setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comm_dialog_option);
        cancelButton = (Button) findViewById(R.id.share_btn_cancel);
        cancelButton.setOnClickListener(this);
        scrollContainer = (LinearLayout) findViewById(R.id.scroll_container);
        options = new ArrayList<>();
    }


    /**
     * Only inserts the header item into the list, and at most once; rows are built in setOptions,
     * so call this first for the header row to appear.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;

        cancelItem.setSubtitle(headerText);
        if (!TextUtils.isEmpty(headerText)) {
            if (options == null || options.contains(cancelItem)) return;
            options.add(0, cancelItem);
        }
    }

    public void setOptions(List<ListItem> options) {
        // Replaces the list contents, puts the header item first again when header text is set,
        // then appends the given options and builds their rows.
        this.options.clear();

        if (!TextUtils.isEmpty(headerText) && this.options != null && !this.options.contains(cancelItem)) {
            this.options.add(0, cancelItem);
        }

        this.options.addAll(options);
        buildOptionViews(dialogContext, scrollContainer, this.options);
    }

    /**
     * Adds one inflated row per item to scrollCont, with a divider line between rows; does nothing
     * when any argument is null.
     */
    public void buildOptionViews(Context context, LinearLayout scrollCont, List<ListItem> options) {
        if (context != null && options != null && scrollCont != null) {
            View oiv;
            TextView titleView;
            TextView titleTop;
            LayoutInflater inflt = LayoutInflater.from(context);
            int len = options.size();

            for (int i = 0; i < len; i++) {
                final ListItem option = options.get(i);
                oiv = inflt.inflate(R.layout.common_dialog_option_item, null);
                titleTop = (TextView) oiv.findViewById(R.id.common_menu_tv_top_title);
                titleView = (TextView) oiv.findViewById(R.id.common_menu_tv_title);
                // With header text set, the first row shows that text in its top title and hides
                // its normal title.
                if(i == 0 && !TextUtils.isEmpty(headerText)) {
                    titleTop.setVisibility(View.VISIBLE);
                    titleTop.setText(headerText);
                    titleView.setVisibility(View.GONE);
                }
                titleView.setText(option.getSubtitle());

                // The item's count is used as the text color; 0 keeps the layout's color.
                int color = option.getCount();
                if (color != 0) titleView.setTextColor(color);
                int backgroundRes = R.drawable.dialog_white_btn_single_selector;
                // Backgrounds follow position: a single item gets the single style; otherwise the
                // first row gets the up style, the last the bottom style and the rest the middle
                // style. For example, three items give up, middle, bottom.
                if (len != 1) {
                    if (i == 0) {
                        backgroundRes = R.drawable.dialog_white_btn_up_normal;
                    } else if (i == len - 1) {
                        backgroundRes = R.drawable.dialog_white_btn_bottom_selector;
                    } else {
                        backgroundRes = R.drawable.dialog_white_btn_middle_selector;
                    }
                }
                oiv.setBackgroundResource(backgroundRes);
                oiv.setOnClickListener(new OptionItemClickListener(this, option));
                scrollCont.addView(oiv);


                // Dividers go only between rows, so n items get n - 1 lines.
                if (i != len - 1) {
                    RelativeLayout line = (RelativeLayout) inflt.inflate(R.layout.common_menu_item_line, null);
                    line.setPadding(0, 0, 0, 0);
                    scrollCont.addView(line);
                }
            }
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click routed here dismisses the dialog; the cancel button is the only view that
        // registers this listener.
        dismiss();
        switch (v.getId()) {
            case R.id.share_btn_cancel:
                dismiss();
                break;
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(View v, ListItem option);
    }
}
