/*
 * Fills a WalletGoodsAdapter.ViewHolder with the product image, name and amount views found by
 * resource id in source. unbind nulls those three fields and the holder reference, so each
 * instance can be unbound only once.
 */
package com.cn21.flow800.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletGoodsViewHolderUnbinder<T extends WalletGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WalletGoodsViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.walletProductImg = finder.findRequiredViewAsType(source, R.id.wallet_product_iv, "field 'walletProductImg'", ImageView.class);
    // The name view uses the wallet_exchange_record_name id, which the exchange record row also
    // uses, so the goods cell layout must define that id too.
    target.walletItemName = finder.findRequiredViewAsType(source, R.id.wallet_exchange_record_name, "field 'walletItemName'", TextView.class);
    target.walletItemAmount = finder.findRequiredViewAsType(source, R.id.wallet_product_name_amount, "field 'walletItemAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletProductImg = null;
    target.walletItemName = null;
    target.walletItemAmount = null;

    this.target = null;
  }
}
