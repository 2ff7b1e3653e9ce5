/*
 * Handles a tap on one autocomplete row: the contact's name goes into headerView if the adapter
 * has one, otherwise into flowPhoneView, and the formatted number goes into inputView.
 */
package com.cn21.flow800.mall.adapter;

import android.view.View;

import com.cn21.flow800.util.PhoneUtils;

class AutoCompleteItemClickListener implements View.OnClickListener {
	final int position;
	final AutoCompleteAdapter adapter;

	AutoCompleteItemClickListener(AutoCompleteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.headerView != null) {
			adapter.headerView.setContactName(adapter.contacts.get(position).getName());
		} else if (adapter.flowPhoneView != null) {
			adapter.flowPhoneView.setContactName(adapter.contacts.get(position).getName());

		}
		// This runs even when neither name view is set, so the input field always receives the
		// number.
		adapter.inputView.setText(PhoneUtils.formatPhone(adapter.contacts.get(position).getNumber()));
	}
}
