/*
 * Drop-down list menu built on FadePopupWindow. The three-argument constructor inflates the list
 * layout, marks the selected row in the adapter, sizes the popup from the item count and wires row
 * clicks to ItemClickListener. That listener reports the position through SelectListener and
 * closes the menu.
 */
package com.cn21.flow800.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.selectmenu.SelectMenuAdapter;
import com.cn21.flow800.util.DisplayUtils;

/**
 * 带动画的选择Menu
 */
public class SelectMenuPopup extends FadePopupWindow {
    private ListView listView;

    private Activity activity;
    private SelectMenuAdapter adapter;

    private int width;
    private int height;

    SelectListener listener;

    private boolean selectable = true;

    /**
     * Sets only the dismiss animation style; initMenu is run by the three-argument constructor.
     */
    public SelectMenuPopup(Activity activity) {
        super(activity, R.style.CustomPopupWinAnimationLeftDismiss);
    }

    public SelectMenuPopup(Activity activity, SelectMenuAdapter adapter, int selectedIndex) {
        this(activity);
        initMenu(activity, adapter, selectedIndex);
    }

    /**
     * activity must be stored before resize, which reads its resources.
     */
    private void initMenu(Activity activity, SelectMenuAdapter adapter, int selectedIndex) {
        this.activity = activity;
        this.adapter = adapter;

        View view = LayoutInflater.from(this.activity).inflate(
                R.layout.popup_window_select_menu, null);
        view.setFocusable(true);
        this.setContentView(view);

        this.adapter.setSelectedIndex(selectedIndex);
        this.adapter.setShowCheck(selectable);

        resize(this.adapter.getCount());

        listView = (ListView) view.findViewById(R.id.select_listview);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.update();
    }

    private void resize(int itemCount) {
        this.width = DisplayUtils
                .dipToPx(this.activity.getResources(), 200);

        // Adds one pixel per gap between rows, a margin on each side and 30 extra. For example,
        // three items give 3×px(48) + 2 + 2×px(9) + 30, where px is the dp-to-pixel conversion;
        // the width is px(200) + 2×px(9).
        this.height = DisplayUtils
                .dipToPx(this.activity.getResources(), this.itemHeight) * itemCount + (itemCount - 1);
        this.width += this.margin * 2;
        this.height += this.margin * 2 + 30;

        this.setWidth(this.width);
        this.setHeight(this.height);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing while the popup is showing, so the fade is not restarted; right and bottom are
     * passed as the drop-down's x and y offsets.
     */
    public void showIfHidden(View view, int right, int bottom) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, right, bottom);
        }
    }

    public interface SelectListener {
        void onSelect(int position);
    }
}
