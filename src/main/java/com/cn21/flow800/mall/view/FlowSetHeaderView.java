/*
 * Puts the flow-size chooser at the top of a ListView as a header row and keeps it in step with a
 * second chooser, the FlowSetView given to the constructor. The header layout holds its own
 * FlowSetView, whose seven size buttons and eighth "more" block this class takes over. Data
 * arrives through renderData into bindFlowSet, which labels the buttons, disables those past the
 * effective count and preselects the first. A size click toggles a single selection, asks the
 * presenter to load goods for that item id (0 to clear) and pushes the button states to the other
 * chooser with syncButtons; the "more" block asks the presenter for filters.
 */
package com.cn21.flow800.mall.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.bean.FlowItem;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlowSetHeaderView extends SmoothListView.ListDataBinder<OperatorFlowInfo> implements View.OnClickListener {

    @BindView(R.id.mall_fragment_flowset_header)
    FlowSetView flowSetHeader;

    /**
     * Index i holds button i + 1 of the layout; selectedStates uses the same indices.
     */
    FlowSizeButton[] sizeButtons = new FlowSizeButton[7];

    RelativeLayout eightSizeLayout;
    private boolean[] selectedStates = new boolean[7];
    private FlowMallPresenter presenter;
    private Context context;
    private FlowPresenterView flowInfo;
    private ListView listView;
    /**
     * The chooser each accepted size click is mirrored into through its syncButtons.
     */
    private FlowSetView flowSetView;
    private View headerView;
    // 记录有效流量的数目
    int effectiveCount = 0;
    int disabledCount = 0;
    private List<FlowItem> flowItems;
    /**
     * 0 stands for no chosen item; it is the id passed to loadGoodsByOrder.
     */
    int selectedItemId = 0;
    /**
     * Placeholder labels shown by resetSizeButtons when there is no data.
     */
    String[] sizeLabels = new String[]{"50M", "100M", "200M", "500M", "1G", "2G", "3G"};

    public FlowSetHeaderView(Activity context, FlowMallPresenter presenter, ListView listView, FlowSetView flowSetView) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.flowInfo = this.presenter.getFlowView();
        this.listView = listView;
        this.flowSetView = flowSetView;
        flowItems = new ArrayList<>();

        initViews();
    }

    protected void initViews() {
        headerView = inflater.inflate(R.layout.fragment_mall_flow_set_header, listView, false);
        ButterKnife.bind(this, headerView);
        listView.addHeaderView(headerView, null, true);

        // ButterKnife.bind above must have set flowSetHeader before its buttons are read.
        sizeButtons[0] = flowSetHeader.sizeButton1;
        sizeButtons[1] = flowSetHeader.sizeButton2;
        sizeButtons[2] = flowSetHeader.sizeButton3;
        sizeButtons[3] = flowSetHeader.sizeButton4;
        sizeButtons[4] = flowSetHeader.sizeButton5;
        sizeButtons[5] = flowSetHeader.sizeButton6;
        sizeButtons[6] = flowSetHeader.sizeButton7;
        eightSizeLayout = flowSetHeader.sizeButton8;

        // 初始时全部不选中
        for (int i = 0; i < 7; i++) {
            selectedStates[i] = false;
        }
        // Setting this as listener replaces whatever flowSetHeader installed on the same buttons
        // in its own setup, so their clicks reach this class.
        setClickListeners();
    }

    @Override
    protected void renderData(OperatorFlowInfo datas, ListView listView) {
        // Data from the list binder goes straight to bindFlowSet; the listView argument is not
        // used.
        bindFlowSet(datas);
    }

    /**
     * 将流量集合绑定在按钮上
     *
     * @param flowSet
     */
    private void bindFlowSet(OperatorFlowInfo flowSet) {
        // A null info or a null item list falls back to resetSizeButtons.
        if (flowSet != null && flowSet.getFlow_items() != null) {
            flowItems.clear();
            flowItems.addAll(flowSet.getFlow_items());
            effectiveCount = flowSet.getEffect_total();
            if (effectiveCount >= 7) effectiveCount = 7;    // 超过7的情况只显示7以下的
            // The two loops below cover all seven buttons and read items 0 to 6, so the item list
            // is expected to hold at least seven entries. Example: effect_total 9 is capped to 7
            // and nothing is disabled; effect_total 3 enables buttons 0 to 2 and disables 3 to 6.
            disabledCount = 7 - effectiveCount;

            // 设置有效流量的文本框
            for (int i = 0; i < effectiveCount; i++) {
                sizeButtons[i].setSizeText(flowItems.get(i).getItems_name());
                sizeButtons[i].deselect();
            }
            // 设置无效流量的文本框
            for (int i = 0; i < disabledCount; i++) {
                sizeButtons[effectiveCount + i].setSizeText(flowItems.get(effectiveCount + i).getItems_name());
                sizeButtons[effectiveCount + i].deselect();
                sizeButtons[effectiveCount + i].disable();
            }

            // 初始时全部不选中
            for (int i = 0; i < 7; i++) {
                selectedStates[i] = false;
            }
            selectedItemId = 0;
            // 有有效流量时默认选中第一个
            if (effectiveCount > 0) {
                // The first item is only marked as chosen here; no loadGoodsByOrder call is made.
                sizeButtons[0].select();
                selectedStates[0] = true;
                selectedItemId = flowItems.get(0).getItems_id();
            }

            flowSetHeader.normalSelectedText.setVisibility(View.VISIBLE);
            flowSetHeader.selectedText.setVisibility(View.GONE);
            eightSizeLayout.setBackgroundResource(R.drawable.flow_size_block_normal);

            // 重新设置点击监听器
            setClickListeners();

            // 更多按钮的样式和点击事件
            if (effectiveCount == 0) {
                // 如果没有有效流量就全灰
                eightSizeLayout.setOnClickListener(null);
                // setClickListeners, just before this branch, gives every button and the "more"
                // block this listener, so with no effective items the "more" block has to lose it
                // again here and its text turns grey.
                flowSetHeader.normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_AA));
            } else {
                // 添加点击事件
                flowSetHeader.normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
                eightSizeLayout.setOnClickListener(this);
            }
        } else {
            resetSizeButtons();
        }
    }

    /**
     * Used when there is no data: default labels, every button disabled and without a listener,
     * and the "more" block inert and grey.
     */
    public void resetSizeButtons() {
        for (int i = 0; i < 7; i++) {
            sizeButtons[i].setSizeText(sizeLabels[i]);
            sizeButtons[i].deselect();
            sizeButtons[i].disable();
            sizeButtons[i].setOnClickListener(null);
        }
        eightSizeLayout.setOnClickListener(null);
        showNormalState();
        flowSetHeader.normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_AA));
    }

    public void setClickListeners() {
        for (int i = 0; i < 7; i++) {
            sizeButtons[i].setOnClickListener(this);
        }
        eightSizeLayout.setOnClickListener(this);
    }

    /**
     * Buttons past effectiveCount keep this listener, so each case checks its position against
     * effectiveCount before toggling; the mirrored sync always uses single-select mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_fragment_size1:
                if (effectiveCount >= 1) {
                    toggleSize(0);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size2:
                if (effectiveCount >= 2) {
                    toggleSize(1);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size3:
                if (effectiveCount >= 3) {
                    toggleSize(2);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size4:
                if (effectiveCount >= 4) {
                    toggleSize(3);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size5:
                if (effectiveCount >= 5) {
                    toggleSize(4);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size6:
                if (effectiveCount >= 6) {
                    toggleSize(5);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size7:
                if (effectiveCount >= 7) {
                    toggleSize(6);
                    flowSetView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size8:
                // The "more" block only requests filters; nothing is synced.
                openSizeSelector();
                break;
            default:
                break;
        }
        // Counted for every click, including ignored ones and the "more" block.
        StatisticsHelper.trackEvent(context, "flowMall_recommendsize_ID");
    }

    /**
     * 多选之后显示非 default 的选中状态
     */
    public void showSelectedState() {
        // Position 7 matches no loop index, so toggleSize just clears every effective button
        // without calling the presenter; its closing showNormalState is then overridden by the
        // pressed styling below.
        toggleSize(7);
        eightSizeLayout.setBackgroundResource(R.drawable.flow_size_block_press);
        flowSetHeader.normalSelectedText.setVisibility(View.GONE);
        flowSetHeader.selectedText.setVisibility(View.VISIBLE);
    }

    /**
     * 根据位置选择套餐
     *
     * @param position 位置
     */
    public void selectItem(int position) {
        selectedItemId = flowItems.get(position).getItems_id();
        presenter.loadGoodsByOrder(selectedItemId);
    }

    /**
     * 去掉所选的套餐
     */
    public void clearSelection() {
        selectedItemId = 0;
        presenter.loadGoodsByOrder(selectedItemId);
    }

    /**
     * 打开高级选项
     */
    public void openSizeSelector() {
        presenter.loadFilters(false);

        StatisticsHelper.trackEvent(context, "flowMall_select");
    }

    /**
     * 在已有的选项里单选的方法
     *
     * @param position 要选择的套餐对应的按钮 位置
     */
    public void toggleSize(int position) {

        // At most one index equals position, so the presenter is called once or not at all.
        // Example: with button 0 chosen, a click on 2 clears 0 and 1, selects 2 and loads with
        // item 2's id; clicking 2 again clears it and loads with 0.
        for (int i = 0; i < effectiveCount; i++) {
            if (i != position) {
                // 单选情况下要把已经选中的取消
                selectedStates[i] = false;
                sizeButtons[i].deselect();
            } else {
                // 如果已经选中就取消选择
                if (!selectedStates[position]) {
                    selectedStates[position] = true;
                    sizeButtons[position].select();
                    selectItem(position);
                } else {
                    selectedStates[position] = false;
                    sizeButtons[position].deselect();
                    clearSelection();
                }
            }
        }
        showNormalState();
    }

    /**
     * 更多按钮回到默认状态
     */
    public void showNormalState() {
        eightSizeLayout.setBackgroundResource(R.drawable.flow_size_block_normal);
        flowSetHeader.normalSelectedText.setVisibility(View.VISIBLE);
        flowSetHeader.selectedText.setVisibility(View.GONE);
    }

    /**
     * 与FlowSetView同步状态
     *
     * @param newArray       当前的数组
     * @param newBooleans    当前按钮是否选中的状态集合
     * @param allowMultiLine 是否选中了多选行
     */
    public void syncButtons(FlowSizeButton[] newArray, boolean[] newBooleans, boolean allowMultiLine) {
        // Copies the other chooser's state index by index: selected wins over disabled, otherwise
        // deselected. selectedStates takes newBooleans as given, newArray must not be longer than
        // seven, and selectedItemId and the presenter are left untouched.
        int length = newArray.length;
        Logger.logVerbose("TAG", "从FlowSetView那传过来的数组长度：" + length);
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                if (newArray[i].getSelectedState()) {
                    sizeButtons[i].select();
                } else if (newArray[i].getDisabledState()) {
                    sizeButtons[i].disable();
                } else {
                    sizeButtons[i].deselect();
                }
                selectedStates[i] = newBooleans[i];
            }
            if (allowMultiLine) {
                // 多选
                eightSizeLayout.setBackgroundResource(R.drawable.flow_size_block_press);
                flowSetHeader.normalSelectedText.setVisibility(View.GONE);
                flowSetHeader.selectedText.setVisibility(View.VISIBLE);
            } else {
                // 单选
                showNormalState();
            }
        }
    }
}
