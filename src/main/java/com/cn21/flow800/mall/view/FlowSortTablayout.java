/*
 * A RelativeLayout that inflates a two-tab sort bar into itself and keeps the highlight and click
 * listeners of the tabs. attach links it to a presenter and to a FlowSortTabHeader. After that,
 * updateTabState mirrors the header's own method: true detaches the tab listeners, and false
 * resets the highlight to tab 2 and asks the header to select the same tab. Together with
 * FlowSortTabHeader.updateTabState, which calls this layout's selectTab, this keeps the two tab
 * bars showing the same selection.
 */
package com.cn21.flow800.mall.view;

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
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;

public class FlowSortTablayout extends RelativeLayout {

    Context context;

    private View rootView;

    @BindView(R.id.mall_fragment_tab1)
    TextView mTab1;

    @BindView(R.id.mall_fragment_tab2)
    TextView mTab2;

    @BindView(R.id.mall_fragment_switch_tab)
    LinearLayout mTabLayout;

    @BindView(R.id.mall_fragment_sort_tab_rl)
    RelativeLayout mSortTabRelativeLayout;

    private FlowPresenterView sortDataModel;

    FlowMallPresenter presenter;

    FlowSortTabHeader header;

    /**
     * The highlighted tab, 1 or 2; it starts at 2 and resetTabColors returns it to 2.
     */
    int selectedTab = 2;


    /**
     * Both constructors take an AttributeSet, so the view is built by inflating XML rather than
     * directly in code.
     */
    public FlowSortTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowSortTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated children to this RelativeLayout;
        // ButterKnife then binds the tab fields from them.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_mall_sort_tag, this);
        ButterKnife.bind(this, rootView);
        // Listeners are attached at construction, before attach has run, so a tab can be clicked
        // while presenter and header are still null.
        setTabListeners();
    }

    /**
     * The first value wins for each field, and later calls do not replace it. The first call must
     * pass a non-null presenter, or getFlowView throws.
     */
    public void attach(FlowMallPresenter presenter, FlowSortTabHeader header) {
        if (this.presenter == null) {
            this.presenter = presenter;
        }
        if (sortDataModel == null) {
            sortDataModel = this.presenter.getFlowView();
        }
        if (this.header == null) {
            this.header = header;
        }
    }

    /**
     * 更新tab的状态
     *
     * @param datas mlistview滚动的状态
     */
    public void updateTabState(boolean datas) {
        if (datas) {
            removeTabListeners();
        } else {
            resetTabColors();
            // header stays null until attach has run; until then the tab state is not mirrored.
            if (header != null) {
                // selectedTab was just reset to 2, so the header is always asked to select tab 2.
                header.selectTab(selectedTab);
            }
            setTabListeners();
        }
    }

    /**
     * 移除TAB的监听事件
     */
    public void removeTabListeners() {
        mTab1.setOnClickListener(null);
        mTab2.setOnClickListener(null);
    }

    /**
     * 重置TAB的颜色
     */
    public void resetTabColors() {
        mTab2.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
        mTab1.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        selectedTab = 2;
    }

    /**
     * 设置TAB标签
     */
    public void setTabListeners() {
        mTab2.setOnClickListener(new FlowSortTablayoutLowestListener(this));
        mTab1.setOnClickListener(new FlowSortTablayoutHighestListener(this));
    }

    /**
     * 选择tab
     *
     * @param sortType 当前的排序
     */
    public void selectTab(int sortType) {
        // Values other than 1 and 2 are ignored.
        if (sortType == 1) {
            selectedTab = 1;
            mTab1.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
            mTab2.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        } else if (sortType == 2) {
            selectedTab = 2;
            mTab2.setTextColor(context.getResources().getColor(R.color.default_blue_normal));
            mTab1.setTextColor(context.getResources().getColor(R.color.default_font_black_99));
        }
    }
}
