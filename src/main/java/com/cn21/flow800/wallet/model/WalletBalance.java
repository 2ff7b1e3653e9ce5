/*
 * Stores the balance in M and turns it into a display number and a unit; both methods use the same
 * thresholds, 1024 and 1024 * 1024, so the number and unit always match.
 */
package com.cn21.flow800.wallet.model;

/**
 * 钱包余额
 */
public class WalletBalance {
  //余额  单位M (1024M=1G)
  private int balance;

  public int getBalance() {
    return balance;
  }

  public void setBalance(int balance) {
    this.balance = balance;
  }

  //返回正确单位
  public String getBalanceUnit() {
    final int t1 = 1024 * 1024;//1024GB
    if (balance < 1024) {
      //M
      return "M";
    } else if (balance < t1) {
      //G
      return "G";
    }
    //T
    return "T";
  }

  //格式化返回余额
  public String getBalanceFormat() {
    String vs = null;
    final int t1 = 1024 * 1024;//1024GB
    if (balance < 1024) {
      //M
      vs = Integer.toString(balance);
    } else if (balance < t1) {
      //G
      vs = String.format("%.2f", balance / 1024.0);
    } else {
      //T
      double t4 = balance / (double) t1;
      // For example, 200 * 1048576 becomes 200.0 and is shown as "99.00", while the unit stays T.
      if (t4 > 99.0) {
        //转化后的值超过99,按照99返回
        t4 = 99.0;
      }
      vs = String.format("%.2f", t4);
    }
    return vs;
  }
}
