/*
 * Search box that inflates its own layout, binds the icon, input, clear button and background, and
 * then attaches focus and text-change listeners to the input. The setters adjust the input's look,
 * length limit, IME action, text and focus. When input is disabled, the whole view intercepts
 * touches so they are handled by this view rather than the text field. The clear button empties
 * the input, and that change reaches the registered TextWatcher.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.edit.EditViewCallback;
import com.cn21.flow800.util.ColorUtils;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.util.Logger;

/**
 * 功能描述: 搜索框view
 */
public class FLSearchView extends RelativeLayout {

    @BindView(R.id.searchview_icon)
    ImageView mSearchViewIcon;
    @BindView(R.id.searchview_input)
    EditText mSearchViewInput;
    @BindView(R.id.searchview_delete)
    ImageButton mSearchViewDelete;       //清空输入框按钮
    @BindView(R.id.searchview_bg)
    RelativeLayout mSearchViewBg;
    private boolean inputEnabled = true;
    /** Whether the clear button shows while the box holds text. */
    boolean clearEnabled = true;
    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * initListeners attaches them; each one is given this view.
     */
    private View.OnFocusChangeListener focusListener = new SearchFocusListener(this);  //焦点变化监听类
    private TextWatcher textWatcher = new SearchTextWatcher(this);
    /**
     * Package-private so code in this package can reach it; setTextChangeListener refuses null, so
     * once set it stays non-null.
     */
    EditViewCallback textChangeListener;  //输入框内容变化监听

    private void initListeners() {
        mSearchViewInput.setOnFocusChangeListener(focusListener);
        mSearchViewInput.addTextChangedListener(textWatcher);
    }

    public FLSearchView(Context context) {
        this(context, null);
    }

    public FLSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and binding must come before initListeners, which dereferences the bound input
        // field.
        LayoutInflater.from(context).inflate(R.layout.custom_searchview, this);  //加载布局
        ButterKnife.bind(this);          //注解初始化
        initListeners();
    }

    /**
     * 设置背景图的透明度
     *
     * @param alpha 0-100
     */
    public void setBackgroundAlpha(int alpha) {
        mSearchViewBg.setAlpha(ColorUtils.percentToFraction(alpha));
    }

    /**
     * 设置输入框文字大小
     *
     * @param sizeInPx 尺寸
     */
    public void setInputTextSize(float sizeInPx) {
        // setTextSize(float) reads its argument as sp, so the pixel value is converted first to
        // keep the requested pixel size.
        mSearchViewInput.setTextSize(DisplayUtils.px2sp(sizeInPx));
    }

    /**
     * 设置输入框提示
     *
     * @param text 文字内容
     */
    public void setHint(String text) {
        mSearchViewInput.setHint(text);
    }

    /**
     * 设置输入框提示颜色
     *
     * @param colorRes 颜色值
     */
    public void setHintTextColor(int colorRes) {
        // The value goes to setHintTextColor(int), which takes a resolved color value rather than
        // a resource id.
        mSearchViewInput.setHintTextColor(colorRes);
    }

    /**
     * Sets the height of the search box, in pixels.
     */
    public void setSearchHeight(int height) {
        ViewGroup.LayoutParams lp = mSearchViewBg.getLayoutParams();
        lp.height = height;
        mSearchViewBg.setLayoutParams(lp);
    }

    public void setTextColor(int color) {
        mSearchViewInput.setTextColor(color);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every input filter already on the field with this single length limit.
        mSearchViewInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setClearEnabled(boolean clearEnabled) {
        this.clearEnabled = clearEnabled;
        // Disabling hides the clear button at once; enabling only updates the flag and leaves the
        // button's current visibility alone.
        if (!clearEnabled) {
            mSearchViewDelete.setVisibility(GONE);
        }
    }

    /**
     * 是否禁用输入框输入
     *
     * @param inputEnabled true允许输入
     */
    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        mSearchViewInput.setEnabled(inputEnabled);
    }

    /**
     * 监听输入框内容变化
     *
     * @param listener
     */
    public void setTextChangeListener(EditViewCallback listener) {
        if (listener == null)
            throw new IllegalArgumentException("设置内容变化监听接口为空");
        this.textChangeListener = listener;
    }

    public void setEditorAction(int options, TextView.OnEditorActionListener actionListener) {
        mSearchViewInput.setImeOptions(options);
        mSearchViewInput.setOnEditorActionListener(actionListener);
    }

    public void setInputFocus(boolean requestFocus) {
        if (requestFocus) {
            mSearchViewInput.requestFocus();
        } else {
            mSearchViewInput.clearFocus();
        }
    }

    public void setTextAndFocus(String text, boolean focus) {
        mSearchViewInput.setText(text);
        if (text != null) {
            try {
                // Puts the cursor at the end; if a length filter shortened the text, text.length()
                // points past the end and setSelection throws, which is logged instead of
                // propagated.
                mSearchViewInput.setSelection(text.length());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        if (focus) {
            mSearchViewInput.requestFocus();
        } else {
            mSearchViewInput.clearFocus();
        }
    }

    public void setTextAndSelectEnd(String text) {
        try {
            mSearchViewInput.setText(text);
            if (text != null) {
                mSearchViewInput.setSelection(text.length());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public String getText() {
        // Gives an empty string rather than null after setText(null) or after the clear button is
        // pressed.
        return mSearchViewInput.getText().toString();
    }

    public void setHintIfReady(String text) {
        // The input is null only before binding; in that case the hint is skipped.
        if (mSearchViewInput != null) {
            mSearchViewInput.setHint(text);
        }
    }

    /**
     * Returning true while input is disabled takes every touch away from the children, including
     * the text field and clear button, so clicks land on this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //此方法用来拦截消耗输入框的点击事件，改为整个View的点击事件
        return !inputEnabled;
    }

    @OnClick({R.id.searchview_delete})
    public void onClick() {
        mSearchViewInput.setText("");
    }
}
