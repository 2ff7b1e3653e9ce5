package com.cn21.flow800.mall.bean;

/**
 * One picture-and-text row of a goods detail's description (pic_text).
 */
public class DescriptionBean {

	/**
	 * The picture's address, with its caption in desc and its size in img_width and img_height.
	 */
	String img_url;
	String desc;
	/**
	 * The picture's width and height, as the server sends them with the row.
	 */
	int img_width;
	int img_height;

	public String getImg_url() {
		return img_url;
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
