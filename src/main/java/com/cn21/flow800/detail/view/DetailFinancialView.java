/*
 * Renders a financial-institution section from a CompanyInfo. render hides it when the data is
 * null, or when the company name, credentials number and fund trusteeship are all blank. Otherwise
 * it sets the section title and the three values.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.CompanyInfo;
import com.cn21.flow800.util.DateUtils;

public class DetailFinancialView extends DetailBaseView<CompanyInfo> {

    @BindView(R.id.common_classify_title_tv)
    TextView mTitleTv;
    @BindView(R.id.detail_financial_company_name)
    TextView mCompanyName;
    @BindView(R.id.detail_financial_credentials_number)
    TextView mCredentialsNumber;
    @BindView(R.id.detail_financial_fund_trusteeship)
    TextView mFundTrusteeship;

    public DetailFinancialView(Context context, ViewGroup parent) {
        super(context, R.layout.detail_financial_institution_layout, parent);
        // Binding looks the fields up inside getContentView(), so it has to run after super().
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void render(CompanyInfo data) {
        if (data == null) {
            hide();
            return;
        }

        String companyName = data.getCompany_name();
        String credentialsNumber = data.getCredentials_number();
        String fundTrusteeship = data.getFund_trusteeship();

        // Only the all-blank case hides the section. If any one value is present, for example just
        // a company name, all three are still set and the blank ones show as empty text.
        if (DateUtils.isBlank(companyName) && DateUtils.isBlank(credentialsNumber)
                && DateUtils.isBlank(fundTrusteeship)) {
            hide();
        } else {
            mTitleTv.setText(getContext().getString(R.string.activities_detail_classify_title_financial_introduction));
            mCompanyName.setText(data.getCompany_name());
            mCredentialsNumber.setText(data.getCredentials_number());
            mFundTrusteeship.setText(data.getFund_trusteeship());
        }
    }
}
