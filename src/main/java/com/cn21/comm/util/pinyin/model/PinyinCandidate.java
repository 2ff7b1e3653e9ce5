package com.cn21.comm.util.pinyin.model;

/**
 * One reading of a word: its text, its pinyin (without tone) and the letters of that pinyin.
 */
public class PinyinCandidate {

	/**
	 * Every field starts null, and the setters store what they are given without checks.
	 */
	private String hanzi;
	private String pinyin;
	private String initials;

	public String getHanzi() {
		return hanzi;
	}

	public void setHanzi(String hanzi) {
		this.hanzi = hanzi;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}
}
