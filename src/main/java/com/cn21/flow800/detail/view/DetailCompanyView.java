/*
 * Renders a company-introduction section from a WebsiteInfo. render hides the section when there
 * is no data, or when the introduction and the website are both blank; otherwise it sets the
 * section title and the introduction text. The website and its label are shown only for a
 * non-blank website, whose whole text is wrapped in a DetailCompanyLinkSpan that also receives
 * this view.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.WebsiteInfo;
import com.cn21.flow800.util.DateUtils;

public class DetailCompanyView extends DetailBaseView<WebsiteInfo> {

    @BindView(R.id.common_classify_title_tv)
    TextView mTitleTv;
    @BindView(R.id.detail_company_introduction_tv)
    TextView mIntroductionTv;
    @BindView(R.id.detail_company_website_label)
    TextView mWebsiteLabel;
    @BindView(R.id.detail_company_website)
    TextView mWebsite;

    public DetailCompanyView(Context context, ViewGroup parent) {
        super(context, R.layout.detail_company_introduction_layout, parent);
        // Binding looks the fields up inside getContentView(), so it has to run after super().
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void render(WebsiteInfo data) {
        if (data == null) {
            hide();
            return;
        }

        String introduction = data.getIntroduction();
        String websiteLabel = data.getWebsite_label();
        final String website = data.getWebsite();

        if (DateUtils.isBlank(introduction) && DateUtils.isBlank(website)) {
            hide();
            return;
        }

        mTitleTv.setText(getContext().getString(R.string.activities_detail_classify_title_company_introduction));
        // A blank introduction is still set, so a section that has only a website shows an empty
        // introduction line.
        mIntroductionTv.setText(introduction);

        if (!DateUtils.isBlank(website)) {
            mWebsiteLabel.setVisibility(View.VISIBLE);
            mWebsite.setVisibility(View.VISIBLE);
            mWebsiteLabel.setText(websiteLabel);
            int end = website.length();
            SpannableString spannableString = new SpannableString(website);
            spannableString.setSpan(new DetailCompanyLinkSpan(this, website), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mWebsite.setText(spannableString);
            // LinkMovementMethod routes taps on the text to the clickable spans inside it; without
            // it, spans in a TextView receive no clicks.
            mWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mWebsiteLabel.setVisibility(View.GONE);
            mWebsite.setVisibility(View.GONE);
        }
    }
}
