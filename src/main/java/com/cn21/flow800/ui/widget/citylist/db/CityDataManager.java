/*
 * Reads city records from the bundled SQLite city database and maps each row into a CityItem.
 * Every query method opens its own connection through CityDatabase.openDatabase, reads the cursor
 * and closes the connection in finally, so no connection is shared between calls. On failure the
 * list queries return an empty or partial list and the single-row lookups return null, with the
 * error only logged. Creating any instance first runs CityDatabase.initDatabase, so the file is in
 * place before any query.
 */
package com.cn21.flow800.ui.widget.citylist.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn21.flow800.ui.widget.citylist.model.CityItem;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CityDataManager {

    /**
     * Puts the database file in place before any query; this runs again for every instance, but
     * the copy is skipped once the file exists.
     */
    public CityDataManager() {
        CityDatabase.initDatabase();
    }

    /**
     * Created eagerly when the class loads, so the first use of CityDataManager performs the file
     * copy on that thread.
     */
    private static CityDataManager instance = new CityDataManager();

    public static synchronized CityDataManager getInstance() {
        return instance;
    }

    /**
     * Returns a fresh instance on each call rather than the shared one; the class holds no
     * instance fields, so both behave the same.
     */
    public static synchronized CityDataManager newInstance() {
        return new CityDataManager();
    }

    public ArrayList<CityItem> getAllCities() {
        // Rows come back grouped by NameFirstLetter; the order within one letter is left to
        // SQLite.
        String sql = "SELECT * FROM All_city ORDER BY NameFirstLetter";
        return queryCities(sql);
    }

    /**
     * 热点城市
     */
    public ArrayList<CityItem> getHotCities() {
        // There is no ORDER BY, so hot cities arrive in whatever order SQLite returns them.
        String sql = "SELECT * FROM Hot_city ";
        return queryCities(sql);
    }

    /**
     * Shared mapper for the list queries. If openDatabase yields null, rawQuery throws, the catch
     * logs the error and an empty list is returned; rows mapped before an error stay in the
     * result.
     */
    private ArrayList<CityItem> queryCities(String sql) {
        SQLiteDatabase db = CityDatabase.openDatabase();
        ArrayList<CityItem> list = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                CityItem cd = new CityItem();
                cd.setCityCode(cursor.getString(cursor.getColumnIndex("CityCode")));
                cd.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                // IsCapital is stored as a number: 1 gives true and 0 gives false.
                cd.setCapital(cursor.getInt(cursor.getColumnIndex("IsCapital"))>0);
                cd.setProvinceCode(cursor.getString(cursor.getColumnIndex("ProvinceCode")));
                cd.setProvinceName(cursor.getString(cursor.getColumnIndex("ProvinceName")));
                cd.setAreaCode(cursor.getString(cursor.getColumnIndex("AreaCode")));
                cd.setFirstLetter(cursor.getString(cursor.getColumnIndex("NameFirstLetter")));
                list.add(cd);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Closing here means each call pays for a fresh open, and callers get plain objects
            // without holding a connection.
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return list;
    }

    /**
     * Exact match on CityName; it returns null both when no row matches and when the query fails,
     * so callers cannot tell the two apart.
     */
    public CityItem getCityByName(String cityName) {
        SQLiteDatabase db = CityDatabase.openDatabase();
        // LIMIT 0,1 means offset 0 and count 1, so only the first matching row is read even if two
        // cities share a name.
        String sql = "SELECT * FROM All_city WHERE CityName = ? LIMIT 0,1";
        Cursor cursor = null;
        CityItem cd = null;
        try {
            // The name is bound as a parameter, so quotes inside it are not parsed as SQL.
            cursor = db.rawQuery(sql, new String[]{cityName});
            if (cursor.getCount() > 0) {
                cd = new CityItem();
                cursor.moveToPosition(0);
                cd.setCityCode(cursor.getString(cursor.getColumnIndex("CityCode")));
                cd.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                cd.setCapital(cursor.getInt(cursor.getColumnIndex("IsCapital"))>0);
                cd.setProvinceCode(cursor.getString(cursor.getColumnIndex("ProvinceCode")));
                cd.setProvinceName(cursor.getString(cursor.getColumnIndex("ProvinceName")));
                cd.setAreaCode(cursor.getString(cursor.getColumnIndex("AreaCode")));
                cd.setFirstLetter(cursor.getString(cursor.getColumnIndex("NameFirstLetter")));
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return cd;
    }


    /**
     * DISTINCT makes each province appear once; with no ORDER BY, the sequence is whatever SQLite
     * produces.
     */
    public List<String> getProvinceNames() {
        SQLiteDatabase db = CityDatabase.openDatabase();
        List<String> provinceNamesList = new ArrayList<String>();
        Cursor cursor = null;
        try {
            String sql = "SELECT DISTINCT ProvinceName FROM All_city";
            cursor = db.rawQuery(sql, null);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String provinceName = cursor.getString(cursor.getColumnIndex("ProvinceName"));
                provinceNamesList.add(provinceName);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return provinceNamesList;
    }

    public List<CityItem> getCitiesByProvince(String provinceName) {
        SQLiteDatabase db = CityDatabase.openDatabase();
        List<CityItem> cityList = new ArrayList<CityItem>();
        Cursor cursor = null;
        try {
            // Returns every city whose ProvinceName equals the argument exactly; an unknown
            // province yields an empty list.
            String sql = "SELECT * FROM All_city WHERE ProvinceName=?";
            cursor = db.rawQuery(sql, new String[]{provinceName});
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                CityItem cd = new CityItem();
                cd.setCityCode(cursor.getString(cursor.getColumnIndex("CityCode")));
                cd.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                cd.setCapital(cursor.getInt(cursor.getColumnIndex("IsCapital"))>0);
                cd.setProvinceCode(cursor.getString(cursor.getColumnIndex("ProvinceCode")));
                cd.setProvinceName(cursor.getString(cursor.getColumnIndex("ProvinceName")));
                cd.setAreaCode(cursor.getString(cursor.getColumnIndex("AreaCode")));
                cd.setFirstLetter(cursor.getString(cursor.getColumnIndex("NameFirstLetter")));
                cityList.add(cd);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return cityList;
    }


    /**
     * Same single-row lookup as getCityByName but keyed on CityCode; null means the city was not
     * found or the query failed.
     */
    public CityItem getCityByCode(String cityCode) {
        SQLiteDatabase db = CityDatabase.openDatabase();
        String sql = "SELECT * FROM All_city WHERE CityCode = ? LIMIT 0,1";
        Cursor cursor = null;
        CityItem cd = null;
        try {
            cursor = db.rawQuery(sql, new String[]{cityCode});
            if (cursor.getCount() > 0) {
                cd = new CityItem();
                cursor.moveToPosition(0);
                cd.setCityCode(cursor.getString(cursor.getColumnIndex("CityCode")));
                cd.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                cd.setCapital(cursor.getInt(cursor.getColumnIndex("IsCapital"))>0);
                cd.setProvinceCode(cursor.getString(cursor.getColumnIndex("ProvinceCode")));
                cd.setProvinceName(cursor.getString(cursor.getColumnIndex("ProvinceName")));
                cd.setAreaCode(cursor.getString(cursor.getColumnIndex("AreaCode")));
                cd.setFirstLetter(cursor.getString(cursor.getColumnIndex("NameFirstLetter")));
            }
            cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return cd;
    }
}
