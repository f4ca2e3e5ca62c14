/*
 * Keeps the five most recent brand search queries in the SQLite table "recentbrand" and reads them
 * newest timestamp first. add removes any existing row with the same text before inserting, so a
 * repeated brand is stored again as a new row rather than duplicated. It then trims the oldest
 * rows so at most five remain after the insert. Each public call opens its own connection through
 * a new RecentBrandSQLiteHelper and closes it afterwards.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentBrandDb {
    private static RecentBrandDb instance;
    private final int MAX_ROW_COUNT = 5;
    private RecentBrandSQLiteHelper sqLiteHelper;
    private SQLiteDatabase database;
    private Context context;

    private String[] allColoumns = {"searchquery",
            "timestamp", "id"};

    private String[] styleID = {"searchquery"};

    /**
     * Each call replaces the stored context, which later opens use to build the helper.
     */
    public static RecentBrandDb getInstance(Context context) {

        if (instance == null) {
            instance = new RecentBrandDb();
        }

        RecentBrandDb.instance.context = context;
        return instance;
    }

    private void openForRead() {
        sqLiteHelper = new RecentBrandSQLiteHelper(context);
        this.database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite() {
        sqLiteHelper = new RecentBrandSQLiteHelper(context);
        this.database = sqLiteHelper.getWritableDatabase();
    }

    public void close() {
        sqLiteHelper.close();
    }

    public List<String> getAll() {
        List<String> styleIds = new ArrayList<>();
        openForRead();
        Cursor cursor = database.query("recentbrand", styleID, null, null, null, null, "timestamp DESC");

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            String id = cursor.getString(0);
            styleIds.add(id);
            cursor.moveToNext();
        }

        cursor.close();
        close();

        return styleIds;
    }

    /**
     * The parameter hides the styleID column array field. Example: with five rows and a new brand,
     * count minus 4 is 1, so the oldest row is deleted before the insert, leaving five.
     */
    public void add(String styleID) {
        openForWrite();
        delete(styleID);

        ContentValues values = new ContentValues();
        values.put("searchquery", styleID);

        if (getRowCount() >= MAX_ROW_COUNT) {
            String sql = "DELETE FROM recentbrand WHERE id IN  (SELECT id FROM recentbrand ORDER BY timestamp ASC limit (select count(*) -4 from recentbrand ))";
            database.execSQL(sql);
        }

        database.insert("recentbrand", null, values);
        close();

    }

    private void delete(String brand) {
        String whereClause = "searchquery = ?";
        String[] whereArgs = {brand};

        database.delete("recentbrand", whereClause, whereArgs);
    }

    /**
     * Drops the table and hands the same connection to the helper's onCreate so the table can be
     * built again.
     */
    public void clearAll() {
        openForWrite();
        database.execSQL("DROP TABLE IF EXISTS recentbrand");
        sqLiteHelper.onCreate(database);
        close();
    }

    /**
     * Counts rows by loading all of them into a cursor, so it needs the connection opened by the
     * caller.
     */
    private int getRowCount() {

        String countQuery = "SELECT  * FROM recentbrand";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
