/*
 * Orders contacts for an alphabetical list: entries whose first letter is "@" lead, "#" entries
 * trail, and the rest sort by their pinyin name.
 */
package com.cn21.flow800.util;

import com.cn21.flow800.model.ContactItem;

import java.util.Comparator;

public class PinyinComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		ContactItem p1 = (ContactItem) o1;
		ContactItem p2 = (ContactItem) o2;
		
		return compareByPinyin(p1, p2);
	}
	
	public int compareByPinyin(ContactItem p1, ContactItem p2) {
		// "@" entries always sort first and "#" entries last; two "@" items, or two "#" items,
		// compare as equal.
		if (("@".equals(p1.getFirstLetter()) || "#".equals(p1.getFirstLetter()))
				&& p1.getFirstLetter().equals(p2.getFirstLetter())) {
			return 0;
		} else if ("@".equals(p1.getFirstLetter()) || "#".equals(p2.getFirstLetter())) {
			return -1;
		} else if ("#".equals(p1.getFirstLetter()) || "@".equals(p2.getFirstLetter())) {
			return 1;
		} else {
			// This is plain String.compareTo, so the ordering is by character code and is
			// case-sensitive; getNamePinYin must not be null here.
			return p1.getNamePinYin().compareTo(p2.getNamePinYin());
		}
	}

}
