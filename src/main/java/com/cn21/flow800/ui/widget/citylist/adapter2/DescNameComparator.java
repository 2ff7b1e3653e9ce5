package com.cn21.flow800.ui.widget.citylist.adapter2;

import java.util.Comparator;

/**
 * Reverse of AscNameComparator: e2 and e1 are passed to CityEntry.nameComparator in swapped
 * order. Both arguments must be CityEntry.
 */
final class DescNameComparator implements Comparator<Object> {

	@Override
	public int compare(Object arg0, Object arg1) {
		return this.compareEntries((CityEntry) arg0, (CityEntry) arg1);
	}

	public int compareEntries(CityEntry e1, CityEntry e2) {
		return CityEntry.nameComparator.compare(e2, e1);
	}
}
