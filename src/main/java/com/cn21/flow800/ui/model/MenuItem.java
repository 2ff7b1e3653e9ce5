/*
 * Holds the data for one menu entry: id, title, labels, order, switch state, selection, icon
 * resource, badge count and level, along with click and checked-change listeners. Instances are
 * built through one of three constructors and then adjusted with setters. The listeners are only
 * stored here, and MenuItem never calls them itself.
 */
package com.cn21.flow800.ui.model;

import android.view.View;
import android.widget.CompoundButton;

public class MenuItem {
	int type = 0;
	private int menuId;
	private String title;
	private String label;
	private String subLabel;
	/**
	 * Stored as given; MenuItem does no sorting by it.
	 */
	private int order;
	private boolean enabled;//显示开关是否打开
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private View.OnClickListener clickListener;
	private int flags;
	private boolean selected;//标题是否选中
	private int iconResId;//图片的id
	private int badgeCount;//右侧数字
	private int level;//层级

	public MenuItem() {
	}

	/**
	 * badgeCount, order, flags and the boolean fields keep their defaults of 0 or false with this
	 * constructor.
	 */
	public MenuItem(int menuId, String title, View.OnClickListener clickListener) {
		this.menuId = menuId;
		this.title = title;
		this.clickListener = clickListener;
	}

	/**
	 * The options argument becomes the title, and menuId stays 0, so every entry made this way
	 * shares that id.
	 */
	public MenuItem(String options, View.OnClickListener clickListener, int badgeCount) {
		this.title = options;
		this.clickListener = clickListener;
		this.badgeCount = badgeCount;
	}

	public int getMenuId() {
		return menuId;
	}

	public String getTitle() {
		return title;
	}

	public String getSubLabel() {
		return subLabel;
	}

	public void setSubLabel(String subLabel) {
		this.subLabel = subLabel;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return checkedChangeListener;
	}

	public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		this.checkedChangeListener = checkedChangeListener;
	}

	public int getFlags() {
		return flags;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public int getBadgeCount() {
		return badgeCount;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getLabel() {
		return label;
	}
}
