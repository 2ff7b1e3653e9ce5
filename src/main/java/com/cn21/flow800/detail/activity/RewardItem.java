/*
 * Holds one reward entry as three Strings (the reward itself, its conditions and the steps to take
 * part), stored and returned as given; RewardSummary keeps a list of these.
 */
package com.cn21.flow800.detail.activity;

public class RewardItem {
    private String activity_reward;
    private String conditions;
    private String participate_process;

    public String getParticipate_process() {
        return participate_process;
    }

    public void setParticipate_process(String participate_process) {
        this.participate_process = participate_process;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getActivity_reward() {
        return activity_reward;
    }

    public void setActivity_reward(String activity_reward) {
        this.activity_reward = activity_reward;
    }
}
