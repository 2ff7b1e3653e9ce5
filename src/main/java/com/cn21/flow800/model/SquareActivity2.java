/*
 * Represents one activity entry with a banner, title, link and a jump_type that says where a tap
 * leads. Identity rests on activity_id alone: equals and hashCode both use it, so sets and lists
 * treat entries with the same id as duplicates.
 */
package com.cn21.flow800.model;

public class SquareActivity2 {

    /**
     * Only ACTIVITY_TYPE_ACT and ACTIVITY_TYPE_MALL have predicates; a jump_type of 1 or any other
     * value makes both isFlowActivity and isFlowMall false.
     */
    public static final int ACTIVITY_TYPE_URL = 1;
    public static final int ACTIVITY_TYPE_ACT = 2;
    public static final int ACTIVITY_TYPE_MALL = 3;

    private String activity_id;
    private String banner_url;
    private String href;
    private String participants;
    private String title;
    private int jump_type;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public boolean isFlowActivity() {
        return ACTIVITY_TYPE_ACT == jump_type;
    }

    public boolean isFlowMall() {
        return ACTIVITY_TYPE_MALL == jump_type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, so a subclass instance never equals a SquareActivity2.
        if (o == null || getClass() != o.getClass()) return false;

        SquareActivity2 that = (SquareActivity2) o;

        // Two null ids count as equal.
        return activity_id != null ? activity_id.equals(that.activity_id) : that.activity_id == null;

    }

    @Override
    public int hashCode() {
        return activity_id != null ? activity_id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // jump_type is left out of the string.
        return "FLSquareActivity{" +
                "activity_id='" + activity_id + '\'' +
                ", banner_url='" + banner_url + '\'' +
                ", href='" + href + '\'' +
                ", participants='" + participants + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Copies href, not activity_id, into the new ActivityInfo's activity id; no other field is
     * set.
     */
    public ActivityInfo convertToActivityInfo() {
        ActivityInfo activity = new ActivityInfo();
        activity.setActivity_id(getHref());
        return activity;
    }

}
