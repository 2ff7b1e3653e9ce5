/*
 * A standalone sort bar with newest and hot tabs that are coloured as a pair, and a filter box
 * whose selected and normal texts swap visibility. Every constructor inflates the layout into this
 * view and binds the fields. It then highlights the newest tab and attaches click handlers built
 * with this bar. Callers store a SortListener and a click listener for the filter box through the
 * two setters.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

public class HomeSortbarView extends RelativeLayout {

    @BindView(R.id.flow_sort_new)
    TextView mSortNewTab;
    @BindView(R.id.flow_sort_hot)
    TextView mSortHotTab;
    @BindView(R.id.flow_sort_choose_rl)
    RelativeLayout mSortLocalRL;
    @BindView(R.id.flow_sort_choose)
    TextView mSortLocalTabSelected;
    @BindView(R.id.flow_sort_normal)
    TextView mSortLocalTabNormal;

    /**
     * selectNewTab, selectHotTab and clearTabs only recolour the two tabs; the filter texts keep
     * their state and are switched separately.
     */
    public void selectNewTab() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
    }

    public void selectHotTab() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
    }

    public void clearTabs() {
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
    }

    /**
     * These two keep exactly one of the selected and normal filter texts visible.
     */
    public void showLocalSelected() {
        mSortLocalTabSelected.setVisibility(VISIBLE);
        mSortLocalTabNormal.setVisibility(GONE);
    }

    public void showLocalNormal() {
        mSortLocalTabSelected.setVisibility(GONE);
        mSortLocalTabNormal.setVisibility(VISIBLE);
    }

    SortListener sortListener;
    private int sortType = 0;

    public interface SortListener {
        public void onSortSelected(int sortType);
    }

    public HomeSortbarView(Context context) {
        super(context);
        initView(context);
    }

    public HomeSortbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeSortbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    Context context;
    View.OnClickListener clickListener;

    private void initView(Context context) {
        // Set before inflating so the field is ready from the start; the layout is attached to
        // this view, and the fields are bound before initListeners touches them.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_sort_view, this);
        ButterKnife.bind(this, view);

        initListeners();
    }

    private void initListeners() {
        selectNewTab();
        mSortNewTab.setOnClickListener(new NewestTabClickListener(this));
        mSortHotTab.setOnClickListener(new HotTabClickListener2(this));
        mSortLocalRL.setOnClickListener(new ChooseClickListener(this));
    }

    public void setOnSortLocalClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setSortListener(SortListener listener) {
        this.sortListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
