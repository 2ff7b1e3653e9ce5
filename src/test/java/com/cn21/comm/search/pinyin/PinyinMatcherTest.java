/*
 * Checks CitySearchHelper's pinyin search. indexed() turns plain names into CityItem objects,
 * loads them, and polls until a null filter returns results, which marks the index as ready.
 * found() then runs filterCities and reads the city names back from getSearchResults(). The tests
 * cover initials, partial syllables, shared syllables, Chinese characters, both readings of a
 * polyphone, and a name that mixes Chinese and Latin letters.
 */
package com.cn21.comm.search.pinyin;

import static org.junit.Assert.assertEquals;

import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.widget.citylist.adapter2.CityEntry;
import com.cn21.flow800.ui.widget.citylist.adapter2.CitySearchHelper;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Pinyin matching as the city search (CitySearchHelper) uses it. */
public class PinyinMatcherTest extends AppTestCase {

    /**
     * Names come back in the order getSearchResults() gives them, so the assertions also fix the
     * result order; for example, "zhou" must give 广州 before 杭州.
     */
    private static List<String> found(CitySearchHelper helper, String query) {
        helper.filterCities(query);
        List<String> names = new ArrayList<>();
        for (CityEntry e : helper.getSearchResults()) {
            names.add(e.getCityItem().getCityName());
        }
        return names;
    }

    private static CitySearchHelper indexed(String... names) {
        List<CityItem> cities = new ArrayList<>();
        for (String name : names) {
            CityItem c = new CityItem();
            c.setCityName(name);
            cities.add(c);
        }
        CitySearchHelper helper = new CitySearchHelper();
        helper.loadCities(cities);
        // loadCities builds the index without blocking, so a query made too early sees no results;
        // a non-empty answer to a null query is taken as the sign that indexing has finished.
        waitFor("the pinyin index", () -> {
            helper.filterCities(null);
            return !helper.getSearchResults().isEmpty();
        });
        return helper;
    }

    @Test
    public void citySearchMatchesInitialsSyllablesPolyphonesAndCharacters() {
        CitySearchHelper helper = indexed("杭州", "广州", "北京", "重庆");

        assertEquals(Arrays.asList("杭州"), found(helper, "HZ"));
        assertEquals(Arrays.asList("杭州"), found(helper, "hangz"));
        assertEquals(Arrays.asList("广州", "杭州"), found(helper, "zhou"));
        assertEquals(Arrays.asList("广州", "杭州"), found(helper, "州"));
        // 重 reads chong or zhong
        assertEquals(Arrays.asList("重庆"), found(helper, "chongq"));
        // "zq" matches only if the zhong reading of 重 is indexed as initials, while "chongq" needs
        // the chong reading, so both readings must be kept.
        assertEquals(Arrays.asList("重庆"), found(helper, "zq"));
        // A query that matches no city yields an empty list, not all cities.
        assertEquals(Arrays.asList(), found(helper, "shanghai"));
    }

    @Test
    public void aNameWithLatinLettersIsIndexedAndSoAreTheCitiesAfterIt() {
        // 广州 comes after the mixed name, so finding it by "gz" shows that indexing went on past
        // the name with Latin letters.
        CitySearchHelper helper = indexed("杭州", "澳门Macau", "广州");
        assertEquals(Arrays.asList("澳门Macau"), found(helper, "am"));
        assertEquals(Arrays.asList("广州"), found(helper, "gz"));
    }
}
