/*
 * A standalone flow-size chooser: seven FlowSizeButtons for item sizes plus an eighth "more" block
 * that asks the presenter for filters. It inflates and binds in its constructors, while
 * bindPresenter later supplies the presenter and the FlowSetHeaderView it mirrors. bindFlowSet
 * fills the buttons from operator data, a size click clears every other button and asks the
 * presenter for goods, and each such click hands the button array and flags to the header's
 * syncButtons; the header calls syncButtons here the same way. FlowSetHeaderView also binds an
 * instance of this class from its header layout and takes over its buttons.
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
import com.cn21.flow800.mall.bean.FlowItem;
import com.cn21.flow800.mall.bean.OperatorFlowInfo;
import com.cn21.flow800.mall.flowlist.FlowMallPresenter;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量商城 - 流量首页 - 顶部 -> 选择流量大小（选择多个选项 或 使用「选择大小」）
 */
public class FlowSetView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.mall_fragment_flow_size_block1)
    LinearLayout setBlock1;
    @BindView(R.id.mall_fragment_flow_size_block2)
    LinearLayout setBlock2;
    @BindView(R.id.mall_fragment_flow_size_rl)
    RelativeLayout flowSetRL;

    @BindView(R.id.mall_fragment_size1)
    FlowSizeButton sizeButton1;
    @BindView(R.id.mall_fragment_size2)
    FlowSizeButton sizeButton2;
    @BindView(R.id.mall_fragment_size3)
    FlowSizeButton sizeButton3;
    @BindView(R.id.mall_fragment_size4)
    FlowSizeButton sizeButton4;
    @BindView(R.id.mall_fragment_size5)
    FlowSizeButton sizeButton5;
    @BindView(R.id.mall_fragment_size6)
    FlowSizeButton sizeButton6;
    @BindView(R.id.mall_fragment_size7)
    FlowSizeButton sizeButton7;

    /**
     * The "more" block is a plain RelativeLayout, not a FlowSizeButton, so it stays out of
     * sizeButtons.
     */
    @BindView(R.id.mall_fragment_size8)
    RelativeLayout sizeButton8;
    @BindView(R.id.mall_select_size_text_normal)
    TextView normalSelectedText;                        // 更多按钮的默认文本
    @BindView(R.id.mall_select_size_text_selected)
    TextView selectedText;                              // 更多按钮点过之后的文本

    private Context context;
    private FlowPresenterView flowInfo;
    private FlowMallPresenter presenter;
    private View contentView;
    private FlowSizeButton[] sizeButtons = new FlowSizeButton[7];
    private boolean[] selectedStates = new boolean[7];
    /**
     * Null until bindPresenter; every accepted size click calls its syncButtons.
     */
    private FlowSetHeaderView headerView;
    // 记录有效流量的数目
    int effectiveCount = 0;
    int disabledCount = 0;
    /**
     * 0 means nothing chosen and is what clearSelection sends to the presenter.
     */
    int selectedItemId = 0;
    private List<FlowItem> flowItems;
    String[] sizeLabels = new String[]{"50M", "100M", "200M", "500M", "1G", "2G", "3G"};

    /**
     * Only the attribute constructors exist, and both inflate at once, so the buttons are ready
     * before bindPresenter.
     */
    public FlowSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlowSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        flowItems = new ArrayList<>();
        // 选择流量的更多选项
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_mall_flow_set, this);
        // The layout is attached to this view, so ButterKnife finds the buttons among this view's
        // own children.
        ButterKnife.bind(this, contentView);

        sizeButtons[0] = sizeButton1;
        sizeButtons[1] = sizeButton2;
        sizeButtons[2] = sizeButton3;
        sizeButtons[3] = sizeButton4;
        sizeButtons[4] = sizeButton5;
        sizeButtons[5] = sizeButton6;
        sizeButtons[6] = sizeButton7;

        // 初始时全部不选中
        for (int i = 0; i < 7; i++) {
            selectedStates[i] = false;
        }
        setClickListeners();
    }

    /**
     * 绑定该 View 的 Presenter
     *
     * @param presenter 流量商城的 Presenter
     */
    public void bindPresenter(FlowMallPresenter presenter, FlowSetHeaderView header) {
        // Each field is filled only while still null, so a later call cannot replace it; presenter
        // must be non-null on the first call because getFlowView is called on it.
        if (this.presenter == null) {
            this.presenter = presenter;
        }
        if (flowInfo == null) {
            flowInfo = this.presenter.getFlowView();
        }
        if (headerView == null) {
            headerView = header;
        }
    }

    /**
     * 将流量集合绑定在按钮上
     *
     * @param flowSet 运营商的流量集合
     */
    public void bindFlowSet(OperatorFlowInfo flowSet) {
        if (flowSet != null && flowSet.getFlow_items() != null) {
            Logger.logDebug("TAG", "流量集合的数量：" + flowSet.getFlow_items().size());
            flowItems.clear();

            flowItems.addAll(flowSet.getFlow_items());
            effectiveCount = flowSet.getEffect_total();
            Logger.logDebug("TAG", "流量集合的有效数量：" + effectiveCount);
            // Example: effect_total 5 leaves buttons 0 to 4 active and disables 5 and 6, whose
            // labels still come from items 5 and 6; the list needs at least seven items whenever
            // data is given.
            if (effectiveCount >= 7) effectiveCount = 7;    // 超过7的情况只显示7以下的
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
                sizeButtons[0].select();
                selectedStates[0] = true;
                selectedItemId = flowItems.get(0).getItems_id();
            }

            normalSelectedText.setVisibility(View.VISIBLE);
            selectedText.setVisibility(View.GONE);
            // The setClickListeners call after this reattaches every listener, including the
            // "more" one, before the branch below decides whether the "more" block keeps it.
            sizeButton8.setBackgroundResource(R.drawable.flow_size_block_normal);

            // 重新设置点击监听器
            setClickListeners();

            // 更多按钮的样式和点击事件
            if (effectiveCount == 0) {
                // 如果没有有效流量就全灰
                normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_AA));
                sizeButton8.setOnClickListener(null);
            } else {
                // 添加点击事件
                normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_66));
                sizeButton8.setOnClickListener(this);
            }
        } else {
            resetSizeButtons();
        }
    }

    /**
     * Fallback for missing data: the preset labels, all seven disabled with no listener, and an
     * inert grey "more" block.
     */
    public void resetSizeButtons() {
        for (int i = 0; i < 7; i++) {
            sizeButtons[i].setSizeText(sizeLabels[i]);
            sizeButtons[i].deselect();
            sizeButtons[i].disable();
            sizeButtons[i].setOnClickListener(null);
        }
        sizeButton8.setOnClickListener(null);
        showNormalState();
        normalSelectedText.setTextColor(context.getResources().getColor(R.color.default_font_black_AA));
    }

    public void setClickListeners() {
        for (int i = 0; i < 7; i++) {
            sizeButtons[i].setOnClickListener(this);
        }
        sizeButton8.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click on button n only acts when n is within effectiveCount, because disabled buttons
        // keep this listener; accepted clicks are mirrored to headerView in single-select mode.
        switch (view.getId()) {
            case R.id.mall_fragment_size1:
                if (effectiveCount >= 1) {
                    toggleSize(0);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size2:
                if (effectiveCount >= 2) {
                    toggleSize(1);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size3:
                if (effectiveCount >= 3) {
                    toggleSize(2);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size4:
                if (effectiveCount >= 4) {
                    toggleSize(3);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size5:
                if (effectiveCount >= 5) {
                    toggleSize(4);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size6:
                if (effectiveCount >= 6) {
                    toggleSize(5);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size7:
                if (effectiveCount >= 7) {
                    toggleSize(6);
                    headerView.syncButtons(sizeButtons, selectedStates, false);
                }
                break;
            case R.id.mall_fragment_size8:
                openSizeSelector();
                break;
            default:
                break;
        }
        // Tracked for every click, accepted or not.
        StatisticsHelper.trackEvent(context, "flowMall_recommendsize_ID");
    }

    /**
     * 多选之后显示非 default 的选中状态
     */
    public void showSelectedState() {
        // Index 7 is past every button, so this only clears the effective buttons, with no
        // presenter call; the styling after it replaces the default look toggleSize leaves.
        toggleSize(7);
        sizeButton8.setBackgroundResource(R.drawable.flow_size_block_press);
        normalSelectedText.setVisibility(View.GONE);
        selectedText.setVisibility(View.VISIBLE);
    }

    /**
     * 根据位置选择套餐
     *
     * @param position 位置
     */
    public void selectItem(int position) {
        selectedItemId = flowItems.get(position).getItems_id();
        // flowItems and sizeButtons share indices, so position maps straight to the item.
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
        // Without a bound presenter only the tracking event is sent.
        if (presenter != null) {
            presenter.loadFilters(false);
        }
        StatisticsHelper.trackEvent(context, "flowMall_select");
    }

    /**
     * 在已有的选项里单选的方法
     *
     * @param position 要选择的套餐对应的按钮 位置
     */
    public void toggleSize(int position) {

        // The loop stops at effectiveCount, so disabled buttons are never touched here. Example
        // with three effective items and button 1 chosen: toggleSize(1) clears 0 and 2, finds 1
        // already chosen, deselects it and loads with id 0.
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
        // Resets the "more" block even when the click cleared the choice.
        showNormalState();
    }

    /**
     * 更多按钮回到默认状态
     */
    public void showNormalState() {
        sizeButton8.setBackgroundResource(R.drawable.flow_size_block_normal);
        normalSelectedText.setVisibility(View.VISIBLE);
        selectedText.setVisibility(View.GONE);
    }

    /**
     * 与FlowSetHeaderView同步状态
     *
     * @param newArray       当前的数组
     * @param newBooleans    当前按钮是否选中的状态集合
     * @param allowMultiLine 是否选中了多选行
     */
    public void syncButtons(FlowSizeButton[] newArray, boolean[] newBooleans, boolean allowMultiLine) {
        // Mirrors the header's buttons: a selected source button is selected here, else disabled
        // if the source is, else deselected; flags come from newBooleans as given. No presenter
        // call happens, so a mirrored click loads goods only once.
        int length = newArray.length;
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
            // allowMultiLine true shows the pressed "more" styling; false restores the default
            // look.
            if (allowMultiLine) {
                // 多选
                sizeButton8.setBackgroundResource(R.drawable.flow_size_block_press);
                normalSelectedText.setVisibility(View.GONE);
                selectedText.setVisibility(View.VISIBLE);
            } else {
                // 单选
                showNormalState();
            }
        }
    }
}
