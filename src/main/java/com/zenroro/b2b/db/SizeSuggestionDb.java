/*
 * Keeps size suggestions in the SQLite table "size", where each write first deletes the article
 * type's rows and then inserts one new row. Every public method builds a new helper and database,
 * does its query or write, then closes the helper. Writes need a gender and article type, carry
 * forward a count kept per gender and article type, and refuse an entry whose timestamp is earlier
 * than the stored one. getAll returns rows newest first.
 */
package com.zenroro.b2b.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prisarel.lib.utils.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SizeSuggestionDb {

    private static SizeSuggestionDb instance;
    private SQLiteDatabase database;
    private SizeSQLiteHelper sqLiteHelper;

    private SizeSuggestionDb() {
    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static SizeSuggestionDb getInstance() {
        if (instance == null) {
            instance = new SizeSuggestionDb();
        }
        return instance;
    }

    /**
     * Each open replaces both fields with a new helper from the application context, so close()
     * acts on whichever helper was opened last.
     */
    private void openForRead() {
        sqLiteHelper = new SizeSQLiteHelper(CommonUtil.getAppContext());
        database = sqLiteHelper.getReadableDatabase();
    }

    private void openForWrite() {
        sqLiteHelper = new SizeSQLiteHelper(CommonUtil.getAppContext());
        database = sqLiteHelper.getWritableDatabase();
    }

    /**
     * Needs an earlier openForRead or openForWrite, because sqLiteHelper stays null until one of
     * them runs.
     */
    public void close() {
        sqLiteHelper.close();
    }

    /**
     * Null items and items without articleType or gender are skipped one by one; a null or empty
     * list writes nothing.
     */
    public void add(List<SizeSuggestionModel> items) {
        openForWrite();
        if (items != null && items.size() != 0) {
            for (SizeSuggestionModel item : items) {
                if (item != null && item.articleType != null && item.gender != null)
                    addToDb(item);
            }
            close();
        }
    }

    /**
     * Writes nothing when the item is null or lacks articleType or gender, but still opens and
     * closes the database.
     */
    public void add(SizeSuggestionModel item) {
        openForWrite();
        if (item != null && item.articleType != null && item.gender != null)
            addToDb(item);
        close();
    }

    /**
     * Rows come back newest timestamp first. Columns 0 to 5 follow the order of ALL_COLUMNS, and
     * column 4 is read as an int. On an empty table moveToFirst fails, isAfterLast is already
     * true, and the list stays empty.
     */
    public List<SizeSuggestionModel> getAll() {
        openForRead();
        List<SizeSuggestionModel> recentSearches = new ArrayList<>();

        Cursor cursor = database.query("size",
                SizeSQLiteHelper.ALL_COLUMNS, null, null, null, null, "timestamp DESC");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            SizeSuggestionModel record = new SizeSuggestionModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getString(5));
            recentSearches.add(record);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        close();
        return recentSearches;
    }

    /**
     * Gender and article type are lowercased before matching, while size is matched as given. A
     * null gender or article type returns false without opening the database, and any exception
     * from the query also leaves the result false.
     */
    public boolean isSizePresent(String gender, String articleType, String size){
        boolean contains = false;
        if (gender != null && articleType != null) {
            openForRead();
            try {
                Cursor cursor = database.query("size",
                        SizeSQLiteHelper.ALL_COLUMNS, "gender LIKE ? AND article_type LIKE ? AND size LIKE ? ",
                        new String[]{gender.toLowerCase(), articleType.toLowerCase(), size}, null, null, "timestamp DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    contains = true;
                }
                cursor.close();
            } catch (Exception e) {
            }
            close();
        }
        return contains;
    }

    /**
     * The count is read before the old row is deleted, so the new row carries the previous value
     * plus one: a stored count of 3 is written as 4, and no match gives 1.
     */
    private void addToDb(SizeSuggestionModel item) {
        int count = getCount(item);
        ContentValues values = new ContentValues();
        values.put("gender", item.gender);
        values.put("article_type", item.articleType);
        values.put("size", item.size);
        values.put("brand", item.brand);
        values.put("count", (count + 1));
        // An item with no timestamp skips the age check and is written without a timestamp value.
        if (item.timeStamp != null) {
            // skip entries older than the stored one
            if (!isLatest(item)) {
                // Returning here, before delete, leaves the newer stored row untouched.
                return;
            }
            values.put("timestamp", toDbTimestamp(item.timeStamp));
        }
        try {
            // Delete then insert keeps a single row for each article type; failures in either step
            // are ignored.
            delete(item);
            database.insert("size", null, values);
        } catch (Exception ignore) {
        }
    }

    /**
     * Drops the table and rebuilds it through the helper's onCreate, which also resets every
     * count.
     */
    public void clearAll() {
        openForWrite();
        database.execSQL("DROP TABLE IF EXISTS size");
        sqLiteHelper.onCreate(database);
        close();
    }

    public void remove(SizeSuggestionModel item) {
        openForWrite();
        try {
            delete(item);
        } catch (Exception ignore) {
        }
        close();
    }

    /**
     * Matches on article type only, so it removes that type's rows for every gender. Because LIKE
     * is used, '%' or '_' inside the value act as wildcards.
     */
    private void delete(SizeSuggestionModel item) {
        String article_type = item.articleType;
        database.delete("size",
                "article_type LIKE  ? ",
                new String[]{article_type});
    }

    /**
     * Returns true unless exactly one stored row exists whose timestamp is strictly later than the
     * incoming one. The incoming value is parsed as UTC in the form "yyyy-MM-dd'T'HH:mm:ss'Z'",
     * and the stored value, also UTC, as "yyyy-MM-dd HH:mm:ss".
     */
    private boolean isLatest(SizeSuggestionModel item) {
        Cursor cursor = null;
        try {
        cursor = database.query("size",
                new String[]{"timestamp"},"gender LIKE ? AND article_type LIKE ? "
                , new String[]{item.gender,item.articleType}, null, null, null);}catch (Exception ignore){}
        // With no stored row, or more than one, the entry counts as latest.
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            String timestamp = cursor.getString(0);
            cursor.close();
            if(timestamp == null){
                return true;
            }
            SimpleDateFormat dateFormatSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormatSource.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar date = Calendar.getInstance();
            try {
                date.setTime(dateFormatSource.parse(item.timeStamp));
                System.out.println("date = "+date);
            } catch (ParseException ignored) {
                // An incoming value that cannot be parsed becomes the current time, so it is
                // treated as newer than any stored past time.
                date = Calendar.getInstance();
            }
            SimpleDateFormat dbFormatSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            dbFormatSource.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar dateCache = Calendar.getInstance();
            try {
                // If the stored value cannot be parsed, dateCache keeps the current time taken
                // above, so an incoming time in the past is rejected.
                dateCache.setTime(dbFormatSource.parse(timestamp));
            } catch (ParseException ignore) {
            }
            // Only a strictly earlier time is refused: an incoming time one second before the
            // stored one gives false, and an equal time gives true.
            if (date.before(dateCache)){
                return false;
            }
        }

        return true;
    }

    /**
     * Rewrites a server timestamp, "yyyy-MM-dd'T'HH:mm:ss'Z'", in the table's own UTC form
     * "yyyy-MM-dd HH:mm:ss", the form isLatest reads back. An unparseable value is kept as given.
     */
    private static String toDbTimestamp(String timeStamp) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        serverFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dbFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return dbFormat.format(serverFormat.parse(timeStamp));
        } catch (ParseException e) {
            return timeStamp;
        }
    }

    /**
     * Returns the stored count only when exactly one row matches gender and article type; no
     * match, several matches or a failed query give 0.
     */
    private int getCount(SizeSuggestionModel item){
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = database.query("size",
                    new String[]{"count"},"gender LIKE ? AND article_type LIKE ? "
                    , new String[]{item.gender,item.articleType}, null, null, null);}catch (Exception ignore){}
        if (cursor != null && cursor.getCount() == 1){
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }
}
