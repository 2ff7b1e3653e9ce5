/*
 * Background loader for CitySearchHelper: doInBackground runs the helper's sortCities on the
 * AsyncTask worker thread, and onPostExecute hands the result back on the main thread, where it is
 * stored, the helper is marked not ready and its task reference is cleared.
 */
package com.cn21.flow800.ui.widget.citylist.adapter2;

import android.os.AsyncTask;

import java.util.List;

class SearchTask extends AsyncTask {

    final CitySearchHelper owner;

    final List cities;

    SearchTask(CitySearchHelper helper, List citys)
    {
        this.owner = helper;
        this.cities = citys;
    }

    protected Object doInBackground(Object[] params) {
        return computeCities(params);
    }

    protected void onPostExecute(Object result) {
        deliverResult((List<CityEntry>)result);
    }

    //Background core.
    protected List<CityEntry> computeCities(Object... params)
    {
        return this.owner.sortCities(this.cities);
    }

    //Finished task, notify UI.
    protected void deliverResult(List<CityEntry> result)
    {
        owner.onCitiesLoaded(result);

        super.onPostExecute(result);

        owner.setReady(false);//已加载完毕，置为不可用

        owner.searchTask = null;
    }
}
