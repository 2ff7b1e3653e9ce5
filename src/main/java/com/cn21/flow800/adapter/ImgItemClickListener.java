/*
 * Passes the holder's goodsId to IntentRouter.openPlaceOrder when an image in a sale card's image
 * list is clicked.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class ImgItemClickListener implements View.OnClickListener {

final ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder holder;

final ActInfoCardAdapter.SaleViewHolder.ImgListAdapter adapter;

ImgItemClickListener(ActInfoCardAdapter.SaleViewHolder.ImgListAdapter.ImgHolder holder, ActInfoCardAdapter.SaleViewHolder.ImgListAdapter adapter) {
                        this.holder = holder;
                        this.adapter = adapter;
                        }

@Override
public void onClick(View v) {
                                // goodsId is read at click time. A zero or negative id means there
                                // is nothing to open, so the click is ignored.
                                if (holder.goodsId > 0) {
                                        IntentRouter.openPlaceOrder(v.getContext(), holder.goodsId);
                                }
                        }
}
