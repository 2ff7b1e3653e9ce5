/*
 * Builds the product section of the detail page, with a brief description image list and an
 * optional parameter panel behind a two-tab bar. The constructor inflates and binds the layout.
 * showProductInfo then fills it from the activity detail, handing the image list to
 * BriefDescriptionBuilder and the parameters to ProductParamBuilder, and chooses between the plain
 * title and the tab bar. Tab switching itself is left to ProductInfoTabListener.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityDetail2;
import com.cn21.flow800.detail.activity.ActivityProcess;
import com.cn21.flow800.detail.activity.ProductParams;
import com.cn21.flow800.detail.adapter.BriefDescriptionBuilder;
import com.cn21.flow800.detail.adapter.ProductParamBuilder;

import java.util.List;

public class DetailProductInfoView extends DetailBaseView<ActivityDetail2> {
    @BindView(R.id.detail_product_info_title)
    View mTitleLayout;
    @BindView(R.id.common_classify_title_tv)
    TextView mTitleTv;

    @BindView(R.id.detail_brief_description_image_list)
    LinearLayout mImageList;
    @BindView(R.id.detail_brief_description_layout)
    LinearLayout mBriefDescriptionContainer;

    @BindView(R.id.detail_param_container)
    LinearLayout mParamContainer;

    @BindView(R.id.detail_switch_tab)
    TabLayout mSwitchTab;

    private BriefDescriptionBuilder processAdapter;
    private ProductParamBuilder paramAdapter;


    public DetailProductInfoView(Context context, ViewGroup container) {
        super(context, R.layout.detail_product_info_and_params_layout, container);
        ButterKnife.bind(this, getContentView());
    }

    public ViewGroup getBriefDescriptionContainer() {
        return mBriefDescriptionContainer;
    }

    /**
     * Returns at once on null data. Tabs are added on every call, so a second call adds a second
     * pair of tabs.
     */
    public void showProductInfo(ActivityDetail2 data) {
        if (data == null)
            return;

        mSwitchTab.addTab(mSwitchTab.newTab().setText(getContext().getString(R.string.activities_detail_introduction)));
        mSwitchTab.addTab(mSwitchTab.newTab().setText(getContext().getString(R.string.activities_detail_param)));
        mTitleTv.setText(getContext().getString(R.string.activities_detail_simple_introduction));

        // The parameter panel starts hidden even when it is filled below.
        mParamContainer.setVisibility(View.GONE);
        List<ActivityProcess> activity_process = data.getActivity_process();
        if (activity_process != null) {
            processAdapter = new BriefDescriptionBuilder(getContext());
            processAdapter.fillLayout(mImageList, activity_process);
        }

        ProductParams activity_param = data.getActivity_param();
        if (activity_param != null) {
            paramAdapter = new ProductParamBuilder(getContext(), mParamContainer);
            paramAdapter.renderParams(data.getTop_level_type(), activity_param);
            // 当有产品参数时，需要显示TabLayout，同时隐藏标题
            mTitleLayout.setVisibility(View.INVISIBLE);
            mSwitchTab.setVisibility(View.VISIBLE);
        } else {
            // With no parameters the plain title shows and the tab bar is INVISIBLE, so it still
            // keeps its space in the layout.
            mTitleLayout.setVisibility(View.VISIBLE);
            mSwitchTab.setVisibility(View.INVISIBLE);
        }

        // Set after the tabs are added, so it is not called for the first tab, which TabLayout
        // selects as that tab is added.
        mSwitchTab.setOnTabSelectedListener(new ProductInfoTabListener(this));

    }
}
