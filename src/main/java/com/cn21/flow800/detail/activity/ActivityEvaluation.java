/*
 * Holds an activity's evaluation data: three text values, an int flag and a nested ActivityItem,
 * each with a getter and setter and no checks.
 */
package com.cn21.flow800.detail.activity;

public class ActivityEvaluation {
    private String arrival_rate;
    private String easy_participation;
    /**
     * is_evaluated is 0 until set, and nothing here limits it to particular values.
     */
    private int is_evaluated;
    private String real_activity;

    /**
     * evaluationInfo is null unless set and is returned as the same object, not a copy.
     */
    private ActivityItem evaluationInfo;

    public String getReal_activity() {
        return real_activity;
    }

    public void setReal_activity(String real_activity) {
        this.real_activity = real_activity;
    }

    public String getArrival_rate() {
        return arrival_rate;
    }

    public void setArrival_rate(String arrival_rate) {
        this.arrival_rate = arrival_rate;
    }

    public String getEasy_participation() {
        return easy_participation;
    }

    public void setEasy_participation(String easy_participation) {
        this.easy_participation = easy_participation;
    }

    public int getIs_evaluated() {
        return is_evaluated;
    }

    public void setIs_evaluated(int is_evaluated) {
        this.is_evaluated = is_evaluated;
    }

    public ActivityItem getEvaluationInfo() {
        return evaluationInfo;
    }

    public void setEvaluationInfo(ActivityItem evaluationInfo) {
        this.evaluationInfo = evaluationInfo;
    }
}
