/*
 * Keeps the app list in one SQLite table: addApp and addApps insert rows, updateApp rewrites the
 * row matching a package name, and getAllApps returns a deferred query that rebuilds App objects.
 * SQLiteOpenHelper runs onCreate on first open and onUpgrade when DATABASE_VERSION rises.
 */
package text.free.messenger.com.mymessengers.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import text.free.messenger.com.mymessengers.data.model.App;

/**
 * Stores one row per app keyed by package name, holding its launch activity, icon, name, open
 * count and the day it was last opened (the year times 1000 plus the day of the year).
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade drop the table, so every stored row and open count is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "myMessengers";
    private static final String TABLE_APPS = "myApps";

    /**
     * getAllApps reads these columns by position, so their order in onCreate must not change.
     */
    private static final String KEY_PACKAGE = "package",
            KEY_ICON = "icon",
            KEY_ACTIVITY = "activity",
            KEY_NAME = "name",
            KEY_OPEN = "open",
            KEY_LAST_OPEN = "last_open";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APPS);
        onCreate(db);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The package name is the primary key, so each package has at most one row.
        String CREATE_TABLE_APPS = "CREATE TABLE " + TABLE_APPS + "(" +
                KEY_PACKAGE + " TEXT PRIMARY KEY," +
                KEY_ACTIVITY + " TEXT," +
                KEY_ICON + " TEXT," +
                KEY_NAME + " TEXT," +
                KEY_OPEN + " INTEGER," +
                KEY_LAST_OPEN + " INTEGER" + ")";

        db.execSQL(CREATE_TABLE_APPS);
    }

    /**
     * Overwrites all six columns of the row whose package equals app.getPackageName(); with no
     * matching row nothing changes and the logged count is 0.
     */
    public void updateApp(App app) {
        Log.e("a",app.getPackageName()+" "+app.getName());
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PACKAGE, app.getPackageName());
        values.put(KEY_ACTIVITY, app.getActivity());
        values.put(KEY_ICON, app.getIcon());
        values.put(KEY_NAME, app.getName());
        values.put(KEY_OPEN, app.getOpen());
        values.put(KEY_LAST_OPEN, app.getLastOpen());

        // updating row, logging the number of affected rows
        int i = db.update(TABLE_APPS, values, KEY_PACKAGE + "=?", new String[]{String.valueOf(app.getPackageName())});
        Log.e("a", "update: " + i +" "+ app.getPackageName());
    }

    /**
     * A package that is already stored breaks the primary key; SQLiteDatabase.insert then returns
     * -1 instead of throwing, so that app is skipped and the loop continues.
     */
    public void addApps(ArrayList<App> apps) {
        SQLiteDatabase db = this.getWritableDatabase();
        for (App app :
                apps) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_PACKAGE, app.getPackageName());
            contentValues.put(KEY_ACTIVITY, app.getActivity());
            contentValues.put(KEY_ICON, app.getIcon());
            contentValues.put(KEY_NAME, app.getName());
            contentValues.put(KEY_OPEN, app.getOpen());
            contentValues.put(KEY_LAST_OPEN, app.getLastOpen());

            db.insert(TABLE_APPS, null, contentValues);

        }

        db.close();
    }

    /**
     * Builds the same row as addApps for a single app, and a duplicate package is skipped in the
     * same way.
     */
    public void addApp(App app) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_PACKAGE, app.getPackageName());
        contentValues.put(KEY_ACTIVITY, app.getActivity());
        contentValues.put(KEY_ICON, app.getIcon());
        contentValues.put(KEY_NAME, app.getName());
        contentValues.put(KEY_OPEN, app.getOpen());
        contentValues.put(KEY_LAST_OPEN, app.getLastOpen());

        db.insert(TABLE_APPS, null, contentValues);

    }

    /**
     * The query runs only when the Callable is called, on the caller's thread; SplashInteractor
     * runs it on the computation scheduler.
     */
    public Callable<List<App>> getAllApps() {
        return () -> {
            List<App> appList = new ArrayList<>();
            String selectQuery = "SELECT  * FROM " + TABLE_APPS;

            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            // Reading from the last row back to the first yields the apps in reverse cursor order;
            // an empty table skips the loop and returns an empty list.
            if (cursor.moveToLast()) {
                do {
                    App app = new App();
                    // Indexes 0 to 5 match the CREATE TABLE order: package, activity, icon, name,
                    // open, last_open.
                    app.setPackageName(cursor.getString(0));
                    app.setActivity(cursor.getString(1));
                    app.setIcon(cursor.getString(2));
                    app.setName(cursor.getString(3));
                    app.setOpen(cursor.getInt(4));
                    app.setLastOpen(cursor.getInt(5));

                    appList.add(app);

                } while (cursor.moveToPrevious());
            }
            cursor.close();
            Log.e("i", "Apps size: " + appList.size());
            return appList;
        };
    }


}
