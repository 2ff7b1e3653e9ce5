/*
 * Click listener that finishes the DetailGoodsListAty it holds whenever the bound view is clicked.
 */
package com.cn21.flow800.mall.view.impl;

import android.view.View;

class DetailGoodsFinishListener implements View.OnClickListener {

  final DetailGoodsListAty activity;

  DetailGoodsFinishListener(DetailGoodsListAty activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
