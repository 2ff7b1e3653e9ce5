/*
 * Adapter that shows one row per SelectItem with icon, text and optional sub text. The first and
 * last rows get rounded top and bottom backgrounds. Setting showCheck and selectedIndex marks one
 * row with a check image and an enabled icon; every other row hides the check and disables its
 * icon. The list passed in is held by reference, not copied.
 */
package com.cn21.flow800.ui.selectmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.SelectItem;
import com.cn21.flow800.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMenuAdapter extends BaseAdapter {
    private Context context;
    private int selectedIndex;
    private boolean showCheck = false;
    private List<SelectItem> items = new ArrayList<>();

    public SelectMenuAdapter(Context context, List<SelectItem> items) {
        // A null list leaves the empty list from the field initializer, so getCount returns 0.
        if (items != null) {
            this.items = items;
        }
        this.context = context;
    }

    public void setSelectedIndex(int index) {
        // Not range-checked and only read in getView, so rows already built keep their old check
        // state until they are rebuilt.
        this.selectedIndex = index;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_list_select_menu, null);
        // define list style
        if (position == 0) {
            // Position 0 is tested first, so a single-row list gets the top-rounded background
            // only.
            relativeLayout.setBackgroundResource(R.drawable.common_listview_selector_top_round_corner);
        } else if (position == getCount() - 1) {
            relativeLayout.setBackgroundResource(R.drawable.common_listview_selector_bottom_round_corner);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.common_listview_selector);
        }
        ImageView selectIcon = (ImageView) relativeLayout.findViewById(R.id.select_icon);
        TextView selectText = (TextView) relativeLayout.findViewById(R.id.select_text);
        TextView selectSubText = (TextView) relativeLayout.findViewById(R.id.select_sub_text);
        ImageView selectCheck = (ImageView) relativeLayout.findViewById(R.id.select_check);

        selectIcon.setImageResource(items.get(position).getSelectIcon());
        selectText.setText(items.get(position).getSelectText());
        String text = items.get(position).getSelectSubText();
        // Sub text is made visible only when not blank; otherwise it keeps the visibility set in
        // the layout.
        if (!DateUtils.isBlank(text)) {
            selectSubText.setVisibility(View.VISIBLE);
            selectSubText.setText(text);
        }

        // selectedIndex starts at 0, so with showCheck on and no index set, the first row is
        // checked.
        if (showCheck && selectedIndex == position) {
            selectCheck.setVisibility(View.VISIBLE);
            selectIcon.setEnabled(true);
        } else {
            selectCheck.setVisibility(View.GONE);
            selectIcon.setEnabled(false);
        }
        if (position == getCount() - 1) {
            // The last row hides its bottom divider; in a single-row list that row is also
            // position 0.
            relativeLayout.findViewById(R.id.select_bottom_line).setVisibility(View.GONE);
        }
        return relativeLayout;
    }
}
