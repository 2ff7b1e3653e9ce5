/*
 * Lists the user's purchased exclusive-flow orders and keeps them in step with the VPN proxy.
 * onCreate binds the layout to a DirectionalFlowViewModel backed by FlowconOrderModel, registers
 * VpnStateReceiver for five proxy actions, wires FlowBoughtAdapter into the XListView and loads
 * the orders; onNewIntent resets them and loads again. The receiver forwards proxy broadcasts to
 * updateVpnState, shows stage toasts, launches the VPN consent intent and patches flow usage into
 * one row. onActivityResult starts the agent VPN when consent comes back OK, and a logout event
 * stops an open VPN.
 */
package com.cn21.flow800.flowcon.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.ActivityExclusiveFlowBoughtListBinding;
import com.cn21.flow800.R;
import com.cn21.flow800.model2.EmptyModel;
import com.cn21.flow800.flowcon.response.item.FlowOrder;
import com.cn21.flow800.flowcon.directional.DirectionalFlowViewModel;
import com.cn21.flow800.flowcon.model.FlowconOrderModel;
import com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter;
import com.cn21.flow800.stat.StatisticsHelper;
import com.cn21.flow800.ui.BaseActivity;
import com.cn21.flow800.ui.dialog2.ToastHelper;
import com.cn21.flow800.ui.listener.LoadMoreScrollListener;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;
import com.cn21.flow800.util.Logger;
import com.cn21.flowcon.vpn.ICGVpnProxyManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExclusiveFlowBoughtListActivity extends BaseActivity implements XListView.OnRefreshLoadListener {
  VpnStateReceiver receiver;
  FlowBoughtAdapter adapter;

  @BindView(R.id.title_bar) FLTitleBar mTitleBarView;
  @BindView(R.id.listview) XListView mXListView;

  DirectionalFlowViewModel presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatisticsHelper.trackEvent(this, "directionalflow_total");
    initViews();
    presenter.showLoading();
    loadOrders();
  }

  private void initViews() {
    setContentView(R.layout.activity_exclusive_flow_bought_list);
    // The data-binding call inflates the layout again and becomes the content view.
    // ButterKnife.bind runs after it, so the bound fields point at views in that final hierarchy.
    ActivityExclusiveFlowBoughtListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_exclusive_flow_bought_list);
    ButterKnife.bind(this);

    // The presenter has to exist before registerReceiver2 and initListView, because both of them
    // hand it on or read from it.
    presenter = new DirectionalFlowViewModel(this, new FlowconOrderModel());
    binding.setViewModel(presenter);

    initTitleBar();
    registerReceiver2();

    initListView();
  }

  private void initTitleBar() {
    mTitleBarView.attachStatusBar(true, 1, null);
    mTitleBarView.setBarAlpha(0);
    mTitleBarView.setShadowAlpha(0);
    mTitleBarView.setRightText("使用须知");
    mTitleBarView.setRightTextColor(getResources().getColor(R.color.white_bg_color));
    mTitleBarView.setRightClickListener(new BoughtNoticeClickListener(this));

    mTitleBarView.setDividerHidden(true);

    mTitleBarView.setLeftIcon(R.drawable.common_btn_back_white_selector)
        .setOnClickListener(new BoughtFinishClickListener(this));
  }

  private void registerReceiver2() {
    receiver = new VpnStateReceiver(presenter);

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.cn21.flowcon.vpn.authorize.action");
    intentFilter.addAction("com.cn21.flowcon.vpn.state.action");
    intentFilter.addAction("com.cn21.flowcon.vpn.order.action");
    intentFilter.addAction("com.cn21.flowcon.vpn.exception.action");
    intentFilter.addAction("com.cn21.flowcon.vpn.flow.action");
    // Registered with LocalBroadcastManager, so it receives only intents sent through that manager
    // inside the app process; onDestroy unregisters it.
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
  }

  private void initListView(){
    // The adapter starts with no data; the presenter fills it once the order query returns.
    adapter = new FlowBoughtAdapter(this, null);
    BoughtAppClickListener clickListener = new BoughtAppClickListener(this);
    adapter.setClickListener(clickListener);
    adapter.addItemClickCallback(new BoughtMoreClickListener(this));
    presenter.setAdapter(adapter);
    // The list reads its adapter back through presenter.mAdapter after setAdapter instead of using
    // the local adapter field.
    mXListView.setAdapter(presenter.mAdapter.get());
    mXListView.setOnScrollListener(new LoadMoreScrollListener(mXListView));
    // Only pull-to-refresh is active, which is why onLoadMore is empty.
    mXListView.setLoadMoreEnabled(false);
    mXListView.setRefreshEnabled(true);
    mXListView.setRefreshLoadListener(this);

    try {
      // getLayoutAnimation returns null when the list has no layout animation, and the resulting
      // exception is printed and ignored.
      mXListView.getLayoutAnimation().getAnimation().cancel();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadOrders(){
    presenter.showLoading();
    presenter.clearListData();
    presenter.getDirectionalFlowOrder();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    StatisticsHelper.trackEvent(this, "directionalflow_total");
    super.onNewIntent(intent);
    if (intent != null) {
      // setIntent makes later getIntent calls return the newest intent rather than the one that
      // first created the activity.
      setIntent(intent);
    }

    if(presenter == null) {
      presenter = new DirectionalFlowViewModel(this, new FlowconOrderModel());
    }

    // The request flag is reset before the adapter is rebuilt and the orders are reloaded from a
    // cleared list.
    presenter.resetReqFlag();
    initListView();
    presenter.clearListData();
    loadOrders();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 matches the consent intent started in the authorize branch, and RESULT_OK
    // means the user granted VPN permission.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      ICGVpnProxyManager.getInstance().beginAgentVpn();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (receiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
  }

  /**
   * 刷新某一条列表项
   */
  private void refreshItem(int itemPosition) {
    // Only items at or after the first visible position are redrawn, using child index
    // itemPosition + 1 - firstVisible; for example, item 5 with first visible position 3 reads
    // child 3. getChildAt returns null for indexes beyond the visible children.
    int firstPosition = mXListView.getFirstVisiblePosition();
    if (itemPosition - firstPosition >= 0) {
      View view = mXListView.getChildAt(itemPosition + 1 - firstPosition);
      adapter.bindItem(view, itemPosition);
    }
  }

  @Override public void onRefresh() {
    // Pull-to-refresh asks the presenter for fresh orders without clearing the list first, unlike
    // loadOrders.
    presenter.refreshDirectionalFlowOrder();
  }

  @Override public void onLoadMore() {
  }

  @Subscribe
  public void onEventBusUserLogout(EmptyModel model) {
    //用户退出登录后关闭vpn
    if(presenter.isVpnOpen.get()) {
      // The VPN is stopped only when the presenter's isVpnOpen flag is set.
      presenter.stopAgentVpn();
    }
  }

  /**
   * Inner, non-static receiver, so it can call the activity's startActivityForResult and reach
   * mXListView and adapter. The presenter is passed in at registration.
   */
  class VpnStateReceiver extends BroadcastReceiver {
    DirectionalFlowViewModel presenter;
    public VpnStateReceiver(DirectionalFlowViewModel presenter) {
      this.presenter = presenter;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        switch (action) {
          case "com.cn21.flowcon.vpn.authorize.action":
            // The proxy puts the system consent intent in this extra. Starting it with request
            // code 1 routes the result to onActivityResult, and if it cannot be started the user
            // is told to enable VPN permission in settings.
            Intent auth = bundle.getParcelable("vpn_data_auth_intent");
            if (auth != null)
              try {
                startActivityForResult(auth, 1);
              } catch (Exception e) {
                e.printStackTrace();

                //提示用户手动开启vpn
                String message = "开启vpn授权失败，为了使用您的专属流量，请在手机设置中手动开启vpn权限";
                ToastHelper.show(message);
              }
            break;

          case "com.cn21.flowcon.vpn.state.action":
            if(presenter != null) {
              presenter.updateVpnState();
            }

            int stage = bundle.getInt("fc_vpn_stage");
            // Only stages 5, 4 and 1 show a toast; any other stage just refreshes the presenter
            // state.
            switch (stage) {
              case 5:
                String message = "专属流量服务开启成功，使用时请保持app在后台运行";
                ToastHelper.show(message);
                break;

              case 4:
                message = "您正在使用WiFi，不会使用专属流量";
                ToastHelper.show(message);
                break;

              case 1:
                message = "当前无网络，请打开网络连接后使用专属流量";
                ToastHelper.show(message);
                break;
            }
            break;

          case "com.cn21.flowcon.vpn.order.action":
            if(presenter != null) {
              presenter.updateVpnState();
            }

            break;

          case "com.cn21.flowcon.vpn.exception.action":
            if(presenter != null) {
              presenter.updateVpnState();
            }
            break;

          case "com.cn21.flowcon.vpn.flow.action":
            if(presenter != null) {
              presenter.updateVpnState();

              // Usage updates are applied only while the list is visible, and only the first entry
              // of the flow list is read.
              if(mXListView.getVisibility() == View.VISIBLE) {
                List<String> flows = bundle.getStringArrayList("vpn_data_flow_list");
                if (flows != null && flows.size() > 0 && !TextUtils.isEmpty(flows.get(0))) {

                  //数据更新
                  try {
                    String content = flows.get(0);
                    // Each entry is split on a literal pipe (escaped because split takes a regex)
                    // into timestamp, app id, app name, product id, used flow and remaining flow.
                    // An entry with fewer than six fields throws on indexing and ends up in the
                    // catch below.
                    String[] infos = content.split("\\|");
                    if (infos != null && infos.length > 0) {
                      String timestamp = infos[0];
                      String appId = infos[1];
                      String appName = infos[2];
                      String productId = infos[3];
                      String usedFlow = infos[4];
                      String remainFlow = infos[5];

                      FlowOrder flowOrder = new FlowOrder();
                      StringBuilder stringBuilder = new StringBuilder();
                      for (String value : infos) {
                        stringBuilder.append(value);
                      }
                      Logger.logDebug(ExclusiveFlowBoughtListActivity.class.getSimpleName(), stringBuilder.toString());
                      flowOrder.setBind_apps(appId);
                      flowOrder.setBind_app_names(appName);
                      flowOrder.setThird_order_id(productId);

                      if (!TextUtils.isEmpty(usedFlow)) {
                        // Dividing by 1024.0 and applying rint rounds to the nearest integer, with
                        // ties to even: 1536 becomes 1.5 and then 2, while 2560 becomes 2.5 and
                        // then 2.
                        int usedFlowValue = Integer.parseInt(usedFlow);
                        flowOrder.setMonthly_flow_used((int) Math.rint(usedFlowValue / 1024.0));
                        Logger.logDebug(ExclusiveFlowBoughtListActivity.class.getSimpleName() + ":usedFlow", "" + (int) Math.rint(usedFlowValue / 1024.0));
                      }

                      if (!TextUtils.isEmpty(remainFlow)) {
                        int remainFlowValue = Integer.parseInt(remainFlow);
                        flowOrder.setMonthly_flow_left((int) Math.rint(remainFlowValue / 1024.0));
                        Logger.logDebug(ExclusiveFlowBoughtListActivity.class.getSimpleName() + ":remainFlow", "" + (int) Math.rint(remainFlowValue / 1024.0));
                      }

                      // The adapter matches the partial FlowOrder against its rows; a negative
                      // index means no match and skips the redraw.
                      int updatedIndex = adapter.refreshFlowUsage(flowOrder);
                      if(updatedIndex >= 0) {
                        Logger.logDebug(ExclusiveFlowBoughtListActivity.class.getSimpleName(), "更新listview位置"+ updatedIndex);
                        refreshItem(updatedIndex);
                      }
                    }
                  } catch (Exception ex) {
                    // A parse or index failure is logged at info level with only its message, and
                    // the list keeps its previous values.
                    Logger.logInfo(ExclusiveFlowBoughtListActivity.class.getSimpleName(), ex.getMessage());
                  }
                }
              }
            }
            break;
        }
      }
    }
  }
}
