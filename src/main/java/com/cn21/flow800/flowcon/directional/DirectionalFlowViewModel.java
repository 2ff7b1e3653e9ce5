/*
 * Backs the directional flow screen. It loads the user's flow orders through FlowconOrderModel and
 * exposes the list adapter, VPN state, toggle button listener and refresh state as data-binding
 * fields. The phone number is read from UserPrefs on each request. Clicks on the button go to
 * VpnToggleListener, which reads this class's package-private flags and flowconModel directly.
 */
package com.cn21.flow800.flowcon.directional;

import android.app.Activity;
import android.databinding.ObservableField;
import android.view.View;

import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.flowcon.model.FlowconOrderModel;
import com.cn21.flow800.flowcon.model.FlowconVpnController;
import com.cn21.flow800.flowcon.view.widget.FlowBoughtAdapter;
import com.cn21.flow800.mall.callback.ApiCallback;

public class DirectionalFlowViewModel extends BaseViewModel {
	public ObservableField<FlowBoughtAdapter> mAdapter = new ObservableField<>();
	public ObservableField<Boolean> isVpnOpen = new ObservableField<>();
	public ObservableField<View.OnClickListener> openBtnListener = new ObservableField<>();
	public ObservableField<Integer> listRefreshState = new ObservableField<>();
	FlowconVpnController flowconModel;
	View.OnClickListener openBtnListenerImpl;
	/**
	 * Read by VpnToggleListener to decide whether the toggle may act; resetReqFlag puts it back to
	 * false.
	 */
	Boolean mFlagFirstReqComp = false;
	Boolean mFlagServerDataError = false;
	private ApiCallback mItemClick;
	private FlowconOrderModel exclusiveFlowModel;

	public DirectionalFlowViewModel(Activity context, FlowconOrderModel exclusiveFlowModel) {
		super(context);
		this.exclusiveFlowModel = exclusiveFlowModel;
		flowconModel = new FlowconVpnController();
		isVpnOpen.set(flowconModel.isVpnRunning());
		openBtnListenerImpl = new VpnToggleListener(this);
		openBtnListener.set(openBtnListenerImpl);
	}

	public void getDirectionalFlowOrder() {
		String phoneNumber = UserPrefs.getUserPhoneNumber(mContext);
		// Uses the single cached FirstPageCallback, so repeated loads share one callback instance.
		exclusiveFlowModel.queryFlowOrders(phoneNumber, getItemClick());
	}

	public void refreshDirectionalFlowOrder() {
		String phoneNumber = UserPrefs.getUserPhoneNumber(mContext);
		// Set to 0 before each refresh request is sent.
		listRefreshState.set(0);
		exclusiveFlowModel.queryFlowOrders(phoneNumber, getRefreshListener());
	}

	private ApiCallback getItemClick() {
		if (mItemClick == null)
			mItemClick = new FirstPageCallback(this);
		return mItemClick;
	}

	private ApiCallback getRefreshListener() {
		// Unlike getItemClick, this builds a fresh RefreshCallback for every refresh.
		return new RefreshCallback(this);
	}

	public void setAdapter(FlowBoughtAdapter adapter) {
		mAdapter.set(adapter);
	}

	public void updateVpnState() {
		isVpnOpen.set(flowconModel.isVpnRunning());
	}

	/**
	 * Unboxes the bound Boolean, so it relies on isVpnOpen having been set, as the constructor and
	 * updateVpnState do.
	 */
	final boolean isVpnOpen() {
		return isVpnOpen.get();
	}

	public void stopAgentVpn() {
		flowconModel.stopVpn();
	}

	public void clearListData() {
		// Requires setAdapter to have been called first; without it, get() returns null.
		mAdapter.get().clearData();
	}

	public void resetReqFlag() {
		mFlagFirstReqComp = false;
	}

	@Override
	public void cancelNetwork() {
		// Cancels the subscriptions of both models.
		flowconModel.unsubscribeAll();
		exclusiveFlowModel.unsubscribeAll();
	}
}
