/*
 * Wraps a CityItem with the state a pinyin search needs: the name's pinyin words, a section key,
 * the matched text with its start and length, head flags and a link to a further entry.
 * nameComparator orders by section key and then name. resultComparator ranks entries by how early
 * the last query matched, with unmatched entries last, and falls back to nameComparator on a tie.
 * equals and hashCode both go by city code and name, with nulls allowed, so equal entries collapse
 * to one in hash-based collections.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

import com.cn21.comm.util.pinyin.model.PinyinWord;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A city wrapped for pinyin search: its name's pinyin words, its section key and the part of the
 * name the last query matched. Entries of the same city may be chained through next.
 */
public class CityEntry {

    public enum SearchMode {
        SearchByNull, SearchByName
    }

    /** Orders by section key, then name. */
    public static final Comparator<CityEntry> nameComparator = new Comparator<CityEntry>() {
        @Override
        public int compare(CityEntry lhs, CityEntry rhs) {
            int result = compareText(lhs.sectionKey, rhs.sectionKey);
            return result != 0 ? result : compareText(lhs.getName(), rhs.getName());
        }
    };

    /** Search hits: the earlier the match in the name, the higher; then by name order. */
    public static final Comparator<CityEntry> resultComparator = new Comparator<CityEntry>() {
        @Override
        public int compare(CityEntry lhs, CityEntry rhs) {
            // A negative matchStart means no match and is read as Integer.MAX_VALUE; e.g. starts 0
            // and 2 give -1, and any match sorts before an unmatched entry. Two unmatched entries
            // tie here and fall through to name order.
            int l = lhs.matchStart < 0 ? Integer.MAX_VALUE : lhs.matchStart;
            int r = rhs.matchStart < 0 ? Integer.MAX_VALUE : rhs.matchStart;
            if (l != r) {
                // Compares rather than subtracts, since l - r with MAX_VALUE could overflow and
                // flip the sign.
                return l < r ? -1 : 1;
            }
            return nameComparator.compare(lhs, rhs);
        }
    };

    private final CityItem city;
    private final List<PinyinWord> pinyinList = new ArrayList<>();
    private String sectionKey;
    private SearchMode searchMode = SearchMode.SearchByNull;
    private final StringBuffer matchedText = new StringBuffer();
    /**
     * -1 is the no-match value that resultComparator checks for.
     */
    private int matchStart = -1;
    private int matchLength = 0;
    private boolean alphaHead = false;
    private boolean otherHead = false;
    private CityEntry next;

    public CityEntry(CityItem city) {
        this.city = city;
    }

    /**
     * Null sorts before any string and two nulls are equal, so the comparators and equals never
     * throw on a missing section key, code or name.
     */
    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    public CityItem getCity() {
        return city;
    }

    public CityItem getCityItem() {
        return city;
    }

    public String getName() {
        return city.getCityName();
    }

    public List<PinyinWord> getPinyinList() {
        return pinyinList;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    public void setSearchMode(SearchMode searchMode) {
        this.searchMode = searchMode;
    }

    public void resetMatch() {
        // Empties the buffer in place, so a buffer already handed out by getMatchedText sees the
        // cleared text.
        matchedText.delete(0, matchedText.length());
    }

    public StringBuffer getMatchedText() {
        return matchedText;
    }

    public void setMatchedText(String text) {
        // Clears first so the new text replaces the old match instead of being appended to it.
        resetMatch();
        matchedText.append(text);
    }

    public void setMatchStart(int matchStart) {
        this.matchStart = matchStart;
    }

    public void setMatchLength(int matchLength) {
        this.matchLength = matchLength;
    }

    public boolean isAlphaHead() {
        return alphaHead;
    }

    public boolean isOtherHead() {
        return otherHead;
    }

    public CityEntry getNext() {
        return next;
    }

    /** Two entries are the same when they wrap the same city code and name. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityEntry)) {
            return false;
        }
        CityEntry other = (CityEntry) o;
        return compareText(city.getCityCode(), other.city.getCityCode()) == 0
                && compareText(getName(), other.getName()) == 0;
    }

    @Override
    public int hashCode() {
        String code = city.getCityCode();
        String name = getName();
        // Agrees with equals: the same code and name give the same hash; e.g. a null code and name
        // "A" give 0 * 31 + 65 = 65.
        return (code == null ? 0 : code.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }
}
