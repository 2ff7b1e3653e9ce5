/*
 * Shows the usage instructions for exclusive flow. It binds the layout to a FlowGuideViewModel
 * backed by FlowconOrderModel and sets a title bar whose back icon click is handled by
 * NoticeFinishClickListener. It then asks the view model to load the content through
 * introductioinForUse.
 */
package com.cn21.flow800.flowcon.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.databinding.FlowconNoticeBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.flowcon.directional.FlowGuideViewModel;
import com.cn21.flow800.flowcon.model.FlowconOrderModel;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class FlowConNoticeActivity extends BaseActivity {
  @BindView(R.id.title_bar) FLTitleBar mTitleBarView;
  FlowGuideViewModel presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_flowcon_notice);
    FlowconNoticeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_flowcon_notice);
    ButterKnife.bind(this);

    // The view model is created after ButterKnife.bind and set on the binding before loadNotice
    // runs, so its content request goes through the bound instance.
    presenter = new FlowGuideViewModel(this, new FlowconOrderModel());
    binding.setViewModel(presenter);

    initTitleBar();
    loadNotice();
  }

  private void initTitleBar(){
    mTitleBarView.attachStatusBar(true, 1, null);
    mTitleBarView.setTitle("使用须知");

    mTitleBarView.setLeftIcon(R.drawable.common_btn_back_gray_selector)
        .setOnClickListener(new NoticeFinishClickListener(this));
  }

  private void loadNotice(){
    presenter.introductioinForUse();
  }
}
