/*
 * Drives the recharge phone field as the user types. On each change it reformats the text, clears
 * the qualification message and switches the icon between clear and contacts. After each change it
 * calls onPayRetry, resets the stored name and, from four characters on, filters a contact
 * completion adapter that is created once. At thirteen characters the number is validated: a valid
 * number moves focus away, is searched by the presenter for the goods type and gets a contact
 * name, and an invalid one shows a red error message.
 */
package com.cn21.flow800.mall.view.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.cn21.flow800.R;
import com.cn21.flow800.mall.adapter.ContactCompletionAdapter;
import com.cn21.flow800.mall.bean.Contact;
import com.cn21.flow800.util.PhoneUtils;

import java.util.List;

class PhoneNumberTextWatcher implements TextWatcher {
	final PlaceOrderActivity activity;
	/**
	 * Read once at construction, then shared by the completion adapter and the name lookup below.
	 */
	List<Contact> contacts;

	PhoneNumberTextWatcher(PlaceOrderActivity activity) {
		this.activity = activity;
		this.contacts = PhoneUtils.getContacts(this.activity.context);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		PlaceOrderActivity paymentActivity = PhoneNumberTextWatcher.this.activity;
		paymentActivity.formatPhoneNumber(PhoneNumberTextWatcher.this.activity.etRechargeNum, s, start, before);
		this.activity.tvQualification.setText("");
		// A non-empty field shows the clear icon; an empty one restores the contacts icon.
		if (s.length() != 0) {
			this.activity.ivContact.setImageResource(R.drawable.common_write_close);
		} else {
			this.activity.ivContact.setImageResource(R.drawable.common_contacts);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		PhoneNumberTextWatcher.this.activity.onPayRetry();
		// The stored name is cleared on every edit. The thirteen-character branch below can refill
		// it from the loaded contacts.
		PhoneNumberTextWatcher.this.activity.rechargeUsername = "";
		if (s.length() >= 4) {
			// Built lazily and kept on the activity, so later edits only refilter the existing
			// adapter.
			if (PhoneNumberTextWatcher.this.activity.contactAdapter == null) {
				PhoneNumberTextWatcher.this.activity.contactAdapter = new ContactCompletionAdapter(PhoneNumberTextWatcher.this.activity,
						this.contacts);
				PhoneNumberTextWatcher.this.activity.contactAdapter.setListener(new ContactSelectionListener(this));
				PhoneNumberTextWatcher.this.activity.etRechargeNum.setAdapter(PhoneNumberTextWatcher.this.activity.contactAdapter);
			}
			PhoneNumberTextWatcher.this.activity.contactAdapter.getFilter().filter(
					PhoneNumberTextWatcher.this.activity.etRechargeNum.getText().toString().replaceAll("\\s*", ""));
		}
		// The length counts spaces, which are stripped before validation. For example, "123 4567
		// 8901" is 13 characters and yields the digits "12345678901".
		if (s.length() == 13) {
			String num = s.toString().replaceAll("\\s*", "");
			if (PhoneUtils.isPhoneNumber(num)) {
				PhoneNumberTextWatcher.this.activity.etRechargeNum.clearFocus();
				PhoneNumberTextWatcher.this.activity.tvQualification.requestFocus();

				String phoneNumber = PhoneNumberTextWatcher.this.activity.etRechargeNum.getText().toString().replaceAll("\\s*",
						"");
				PhoneNumberTextWatcher.this.activity.rechargePresenter.onSearch(phoneNumber, PhoneNumberTextWatcher.this.activity.goodsType);
				// A name that is already set takes priority; otherwise findContactName looks the
				// number up in the loaded contacts.
				if (PhoneNumberTextWatcher.this.activity.rechargeUsername.isEmpty()) {
					PhoneNumberTextWatcher.this.activity.rechargeUsername = PhoneUtils.findContactName(phoneNumber, this.contacts);
				}
			} else {
				PhoneNumberTextWatcher.this.activity.tvQualification.setText(PhoneNumberTextWatcher.this.activity.getResources()
						.getString(R.string.msg_invalid_phone_num));
				PhoneNumberTextWatcher.this.activity.tvQualification
						.setTextColor(PhoneNumberTextWatcher.this.activity.getResources().getColor(R.color.rp_error_text_color));
			}
		}
	}
}
