package com.cn21.flow800.ui.widget.citylist.adapter2;

import java.util.Comparator;

/**
 * Ascending by sortKey using CityEntry.sortKeyComparator. Casting means both arguments must be
 * CityEntry.
 */
final class AscNameComparator implements Comparator<Object> {

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareEntries((CityEntry) arg0, (CityEntry) arg1);
	}

	public int compareEntries(CityEntry e1, CityEntry e2) {
		return CityEntry.sortKeyComparator.compare(e1.sortKey, e2.sortKey);
	}
}
