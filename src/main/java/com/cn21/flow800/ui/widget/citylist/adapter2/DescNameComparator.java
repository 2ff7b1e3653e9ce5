package com.cn21.flow800.ui.widget.citylist.adapter2;

import java.util.Comparator;

/**
 * Reverse of AscNameComparator: e2 and e1 are passed to CityEntry.nameComparator in swapped
 * order. Both arguments must be CityEntry.
 */
final class DescNameComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		return this.compareEntries((CityEntry) o1, (CityEntry) o2);
	}

	public int compareEntries(CityEntry e1, CityEntry e2) {
		return CityEntry.nameComparator.compare(e2, e1);
	}
}
