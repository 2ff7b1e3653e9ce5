/*
 * One size tile: a FrameLayout holding a text label and a press marker, plus selected and disabled
 * flags. select, deselect and disable each set both flags along with the matching colors and
 * marker, and the getters let the two size choosers copy one tile's state onto another.
 */
package com.cn21.flow800.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn21.flow800.R;

public class FlowSizeButton extends FrameLayout {
    private boolean selectedState = false;           // 标识按钮被点之后的选中状态
    private boolean disabledState = false;           // 标识按钮不可选状态
    private ImageView pressImage;
    private TextView sizeText;

    /**
     * Inflates its own layout into itself, so the label and marker are found among its children.
     */
    public FlowSizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mall_activity_flow_size_button, this);
        sizeText = (TextView) findViewById(R.id.mall_size_text1);
        pressImage = (ImageView) findViewById(R.id.mall_flow_size_press_image);
    }

    /**
     * 当该按钮被选中时的状态
     */
    public void select() {
        setSelectedState(true);
        setDisabledState(false);
        sizeText.setBackgroundResource(R.drawable.flow_size_block_press);
        sizeText.setTextColor(getResources().getColor(R.color.default_blue_pressed));
        pressImage.setVisibility(VISIBLE);
    }

    /**
     * 当该按钮被取消选中时的状态
     */
    public void deselect() {
        // Clears the disabled flag too, not just the selected one.
        setSelectedState(false);
        setDisabledState(false);
        sizeText.setBackgroundResource(R.drawable.flow_size_block_normal);
        sizeText.setTextColor(getResources().getColor(R.color.default_font_black_66));
        pressImage.setVisibility(INVISIBLE);
    }

    /**
     * 当按钮不可选时的状态
     */
    public void disable() {
        // Changes only the flags, text color and enabled state, leaving background and marker as
        // they were, which is why bindFlowSet calls deselect first.
        setSelectedState(false);
        setDisabledState(true);
        sizeText.setTextColor(getResources().getColor(R.color.default_font_black_AA));
        sizeText.setEnabled(false);
    }

    /**
     * 设置文字
     *
     * @param sizeText 显示在文本框的流量大小
     */
    public void setSizeText(String sizeText) {
        this.sizeText.setText(sizeText);
    }

    public boolean getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
    }

    public boolean getDisabledState() {
        return disabledState;
    }

    public void setDisabledState(boolean disabledState) {
        this.disabledState = disabledState;
    }
}
