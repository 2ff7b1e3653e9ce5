package com.cn21.flow800.model;

import java.util.List;

/**
 * One page of the activities the user joined (getParticipatedActivities.do).
 */
public class ParticipateAtyListResponse {

    private List<ActivityInfo> item;
    /**
     * total_count counts all joined activities; next_offset is where the next page starts.
     */
    private int total_count;
    private int next_offset;


    public List<ActivityInfo> getItem() {
        return item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getNext_offset() {
        return next_offset;
    }


}
