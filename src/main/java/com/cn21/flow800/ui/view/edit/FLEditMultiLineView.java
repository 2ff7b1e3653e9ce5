/*
 * Multi-line field that shows a live character count against a maximum. The constructor inflates
 * its layout, binds the two counter views with ButterKnife and then calls bindViews; the
 * applyState override then writes the current count and maximum into those views. Each text change
 * passed to notifyTextChanged recounts the text and turns the input and the counter red while the
 * count is above the maximum.
 */
package com.cn21.flow800.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;

/**
 * 自定义带字数计数器的布局
 */
public class FLEditMultiLineView extends FLBaseEditView {
    @BindView(R.id.custom_edit_multiline_word_count)
    TextView mEditWordCount;
    @BindView(R.id.custom_edit_multiline_word_max)
    TextView mEditWordMax;

    /**
     * These initialisers run after the super constructor but before the inflate below, so
     * applyState sees 0 and 100.
     */
    private int wordCount=0, wordMax=100;

    public FLEditMultiLineView(Context context) {
        this(context, null);
    }

    public FLEditMultiLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.custom_edit_multiline_view, this);
        // Must come before bindViews, because the overridden applyState writes to the counter
        // views and would otherwise find those fields null.
        ButterKnife.bind(this);
        bindViews(root);
    }
    @Override
    protected void applyState() {
        super.applyState();
        setWordCount(wordCount);
        setWordMax(wordMax);
    }

    public void setWordCount(int count) {

        if (count < 0)
            throw new IllegalArgumentException("设置当前输入文字字数应大于零");

        wordCount = count;

        String text = Integer.toString(count);
        mEditWordCount.setText(text);
    }

    public void setWordMax(int max) {
        if (max < 0)
            throw new IllegalArgumentException("设置最大可输入文字字数应大于零");

        wordMax = max;

        String text = "/" + max;
        mEditWordMax.setText(text);
    }

    public int getWordCount() {
        return wordCount;
    }

    @Override
    protected void notifyTextChanged(String text) {
        super.notifyTextChanged(text);

        // Counts the characters of the whole text. With the default maximum of 100, a
        // 101-character text turns both views red. Deleting one character restores the fixed black
        // and hint colours, which replaces any colour set through setInputColor.
        wordCount = text.length();

        String count = Integer.toString(wordCount);
        mEditWordCount.setText(count);

        if (wordCount > wordMax) {
            input.setTextColor(getResources().getColor(R.color.default_red_normal));
            mEditWordCount.setTextColor(getResources().getColor(R.color.default_red_normal));
        } else {
            input.setTextColor(getResources().getColor(R.color.default_font_black_33));
            mEditWordCount.setTextColor(getResources().getColor(R.color.default_font_hint));
        }
    }
}
