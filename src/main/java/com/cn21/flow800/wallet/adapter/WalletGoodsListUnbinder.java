/*
 * Binds the single image view of a WalletGoodsListAdapter.ViewHolder. The constructor finds
 * wallet_product_iv in source and stores it, and unbind nulls it and the holder reference.
 */
package com.cn21.flow800.wallet.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

public class WalletGoodsListUnbinder<T extends WalletGoodsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WalletGoodsListUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.walletProductImg = finder.findRequiredViewAsType(source, R.id.wallet_product_iv, "field 'walletProductImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletProductImg = null;

    this.target = null;
  }
}
