package com.cn21.flow800.ui.widget.citylist.db;

import android.database.sqlite.SQLiteDatabase;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {

    private final static String DB_NAME = "china_city_name_version_1.db";

    /** The app's own database path for the copy (its databases directory is made if missing). */
    private static String dbPath() {
        File f = FLApplication.getInstance().getDatabasePath(DB_NAME);
        f.getParentFile().mkdirs();
        return f.getPath();
    }

    /**
     * Copies the bundled database into the app data directory on first run; later calls leave the
     * existing file alone.
     */
    public static void initDatabase() {
        String dbPath = dbPath();
        copyRawDatabase(dbPath);

        Logger.logInfo("locationda", "" + dbPath);
    }

    public static synchronized SQLiteDatabase openDatabase() {
        // Opens the file copied by initDatabase (copied again if the data directory lost it);
        // returns null if opening fails, with the error only logged. Opens are one at a time: the
        // home's city lookup and the location's run at once on the first start, and the first
        // open writes the file's locale table.
        String dbPath = dbPath();
        copyRawDatabase(dbPath);
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return db;
    }

    // Copies the bundled city database from raw resources unless it already exists
    private static void copyRawDatabase(String dbPath) {
        File f = new File(dbPath);
        // An existing file is never overwritten, so shipping changed city data needs a new DB_NAME
        // to reach installed copies.
        if (f.exists()) {
            return;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = FLApplication.getInstance().getResources().openRawResource(R.raw.china_city_name_version_1);
            fos = new FileOutputStream(dbPath);
            // read() returns -1 at end of stream, so the loop ends once the resource has been
            // fully written.
            byte[] buffer = new byte[400000];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Logger.logException(e);
            f.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }
    }
}
