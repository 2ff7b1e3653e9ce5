/*
 * Holds one page of appointments, with the total count and the next offset, through getters only.
 */
package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of the user's appointments (getActivityAppointmentInfo.do).
 */
public class AppointmentListResponse {

    /**
     * Null when nothing has set a list.
     */
    private List<AppointmentInfo> item;
    private int total_count;
    private int next_offset;


    public List<AppointmentInfo> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }


}
