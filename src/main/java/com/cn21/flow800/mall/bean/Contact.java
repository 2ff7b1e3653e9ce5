/*
 * Holds a contact's name and phone number, with equality and hashing over both fields and an
 * ordering by the number's numeric value. The two-argument constructor strips hyphens and
 * whitespace from the number, and compareTo strips them again from both contacts before comparing.
 */
package com.cn21.flow800.mall.bean;

import com.cn21.flow800.util.Logger;

public class Contact implements Comparable<Contact>{

	private String name;
	private String number;

	public Contact() {
		super();
	}

	public Contact(String name, String number) {
		super();
		this.name = name;
		if (number != null) {
			// Removes every hyphen and whitespace character, so "138-0013 8000" is stored as
			// "13800138000"; a null number is left null.
			this.number = number.replaceAll("\\-|\\s", "");
		}
	}


	/**
	 * Built from both name and number so that objects equal under equals always get the same hash.
	 */
	@Override
	public int hashCode() {

		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((number == null) ? 0 : number.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Contact other = (Contact) obj;
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (number == null) {
			if (other.number != null) {
				return false;
			}
		} else if (!number.equals(other.number)) {
			return false;
		}
		return true;
	}

	public String getNumber() {
		return number;
	}
	/**
	 * Stores the value as given; hyphens and spaces are removed only by the two-argument
	 * constructor and by compareTo.
	 */
	public void setNumber(String number) {
		this.number = number;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Writes the stripped number back into both contacts, then compares the two numbers as
	 * doubles. For example, "139 0000" against "138-9999" compares 1390000 with 1389999 and
	 * returns 1. If either number does not parse, the error is logged and the result stays 0.
	 */
	public int compareTo(Contact another) {

		int rs = 0;
		this.setNumber(number.replaceAll("\\-|\\s", ""));
		another.setNumber(another.getNumber().replaceAll("\\-|\\s", ""));

		try {
			if (new Double(number) < new Double(another.getNumber())) {
				rs = -1;
			} else if (new Double(number) > new Double(another.getNumber())) {
				rs = 1;
			} else {
				rs = 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.logDebug("TAG", "比较手机号码出错" + ex.getMessage());
		}
		return rs;
	}

}
