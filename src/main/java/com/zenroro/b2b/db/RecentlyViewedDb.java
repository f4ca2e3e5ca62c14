/*
 * Records viewed style ids in the SQLite table "recentlyviewed", capped at 30 rows and read newest
 * timestamp first. add first deletes rows matching the same id, so a repeat is not duplicated,
 * then trims the oldest rows and inserts. Each public method opens its own connection through a
 * new RecentlyViewedSQLiteHelper, built from the context last passed to getInstance, and closes it
 * before returning.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenroro.b2b.model.request.AddToRecentlViewed;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedDb {
    private static RecentlyViewedDb instance;
    /**
     * Cap matched by the "count(*) -29" in add's trimming SQL.
     */
    private final int MAX_ROW_COUNT = 30;
    private RecentlyViewedSQLiteHelper sqLiteHelper;
    private SQLiteDatabase database;
    private Context context;

    private String[] allColoumns = {"styleid",
            "timestamp", "id"};

    /**
     * Projection used by all reads: the style id is at index 0 and the timestamp text at index 1.
     */
    private String[] styleID = {"styleid", "timestamp"};

    public static RecentlyViewedDb getInstance(Context context) {

        if (instance == null) {
            instance = new RecentlyViewedDb();
        }

        RecentlyViewedDb.instance.context = context;
        return instance;
    }

    private void openForRead() {
        sqLiteHelper = new RecentlyViewedSQLiteHelper(context);
        this.database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite() {
        sqLiteHelper = new RecentlyViewedSQLiteHelper(context);
        this.database = sqLiteHelper.getWritableDatabase();
    }

    public void close() {
        sqLiteHelper.close();
    }

    /**
     * Returns only the ids, newest first.
     */
    public List<String> getAllStyleId() {
        List<String> styleIds = new ArrayList<>();
        openForRead();
        Cursor cursor = database.query("recentlyviewed", styleID, null, null, null, null, "timestamp DESC");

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
     * Pairs each id with its timestamp, newest first, and prints the result to standard output.
     */
    public List<AddToRecentlViewed> getAll() {
        List<AddToRecentlViewed> items = new ArrayList<>();
        openForRead();
        Cursor cursor = database.query("recentlyviewed", styleID,
                null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                items.add(new AddToRecentlViewed(cursor.getString(0),cursor.getString(1)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        close();
        System.out.println("result = "+items);
        return items;
    }

    /**
     * Returns true when the table has no rows. It runs the full ordered query only to check the
     * count.
     */
    public boolean isEmpty() {
        boolean empty = true;
        openForRead();
        Cursor cursor = database.query("recentlyviewed", styleID,
                null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0)
            empty = false;
        cursor.close();
        close();
        return empty;
    }

    public void add(String styleID) {
        openForWrite();
        delete(styleID);

        ContentValues values = new ContentValues();
        values.put("styleid", styleID);

        // With 30 rows, count minus 29 is 1, so the oldest row is deleted and the insert brings
        // the table back to 30; with 32 rows, three would be deleted.
        if (getRowCount() >= MAX_ROW_COUNT) {
            String sql = "DELETE FROM recentlyviewed WHERE id IN  (SELECT id FROM recentlyviewed ORDER BY timestamp ASC limit (select count(*) -29 from recentlyviewed ))";
            database.execSQL(sql);
        }

        database.insert("recentlyviewed", null, values);
        close();

    }

    /**
     * Matches with LIKE, so % or _ in the id act as wildcards and can remove more than one row.
     */
    private void delete(String styleID) {
        String whereClause = "styleid LIKE ?";
        String[] whereArgs = {styleID};

        database.delete("recentlyviewed", whereClause, whereArgs);
    }

    /**
     * Drops the table and hands the same connection to the helper's onCreate so the table can be
     * built again.
     */
    public void clearAll() {
        openForWrite();
        database.execSQL("DROP TABLE IF EXISTS recentlyviewed");
        sqLiteHelper.onCreate(database);
        close();
    }

    /**
     * Counts rows by loading all of them into a cursor, so it needs the connection opened by the
     * caller.
     */
    private int getRowCount() {

        String countQuery = "SELECT  * FROM recentlyviewed";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
