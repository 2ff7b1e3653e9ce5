/*
 * One income or expense entry. The fields time, title and traffic come from the answer, while
 * date, formatDate and year are filled later through setters and stay null until then.
 */
package com.cn21.flow800.wallet.model;

import java.util.Date;

/**
 * 点券收支记录（getTrafficInOutRecord.do 的一项）；date、formatDate 和 year 由列表从 time 算出
 */
public class InOutRecord {
    /** yyyyMMddHHmmss */
    private String time;
    private String title;
    private int traffic;
    private Date date;
    private String formatDate;
    /** 年份与前一条（第一条与今年）不同时才有 */
    private String year;

    public String getTime() {
        return time;
    }

    /**
     * Unlike title and traffic, time has a setter, so the list can rewrite it.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public int getTraffic() {
        return traffic;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Nothing here checks that date agrees with time; the setter stores whatever it is given.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getFormatDate() {
        return formatDate;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
