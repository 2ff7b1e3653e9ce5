/*
 * Handles a pick from the contact completion list. It copies the chosen contact's name into
 * rechargeUsername and the contact's number into the recharge number field of the place-order
 * screen, which it reaches through the watcher's activity reference.
 */
package com.cn21.flow800.mall.view.impl;

import com.cn21.flow800.mall.adapter.ContactCompletionAdapter;
import com.cn21.flow800.mall.bean.Contact;

class ContactSelectionListener implements ContactCompletionAdapter.OnContactSelectedListener {

	private final PhoneNumberTextWatcher watcher;

	ContactSelectionListener(PhoneNumberTextWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onContactSelected(Contact contact) {
		PhoneNumberTextWatcher paymentActivity = this.watcher;
		paymentActivity.activity.rechargeUsername = contact.getName();
		PhoneNumberTextWatcher payActivity = this.watcher;
		payActivity.activity.etRechargeNum.setText(contact.getNumber());
	}
}
