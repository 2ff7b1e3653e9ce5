/*
 * Shows the rules section of the detail page. The constructor inflates and binds a title-and-text
 * layout. showRule hides the whole section when DateUtils.isBlank finds the rule text blank;
 * otherwise it sets the title string and renders the rule as HTML with links.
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

public class DetailRuleView extends DetailBaseView<String> {
    @BindView(R.id.common_classify_title_tv)
    TextView mTitle;
    @BindView(R.id.detail_rule_tv)
    TextView mRuleTv;

    public DetailRuleView(Context context, ViewGroup container) {
        super(context, R.layout.detail_rule_or_problem_layout, container);
        ButterKnife.bind(this, getContentView());
    }

    public void showRule(String ruleData) {
        if (DateUtils.isBlank(ruleData)) {
            hide();
            return;
        }

        mTitle.setText(getContext().getString(R.string.activities_detail_regular));
        HtmlUtils.setHtmlWithLinks(getContext(), mRuleTv, ruleData);
    }
}
