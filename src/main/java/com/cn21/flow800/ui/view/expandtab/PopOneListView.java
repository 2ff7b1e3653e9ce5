/*
 * Popup panel holding a single list. init inflates the layout, gives the ListView a PopTabAdapter
 * with selected and normal colours, and routes row clicks through PopOneItemClickListener to
 * listener.
 */
package com.cn21.flow800.ui.view.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cn21.flow800.R;

public class PopOneListView extends RelativeLayout {
    private ListView listView;
    private PopTabAdapter adapter;
    /**
     * Package-private so PopOneItemClickListener can read it. When it is null, selections are not
     * reported.
     */
    OnSelectListener listener;

    private String selectedValue = null;
    private int selectedPosition = -1;

    public PopOneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopOneListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from both constructors. Calling it again inflates another copy of the layout into
     * this view and replaces the adapter.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.expand_tab_popview1_layout, this);
        listView = (ListView) findViewById(R.id.expand_tab_popview1_listView);

        adapter = new PopTabAdapter(context);
        int selectColor = getResources().getColor(R.color.default_blue_normal);
        int normalColor = getResources().getColor(R.color.default_font_black_66);
        adapter.setColors(selectColor, normalColor);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PopOneItemClickListener(this));
    }

    public interface OnSelectListener
    {
        void onSelected(int pos, String title, int position);
    }
}
