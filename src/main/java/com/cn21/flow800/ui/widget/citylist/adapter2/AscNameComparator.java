package com.cn21.flow800.ui.widget.citylist.adapter2;

import java.util.Comparator;

/**
 * Ascending by section key, then name, using CityEntry.nameComparator. Casting means both
 * arguments must be CityEntry.
 */
final class AscNameComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		return compareEntries((CityEntry) o1, (CityEntry) o2);
	}

	public int compareEntries(CityEntry e1, CityEntry e2) {
		return CityEntry.nameComparator.compare(e1, e2);
	}
}
