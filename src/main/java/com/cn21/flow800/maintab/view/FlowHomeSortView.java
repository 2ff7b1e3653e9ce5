/*
 * Sort bar for the home activity list with three tabs: newest, hot, and a local tab that has
 * separate normal and selected labels. Selecting newest or hot recolors the two text tabs,
 * switches the local tab back to its normal label and records in hotSelected whether hot is
 * current. Selecting local greys both text tabs and shows its selected label. Click listeners that
 * receive this view are attached at inflate time, and setListener later stores the presenter and
 * header.
 */
package com.cn21.flow800.maintab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.maintab.home.ActivityListPresenter;

public class FlowHomeSortView extends LinearLayout {
    @BindView(R.id.flow_sort_new)
    TextView mSortNewTab;

    @BindView(R.id.flow_sort_hot)
    TextView mSortHotTab;

    @BindView(R.id.flow_sort_normal)
    TextView mSortLocalTabNormal;

    @BindView(R.id.flow_sort_choose)
    TextView mSortLocalTabSelected;

    @BindView(R.id.flow_sort_choose_rl)
    RelativeLayout mSortLocalRL;

    @BindView(R.id.tab_home_sort_view_ll)
    LinearLayout fakeLinearLayout;

    @BindView(R.id.tab_home_sort_ll)
    LinearLayout fakeSortLayout;


    /**
     * Assigned in setListener and null until then.
     */
    ActivityListPresenter listener;

    HomeSortHeader header;

    View contentView;

    Context context;

    int sortType = 0;

    private boolean hotSelected = false; //当前热门tab是否被选中

    public FlowHomeSortView(Context context) {
        super(context);
        initView(context);
    }

    public FlowHomeSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowHomeSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_tab_home_sort_view, this);
        ButterKnife.bind(this, contentView);
        bindClickListeners();
    }

    public void setListener(ActivityListPresenter listener,HomeSortHeader header) {
        this.listener = listener;
        this.header = header;
    }


    private void bindClickListeners() {
        // selectNewTab runs before the listeners are attached, so newest is the initial selection.
        selectNewTab();

        mSortNewTab.setOnClickListener(new NewTabClickListener(this));
        mSortHotTab.setOnClickListener(new HotTabClickListener(this));
        mSortLocalRL.setOnClickListener(new LocalTabClickListener(this));
    }

    /**
     * 选中最新
     */
    public void selectNewTab() {
        hotSelected = false;
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));

        mSortLocalTabSelected.setVisibility(GONE);
        mSortLocalTabNormal.setVisibility(VISIBLE);

    }

    /**
     * 选中热门
     */
    public void selectHotTab() {
        hotSelected = true;
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_blue_normal));
        mSortLocalTabSelected.setVisibility(GONE);
        mSortLocalTabNormal.setVisibility(VISIBLE);

    }

    /**
     * 选中附近或商圈
     */
    public void selectLocalTab() {
        // Unlike the other two selectors, this leaves hotSelected unchanged, so it still reflects
        // whichever of newest or hot was chosen last.
        mSortNewTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortHotTab.setTextColor(getResources().getColor(R.color.default_font_black_66));
        mSortLocalTabSelected.setVisibility(VISIBLE);
        mSortLocalTabNormal.setVisibility(GONE);
    }

    /**
     * 显示“附近”或“商圈”选中文字状态
     */
    public void showLocalSelected() {
        // Changes only the local labels; the text-tab colors stay as they were.
        mSortLocalTabSelected.setVisibility(VISIBLE);
        mSortLocalTabNormal.setVisibility(GONE);
    }

    /**
     * 显示“附近”或“商圈”选未选中状态
     */
    public void showLocalNormal() {
        mSortLocalTabSelected.setVisibility(GONE);
        mSortLocalTabNormal.setVisibility(VISIBLE);
    }

    /**
     * Position 1 selects newest, and positions 3 and 5 both select hot. Any other value, for
     * example 2, leaves the tab state unchanged.
     */
    public void selectTab(int position) {
        if (position == 1) {
            selectNewTab();
        } else if (position == 3) {
            selectHotTab();
        } else if (position == 5) {
            selectHotTab();
        }
    }

    /**
     * Sets the flag without touching colors or labels, so it can differ from what is shown.
     */
    public void setHotSelected(boolean hotSelected) {
        this.hotSelected = hotSelected;
    }

    /**
     * 设置价格最低
     */
    public void setLowestPriceText() {
        // Only the label text changes; the selection state and colors are untouched.
        mSortHotTab.setText("价格最低");
    }

    /**
     * 设置最热活动
     */
    public void setHotActivityText() {
        mSortHotTab.setText("最热活动");
    }


}
