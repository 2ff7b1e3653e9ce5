package com.cn21.flow800.detail.activity;

/**
 * One step of an activity's participation process: an image with its size in pixels, a title and
 * a description, any of which may be null.
 */
public class ActivityProcess {
    private String img_url;
    private String title;
    private String desc;
    /**
     * The sizes are 0 when never set, so a ratio from them can divide by zero.
     */
    private int img_width;
    private int img_height;

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }
}
