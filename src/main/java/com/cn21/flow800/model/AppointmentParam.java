/*
 * Groups four free-text option strings for an appointment and is nested in AppointmentInfo.
 * Nothing is validated, and it defines no equals, so instances compare by identity and play no
 * part in AppointmentInfo equality.
 */
package com.cn21.flow800.model;

/**
 * Title: 预约参数
 */

public class AppointmentParam {
    private String operator;
    private String card_type;
    private String plan_type;
    private String buy_type;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }
}
