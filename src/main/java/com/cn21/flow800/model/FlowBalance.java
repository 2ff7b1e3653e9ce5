/*
 * Holds a flow balance in M and picks its unit and display text: below 1024 it stays in M as a
 * whole number, below 1024×1024 it is shown in G with two decimals, and above that in T, capped at
 * 99.
 */
package com.cn21.flow800.model;

/**
 * 流量余额实体
 * 根据流量值的大小选择单位和显示格式
 *
 */

public class FlowBalance {
    private int balance; //流量余额，单位M

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * 获取余额单位
     *
     * @return M/G/T
     */
    public String getBalanceUnit() {
        return balance < 1024 ? "M" : balance < 1024 * 1024 ? "G" : "T";
    }

    /**
     * 获取余额的具体数值（不带单位）
     *
     * @return 格式化后的余额值
     */
    public String getBalanceFormat() {
        // For example, 1536 gives "1.50" with unit G and 2097152 gives "2.00" with unit T;
        // String.format uses the default locale.
        return balance < 1024
                ? "" + balance
                : balance < 1024 * 1024
                ? String.format("%.2f", balance / 1024.0d)
                : balance / (1024.0d * 1024d) > 99
                ? String.format("%.2f", 99.0d)
                : String.format("%.2f", balance / (1024.0d * 1024d));
    }
}
