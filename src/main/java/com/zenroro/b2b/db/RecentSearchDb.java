/*
 * Keeps the five most recent searches in the SQLite table "recentsearch", each as free text with
 * an optional request string, and reads them newest timestamp first. add deletes any earlier row
 * with the same free text and trims the oldest rows so the insert leaves at most five, then
 * inserts. Each public method opens a new RecentSearchSQLiteHelper connection and closes it when
 * done. delete and getRowCount rely on that open connection.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchDb {
    private static RecentSearchDb instance;
    private final int MAX_ROW_COUNT = 5;
    private RecentSearchSQLiteHelper sqLiteHelper;
    private SQLiteDatabase database;
    private Context context;

    private String[] allColoumns = {"searchquery",
            "timestamp", "id"};

    /**
     * Query projection used by getAll: index 0 is the free text and index 1 is the request.
     */
    private String[] columns = {"searchquery", "searchrequest"};

    public static RecentSearchDb getInstance(Context context) {

        if (instance == null) {
            instance = new RecentSearchDb();
        }

        RecentSearchDb.instance.context = context;
        return instance;
    }

    private void openForRead() {
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        this.database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite() {
        sqLiteHelper = new RecentSearchSQLiteHelper(context);
        this.database = sqLiteHelper.getWritableDatabase();
    }

    public void close() {
        sqLiteHelper.close();
    }

    /**
     * A missing request, stored either as SQL NULL or as the text "NULL", comes back as a null
     * request.
     */
    public List<RecentSearchQuery> getAll() {
        List<RecentSearchQuery> searches = new ArrayList<>();
        openForRead();
        Cursor cursor = database.query("recentsearch", columns, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String requestStr = cursor.getString(1);
            if (requestStr != null && !requestStr.equals("NULL"))
                searches.add(new RecentSearchQuery(cursor.getString(0), requestStr));
            else
                searches.add(new RecentSearchQuery(cursor.getString(0), null));
            cursor.moveToNext();
        }

        cursor.close();
        close();

        return searches;
    }

    /**
     * If five rows remain after the duplicate delete, count minus 4 removes only the oldest row,
     * so the insert leaves five. The searchrequest column is left unset when the query has no
     * request.
     */
    public void add(RecentSearchQuery searchQuery) {
        openForWrite();
        delete(searchQuery.getFreeText());

        ContentValues values = new ContentValues();
        values.put("searchquery", searchQuery.getFreeText());
        if (searchQuery.getRequest() != null)
            values.put("searchrequest", searchQuery.getRequest());

        if (getRowCount() >= MAX_ROW_COUNT) {
            String sql = "DELETE FROM recentsearch WHERE id IN  (SELECT id FROM recentsearch ORDER BY timestamp ASC limit (select count(*) -4 from recentsearch ))";
            database.execSQL(sql);
        }

        database.insert("recentsearch", null, values);
        close();
    }

    private void delete(String searchQuery) {
        String whereClause = "searchquery = ?";
        String[] whereArgs = {searchQuery};

        database.delete("recentsearch", whereClause, whereArgs);
    }

    /**
     * Drops the table and hands the same connection to the helper's onCreate so the table can be
     * built again.
     */
    public void clearAll() {
        openForWrite();
        database.execSQL("DROP TABLE IF EXISTS recentsearch");
        sqLiteHelper.onCreate(database);
        close();
    }

    /**
     * Counts rows by loading all of them into a cursor, so it needs the connection opened by the
     * caller.
     */
    private int getRowCount() {

        String countQuery = "SELECT  * FROM recentsearch";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
