/*
 * Adds a sort header to a list: construction inflates the header layout, binds its newest, hot and
 * filter views, and adds it as a header view of the list. Sort codes arriving through renderData
 * from the list binder base class are mapped by selectSort to a highlighted tab. The public
 * methods also let a caller switch tabs, the hot tab's label and the filter text directly.
 */
package com.cn21.flow800.maintab.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.maintab.home.ActivityListPresenter;
import com.cn21.flow800.mall.view.SmoothListView;

public class HomeSortHeader extends SmoothListView.ListDataBinder<Integer> {

    @BindView(R.id.sort_header_new)
    TextView sortHeaderNewText;
    @BindView(R.id.sort_header_hot)
    TextView sortHeaderHotText;
    @BindView(R.id.sort_header_choose_rl)
    RelativeLayout sortHeaderChooseRL;
    @BindView(R.id.sort_header_choose)
    TextView sortHeaderChooseText;
    @BindView(R.id.sort_header_normal)
    TextView sortHeaderNormalText;
    Context context;
    private ListView listView;
    FlowHomeSortView sortView;

    ActivityListPresenter sortListener;
    int sortIndex = 0;
    private boolean hotSelected = false;

    public HomeSortHeader(Activity activity, ListView listView, ActivityListPresenter sortListener, FlowHomeSortView sortView) {
        super(activity);
        this.context = activity;
        this.listView = listView;
        this.sortListener = sortListener;
        this.sortView = sortView;

        initHeader();
    }

    /**
     * The Integer is unboxed for selectSort, so a null item throws NullPointerException.
     */
    @Override
    protected void renderData(Integer item, ListView listview) {
        selectSort(item);
    }

    private void initHeader() {
        // Passing the list as parent with attachToRoot false gives the header the list's layout
        // params without adding it yet; addHeaderView then inserts it as selectable, with no data
        // object.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_sort_header, listView, false);

        ButterKnife.bind(this, view);

        listView.addHeaderView(view, null, true);

        bindListeners();
    }

    private void bindListeners() {
        // Sets the newest-first state before any handler is attached, so the header opens with the
        // new tab highlighted.
        selectNewSort();
        sortHeaderNewText.setOnClickListener(new HeaderNewClickListener(this));
        sortHeaderHotText.setOnClickListener(new HeaderHotClickListener(this));
        sortHeaderChooseRL.setOnClickListener(new HeaderChooseClickListener(this));

    }

    public void selectNewSort() {
        hotSelected = false;
        sortHeaderNewText.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
        sortHeaderHotText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
        sortHeaderChooseText.setVisibility(View.GONE);
        sortHeaderNormalText.setVisibility(View.VISIBLE);
    }

    public void selectHotSort() {
        hotSelected = true;
        sortHeaderNewText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
        sortHeaderHotText.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
        sortHeaderChooseText.setVisibility(View.GONE);
        sortHeaderNormalText.setVisibility(View.VISIBLE);
    }

    /**
     * Greys both tabs and shows the filter's selected text; unlike the other two selectors, it
     * leaves hotSelected as it was.
     */
    public void selectChooseSort() {
        sortHeaderNewText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
        sortHeaderHotText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
        sortHeaderNormalText.setVisibility(View.GONE);
        sortHeaderChooseText.setVisibility(View.VISIBLE);
    }

    public String getHotText() {
        return sortHeaderHotText.getText().toString();
    }

    public void showChooseText() {
        sortHeaderChooseText.setVisibility(View.VISIBLE);
        sortHeaderNormalText.setVisibility(View.GONE);
    }

    public void showNormalText() {
        sortHeaderChooseText.setVisibility(View.GONE);
        sortHeaderNormalText.setVisibility(View.VISIBLE);
    }

    /**
     * Code 1 selects newest, while 3 and 5 both select the hot tab; any other code leaves the
     * header unchanged.
     */
    public void selectSort(int sort) {
        if (sort == 1) {
            selectNewSort();
        } else if (sort == 3) {
            selectHotSort();
        } else if (sort == 5) {
            selectHotSort();
        }
    }

    public void setHotSelected(boolean hotSelected) {
        this.hotSelected = hotSelected;
    }

    /**
     * These two swap the hot tab's label between two fixed texts; getHotText returns whichever was
     * set last.
     */
    public void showLowestPriceText() {
        sortHeaderHotText.setText("价格最低");
    }

    public void showHotActivityText() {
        sortHeaderHotText.setText("最热活动");
    }
}
