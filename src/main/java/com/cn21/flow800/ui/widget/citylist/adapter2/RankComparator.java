/*
 * Sorts CityEntry objects by rank, then weight; both arguments are cast, so any other type throws
 * ClassCastException.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

import java.util.Comparator;

final class RankComparator implements Comparator<Object> {
	@Override
	public int compare(Object o1, Object o2) {
		return compareEntries((CityEntry) o1, (CityEntry) o2);
	}

	// Ascending by rank, ties broken by descending weight
	public int compareEntries(CityEntry e1, CityEntry e2) {
		// Rank 1 sorts before rank 2; at equal rank, weight 9 sorts before weight 4.
		int result = e1.rank - e2.rank;
		if (result == 0) {
			result = e2.weight - e1.weight;
		}
		return result;
	}
}
