/*
 * Binds eight views of the wallet exchange screen to fields of the target activity, and later
 * clears them. The constructor does every lookup at once, each by id and expected class
 * (ImageView, TextView or Button), so all fields are set before the activity uses them. unbind
 * nulls every field and then the held target, so it can run only once per binding; a second call
 * throws.
 */
package com.cn21.flow800.wallet;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletExchangeActivityBinding<T extends WalletExchangeActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public WalletExchangeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field, so the finder's error for a missing or wrongly typed view
    // points at it.
    target.wallet_exchange_img = finder.findRequiredViewAsType(source, R.id.wallet_exchange_img, "field 'wallet_exchange_img'", ImageView.class);
    target.wallet_exchange_name = finder.findRequiredViewAsType(source, R.id.wallet_exchange_name, "field 'wallet_exchange_name'", TextView.class);
    target.wallet_exchange_amount = finder.findRequiredViewAsType(source, R.id.wallet_exchange_amount, "field 'wallet_exchange_amount'", TextView.class);
    target.wallet_exchange_price = finder.findRequiredViewAsType(source, R.id.wallet_exchange_price, "field 'wallet_exchange_price'", TextView.class);
    target.wallet_exchange_desc = finder.findRequiredViewAsType(source, R.id.wallet_exchange_desc, "field 'wallet_exchange_desc'", TextView.class);
    target.wallet_exchange_rule = finder.findRequiredViewAsType(source, R.id.wallet_exchange_rule, "field 'wallet_exchange_rule'", TextView.class);
    target.wallet_exchange_phone = finder.findRequiredViewAsType(source, R.id.wallet_exchange_phone, "field 'wallet_exchange_phone'", TextView.class);
    target.btn_wallet_exchange = finder.findRequiredViewAsType(source, R.id.btn_wallet_exchange, "field 'btn_wallet_exchange'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wallet_exchange_img = null;
    target.wallet_exchange_name = null;
    target.wallet_exchange_amount = null;
    target.wallet_exchange_price = null;
    target.wallet_exchange_desc = null;
    target.wallet_exchange_rule = null;
    target.wallet_exchange_phone = null;
    target.btn_wallet_exchange = null;

    this.target = null;
  }
}
