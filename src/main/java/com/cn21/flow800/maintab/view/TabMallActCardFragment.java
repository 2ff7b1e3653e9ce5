/*
 * Activity-card tab: sets tabType to 2 before calling TabMallActFragment's onCreate, so the parent
 * already sees this type.
 */
package com.cn21.flow800.maintab.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 活动卡页
 *
 */
public class TabMallActCardFragment extends TabMallActFragment {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    this.tabType = 2;
    super.onCreate(savedInstanceState);
  }
}
