/*
 * One earning activity: title, type name, traffic amount and href. With getters only, fields are
 * filled by reflection or keep their defaults.
 */
package com.cn21.flow800.wallet.model;

/**
 * 赚点券的活动（getActivityListByAwardType.do 的一项）
 */
public class TaskItem {
    private String title;
    private String type_name;
    private int traffic;
    private String href;

    public String getTitle() {
        return title;
    }

    public String getType_name() {
        return type_name;
    }

    public int getTraffic() {
        return traffic;
    }

    public String getHref() {
        return href;
    }
}
