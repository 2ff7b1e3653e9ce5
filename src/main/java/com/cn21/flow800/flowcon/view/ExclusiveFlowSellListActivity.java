/*
 * Lists directional-flow products for sale. onCreate binds the layout and title bar, then resolves
 * flow size, region and operator from intent extras, falling back to user preferences. It passes
 * those values and the list view to DirectionalFlowListPresenter.init and triggers a refresh.
 * onDestroy cancels outstanding network work through the presenter.
 */
package com.cn21.flow800.flowcon.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.ActivityExclusiveFlowSellListBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.flowcon.directional.DirectionalFlowListPresenter;
import com.cn21.flow800.mall.view.impl.BaseMallActivity;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class ExclusiveFlowSellListActivity extends BaseMallActivity {
  @BindView(R.id.detail_title_bar_back_btn) View mBackBtn;
  @BindView(R.id.listview) XListView mXListView;
  @BindView(R.id.title_bar) FLTitleBar mTitleBarView;

  DirectionalFlowListPresenter presenter;
  private int flowSize;
  private String effectRegion;
  private int operatorCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatisticsHelper.trackEvent(this, "directionalflowlist_total");
    initViews();
    presenter.showLoading();
    // A missing flowSize extra becomes 0.
    flowSize = getIntent().getIntExtra("flowSize", 0);
    effectRegion = getIntent().getStringExtra("effectRegion");
    // Region falls back in order: intent extra, stored province code, then the stored global city
    // code cut to its first four characters, so a six-character code keeps only its first four.
    if(TextUtils.isEmpty(effectRegion)) {
      effectRegion = UserPrefs.getUserProvinceCode(this);
    }
    if(TextUtils.isEmpty(effectRegion)) {
      effectRegion = UserPrefs.getGlobalCityCode(this);
      if(effectRegion != null && effectRegion.length() > 4) {
        effectRegion = effectRegion.substring(0, 4);
      }
    }

    // A missing operatorCode extra defaults to the operator stored for the user.
    operatorCode = getIntent().getIntExtra("operatorCode", UserPrefs.getUserOperator(this));

    // init must come after initViews and after the three fields are resolved, because it uses
    // mXListView and those values.
    initPresenter();
    loadData();
  }

  private void initPresenter() {
    presenter.init(flowSize, effectRegion, operatorCode, mXListView);
  }

  private void initViews() {
    setContentView(R.layout.activity_exclusive_flow_sell_list);
    ActivityExclusiveFlowSellListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_exclusive_flow_sell_list);
    ButterKnife.bind(this);

    presenter = new DirectionalFlowListPresenter(this);
    // Only the empty-state view model goes into the binding; the list view itself is handed to the
    // presenter in init.
    binding.setEmptyViewModel(presenter.emptyVM);

    initTitleBar();
  }

  private void initTitleBar() {
    mTitleBarView.attachStatusBar(true, 1, null);
    mTitleBarView.setBarAlpha(0);
    mTitleBarView.setShadowAlpha(0);
    mTitleBarView.setTitleColor(getResources().getColor(R.color.black_bg_color));
    mBackBtn.setOnClickListener(new SellFinishClickListener(this));

    mTitleBarView.setDividerHidden(true);
  }

  private void loadData(){
    presenter.showLoading();
    // Network parameters are reset before onRefresh so that the first load starts from the reset
    // state.
    presenter.resetNetParam();
    refreshList();
  }

  private void refreshList() {
    presenter.onRefresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.cancelNetwork();
  }
}
