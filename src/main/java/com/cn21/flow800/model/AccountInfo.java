/*
 * Holds one account snapshot as flat fields and splits it into smaller model objects on demand.
 * Each getFL... or getWalletBalance call builds a new object from the current field values, so
 * later setter calls do not reach objects already returned. The two count fields are kept as
 * strings and are parsed to ints only in getFLTicketCount and getFLOrderCount, where -1 stands for
 * a value that could not be parsed.
 */
package com.cn21.flow800.model;

import com.cn21.flow800.util.Logger;
import com.cn21.flow800.wallet.model.WalletBalance;

public class AccountInfo {

    private String service_qq;
    private String service_tel;
    private String service_wechat;
    private String key;
    /**
     * order_count and ticket_count arrive as text, unlike balance and directional_flow, and are
     * converted only in the count getters below.
     */
    private String order_count;
    private String ticket_count;
    private int balance;
    private int directional_flow;

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getService_wechat() {
        return service_wechat;
    }

    public void setService_wechat(String service_wechat) {
        this.service_wechat = service_wechat;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getTicket_count() {
        return ticket_count;
    }

    public void setTicket_count(String ticket_count) {
        this.ticket_count = ticket_count;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDirectional_flow() {
        return directional_flow;
    }

    public void setDirectional_flow(int directional_flow) {
        this.directional_flow = directional_flow;
    }

    /**
     * Copies the four contact fields, key included, into a new ServiceContact; any field unset
     * here stays null there.
     */
    public ServiceContact getFLServiceContact() {
        ServiceContact serviceContact = new ServiceContact();
        serviceContact.setKey(key);
        serviceContact.setService_qq(service_qq);
        serviceContact.setService_tel(service_tel);
        serviceContact.setService_wechat(service_wechat);
        return serviceContact;
    }

    /**
     * Only balance is carried over; directional_flow goes to getFLDFBalance instead.
     */
    public WalletBalance getWalletBalance() {
        WalletBalance walletBalance = new WalletBalance();
        walletBalance.setBalance(balance);
        return walletBalance;
    }

    public TicketCount getFLTicketCount() {
        // Stays -1 when parsing fails: "12" gives 12, while null, "" or "abc" throws
        // NumberFormatException, which is logged, and leaves -1. A stored "-1" also yields -1, so
        // callers cannot tell the two cases apart.
        int count = -1;
        try {
            count = Integer.parseInt(ticket_count);
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }

        TicketCount ticketCount = new TicketCount();
        ticketCount.setCount(count);

        return ticketCount;
    }

    public OrderCount getFLOrderCount() {
        // Same parse-or-minus-one rule as getFLTicketCount, applied to order_count.
        int count = -1;
        try {
            count = Integer.parseInt(order_count);
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }

        OrderCount orderCount = new OrderCount();
        orderCount.setCount(count);

        return orderCount;
    }

    /**
     * Wraps directional_flow, not balance, in a FlowBalance.
     */
    public FlowBalance getFLDFBalance() {
        FlowBalance flowBalance = new FlowBalance();
        flowBalance.setBalance(directional_flow);
        return flowBalance;
    }
}
