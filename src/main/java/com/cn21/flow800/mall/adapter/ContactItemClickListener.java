/*
 * Forwards a tap on a contact row to the adapter's listener, passing the contact at this row's
 * position. If no listener is set, the tap does nothing.
 */
package com.cn21.flow800.mall.adapter;

import android.view.View;

class ContactItemClickListener implements View.OnClickListener {
	final int position;
	final ContactCompletionAdapter adapter;
	
	ContactItemClickListener(ContactCompletionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.listener != null) {
			adapter.listener.onContactSelected(adapter.getContact(position));
		}
	}
}
