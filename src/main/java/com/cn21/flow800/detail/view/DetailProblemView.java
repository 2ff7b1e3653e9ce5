/*
 * Renders a problem section from a string. render hides it when the string is blank. Otherwise it
 * sets the section title and hands the string to HtmlUtils.setHtmlWithLinks, together with the
 * context and the problem text view.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.HtmlUtils;

public class DetailProblemView extends DetailBaseView<String> {

    @BindView(R.id.common_classify_title_tv)
    TextView mTitle;
    @BindView(R.id.detail_rule_tv)
    TextView mProblemTv;

    public DetailProblemView(Context context, ViewGroup parent) {
        super(context, R.layout.detail_rule_or_problem_layout, parent);
        // Binding looks the fields up inside getContentView(), so it has to run after super().
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void render(String data) {
        if (DateUtils.isBlank(data)) {
            hide();
        } else {
            mTitle.setText(getContext().getString(R.string.activities_detail_problem));
            HtmlUtils.setHtmlWithLinks(getContext(), mProblemTv, data);
        }
    }
}
