/*
 * Keeps the city entries behind the search box and filters them against typed text. loadCities
 * starts a SearchTask, which runs sortCities off the main thread to turn each name into pinyin
 * tokens and order the entries. The task then calls onCitiesLoaded on the main thread and clears
 * the ready flag, so later loadCities calls return false. filterCities refills the one
 * searchResults list in place, so an adapter holding that list sees each new result. It also
 * remembers the first input that found nothing and skips the search for any later input that
 * contains it.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import com.cn21.comm.search.pinyin.PinyinMatcher;
import com.cn21.comm.search.pinyin.PinyinTokenizer;
import com.cn21.comm.util.pinyin.model.PinyinWord;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CitySearchHelper {
    /**
     * Callback for the end of loading: onCitiesEmpty when the delivered list is null or empty,
     * onCitiesAdded after the entries have been stored.
     */
    public interface SearchCallback
    {
        void onCitiesEmpty();

        void onCitiesAdded();
    }

    private static volatile CitySearchHelper sSharedInstance = null;

    private List<CityEntry> cities = null;
    /**
     * Created once, then cleared and refilled, and replaced only if it is null, so the reference
     * handed out by getSearchResults stays current.
     */
    private List<CityEntry> searchResults = new ArrayList<>();
    /**
     * The first input that produced no results, empty when nothing is cached; a null search, or an
     * input that does not contain it, clears it.
     */
    private StringBuffer firstNoResultInput = null;

    /**
     * Package-visible so SearchTask can drop the reference once it has delivered.
     */
    AsyncTask<Object, Object, List<CityEntry>> searchTask = null;
    private SearchCallback listener = null;

    /**
     * True until a load has been delivered; while it is false, loadCities starts nothing.
     */
    private boolean ready = true;

    private HashMap<String, CityEntry> cityMap = null;

    public CitySearchHelper() {

        resetState();
    }

    /**
     * Returns the live list, not a copy; its contents change on every filterCities call.
     */
    public List<CityEntry> getSearchResults() {
        return searchResults;
    }

    private boolean isReady() {
        return ready;
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Returns true only when a new background load was started. Entries reach cities later,
     * through onCitiesLoaded, so filtering before then finds nothing.
     */
    public boolean loadCities(List<CityItem> citys) {
        boolean success = false;

        // Blocked while a task is RUNNING, and for good once a load has been delivered, because
        // delivery sets ready to false.
        if (true != isTaskRunning() && isReady()) {
            searchTask = new SearchTask(this, citys).execute();

            success = true;
        }

        return success;
    }

    /**
     * A null search lists entries without highlighting; any other text is matched against each
     * name's pinyin. Each element of cities heads a chain reached through getNext, and the whole
     * chain is listed with its head.
     */
    public void filterCities(String search) {
        if (search == null) {
            if (null != this.searchResults) {
                this.searchResults.clear();
            }
            else {
                this.searchResults = new ArrayList<>();
            }

            CityEntry city = null;
            for (int i = 0; i < this.cities.size(); i++) {
                city = this.cities.get(i);
                while (null != city) {
                    city.setSearchMode(CityEntry.SearchMode.SearchByNull);
                    city.resetMatch();
                    city.setMatchStart(-1);
                    city.setMatchLength(0);

                    // Entries that are an other head without being an alpha head are the only ones
                    // left out of the null-search listing.
                    if (true == city.isAlphaHead()) {
                        this.searchResults.add(city);
                    }
                    else if (!city.isOtherHead()) {
                        this.searchResults.add(city);
                    }

                    city = city.getNext();
                }
            }

            //为空查询，清除上次搜索无结果缓存
            firstNoResultInput.delete(0, firstNoResultInput.length());

            Log.i("ContactsHelper", "null==search,mFirstNoSearchResultInput.length()=" + firstNoResultInput.length());
        }
        else {
            // Once an input has found nothing, any input containing it is treated as having no
            // result too, and returning leaves the previous, empty results in place. Example:
            // "xyz" found nothing, so "xyzw" returns at once; going back to "xy" drops the cache
            // and searches again.
            if (firstNoResultInput.length() > 0) {
                // contains rather than startsWith, so text added on either side, such as "axyz",
                // is skipped as well.
                if (search.contains(firstNoResultInput.toString())) {
                    //如果search是mFirstNoSearchResultInput或其之后的某个字符，直接返回无结果
                    Log.i("ContactsHelper", "no need  to search,null!=search,mFirstNoSearchResultInput.length()=" + firstNoResultInput.length() + "[" + firstNoResultInput.toString() + "];searchlen=" + search.length() + "[" + search + "]");
                    return;
                }
                Log.i("ContactsHelper", "delete  mFirstNoSearchResultInput, null!=search,mFirstNoSearchResultInput.length()=" + firstNoResultInput.length() + "[" + firstNoResultInput.toString() + "];searchlen=" + search.length() + "[" + search + "]");
                firstNoResultInput.delete(0, firstNoResultInput.length());
            }

            if (null != this.searchResults) {
                this.searchResults.clear();
            }
            else {
                this.searchResults = new ArrayList<>();
            }

            int length = this.cities.size();
            for (int i = 0; i < length; ++i) {
                //按城市名匹配
                List<PinyinWord> allPinyinList = cities.get(i).getPinyinList();
                StringBuffer matchedStr = new StringBuffer();
                // matchPinyin receives the name's pinyin tokens, the name and the input, and
                // writes the matched text into matchedStr when it returns true.
                if (true == PinyinMatcher.matchPinyin(allPinyinList, cities.get(i).getName(), search, matchedStr)) {
                    CityEntry head = this.cities.get(i);
                    CityEntry cityEntry = head;
                    while (null != cityEntry) {
                        cityEntry.setSearchMode(CityEntry.SearchMode.SearchByName);
                        cityEntry.setMatchedText(matchedStr.toString());
                        // Every entry in a matching chain takes the head's match: the start is the
                        // index of the matched text in the head's name, or -1 when that text does
                        // not occur there literally.
                        cityEntry.setMatchStart(head.getName().indexOf(head.getMatchedText().toString()));
                        cityEntry.setMatchLength(head.getMatchedText().length());

                        this.searchResults.add(cityEntry);

                        cityEntry = cityEntry.getNext();
                    }

                    matchedStr.delete(0, matchedStr.length());
                }
            }

            // Search empty
            if (this.searchResults.isEmpty()) {
                //之前如果没有缓存，则缓存这次（只缓存这次）搜索无结果
                if (firstNoResultInput.length() <= 0) {
                    firstNoResultInput.append(search);
                    Log.i("ContactsHelper", "no search result,null!=search,mFirstNoSearchResultInput.length()=" + firstNoResultInput.length() + "[" + firstNoResultInput.toString() + "];searchlen=" + search.length() + "[" + search + "]");
                }
            }
            else {
                // Sorting happens only when there are results; the empty case caches the input
                // instead.
                Collections.sort(this.searchResults, CityEntry.resultComparator);
            }
        }
    }

    /**
     * Creates or empties every collection and sets ready back to true. The constructor relies on
     * this, because cities and firstNoResultInput start null and filterCities uses both without
     * null checks.
     */
    private void resetState() {
        setReady(true);

        if (null == cities) {
            cities = new ArrayList<>();
        }
        else {
            cities.clear();
        }

        if (null == searchResults) {
            searchResults = new ArrayList<>();
        }
        else {
            searchResults.clear();
        }

        if (null == firstNoResultInput) {
            firstNoResultInput = new StringBuffer();
        }
        else {
            firstNoResultInput.delete(0, firstNoResultInput.length());
        }

        if (null == cityMap) {
            cityMap = new HashMap<>();
        }
        else {
            cityMap.clear();
        }
    }

    private boolean isTaskRunning() {
        boolean isRunning = false;
        if (searchTask != null) {
            isRunning = (searchTask.getStatus() == AsyncTask.Status.RUNNING);
        }

        return isRunning;
    }

    /**
     * 将城市包装为带拼音的条目并排序
     */
    @SuppressLint("DefaultLocale")
    List<CityEntry> sortCities(List<CityItem> citys) {
        /*
        * 1.城市名首字符满足条件的， 作为citysWithFirstLetter
        * 2.其余的， 作为citysWithoutFirstLetter
        * 3.两者分别按照名称排序
        * 4.把citysWithoutFirstLetter依次插入到citysWithFirstLetter的副本中
        * */
        long startLoadTime = System.currentTimeMillis();
        // Entries are keyed by their input index as a string, so cities with equal names stay
        // separate. HashMap values come out in no fixed order, which the sorts below then settle.
        List<CityEntry> citysWithFirstLetter = new ArrayList<>();
        HashMap<String, CityEntry> citysWithFirstLetterMap = new HashMap<>();
        List<CityEntry> citysWithoutFirstLetter = new ArrayList<>();
        HashMap<String, CityEntry> citysWithoutFirstLetterMap = new HashMap<>();
        List<CityEntry> citys2 = new ArrayList<>();

        // The try covers the whole loop, so an exception on one city ends it, keeping the cities
        // already placed and dropping the rest.
        try {
            for (int i = 0; i < citys.size(); i++) {
                String key = Integer.toString(i);

                CityItem cityItem = citys.get(i);
                CityEntry city = new CityEntry(cityItem);//创建一个包装的CityEntry对象

                PinyinTokenizer.tokenize(city.getName(), city.getPinyinList());  //进行城市名汉字转换
                // The section key is the upper-cased pinyin string; toSectionKey adds a '#' prefix
                // when it does not start with a letter.
                String sectionKey = PinyinTokenizer.toPinyinString(city.getPinyinList()).toUpperCase();
                city.setSectionKey(toSectionKey(sectionKey));

                // An empty name throws here, and the catch below then ends the loop.
                char firstAlpha = city.getName().charAt(0);
                if (true == PinyinTokenizer.hasPinyin(firstAlpha)) {
                    citysWithFirstLetterMap.put(key, city);
                }
                else {
                    citysWithoutFirstLetterMap.put(key, city);
                }
            }
        }
        catch (Exception ex) {
            Logger.logException(ex);
        }

        citysWithFirstLetter.addAll(citysWithFirstLetterMap.values());
        Collections.sort(citysWithFirstLetter, CityEntry.nameComparator);

        citysWithoutFirstLetter.addAll(citysWithoutFirstLetterMap.values());
        Collections.sort(citysWithoutFirstLetter, CityEntry.nameComparator);

        // Each second-group entry is inserted before the first entry, from nextIndex on, whose
        // initial starts with a greater char. Example: with initials A, B, D and an entry with C,
        // j stops at 2 (D > C), the entry goes to index 2 giving A, B, C, D, and nextIndex is 3,
        // so the next scan starts at D.
        citys2.addAll(citysWithFirstLetter);
        boolean match = false;
        int nextIndex = 0;
        String city2First;
        String city1First;

        int citysWithoutFirstLetterSize = citysWithoutFirstLetter.size();
        for (int i = 0; i < citysWithoutFirstLetterSize; i++) {
            city2First = PinyinTokenizer.getInitial(citysWithoutFirstLetter.get(i).getPinyinList());

            int j = nextIndex;
            while (j < citys2.size()) {
                city1First = PinyinTokenizer.getInitial(citys2.get(j).getPinyinList());

                nextIndex++;

                if (city1First.charAt(0) > city2First.charAt(0)) {
                    match = true;
                    break;
                }

                j++;
                match = false;
            }

            // When the scan reached the end, or broke on the last element, nextIndex is pushed
            // past the end. The entry lands at j, which means it is appended when no greater
            // initial was found, and every later entry is appended as well.
            if (nextIndex >= citys2.size()) {
                nextIndex++;
                match = true;
            }

            if (true == match) {
                citys2.add(j, citysWithoutFirstLetter.get(i));
                match = false;
            }
        }

        long endLoadTime = System.currentTimeMillis();
        Log.i("ContactsHelper", "endLoadTime-startLoadTime=[" + (endLoadTime - startLoadTime) + "] contacts.size()=" + citys2.size());
        return citys2;
    }

    /**
     * Runs on the main thread from SearchTask. Entries already present, by equals, are skipped, so
     * a repeated delivery adds no duplicates.
     */
    final void onCitiesLoaded(List<CityEntry> citys) {
        if ((null != citys) && !citys.isEmpty()) {
            for (final CityEntry city : citys) {
                if (false == this.cities.contains(city)) {
                    this.cities.add(city);
                }
            }

            if (null != this.listener) {
                this.listener.onCitiesAdded();
            }
        }
        else if (null != this.listener) {
            this.listener.onCitiesEmpty();
        }
    }

    /**
     * Null or empty input gives null. Text starting with an ASCII letter of either case comes back
     * unchanged, and anything else gets a '#' prefix: "1A" becomes "#1A".
     */
    private String toSectionKey(String keyString) {
        String key = null;

        if ((null != keyString) && (keyString.length() > 0)) {
            if ((keyString.charAt(0) >= 'a') && (keyString.charAt(0) <= 'z')) {
                key = keyString;
            }
            else if ((keyString.charAt(0) >= 'A') && (keyString.charAt(0) <= 'Z')) {
                key = keyString;
            }
            else {
                key = String.valueOf('#') + keyString;
            }
        }

        return key;
    }
}
