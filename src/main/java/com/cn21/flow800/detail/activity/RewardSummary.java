/*
 * Pairs a short description with a list of RewardItem entries. The setter keeps the given list
 * itself, so later edits to that list show through getReward_info, and the list is null until set.
 */
package com.cn21.flow800.detail.activity;

import java.util.List;

public class RewardSummary {
    private String short_activity_desc;
    private List<RewardItem> reward_info;

    public List<RewardItem> getReward_info() {
        return reward_info;
    }

    public void setReward_info(List<RewardItem> reward_info) {
        this.reward_info = reward_info;
    }

    public String getShort_activity_desc() {
        return short_activity_desc;
    }

    public void setShort_activity_desc(String short_activity_desc) {
        this.short_activity_desc = short_activity_desc;
    }
}
