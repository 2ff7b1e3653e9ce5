/*
 * Wraps a single disclaimer string behind a getter and setter; the value is null until set.
 */
package com.cn21.flow800.detail.activity;

public class DisclaimerInfo{

  private String activity_disclaimer;

  public String getActivity_disclaimer() {
    return activity_disclaimer;
  }

  public void setActivity_disclaimer(String activity_disclaimer) {
    this.activity_disclaimer = activity_disclaimer;
  }

}
