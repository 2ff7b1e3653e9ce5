/*
 * Carries three company details (name, credentials number and fund trusteeship) as Strings that
 * are stored and returned unchanged, with no format or length checks.
 */
package com.cn21.flow800.detail.activity;

public class CompanyInfo {
    private String company_name;
    private String credentials_number;
    private String fund_trusteeship;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCredentials_number() {
        return credentials_number;
    }

    /**
     * Accepts any String, including null or empty, and does not normalise spacing or case.
     */
    public void setCredentials_number(String credentials_number) {
        this.credentials_number = credentials_number;
    }

    public String getFund_trusteeship() {
        return fund_trusteeship;
    }

    public void setFund_trusteeship(String fund_trusteeship) {
        this.fund_trusteeship = fund_trusteeship;
    }
}
